/*
 * Lets the user pick a video-chat price, either from server-provided options or as a custom
 * amount, and turn video chat on or off. onCreate wires the views and then calls getVideoprice,
 * which loads the option list and total talk time. Only after that succeeds does it chain into
 * initData, which loads the user's saved settings; setView then marks the matching option or fills
 * the custom field. isCustom records whether the typed amount or a list item is the current
 * choice, and setVideoPrice branches on it when the confirm button is tapped. The switch row calls
 * setOpenVideo, which asks the server for the opposite of isvideo and flips the local state only
 * on success.
 */
package com.dalrolor.zhaoyu.video.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvonex.baselibrary.StringUtils;
import com.torvonex.retrofit2.ApiWrapper;
import com.torvonex.retrofit2.Utils.MyObserver;
import com.torvonex.retrofit2.bean.RequestBody;
import com.torvonex.retrofit2.bean.UserInfoBean;
import com.torvonex.retrofit2.bean.VideoPriceBean;
import com.dalrolor.zhaoyu.base.BaseActivity;
import com.dalrolor.zhaoyu.common.utils.ToastUtil;
import com.dalrolor.zhaoyu.databinding.ActivityCallPriceBinding;
import com.dalrolor.zhaoyu.video.adapter.CallPriceAdapter;

import java.util.HashMap;
import java.util.Map;

public class CallPriceActivity extends BaseActivity<ActivityCallPriceBinding> {

    private CallPriceAdapter adapter;
    private VideoPriceBean videoPriceBean;
    private int isvideo;//1 开启  0 关闭
    private UserInfoBean userInfoBean;
    /**
     * True when the typed amount, not a list item, is the choice to send; the text watcher sets it
     * and item clicks clear it.
     */
    private boolean isCustom = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // The price list must be loaded before the user settings, because setView indexes into the
        // adapter's list; that is why initData runs from this call's success callback and not
        // here.
        getVideoprice();
    }


    private void initData() {
        RequestBody body = new RequestBody();
        body.setService("user.GetBaseInfo");
        body.setData();
        ApiWrapper.request(context(), body, new MyObserver<String>(context()) {
            @Override
            public void onSuccess(String status, String msg, String version, String data) {
                // The response data is Base64-decoded before Gson parses it into the user bean.
                userInfoBean = gson.fromJson(StringUtils.decodingBase64(data), UserInfoBean.class);
                setView(userInfoBean);
            }


            @Override
            public void onFailure(String status, Throwable e, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }


    private void setView(UserInfoBean bean) {
        isvideo = bean.getIsvideo();
        if (1 == isvideo) {
            binding.switchStatus.setChecked(true);
        } else {
            binding.switchStatus.setChecked(false);
        }

        if ("1".equals(bean.getIscustomamt())) {
            String videoamount = bean.getVideoamount();
            // Non-empty text here also fires the text watcher, which sets isCustom and unchecks
            // every list item.
            binding.etInput.setText(videoamount);
            binding.imageView4.setVisibility(View.VISIBLE);
            isCustom = true;
        } else {
            isCustom = false;
            // A saved amount of "0" checks the first option, so get(0) needs at least one loaded
            // option.
            if ("0".equals(bean.getVideoamount())) {
                adapter.getObjectList().get(0).setIscheck(true);
                adapter.notifyDataSetChanged();
            } else {
                // Each option is checked only if its price string equals the saved amount exactly;
                // for example, a saved "30" checks the option priced "30". If none match, all stay
                // unchecked.
                for (int i = 0; i < adapter.getObjectList().size(); i++) {
                    if (bean.getVideoamount().equals(adapter.getObjectList().get(i).getPrice())) {
                        adapter.getObjectList().get(i).setIscheck(true);
                    } else {
                        adapter.getObjectList().get(i).setIscheck(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    }


    private void initView() {
        binding.titleBar.rlBack.setOnClickListener(v -> finish());
        binding.titleBar.tvTitle.setText("视频聊价格");
        binding.titleBar.tvRight.setVisibility(View.VISIBLE);
        binding.titleBar.tvRight.setText("确定");
        binding.titleBar.tvRight.setOnClickListener(v -> setVideoPrice());

        binding.llSwitchStatus.setOnClickListener(v -> setOpenVideo());
        binding.etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only non-blank text switches to custom mode, so the empty setText from an item
                // click leaves that click's choice in place.
                if (!TextUtils.isEmpty(binding.etInput.getText().toString().trim())) {
                    isCustom = true;
                    binding.imageView4.setVisibility(View.VISIBLE);
                    for (int i = 0; i < adapter.getObjectList().size(); i++) {
                        adapter.getObjectList().get(i).setIscheck(false);
                    }
                    adapter.notifyDataSetChanged();
                }
            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // The price list itself never scrolls vertically because canScrollVertically always
        // returns false.
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapter = new CallPriceAdapter(context());
        binding.recyclerview.setAdapter(adapter);

        // The tapped position becomes the only checked item; the custom marker is hidden and the
        // input cleared.
        adapter.setOnItemClickListener((html, pos) -> {
            isCustom = false;
            for (int i = 0; i < adapter.getObjectList().size(); i++) {
                if (pos != i) {
                    adapter.getObjectList().get(i).setIscheck(false);
                } else {
                    adapter.getObjectList().get(i).setIscheck(true);
                }
            }
            adapter.notifyDataSetChanged();
            binding.imageView4.setVisibility(View.GONE);
            binding.etInput.setText("");
        });
    }


    /**
     * 视频通话价格设定
     */
    private void setVideoPrice() {
        Map<String, Object> map = new HashMap<>();
        if (isCustom) {
            if (TextUtils.isEmpty(binding.etInput.getText().toString().trim())) {
                ToastUtil.showToast("请输入价格");
                return;
            }
            // The custom amount must lie between the first option's price and 9999, inclusive;
            // with a first price of "20", "15" and "10000" are rejected and "20" is sent.
            if (Integer.parseInt(binding.etInput.getText().toString().trim()) < Integer.parseInt(adapter.getObjectList().get(0).getPrice())) {
                ToastUtil.showToast(String.format("自定义价格不能低于%s", adapter.getObjectList().get(0).getPrice()));
                return;
            }
            if (Integer.parseInt(binding.etInput.getText().toString().trim()) > 9999) {
                ToastUtil.showToast(String.format("自定义价格不能大于9999"));
                return;
            }
            map.put("iscustomamt", 1);
            map.put("price", binding.etInput.getText().toString().trim());
        } else {
            // The Id of the checked option is sent; if several are checked the last wins, and if
            // none are, only iscustomamt 0 is sent.
            for (int i = 0; i < adapter.getObjectList().size(); i++) {
                if (adapter.getObjectList().get(i).isIscheck()) {
                    map.put("Id", adapter.getObjectList().get(i).getId());//金额ID
                }
            }
            map.put("iscustomamt", 0);
        }
        RequestBody body = new RequestBody();
        body.setService("video.setamount");
        body.setData(map);
        ApiWrapper.request(context(), body, new MyObserver<String>(context()) {
            @Override
            public void onSuccess(String status, String msg, String version, String data) {
                // The screen closes only after the server accepts the price; on failure it stays
                // open with a toast.
                finish();
            }


            @Override
            public void onFailure(String status, Throwable e, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    /**
     * 开启/关闭视频接口
     */
    private void setOpenVideo() {
        Map<String, Object> map = new HashMap<>();
        // The request carries the opposite of the current state; isvideo and the switch change
        // only in onSuccess, so a failed call leaves both as they were.
        if (1 == isvideo) {
            map.put("operate", 0);
        } else {
            map.put("operate", 1);
        }
        RequestBody body = new RequestBody();
        body.setService("video.operate");
        body.setData(map);
        ApiWrapper.request(context(), body, new MyObserver<String>(context()) {
            @Override
            public void onSuccess(String status, String msg, String version, String data) {
                if (1 == isvideo) {
                    binding.switchStatus.setChecked(false);
                    isvideo = 0;
                } else {
                    binding.switchStatus.setChecked(true);
                    isvideo = 1;
                }
            }


            @Override
            public void onFailure(String status, Throwable e, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }


    /**
     * 获取视频聊价格
     */
    private void getVideoprice() {
        RequestBody body = new RequestBody();
        body.setService("video.getamtconf");
        body.setData();
        ApiWrapper.request(context(), body, new MyObserver<String>(context()) {
            @Override
            public void onSuccess(String status, String msg, String version, String data) {
                videoPriceBean = gson.fromJson(StringUtils.decodingBase64(data), VideoPriceBean.class);
                adapter.setObjectList(videoPriceBean.getAmtconflist());
                // Total talk time is shown with a minutes suffix.
                binding.tvCallTime.setText(String.format("%s 分钟", videoPriceBean.getTalktimetotal()));
                initData();
            }

            @Override
            public void onFailure(String status, Throwable e, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }
}
