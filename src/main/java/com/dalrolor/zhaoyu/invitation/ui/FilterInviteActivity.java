/*
 * Lets the user pick invitation filters (reward amount range, invitation type, consumption form,
 * gender, age, height, weight and a location) and returns them to the caller as an
 * InvitationPlazaBean plus a list of readable tag labels. Radio and checkbox listeners and text
 * watchers write straight into String fields. Pressing complete copies those fields into the bean,
 * builds the tags from the same fields in getTagList, and finishes with RESULT_OK. The location
 * comes back from FilterLocationActivity through onActivityResult. Unset filters keep sentinel
 * values, which getTagList treats as no filter and which go into the bean unchanged.
 */
package com.dalrolor.zhaoyu.invitation.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.annotation.Nullable;

import com.dalrolor.zhaoyu.base.BaseActivity;
import com.dalrolor.zhaoyu.common.positioning.FilterLocationActivity;
import com.dalrolor.zhaoyu.common.utils.ToastUtil;
import com.dalrolor.zhaoyu.databinding.ActivityFilterInviteBinding;
import com.dalrolor.zhaoyu.invitation.bean.InvitationPlazaBean;

import java.util.ArrayList;
import java.util.List;

public class FilterInviteActivity extends BaseActivity<ActivityFilterInviteBinding> {
    /**
     * This request code is matched in onActivityResult to pick out the location picker's result.
     */
    public static final int REQUESTCODE_LOCATION = 10003;

    /**
     * "-10" marks a filter the user has not set; getTagList adds no tag for it, and it is put into
     * the bean as is.
     */
    private String amtstart = "-10";
    private String amtend = "-10";
    private String conform = "-10";
    private String distance = "-10";
    private String invtype = "-10";
    private String adress = "";
    /**
     * A latitude of "0" means no location has been chosen; getTagList adds the address tag only
     * after onActivityResult has replaced it.
     */
    private String latitude = "0";
    private String longitude = "0";
    private String projectid = "";
    private String gender = "-10";
    /**
     * This is the default birth-date bound used when no age group is picked, and getTagList skips
     * it.
     */
    private String age = "0001-01-01";
    private String heightStart = "-10";
    private String heightEnd = "-10";
    private String weightStart = "-10";
    private String weightEnd = "-10";
    /**
     * The paging values are never changed here, so the result always asks for page 1 with 20
     * items.
     */
    private int pageindex = 1;
    private String pagesize = "20";

    /**
     * Each getTagList call reuses and clears this list, so a list returned by an earlier call is
     * emptied by the next one.
     */
    private List<String> tagdata = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    private void initView() {
        //返回
        binding.titleBar.rlBack.setOnClickListener(v -> {
            finish();
        });
        binding.titleBar.tvTitle.setText("筛选");
        //金额范围 region
        binding.invitePlazaFilterInputLow.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The trimmed text is copied on every change, so once the user has typed in the
                // box, amtstart matches it.
                amtstart = binding.invitePlazaFilterInputLow.getText().toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.invitePlazaFilterInputHigh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                amtend = binding.invitePlazaFilterInputHigh.getText().toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //完成
        binding.invitePlazaFilterComplete.setOnClickListener(v -> {
            //如果都未填写则不填，如果都填则填
            if (TextUtils.isEmpty(binding.invitePlazaFilterInputLow.getText().toString().trim()) &&
                    TextUtils.isEmpty(binding.invitePlazaFilterInputHigh.getText().toString().trim())
                    || !TextUtils.isEmpty(binding.invitePlazaFilterInputLow.getText().toString().trim()) &&
                    !TextUtils.isEmpty(binding.invitePlazaFilterInputHigh.getText().toString().trim())) {
                //数据准备
                InvitationPlazaBean invitationPlazaBean = new InvitationPlazaBean();
                // This point is reached only when both amount boxes are empty or both are filled.
                // The bean takes the current field values, including the sentinels for filters the
                // user did not touch.
                invitationPlazaBean.setAmtstart(amtstart);
                invitationPlazaBean.setAmtend(amtend);
                invitationPlazaBean.setConform(conform);
                invitationPlazaBean.setDistance(distance);
                invitationPlazaBean.setInvtype(invtype);
                invitationPlazaBean.setLatitude(latitude);
                invitationPlazaBean.setLongitude(longitude);
                invitationPlazaBean.setProjectid(projectid);
                invitationPlazaBean.setGender(gender);
                invitationPlazaBean.setAge(age);
                invitationPlazaBean.setHeightStart(heightStart);
                invitationPlazaBean.setHeightEnd(heightEnd);
                invitationPlazaBean.setWeightStart(weightStart);
                invitationPlazaBean.setWeightEnd(weightEnd);
                invitationPlazaBean.setPagesize(pagesize);
                invitationPlazaBean.setPageindex(pageindex);

                List<String> taglist = getTagList();

                // The Intent that started this activity is reused to carry the result.
                Intent intent = getIntent();
                intent.putExtra("bean", invitationPlazaBean);
                // The cast holds because getTagList returns tagdata, which is an ArrayList.
                intent.putStringArrayListExtra("taglist", (ArrayList<String>) taglist);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                // Here exactly one bound is filled, for example low "100" with high empty, so
                // nothing is returned and the screen stays open.
                ToastUtil.showToast("请填写赏金金额范围");
            }
        });
        //金额范围 endregion
        //邀约类型 region
        binding.invitePlazaFilterGetMonery.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // These radio listeners also run when the group unchecks the previous choice, so only
            // the checked button sets the value.
            if (isChecked) invtype = "1";
        });
        binding.invitePlazaFilterSendMonery.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) invtype = "2";
        });
        //邀约类型 endregion
        //消费形式 region
        binding.invitePlazaFilterConsumptionAa.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) conform = "0";
        });
        binding.invitePlazaFilterConsumptionGet.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) conform = "2";
        });
        binding.invitePlazaFilterConsumptionSend.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) conform = "1";
        });
        //消费形式 endregion

        //性别区域 region
        binding.invitePlazaFilterGenderAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) gender = "0";
        });
        binding.invitePlazaFilterGenderMan.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) gender = "1";
        });
        binding.invitePlazaFilterGenderWoman.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) gender = "2";
        });
        //性别区域 endregion
        //年龄段区域 region
        binding.invitePlazaFilterAge70.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The isPressed check limits this to a user touch. The clearCheck below unchecks a
            // button in another group, and that button's listener then runs while not pressed, so
            // it cannot overwrite age.
            if (buttonView.isPressed()) {
                age = "1970-01-01";
                binding.invitePlazaFilterAgeTwe.clearCheck();
            }
        });
        binding.invitePlazaFilterAge80.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isPressed()) {
                age = "1980-01-01";
                binding.invitePlazaFilterAgeTwe.clearCheck();
            }
        });
        binding.invitePlazaFilterAge90.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isPressed()) {
                age = "1990-01-01";
                binding.invitePlazaFilterAgeTwe.clearCheck();
            }
        });
        binding.invitePlazaFilterAge95.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isPressed()) {
                age = "1995-01-01";
                // The 95 and 00 choices clear invitePlazaFilterAgeOne instead of
                // invitePlazaFilterAgeTwe, so picking one of them removes any mark left in that
                // group.
                binding.invitePlazaFilterAgeOne.clearCheck();
            }
        });

        binding.invitePlazaFilterAge00.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isPressed()) {
                age = "2000-01-01";
                binding.invitePlazaFilterAgeOne.clearCheck();
            }
        });
        //年龄段区域 endregion
        //身高区域 region
        binding.invitePlazaFilterHeight160.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The open ends of the height range are sent as 0 and 300, so "under 160" becomes 0 to
            // 160.
            if (buttonView.isPressed()) {
                heightStart = "0";
                heightEnd = "160";
                binding.invitePlazaFilterHeightTwe.clearCheck();
            }

        });
        binding.invitePlazaFilterHeight160165.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isPressed()) {
                heightStart = "160";
                heightEnd = "165";
                binding.invitePlazaFilterHeightTwe.clearCheck();
            }

        });
        binding.invitePlazaFilterHeight165170.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isPressed()) {
                heightStart = "165";
                heightEnd = "170";
                binding.invitePlazaFilterHeightTwe.clearCheck();
            }

        });
        binding.invitePlazaFilterHeight170.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isPressed()) {
                heightStart = "170";
                heightEnd = "300";
                binding.invitePlazaFilterHeightOne.clearCheck();
            }

        });
        //身高区域 endregion
        //体重区域 region
        binding.invitePlazaFilterWeight45.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Unlike the age and height options, weight relies on isChecked. When another weight
            // is picked, the previously checked button's call returns early and leaves the new
            // values in place.
            if (!isChecked) return;
            weightStart = "0";
            weightEnd = "45";

        });
        binding.invitePlazaFilterWeight4580.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) return;
            weightStart = "45";
            weightEnd = "80";

        });
        binding.invitePlazaFilterWeight80.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) return;
            weightStart = "80";
            weightEnd = "200";

        });
        //体重区域 endregion
        //选择地址
        binding.invitePlazaFilterAddress.setOnClickListener(v -> {
            Intent intent = new Intent(FilterInviteActivity.this, FilterLocationActivity.class);
            // The chosen coordinates and address arrive in onActivityResult under
            // REQUESTCODE_LOCATION.
            startActivityForResult(intent, REQUESTCODE_LOCATION);
        });
    }

    /**
     * Builds display labels from the filter fields in a fixed order: address, gender, age, height,
     * invitation type, consumption form, weight. Each branch tests the exact string that a
     * listener stores, so adding an option needs both a listener value and a label here.
     */
    private List<String> getTagList() {
        tagdata.clear();
        if (!"0".equals(latitude)) {
            tagdata.add(adress);
        }
        // A gender of "0" (all) still gets a tag; only the untouched "-10" adds none.
        if ("0".equals(gender)) {
            tagdata.add("全部");
        } else if ("1".equals(gender)) {
            tagdata.add("男");
        } else if ("2".equals(gender)) {
            tagdata.add("女");
        }
        if ("0001-01-01".equals(age)) {

        } else if ("1970-01-01".equals(age)) {
            tagdata.add("70后");
        } else if ("1980-01-01".equals(age)) {
            tagdata.add("80后");
        } else if ("1990-01-01".equals(age)) {
            tagdata.add("90后");
        } else if ("1995-01-01".equals(age)) {
            tagdata.add("95后");
        } else if ("2000-01-01".equals(age)) {
            tagdata.add("00后");
        }
        // The height label is chosen by heightEnd alone, so a start of "160" and an end of "165"
        // gives "160-165".
        if ("-10".equals(heightStart) || "-10".equals(heightEnd)) {

        } else if ("160".equals(heightEnd)) {
            tagdata.add("160以下");
        } else if ("165".equals(heightEnd)) {
            tagdata.add("160-165");
        } else if ("170".equals(heightEnd)) {
            tagdata.add("165-170");
        } else if ("300".equals(heightEnd)) {
            tagdata.add("170以上");
        }
        if ("-10".equals(invtype)) {

        } else if ("1".equals(invtype)) {
            tagdata.add("求赏");
        } else if ("2".equals(invtype)) {
            tagdata.add("打赏");
        }
        // A conform of "1" is labelled 我请客 and "2" is labelled 求请客, matching the values set by the
        // Send and Get buttons respectively.
        if ("-10".equals(conform)) {

        } else if ("0".equals(conform)) {
            tagdata.add("AA");
        } else if ("1".equals(conform)) {
            tagdata.add("我请客");
        } else if ("2".equals(conform)) {
            tagdata.add("求请客");
        }
        // Like height, weight picks its label from the end bound: "45", "80" or "200".
        if ("-10".equals(weightStart) || "-10".equals(weightEnd)) {

        } else if ("45".equals(weightEnd)) {
            tagdata.add("45kg以下");
        } else if ("80".equals(weightEnd)) {
            tagdata.add("45-80kg");
        } else if ("200".equals(weightEnd)) {
            tagdata.add("80kg以上");
        }
        return tagdata;
    }

    //Activity返回结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // A cancelled or empty result leaves the previous location and the "0" latitude as
            // they were.
            if (data == null)
                return;
            if (requestCode == REQUESTCODE_LOCATION) {
                // Replacing latitude here is what makes getTagList add the address tag.
                latitude = data.getStringExtra("latitude");
                longitude = data.getStringExtra("longitude");
                adress = data.getStringExtra("chooseaddressdetail");
                binding.invitePlazaFilterAddressContent.setText(adress);
            }
        }
    }
}
