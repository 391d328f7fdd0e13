package com.dalrolor.zhaoyu.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.dalrolor.gateway.GatewayServer;
import com.dalrolor.zhaoyu.AppTest;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.base.MainActivity;
import com.dalrolor.zhaoyu.common.commonactivity.Routing;
import com.dalrolor.zhaoyu.common.commonactivity.ui.JsBridgeActivity;
import com.dalrolor.zhaoyu.common.utils.ManagUserInfoUtils;
import com.dalrolor.zhaoyu.login.dialog.ZYUserAgreementDialog;
import com.dalrolor.zhaoyu.login.ui.BindPhoneActivity;
import com.dalrolor.zhaoyu.login.ui.BindPhoneCodeActivity;
import com.dalrolor.zhaoyu.login.ui.LoginActivity;
import com.dalrolor.zhaoyu.login.ui.SplashActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torvonex.baselibrary.SharedUtils;
import com.torvonex.retrofit2.bean.FilterBean;
import com.torvonex.retrofit2.bean.UserInfoBean;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The start, the agreement, routing, the SMS code, phone login and binding a phone. */
public class LoginJobsTest extends AppTest {

  private static Intent launcher() {
    return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClassName("com.dalrolor.zhaoyu", SplashActivity.class.getName());
  }

  /** The state the app's first launch leaves (SplashActivity's defaults), for screens started directly. */
  static void launched() {
    ManagUserInfoUtils.setHomeSearchData();
    SharedUtils.putBoolean("isfirstopenapp", true);
  }

  @Test
  public void freshInstallShowsAgreementAndAcceptGoesToLogin() {
    SplashActivity splash = start(SplashActivity.class, launcher());
    Dialog d = ShadowDialog.getLatestDialog();
    assertTrue(d instanceof ZYUserAgreementDialog && d.isShowing());
    // first-launch defaults from assets/homeonline.json
    assertTrue(SharedUtils.getBoolean("isfirstopenapp"));
    FilterBean f = new Gson().fromJson(SharedUtils.getString(SharedUtils.filterBean), FilterBean.class);
    assertEquals("1980-01-01", f.getStartdate());
    d.onBackPressed();
    assertTrue("not cancelable", d.isShowing());
    d.findViewById(R.id.comfirm_choose).performClick();
    assertFalse(d.isShowing());
    assertTrue(SharedUtils.getBoolean("isopenuseragreement"));
    assertEquals(LoginActivity.class.getName(), waitStarted(splash).getComponent().getClassName());
    assertTrue(splash.isFinishing());
  }

  @Test
  public void declineClosesAndAsksAgainNextLaunch() {
    SplashActivity splash = start(SplashActivity.class, launcher());
    ShadowDialog.getLatestDialog().findViewById(R.id.cancle_choose).performClick();
    assertTrue(splash.isFinishing());
    assertFalse(SharedUtils.getBoolean("isopenuseragreement"));
    start(SplashActivity.class, launcher());
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
  }

  @Test
  public void routingByStoredLogin() {
    SharedUtils.putBoolean("isopenuseragreement", true);
    SharedUtils.putBoolean("isLogin", true);
    UserInfoBean u = new UserInfoBean();
    u.setGender("2");
    u.setNickname("n");
    u.setPhotograph("p.png");
    SharedUtils.putString("userinfo", new Gson().toJson(u));
    SplashActivity splash = start(SplashActivity.class, launcher());
    assertNull(ShadowDialog.getLatestDialog());
    assertEquals(MainActivity.class.getName(), waitStarted(splash).getComponent().getClassName());
    // an incomplete profile opens the sex page at once
    u.setPhotograph("");
    SharedUtils.putString("userinfo", new Gson().toJson(u));
    splash = start(SplashActivity.class, launcher());
    Intent sex = nextStarted(splash);
    assertEquals(JsBridgeActivity.class.getName(), sex.getComponent().getClassName());
    assertEquals(Routing.SEX, sex.getStringExtra(Routing.JSBRIDGE_KEY));
    assertTrue(splash.isFinishing());
    // so does a profile without a gender yet
    u.setPhotograph("p.png");
    u.setGender("");
    SharedUtils.putString("userinfo", new Gson().toJson(u));
    splash = start(SplashActivity.class, launcher());
    assertEquals(Routing.SEX, nextStarted(splash).getStringExtra(Routing.JSBRIDGE_KEY));
  }

  @Test
  public void sendCodeRefusesEmptyAndMalformedPhone() {
    launched();
    LoginActivity login = start(LoginActivity.class);
    TextView send = login.findViewById(R.id.tv_send_code);
    send.performClick();
    assertEquals("请输入手机号", toast());
    ((EditText) login.findViewById(R.id.et_phone)).setText("1234567890");
    send.performClick();
    assertEquals("请输入正确手机号", toast());
    ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
    send.performClick();
    waitFor(() -> send.getText().toString().startsWith("重新发送"));
    assertTrue(GatewayServer.lastCode("13800000001").matches("\\d{6}"));
    assertFalse(send.isClickable());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
    assertEquals("获取验证码", send.getText().toString());
    assertTrue(send.isClickable());
    // a request that cannot reach the gateway is shown to the user
    GatewayServer.stop();
    ((EditText) login.findViewById(R.id.et_code)).setText("123456");
    login.findViewById(R.id.tv_login).performClick();
    waitFor(() -> "网络连接异常，请检查您的网络".equals(toast()));
    assertFalse(SharedUtils.getBoolean("isLogin"));
  }

  @Test
  public void phoneLoginToMainOrSexPage() {
    launched();
    MainActivity main = signIn("13800000002");
    assertEquals("13800000002", SharedUtils.getString(SharedUtils.MOBILE));
    assertTrue(SharedUtils.getBoolean("isLogin"));
    assertEquals("u0002", new Gson().fromJson(SharedUtils.getString("userinfo"), UserInfoBean.class).getNickname());
    main.finish();
    // a new number has an empty profile: the sex page opens
    LoginActivity login = start(LoginActivity.class);
    ((EditText) login.findViewById(R.id.et_phone)).setText("13800000003");
    login.findViewById(R.id.tv_login).performClick();
    assertEquals("请输入完整登录信息", toast());
    login.findViewById(R.id.tv_send_code).performClick();
    waitFor(() -> GatewayServer.lastCode("13800000003") != null);
    ((EditText) login.findViewById(R.id.et_code)).setText("000000".equals(GatewayServer.lastCode("13800000003")) ? "111111" : "000000");
    login.findViewById(R.id.tv_login).performClick();
    waitFor(() -> "验证码错误".equals(toast()));
    assertFalse(login.isFinishing());
    ((EditText) login.findViewById(R.id.et_code)).setText(GatewayServer.lastCode("13800000003"));
    GatewayServer.addUser("13800000003").addProperty("gender", ""); // the server may send no gender for a new user
    login.findViewById(R.id.tv_login).performClick();
    Intent sex = waitStarted(login);
    assertEquals(Routing.SEX, sex.getStringExtra(Routing.JSBRIDGE_KEY));
    // the sex page leads to Main: no stale login screen is left under it
    assertTrue(login.isFinishing());
  }

  /** Binding a phone from where a first WeChat login leaves it: BindPhoneActivity with the type and the third-party data. */
  @Test
  public void bindPhoneAfterThirdPartyLogin() {
    launched();
    Intent toBind = ThirdPartyLoginTest.newWechatUser("wxcode1");
    UserInfoBean third = (UserInfoBean) toBind.getSerializableExtra("data");
    BindPhoneActivity bind = start(BindPhoneActivity.class, toBind);
    ((EditText) bind.findViewById(R.id.et_phone)).setText("23800000004");
    bind.findViewById(R.id.tv_get_code).performClick();
    assertEquals("请输入正确手机号", toast());
    ((EditText) bind.findViewById(R.id.et_phone)).setText("13800000004");
    bind.findViewById(R.id.tv_get_code).performClick();
    Intent next = waitStarted(bind);
    assertEquals(BindPhoneCodeActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("wx", next.getStringExtra("type"));
    String first = GatewayServer.lastCode("13800000004");

    BindPhoneCodeActivity code = start(BindPhoneCodeActivity.class, next);
    TextView again = code.findViewById(R.id.tv_again_send), login = code.findViewById(R.id.tv_login);
    assertEquals("13800000004", ((TextView) code.findViewById(R.id.tv_phone)).getText().toString());
    assertTrue(again.getText().toString().startsWith("重新发送("));
    assertFalse(login.isEnabled());
    EditText input = code.findViewById(R.id.et_input);
    input.setText("12345");
    assertEquals("5", ((TextView) code.findViewById(R.id.tv_input_5)).getText().toString());
    assertFalse(login.isEnabled());
    // resend: a new code replaces the first one
    again.performClick();
    waitFor(() -> !first.equals(GatewayServer.lastCode("13800000004")));
    input.setText(GatewayServer.lastCode("13800000004").equals("000000") ? "111111" : "000000");
    assertTrue(login.isEnabled());
    login.performClick();
    waitFor(() -> "验证码错误".equals(toast()));
    input.setText(GatewayServer.lastCode("13800000004"));
    login.performClick();
    assertEquals(MainActivity.class.getName(), waitStarted(code).getComponent().getClassName());
    assertTrue(code.isFinishing() && bind.isFinishing());
    JsonObject u = GatewayServer.user("13800000004");
    assertEquals(third.getThirdid(), u.get("_wx").getAsString());
    assertTrue(SharedUtils.getBoolean("isLogin"));
    assertEquals(u.get("userid").getAsString(), SharedUtils.getString(SharedUtils.userID));
  }
}
