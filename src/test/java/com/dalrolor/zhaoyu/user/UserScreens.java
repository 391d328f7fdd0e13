package com.dalrolor.zhaoyu.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.widget.TextView;

import com.dalrolor.zhaoyu.AppTest;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.base.MainActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Helpers of the user-area tests: the Me tab, screens as the app starts them, dialogs, and a WeChat app on the device. */
public abstract class UserScreens extends AppTest {
  static final String WX = "com.tencent.mm";

  /** Signs in and opens the Me tab, whose profile has loaded. */
  static MainActivity me(String mobile) {
    MainActivity main = signIn(mobile);
    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    main.findViewById(R.id.btn_main_4).performClick();
    waitFor(() -> main.findViewById(R.id.tv_username) != null && ((TextView) main.findViewById(R.id.tv_username)).length() > 0);
    return main;
  }

  /** Waits for the app to start an activity of this type from `from` and runs it. */
  static <T extends Activity> T follow(Activity from, Class<T> type) {
    Intent i = waitStarted(from);
    assertEquals(type.getName(), i.getComponent().getClassName());
    return Robolectric.buildActivity(type, i).setup().get();
  }

  static <T extends Activity> T tap(Activity a, int id, Class<T> type) {
    a.findViewById(id).performClick();
    return follow(a, type);
  }

  static String text(Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  /** The showing app dialog's content; taps its positive button if asked. */
  static String dialog(boolean ok) {
    Dialog d = ShadowDialog.getLatestDialog();
    assertNotNull(d);
    String content = ((TextView) d.findViewById(R.id.weight_dialog_hint_tv_content)).getText().toString();
    if (ok) d.findViewById(R.id.dialog_hint_bt_positive).performClick();
    return content;
  }

  /**
   * Puts a WeChat app on the device: signed with the certificate the WeChat SDK checks for (read out of
   * the SDK), naming its pay entry in its metadata as WeChat does.
   */
  static void installWeChat() throws Exception {
    String cert;
    try (InputStream in = IWXAPI.class.getClassLoader().getResourceAsStream("com/tencent/mm/opensdk/openapi/WXApiImplComm.class")) {
      Matcher m = Pattern.compile("308202[0-9a-f]{600,}").matcher(new String(in.readAllBytes(), StandardCharsets.ISO_8859_1));
      m.find();
      cert = m.group();
    }
    PackageInfo p = new PackageInfo();
    p.packageName = WX;
    p.signatures = new Signature[] {new Signature(cert)};
    p.applicationInfo = new ApplicationInfo();
    p.applicationInfo.packageName = WX;
    p.applicationInfo.metaData = new Bundle();
    p.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", WX + ".plugin.wallet_index.ui.OrderHandlerUI");
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(p);
  }

  /** The request the app sent to WeChat. */
  static Bundle sentToWeChat(Activity from) {
    Intent i = waitStarted(from);
    assertEquals(WX, i.getComponent().getPackageName());
    return i.getExtras();
  }

  /** WeChat's answer, sent back the way WeChat sends it, to the app's entry activity of that name; returns the intent it starts. */
  static Intent answer(BaseResp resp, String entry) {
    MMessageActV2.Args a = new MMessageActV2.Args();
    a.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
    a.targetClassName = a.targetPkgName + ".wxapi." + entry;
    a.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
    a.bundle = new Bundle();
    resp.toBundle(a.bundle);
    a.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
    MMessageActV2.send(RuntimeEnvironment.getApplication(), a);
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }
}
