/*
 * Decides where the app goes on launch. The user agreement is shown until it has been accepted
 * once; accepting stores the flag and continues, and declining closes this screen. Continuing
 * reads the saved "userinfo" JSON. With none, or with a complete profile, a one-second timer opens
 * the main or login screen according to the isLogin flag; an incomplete profile goes straight to
 * the sex-selection page. Separately, the first launch seeds the home search defaults once.
 */
package com.dalrolor.zhaoyu.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.torvonex.baselibrary.SharedUtils;
import com.torvonex.retrofit2.bean.UserInfoBean;
import com.google.gson.Gson;
import com.dalrolor.zhaoyu.base.MainActivity;
import com.dalrolor.zhaoyu.common.commonactivity.Routing;
import com.dalrolor.zhaoyu.common.commonactivity.ui.JsBridgeActivity;
import com.dalrolor.zhaoyu.common.utils.ManagUserInfoUtils;
import com.dalrolor.zhaoyu.databinding.ActivitySplashBinding;
import com.dalrolor.zhaoyu.login.dialog.ZYUserAgreementDialog;

public class SplashActivity extends AppCompatActivity {

    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySplashBinding vb = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());
        UserAgreement();
        // Runs right after UserAgreement returns, before the dialog is answered, so the defaults
        // are seeded even if the user later declines.
        resetData();
    }

    private void resetData() {
        // The isfirstopenapp flag is set right after seeding, so later launches skip this block.
        if (!SharedUtils.getBoolean("isfirstopenapp")) {
            //设置首页 历史搜索 默认搜索词
            ManagUserInfoUtils.setHomeSearchData();
            SharedUtils.putBoolean("isfirstopenapp", true);
        }
    }

    /**
     * 用户协议
     */
    private void UserAgreement() {
        if(SharedUtils.getBoolean("isopenuseragreement")){
            gotonextPage();
        }else{
            ZYUserAgreementDialog zyUserAgreementDialog = new ZYUserAgreementDialog(this);
            zyUserAgreementDialog.SetOnCLickListen(isType -> {
                if(isType){
                    SharedUtils.putBoolean("isopenuseragreement",true);
                    zyUserAgreementDialog.dismiss();
                    gotonextPage();
                }else{
                    finish();
                }
            });
            zyUserAgreementDialog.show();
        }
    }

    /**
     * 跳转到下一页面
     */
    private void gotonextPage() {
      String userinfo =   SharedUtils.getString("userinfo");
      if(TextUtils.isEmpty(userinfo)){
          enterActivity();
        }else{
          UserInfoBean userInfoBean = new Gson().fromJson(userinfo,UserInfoBean.class);
          // The same completeness rule as LoginActivity's login success: a non-empty gender above
          // 0, a photo and a nickname.
          if (!TextUtils.isEmpty(userInfoBean.getGender()) && Integer.parseInt(userInfoBean.getGender()) > 0 && !TextUtils.isEmpty(userInfoBean.getPhotograph()) && !TextUtils.isEmpty(userInfoBean.getNickname())) {
              enterActivity();
          }else{
              JsBridgeActivity.loadJsActivity(this, Routing.SEX);
              finish();
          }
        }
    }

    public void enterActivity() {

        // 1000 ms total with a 3000 ms interval longer than the total. onTick is empty, so only
        // onFinish, about one second later, matters.
        countDownTimer = new CountDownTimer(1000, 3000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                //判断sharepreference 是否有登录信息 如果有 进入主页 反之则进入登录页
                if (SharedUtils.getBoolean("isLogin")) {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                } else {
                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                }
                finish();
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from starting another screen after this one is destroyed, for
        // example when the user leaves during that second.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

}
