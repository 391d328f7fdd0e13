/*
 * Lets the user pick a recharge amount and pay for it through the WeChat SDK. Each onResume
 * reloads two things: the amount options from sysconf.getsysconf, kept only where system is
 * "android" with the first one preselected, and the user's profile for the header. Tapping an item
 * moves the single check mark. The confirm button posts charge.submit with the checked id and,
 * when a videoid extra was passed, an attach value tying the charge to that video; the decoded
 * response fills a PayReq handed to the WeChat app. dataList is shared by the adapter, the click
 * handler and both loaders, so each change to it is followed by notifyDataSetChanged.
 */
package com.dalrolor.zhaoyu.user.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.torvonex.baselibrary.ImageViewUtil;
import com.torvonex.baselibrary.StringUtils;
import com.torvonex.retrofit2.ApiWrapper;
import com.torvonex.retrofit2.Utils.MyObserver;
import com.torvonex.retrofit2.bean.RequestBody;
import com.torvonex.retrofit2.bean.RoseList;
import com.torvonex.retrofit2.bean.UserInfoBean;
import com.torvonex.retrofit2.bean.WxChatPayBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.base.BaseActivity;
import com.dalrolor.zhaoyu.common.utils.ToastUtil;
import com.dalrolor.zhaoyu.databinding.ActivityTopupRoseBinding;
import com.dalrolor.zhaoyu.user.adapter.TopupRoseAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 充值金额
 */
public class TopupRoseActivity extends BaseActivity<ActivityTopupRoseBinding> {

    private TopupRoseAdapter adapter; //充值金额适配器
    /**
     * Backs the adapter directly; initData clears and refills this same list instance rather than
     * replacing it, so the adapter keeps seeing its contents.
     */
    List<RoseList.RoseconfigBean> dataList = new ArrayList<>(); // 金额权限数据
    private WxChatPayBean wxChatPayBean;
    IWXAPI api;
    /**
     * Optional intent extra; a non-empty value hides the balance view and ties the order to that
     * video through attach.
     */
    private String videoid;
    /**
     * Prefix joined with videoid into the attach field, e.g. videoid "42" gives "onevideo42".
     */
    private String attach="onevideo"; //消费类别
    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the amounts and balance each time the
        // screen returns to the front, e.g. after the payment app closes, and it also resets the
        // selection to the first item.
        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoid = getIntent().getStringExtra("videoid");
        if(!TextUtils.isEmpty(videoid)){
            // binding is already usable here, so BaseActivity has inflated it during
            // super.onCreate.
            binding.topUpBlanceView.setVisibility(View.GONE);
        }else {
            binding.topUpBlanceView.setVisibility(View.VISIBLE);
        }
        initView();
    }

    private void initView() {
        // The id registered here is the same literal that wxPay later sets as PayReq.appId.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        binding.titleBar.rlBack.setOnClickListener(view -> finish());//关闭
        binding.titleBar.tvTitle.setText("充值");
        // Amount cards are laid out in three columns.
        binding.roseList.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new TopupRoseAdapter(R.layout.topup_item_layout, dataList);
        binding.roseList.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Single choice: every flag is cleared before the tapped one is set, and the whole
            // grid is redrawn so the old highlight disappears.
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setIscheck(false);
            }
            dataList.get(position).setIscheck(true);
            adapter.notifyDataSetChanged();
        });
        binding.tvConfirmAdd.setOnClickListener(view -> {confirmTopup();});
    }

    private void confirmTopup() {
        HashMap<String, Object> hashMap = new HashMap<>();
        // Sends the id of the checked item; if several were checked the last one wins, and with an
        // empty list no id key is put at all.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).isIscheck()) {
                hashMap.put("id",dataList.get(i).getId());
            }
        }
        hashMap.put("chargeType", "1");
        hashMap.put("buyType", "1");
        // Without a videoid, attach is still sent, as an empty string.
        if(TextUtils.isEmpty(videoid)){
            hashMap.put("attach","");
        }else {
            hashMap.put("attach",attach+videoid);
        }
        RequestBody requestBody = new RequestBody();
        requestBody.setService("charge.submit");
        requestBody.setData(hashMap);
        ApiWrapper.request(TopupRoseActivity.this, requestBody, new MyObserver<String>(TopupRoseActivity.this) {
            @Override
            public void onSuccess(String code, String msg, String responseData, String data) {
                // The data field is Base64 text carrying JSON, so it is decoded before Gson parses
                // it into the fields wxPay reads.
                wxChatPayBean = gson.fromJson(StringUtils.decodingBase64(data), WxChatPayBean.class);
                wxPay(wxChatPayBean);
            }

            @Override
            public void onFailure(String errorCode, Throwable throwable, String error) {
                ToastUtil.showToast(error);
            }
        });
    }

    private void initData() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("conftype", "1");
        RequestBody requestBody = new RequestBody();
        requestBody.setService("sysconf.getsysconf");
        requestBody.setData(hashMap);
        ApiWrapper.request(TopupRoseActivity.this, requestBody, new MyObserver<String>(TopupRoseActivity.this) {
            @Override
            public void onSuccess(String code, String msg, String responseData, String data) {
                // Cleared inside the callback, so the old options stay on screen until the new
                // ones arrive.
                dataList.clear();
                RoseList roseList = gson.fromJson(StringUtils.decodingBase64(data), RoseList.class);
                List<RoseList.RoseconfigBean> roseconfig = roseList.getRoseconfig();
                for (int i = 0; i < roseconfig.size(); i++) {
                    // Keeps only this platform's entries; calling equals on the literal also skips
                    // entries whose system is null.
                    if ("android".equals(roseconfig.get(i).getSystem())) {
                        dataList.add(roseconfig.get(i));
                    }
                }
                // Preselects the first option so confirm has an id to send without any tap.
                if (!dataList.isEmpty()) {
                    dataList.get(0).setIscheck(true);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String errorCode, Throwable throwable, String error) {
                ToastUtil.showToast(error);
            }
        });
        // The profile request is started right after the amount request without waiting for it, so
        // either callback may run first.
        RequestBody requestBody1 = new RequestBody();
        requestBody1.setService("user.GetBaseInfo");
        requestBody1.setData();
        ApiWrapper.request(TopupRoseActivity.this, requestBody1, new MyObserver<String>(TopupRoseActivity.this) {
            @Override
            public void onSuccess(String code, String msg, String responseData, String data) {
                UserInfoBean userInfoBean = gson.fromJson(StringUtils.decodingBase64(data), UserInfoBean.class);
                setView(userInfoBean);
            }

            @Override
            public void onFailure(String errorCode, Throwable throwable, String error) {
                ToastUtil.showToast(error);
            }
        });


    }

    private void setView(UserInfoBean userInfoBean) {
        // A null bean leaves the header as it was.
        if(userInfoBean!=null) {
            if (TextUtils.isEmpty(userInfoBean.getPhotograph())) {
                binding.ivAvator.setImageResource(R.mipmap.ic_launcher);
            } else {
                ImageViewUtil.LoadImageAvator(userInfoBean.getPhotograph(),binding.ivAvator );
            }
            binding.ivAvator.setDat(TopupRoseActivity.this, userInfoBean.getUserid());
            //用户昵称
            binding.tvUsername.setText(userInfoBean.getNickname());
            //用户等级
            binding.tvUserLevel.setText(String.format("Lv %s", userInfoBean.getScorelevel()));
            //用户积分
            binding.tvUserIntegral.setText(String.format("%s积分", userInfoBean.getScore()));
            binding.tvRose.setText(userInfoBean.getRose());
            //设置会员进度
            binding.rlViewIntegralProgress.post(new Runnable() {
                @Override
                public void run() {
                    // Posted so that getWidth returns the measured width rather than 0 before
                    // layout. levelpercent is a whole percent (0-100) of the track's width.
                    int progress = binding.rlViewIntegralProgress.getWidth() * Integer.parseInt(userInfoBean.getLevelpercent()) / 100;
                    // Sets the fill view's width in pixels, e.g. a 600 px track with levelpercent
                    // "45" gives 600 * 45 / 100 = 270 px.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.viewIntegralProgress.getLayoutParams();
                    layoutParams.width=progress;
                    binding.viewIntegralProgress.setLayoutParams(layoutParams);
                }
            });
        }
    }

    /**
     * 进入微信支付
     */
    private void wxPay(WxChatPayBean data) {
        // The charge.submit order already exists at this point; when the app is absent only the
        // toast is shown and no payment is started.
        if (api.isWXAppInstalled()) {
            PayReq request = new PayReq();
            request.appId = "YOUR_WECHAT_APP_ID";
            // All fields except appId are copied unchanged from the server response, since sign
            // was computed over them.
            request.partnerId = data.getPartnerid();
            request.prepayId = data.getPrepayid();
            request.packageValue = data.getPackageX();
            request.nonceStr = data.getNoncestr();
            request.timeStamp = data.getTimestamp();
            request.sign = data.getSign();
            // No payment result is handled here; onResume reloads the balance when the screen
            // regains focus.
            api.sendReq(request);

        } else {
            ToastUtil.showToast("请先安装微信客户端");
        }
    }
}
