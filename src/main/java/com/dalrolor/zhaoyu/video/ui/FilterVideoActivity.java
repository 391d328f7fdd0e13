/*
 * Collects video-list filter choices from check listeners into fields, then on completion packs
 * them into a FilterVideoBean posted on the default EventBus and closes. Height, gender and
 * distance start at -10, which the gender comment marks as "all". Age buttons set a start date,
 * and height buttons set a start/end range. Coordinates start from shared storage and are replaced
 * by the result of FilterLocationActivity.
 */
package com.dalrolor.zhaoyu.video.ui;

import android.content.Intent;
import android.os.Bundle;

import com.torvonex.baselibrary.SharedUtils;
import com.torvonex.retrofit2.bean.FilterVideoBean;
import com.dalrolor.zhaoyu.base.BaseActivity;
import com.dalrolor.zhaoyu.common.positioning.FilterLocationActivity;
import com.dalrolor.zhaoyu.databinding.ActivityFilterVideoBinding;

import org.greenrobot.eventbus.EventBus;

/**
 * description: 视频筛选
 */
public class FilterVideoActivity extends BaseActivity<ActivityFilterVideoBinding> {
    /**
     * Request code for the location picker, matched again in onActivityResult.
     */
    public static final int REQUESTCODE_LOCATION = 10003;
    /**
     * 1 when the active button is checked, 0 for recent; the default of 0 matches recent.
     */
    private int active = 0;
    private int startheight = -10;       //身高  开始范围
    private int endheight = -10;         //身高  结束范围

    private int gender = -10;           //性别 2女   1男  -10全部
    private String latitude = "0";
    private String longitude = "0";
    /**
     * Start date sent when no age button was pressed; each age button overwrites it.
     */
    private String startdate = "0001-01-01";

    private int distance = -10;         //距离


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initOnClick();
        initView();
    }

    private void initOnClick() {
        //完成按钮
        binding.videoFilterComplete.setOnClickListener(view -> {
            // Every completion builds a new query from page 1 with 20 items and query type 2,
            // whatever page the list was on.
            FilterVideoBean list = new FilterVideoBean();
            list.setQuerytype(2);
            list.setPageIndex(1);
            list.setPageSize(20);
            list.setActive(active);
            list.setStartheight(startheight);
            list.setEndheight(endheight);
            list.setGender(gender);
            list.setLatitude(latitude);
            list.setLongitude(longitude);
            list.setStartdate(startdate);
            list.setDistance(distance);
            // The filter reaches its subscribers only through the event bus; no activity result is
            // set.
            EventBus.getDefault().post(list);
            finish();
        });
    }

    private void initView() {
        // Initial coordinates come from shared storage and are overwritten if a location is
        // picked.
        latitude = SharedUtils.getString("latitude");
        longitude = SharedUtils.getString("longitude");

        //返回上一页
        binding.titleBar.rlBack.setOnClickListener(v -> finish());
        binding.titleBar.tvTitle.setText("筛选");

        //活跃度
        binding.videoFilterActive.setOnCheckedChangeListener((compoundButton, b) -> { if (b) active = 1; });
        binding.videoFilterRecent.setOnCheckedChangeListener((compoundButton, b) -> { if (b) active = 0; });

        //性别
        binding.videoFilterGenderAll.setOnCheckedChangeListener((compoundButton, b) -> { if (b) gender = -10; });
        binding.videoFilterGenderMan.setOnCheckedChangeListener((compoundButton, b) -> { if (b) gender = 1; });
        binding.videoFilterGenderWoman.setOnCheckedChangeListener((compoundButton, b) -> { if (b) gender = 2; });

        //年龄
        binding.videoFilterAge70.setOnCheckedChangeListener((compoundButton, b) -> {
            if (compoundButton.isPressed()) {
                startdate = "1970-01-01";
                binding.videoFilterAgeTwe.clearCheck();
            }
        });
        binding.videoFilterAge80.setOnCheckedChangeListener((compoundButton, b) -> {
            if (compoundButton.isPressed()) {
                startdate = "1980-01-01";
                binding.videoFilterAgeTwe.clearCheck();
            }
        });
        binding.videoFilterAge90.setOnCheckedChangeListener((compoundButton, b) -> {
            if (compoundButton.isPressed()) {
                startdate = "1990-01-01";
                binding.videoFilterAgeTwe.clearCheck();
            }
        });
        binding.videoFilterAge95.setOnCheckedChangeListener((compoundButton, b) -> {
            if (compoundButton.isPressed()) {
                startdate = "1995-01-01";
                binding.videoFilterAgeOne.clearCheck();
            }
        });
        binding.videoFilterAge00.setOnCheckedChangeListener((compoundButton, b) -> {
            if (compoundButton.isPressed()) {
                startdate = "2000-01-01";
                binding.videoFilterAgeOne.clearCheck();
            }
        });

        //身高 清除另一行的选择避免显示多选
        binding.videoFilterHeight160.setOnCheckedChangeListener((compoundButton, b) -> {
            if (!b) return;
            startheight = 0;
            endheight = 160;
            binding.videoFilterHeightTwe.clearCheck();
        });

        binding.videoFilterHeight160165.setOnCheckedChangeListener((compoundButton, b) -> {
            if (!b) return;
            startheight = 160;
            endheight = 165;
            binding.videoFilterHeightTwe.clearCheck();
        });
        binding.videoFilterHeight165170.setOnCheckedChangeListener((compoundButton, b) -> {
            if (!b) return;
            startheight = 165;
            endheight = 170;
            binding.videoFilterHeightTwe.clearCheck();
        });
        binding.videoFilterHeight170.setOnCheckedChangeListener((compoundButton, b) -> {
            if (!b) return;
            startheight = 170;
            endheight = 300;
            binding.videoFilterHeightOne.clearCheck();
        });

        //地址选择
        binding.videoFilterAddress.setOnClickListener(view -> {
            startActivityForResult(new Intent(this, FilterLocationActivity.class), REQUESTCODE_LOCATION);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and null data are ignored, so the previous coordinates remain.
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            switch (requestCode) {
                case REQUESTCODE_LOCATION:
                    latitude = data.getStringExtra("latitude");
                    longitude = data.getStringExtra("longitude");
                    String address = data.getStringExtra("chooseaddressdetail");
                    binding.videoFilterAddressContent.setText(address);
                    break;
                default:
                    break;
            }
        }
    }
}
