package com.dalrolor.zhaoyu.user.ui;

import android.content.Intent;
import android.os.Bundle;

import com.torvonex.baselibrary.SharedUtils;
import com.torvonex.baselibrary.dialog.AppDialogBuilder;
import com.torvonex.retrofit2.ApiWrapper;
import com.torvonex.retrofit2.Constans;
import com.torvonex.retrofit2.Utils.MyObserver;
import com.torvonex.retrofit2.bean.RequestBody;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.base.BaseActivity;
import com.dalrolor.zhaoyu.common.commonactivity.Routing;
import com.dalrolor.zhaoyu.common.commonactivity.ui.JsBridgeActivity;
import com.dalrolor.zhaoyu.common.utils.ManagUserInfoUtils;
import com.dalrolor.zhaoyu.databinding.ActivityMySettingBinding;
import com.dalrolor.zhaoyu.login.ui.LoginActivity;

/**
 * 设置: dark mode (the "darkmode" flag BaseActivity reads when a screen is created), the account,
 * level, blacklist and guide pages, and logout.
 */
public class MySettingActivity extends BaseActivity<ActivityMySettingBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        binding.titleBar.rlBack.setOnClickListener(v -> finish());
        binding.titleBar.tvTitle.setText("设置");

        binding.switchStatus.setChecked(SharedUtils.getBoolean("darkmode"));
        binding.switchStatus.setOnCheckedChangeListener((view, isChecked) -> SharedUtils.putBoolean("darkmode", isChecked));
        // setChecked does not call the listener (and with its animation isChecked lags), so the
        // row flips the stored flag itself.
        binding.rlSettingChangeTheme.setOnClickListener(v -> {
            boolean dark = !SharedUtils.getBoolean("darkmode");
            binding.switchStatus.setChecked(dark);
            SharedUtils.putBoolean("darkmode", dark);
        });

        binding.rlSettingMonery.setOnClickListener(v -> JsBridgeActivity.loadJsActivity(this, Routing.ACCOUNT));
        binding.rlSettingLevel.setOnClickListener(v -> JsBridgeActivity.loadJsActivity(this, Routing.GRADE));
        binding.rlSettingBlackName.setOnClickListener(v -> JsBridgeActivity.loadJsActivity(this, Routing.BLACKLIST));
        binding.rlSettingGonglue.setOnClickListener(v -> JsBridgeActivity.loadJsActivity(this, Routing.STRATEGY));

        binding.rlSettingLoginout.setOnClickListener(v -> AppDialogBuilder.create(this)
                .withTitle(R.string.string_common_title)
                .withContent(R.string.main_mine_login_out_text)
                .withNegative(R.string.string_common_cancel, dialog -> {
                })
                .withPositive(R.string.string_common_ensure, dialog -> loginout())
                .buildAlert()
                .show());
    }

    /**
     * As the web page's logout: the server is told (its reply is not awaited), the local login is
     * cleared and the login screen replaces every open screen.
     */
    private void loginout() {
        RequestBody requestBody = new RequestBody();
        requestBody.setService(Constans.loginout);
        requestBody.setData();
        ApiWrapper.request(this, requestBody, new MyObserver<String>(this) {
            @Override
            public void onSuccess(String code, String msg, String sign, String data) {
            }

            @Override
            public void onFailure(String code, Throwable e, String msg) {
            }
        });
        ManagUserInfoUtils.clearLoginInfo();
        startActivity(new Intent(this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }
}
