package com.dalrolor.zhaoyu.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalrolor.gateway.GatewayServer;
import com.dalrolor.zhaoyu.AppTest;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.base.MainActivity;
import com.dalrolor.zhaoyu.login.ui.BindPhoneActivity;
import com.dalrolor.zhaoyu.login.ui.LoginActivity;
import com.dalrolor.zhaoyu.wxapi.WXEntryActivity;
import com.dalrolor.zhaoyu.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.torvonex.baselibrary.SharedUtils;
import com.torvonex.retrofit2.bean.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** QQ login, WeChat login and the WeChat share, bind and pay callbacks. */
public class ThirdPartyLoginTest extends AppTest {
  public static class Events {
    final List<String> got = new ArrayList<>();

    @Subscribe
    public void on(String event) {
      got.add(event);
    }
  }

  private final Events events = new Events();

  @org.junit.Before
  public void launched() {
    LoginJobsTest.launched();
  }

  @After
  public void unregister() {
    if (EventBus.getDefault().isRegistered(events)) EventBus.getDefault().unregister(events);
  }

  /** Delivers a WeChat result to the entry activity as WeChat does, through the SDK's own message channel. */
  static <T extends Activity> T wechat(Class<T> entry, BaseResp resp) {
    Bundle b = new Bundle();
    resp.toBundle(b);
    b.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
    MMessageActV2.Args args = new MMessageActV2.Args();
    args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
    args.targetClassName = entry.getName();
    args.token = ConstantsAPI.Token.WX_TOKEN_VALUE_MSG;
    args.bundle = b;
    assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
    return Robolectric.buildActivity(entry, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
  }

  static SendAuth.Resp auth(int err, String code) {
    SendAuth.Resp r = new SendAuth.Resp();
    r.errCode = err;
    r.code = code;
    r.state = "wechat_sdk_demo_test";
    return r;
  }

  /** The BindPhoneActivity intent a first WeChat login starts. */
  static Intent newWechatUser(String code) {
    return waitStarted(wechat(WXEntryActivity.class, auth(BaseResp.ErrCode.ERR_OK, code)));
  }

  @Test
  public void qqLoginNewUserGoesToBindPhoneKnownUserToMain() {
    LoginActivity login = start(LoginActivity.class);
    login.findViewById(R.id.iv_qq).performClick();
    assertEquals("请先安装QQ客户端", toast());
    installQQ();
    login.findViewById(R.id.iv_qq).performClick();
    answerQQ(login, Activity.RESULT_CANCELED, null);
    assertEquals("登录取消", toast());
    assertNull(GatewayServer.lastRequest("oauth.TencentLogin"));
    // the QQ app signs in and hands back its JSON
    login.findViewById(R.id.iv_qq).performClick();
    answerQQ(login, Activity.RESULT_OK, "{\"access_token\":\"qq-token-1\",\"openid\":\"o1\"}");
    Intent bind = waitStarted(login);
    assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
    assertEquals("qq", bind.getStringExtra("type"));
    UserInfoBean data = (UserInfoBean) bind.getSerializableExtra("data");
    assertTrue(data.getThirdid().startsWith("qq") && !data.getThirdtoken().isEmpty());
    assertFalse(SharedUtils.getBoolean("isLogin"));
    // the same QQ account once bound to a phone user signs in at once
    user("13900000001");
    GatewayServer.call("13900000001", "oauth.TencentAuth", obj("accesstoken", "qq-token-1"));
    login.findViewById(R.id.iv_qq).performClick();
    answerQQ(login, Activity.RESULT_OK, "{\"access_token\":\"qq-token-1\"}");
    assertEquals(MainActivity.class.getName(), waitStarted(login).getComponent().getClassName());
    assertTrue(login.isFinishing());
    assertTrue(SharedUtils.getBoolean("isLogin"));
    assertEquals("13900000001", SharedUtils.getString(SharedUtils.MOBILE));
    assertEquals("-10", GatewayServer.lastRequest("oauth.TencentLogin").get("Longitude").getAsString());
  }

  @Test
  public void wechatLoginThroughEntryActivity() {
    SharedUtils.putString("latitude", "30.5");
    SharedUtils.putString("longitude", "114.3");
    WXEntryActivity wx = wechat(WXEntryActivity.class, auth(BaseResp.ErrCode.ERR_OK, "wx-code-1"));
    Intent bind = waitStarted(wx);
    assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
    assertEquals("wx", bind.getStringExtra("type"));
    assertEquals("114.3", GatewayServer.lastRequest("oauth.wechatlogin").get("Longitude").getAsString());
    // bound account: stored and on to Main
    user("13900000002");
    GatewayServer.call("13900000002", "oauth.WechatAuth", obj("code", "wx-code-1"));
    wx = wechat(WXEntryActivity.class, auth(BaseResp.ErrCode.ERR_OK, "wx-code-1"));
    assertEquals(MainActivity.class.getName(), waitStarted(wx).getComponent().getClassName());
    assertTrue(wx.isFinishing());
    assertEquals("13900000002", new Gson().fromJson(SharedUtils.getString("userinfo"), UserInfoBean.class).getMobile());
    assertTrue(SharedUtils.getBoolean("isLogin"));
  }

  @Test
  public void wechatLoginCancelledOrRefused() {
    WXEntryActivity wx = wechat(WXEntryActivity.class, auth(BaseResp.ErrCode.ERR_USER_CANCEL, null));
    assertTrue(wx.isFinishing());
    assertNull(GatewayServer.lastRequest("oauth.wechatlogin"));
    // a refused code is shown and the empty callback screen closes
    wx = wechat(WXEntryActivity.class, auth(BaseResp.ErrCode.ERR_OK, ""));
    WXEntryActivity w = wx;
    waitFor(() -> "微信授权失败".equals(toast()));
    assertTrue(w.isFinishing());
    assertFalse(SharedUtils.getBoolean("isLogin"));
  }

  @Test
  public void wechatShareBindAndPayCallbacks() {
    EventBus.getDefault().register(events);
    SendMessageToWX.Resp share = new SendMessageToWX.Resp();
    share.errCode = BaseResp.ErrCode.ERR_OK;
    WXEntryActivity wx = wechat(WXEntryActivity.class, share);
    assertEquals("分享成功", toast());
    assertTrue(wx.isFinishing());

    // binding WeChat to the signed-in account (CertificationBindActivity sets the flag)
    signIn("13900000003").finish();
    SharedUtils.putBoolean("isbindingwechat", true);
    WXEntryActivity bind = wechat(WXEntryActivity.class, auth(BaseResp.ErrCode.ERR_OK, "wx-code-3"));
    waitFor(bind::isFinishing);
    assertEquals("绑定成功", toast());
    assertEquals(List.of(WXEntryActivity.WX_BIND_CODE_0), events.got);
    assertFalse(GatewayServer.user("13900000003").get("_wx").getAsString().isEmpty());
    // the same WeChat on a second account is refused
    signIn("13900000004").finish();
    SharedUtils.putBoolean("isbindingwechat", true);
    WXEntryActivity bind2 = wechat(WXEntryActivity.class, auth(BaseResp.ErrCode.ERR_OK, "wx-code-3"));
    waitFor(bind2::isFinishing);
    assertEquals("该微信已绑定其他账号", toast());
    assertEquals(WXEntryActivity.WX_BIND_CODE_1, events.got.get(1));

    PayResp paid = new PayResp();
    paid.errCode = 0;
    assertTrue(wechat(WXPayEntryActivity.class, paid).isFinishing());
    assertEquals("支付完成", toast());
    PayResp cancelled = new PayResp();
    cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
    assertTrue(wechat(WXPayEntryActivity.class, cancelled).isFinishing());
    assertEquals("支付失败", toast());
    assertEquals(List.of(WXEntryActivity.WX_PAY_CODE_0, WXEntryActivity.WX_PAY_CODE_1), events.got.subList(2, 4));
  }

  static JsonObject obj(String k, String v) {
    JsonObject o = new JsonObject();
    o.addProperty(k, v);
    return o;
  }
}
