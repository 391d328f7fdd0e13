/*
 * Wallet screen showing the user's avatar, nickname, two membership badges and two balances.
 * onCreate sets up an edge-to-edge window and wires the buttons. onResume calls user.GetBaseInfo
 * each time the screen becomes visible, so values refresh after returning from the top-up or
 * withdraw screens. The reply is decoded from Base64 JSON and pushed into the views by setView.
 * Buttons open top-up, withdraw, the explanation web page and the bill web page.
 */
package com.dalrolor.zhaoyu.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.torvonex.baselibrary.ImageViewUtil;
import com.torvonex.baselibrary.StringUtils;
import com.torvonex.retrofit2.ApiWrapper;
import com.torvonex.retrofit2.Utils.MyObserver;
import com.torvonex.retrofit2.bean.RequestBody;
import com.torvonex.retrofit2.bean.UserInfoBean;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.base.BaseActivity;
import com.dalrolor.zhaoyu.common.commonactivity.Routing;
import com.dalrolor.zhaoyu.common.commonactivity.ui.JsBridgeActivity;
import com.dalrolor.zhaoyu.common.commonactivity.ui.JsBridgePayActivity;
import com.dalrolor.zhaoyu.common.utils.StatusBarUtil;
import com.dalrolor.zhaoyu.common.utils.ToastUtil;
import com.dalrolor.zhaoyu.databinding.ActivityMyWalletBinding;

/**
 * @功能: 钱包页面
 */
public class MyWalletActivity extends BaseActivity<ActivityMyWalletBinding> {
    /**
     * Holds the most recent GetBaseInfo result, overwritten on each successful refresh.
     */
    private UserInfoBean userInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.color_common_transparent));
        // The status bar is transparent and drawn over content, so initView adds the status bar
        // height as top padding on the root layout.
        StatusBarUtil.setAndroidNativeLightStatusBar(this, true);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs right after onCreate on first launch, so the data is fetched on entry as
        // well as on every return.
        initData();
    }

    private void initData() {
        RequestBody body = new RequestBody();
        body.setService("user.GetBaseInfo");
        // GetBaseInfo is sent with no arguments.
        body.setData();
        ApiWrapper.request(this, body, new MyObserver<String>(this) {
            @Override
            public void onSuccess(String maps, String code, String desc, String data) {
                userInfoBean = gson.fromJson(StringUtils.decodingBase64(data), UserInfoBean.class);
                setView(userInfoBean);
            }

            @Override
            public void onFailure(String code, Throwable e, String error) {
                ToastUtil.showToast(error);
            }
        });
    }

    private void setView(UserInfoBean userInfoBean) {
        // A null or empty photograph URL falls back to the launcher icon. Otherwise the image is
        // loaded from the URL.
        if (TextUtils.isEmpty(userInfoBean.getPhotograph())) {
            binding.ivAvator.setImageResource(R.mipmap.ic_launcher);
        } else {
            ImageViewUtil.LoadImage(userInfoBean.getPhotograph(), binding.ivAvator);
        }
        binding.ivAvator.setDat(this, userInfoBean.getUserid());
        binding.tvName.setText(userInfoBean.getNickname());

        // Only the exact string "0" shows the inactive badge. Any other value, including null,
        // shows the active one. The same rule applies to the issvip flag below.
        if ("0".equals(userInfoBean.getIsvip())) {
            binding.ivMultifunctionIcon.setImageResource(R.mipmap.wallet_multifunction_member_defult);
        } else {
            binding.ivMultifunctionIcon.setImageResource(R.mipmap.wallet_multifunction_member);
        }
        if ("0".equals(userInfoBean.getIssvip())) {
            binding.ivInviteIcon.setImageResource(R.mipmap.wallet_invite_member_defult);
        } else {
            binding.ivInviteIcon.setImageResource(R.mipmap.wallet_invite_member);
        }

        binding.tvWalletMeiguiNumber.setText(userInfoBean.getRose());
        binding.tvWalletShouyiNumber.setText(userInfoBean.getGoldcoin());
    }

    private void initView() {
        binding.ivBack.setOnClickListener(v -> finish());

        binding.ivUseExplanation.setOnClickListener(v -> JsBridgeActivity.loadJsActivity(this, Routing.EXPLAIN));

        // Top padding equal to the status bar height keeps content below the status bar in the
        // fullscreen layout.
        binding.walletParent.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);

        binding.llWalletAddMeigui.setOnClickListener(v -> startActivity(new Intent(this, TopupRoseActivity.class)));
        // WITHDRAW_KEY carries WITHDRAW_PERSION to tell WithdrawActivity which mode to open in.
        binding.llWalletAddShouyi.setOnClickListener(v -> startActivity(new Intent(this, WithdrawActivity.class)
                .putExtra(WithdrawActivity.WITHDRAW_KEY, WithdrawActivity.WITHDRAW_PERSION)));

        binding.rlBillingDetails.setOnClickListener(v -> JsBridgePayActivity.loadJsActivityBill(this, Routing.BILL, "-10"));
    }
}
