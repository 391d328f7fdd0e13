package com.dalrolor.zhaoyu.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.amap.api.location.AMapLocation;
import com.dalrolor.gateway.GatewayServer;
import com.dalrolor.zhaoyu.AppTest;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.base.MainActivity;
import com.dalrolor.zhaoyu.common.Ui;
import com.dalrolor.zhaoyu.dynamic.ui.PostNewsActivity;
import com.dalrolor.zhaoyu.invitation.ui.PostInvitationActivity;
import com.dalrolor.zhaoyu.main.ui.DynamicFragment;
import com.dalrolor.zhaoyu.main.ui.HomeFragment;
import com.dalrolor.zhaoyu.main.ui.MeFragment;
import com.dalrolor.zhaoyu.main.ui.MessageFragment;
import com.dalrolor.zhaoyu.update.VersionUpdateDialog;
import com.dalrolor.zhaoyu.video.recording.StartCameraVideoActivity;
import com.dalrolor.zhaoyu.video.ui.MediaSelectActivity;
import com.google.gson.JsonObject;
import com.torvonex.baselibrary.SharedUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The tabs, the release popup, double-back exit, the start-up calls, location and the unread badge. */
public class MainFrameTest extends AppTest {

  @After
  public void resetExit() {
    ReflectionHelpers.setStaticField(MainActivity.class, "isExit", false);
  }

  static <T extends Fragment> T shown(MainActivity main, Class<T> type) {
    for (Fragment f : main.getSupportFragmentManager().getFragments()) {
      if (type.isInstance(f) && !f.isHidden()) return type.cast(f);
    }
    return null;
  }

  /** Taps a bottom tab and returns its fragment once it shows. */
  static <T extends Fragment> T tab(MainActivity main, int button, Class<T> type) {
    main.findViewById(button).performClick();
    waitFor(() -> shown(main, type) != null);
    return shown(main, type);
  }

  static boolean connected() {
    boolean[] ok = new boolean[1];
    RongIM.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
      @Override
      public void onSuccess(Integer n) {
        ok[0] = true;
      }

      @Override
      public void onError(RongIMClient.ErrorCode e) {
      }
    });
    return ok[0];
  }

  @Test
  public void fourTabsReleasePopupAndDoubleBackExit() {
    MainActivity main = signIn("13700000001");
    HomeFragment home = shown(main, HomeFragment.class);
    assertTrue(home != null && ((RadioButton) main.findViewById(R.id.btn_main_1)).isChecked());
    int on = ((TextView) main.findViewById(R.id.btn_main_1)).getCurrentTextColor();
    assertNotEquals(on, ((TextView) main.findViewById(R.id.btn_main_2)).getCurrentTextColor());
    tab(main, R.id.btn_main_2, DynamicFragment.class);
    assertTrue(home.isHidden());
    assertEquals(on, ((TextView) main.findViewById(R.id.btn_main_2)).getCurrentTextColor());
    tab(main, R.id.btn_main_3, MessageFragment.class);
    tab(main, R.id.btn_main_4, MeFragment.class);
    assertEquals(home, tab(main, R.id.btn_main_1, HomeFragment.class));
    assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment).count());

    // release popup: invitation, dynamic (photo / video) and video (camera / gallery)
    main.findViewById(R.id.iv_release).performClick();
    PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    assertTrue(pop.isShowing());
    assertEquals(0.5f, main.getWindow().getAttributes().alpha, 0.01);
    pop.getContentView().findViewById(R.id.ll_relrese_invite).performClick();
    Intent invite = waitStarted(main);
    assertEquals(PostInvitationActivity.class.getName(), invite.getComponent().getClassName());
    assertEquals("multiple", invite.getStringExtra(PostInvitationActivity.INVITETYPE));
    assertFalse(pop.isShowing());
    assertEquals(1f, main.getWindow().getAttributes().alpha, 0.01);

    main.findViewById(R.id.iv_release).performClick();
    shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_relrese_dynamic).performClick();
    Ui.idle();
    Ui.tap(main, "添加视频");
    assertEquals(PostNewsActivity.video, waitStarted(main).getIntExtra(PostNewsActivity.postType, 0));

    main.findViewById(R.id.iv_release).performClick();
    pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    pop.getContentView().findViewById(R.id.ll_relrese_video).performClick();
    Ui.idle();
    Ui.tap(main, "拍摄");
    Intent camera = waitStarted(main);
    assertEquals(StartCameraVideoActivity.class.getName(), camera.getComponent().getClassName());
    assertEquals(StartCameraVideoActivity.ENCODING_MODE_LEVEL_POS, camera.getIntExtra("EncodingMode", -1));
    assertFalse(pop.isShowing());
    main.findViewById(R.id.iv_release).performClick();
    shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_relrese_video).performClick();
    Ui.idle();
    Ui.tap(main, "选择图库");
    assertEquals(MediaSelectActivity.class.getName(), waitStarted(main).getComponent().getClassName());
    pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    assertFalse(pop.isShowing());
    main.findViewById(R.id.iv_release).performClick();
    pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    pop.getContentView().findViewById(R.id.iv_close_popwind).performClick();
    assertFalse(pop.isShowing());

    main.onBackPressed();
    assertEquals("再按一次退出应用", toast());
    assertFalse(main.isFinishing());
    main.onBackPressed();
    assertTrue(main.isFinishing());
  }

  @Test
  public void startUpCallsAndUpdateDownload() throws Exception {
    JsonObject other = user("13700000009");
    GatewayServer.config().getAsJsonObject("version").addProperty("versioncode", 2);
    GatewayServer.putFile("apk/app-release.apk", new byte[] {'P', 'K', 3, 4});
    MainActivity main = signIn("13700000002");
    waitFor(() -> GatewayServer.user("13700000002").has("_jpush") && connected());
    // the install's push id is bound, the same one on the next launch (at the end)
    String pushId = GatewayServer.user("13700000002").get("_jpush").getAsString();
    assertFalse(pushId.isEmpty());
    assertEquals("2", GatewayServer.user("13700000002").get("_jpushtype").getAsString());
    assertEquals(1, GatewayServer.lastRequest("sysconf.checkversion").get("innerVersion").getAsInt());
    // the chat's user-info provider asks html.getuserinfo and fills the cache
    String id = other.get("userid").getAsString();
    assertNull("asked first", RongIM.getInstance().getUserInfo(id));
    waitFor(() -> RongIM.getInstance().getUserInfo(id) != null);
    assertEquals("u0009", RongIM.getInstance().getUserInfo(id).getName());

    waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("update") instanceof VersionUpdateDialog
        && ((VersionUpdateDialog) main.getSupportFragmentManager().findFragmentByTag("update")).getDialog() != null);
    VersionUpdateDialog update = (VersionUpdateDialog) main.getSupportFragmentManager().findFragmentByTag("update");
    assertTrue("update shown", update.getDialog().isShowing() && update.isCancelable());
    assertEquals("发现新版本 1.0.0", ((TextView) update.getDialog().findViewById(R.id.versionUpdateTv)).getText().toString());
    update.getDialog().findViewById(R.id.updateNowTv).performClick();
    Intent install = waitStarted(main);
    assertEquals(Intent.ACTION_VIEW, install.getAction());
    assertEquals("application/vnd.android.package-archive", install.getType());
    NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
    Notification done = shadowOf(nm).getAllNotifications().get(0);
    Intent again = shadowOf(done.contentIntent).getSavedIntent();
    assertTrue(again.getBooleanExtra("Installapk", false));
    ReflectionHelpers.callInstanceMethod(main, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent.class, again));
    assertEquals(install.getData(), waitStarted(main).getData());
    GatewayServer.user("13700000002").remove("_jpush");
    start(MainActivity.class);
    waitFor(() -> GatewayServer.user("13700000002").has("_jpush"));
    assertEquals(pushId, GatewayServer.user("13700000002").get("_jpush").getAsString());
  }

  @Test
  public void forcedUpdateCannotBeDismissed() {
    GatewayServer.config().getAsJsonObject("version").addProperty("versioncode", 3);
    GatewayServer.config().getAsJsonObject("version").addProperty("minversion", 2);
    MainActivity main = signIn("13700000003");
    waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("update") != null);
    VersionUpdateDialog update = (VersionUpdateDialog) main.getSupportFragmentManager().findFragmentByTag("update");
    assertFalse(update.isCancelable());
    assertEquals(View.GONE, update.getDialog().findViewById(R.id.updateLaterTv).getVisibility());
    update.getDialog().findViewById(R.id.updateNowTv).performClick();
    // no apk published: the download fails and the dialog stays
    waitFor(() -> "下载失败，请稍后重试".equals(toast()));
    assertTrue(update.getDialog().isShowing());
  }

  @Test
  public void locationReportAndUnreadBadge() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    GatewayServer.addUser("13700000004").addProperty("_notices", 2);
    MainActivity main = signIn("13700000004");
    // the fix AMap reports to the listener
    AMapLocation fix = new AMapLocation("gps");
    fix.setErrorCode(0);
    fix.setLatitude(30.5);
    fix.setLongitude(114.25);
    fix.setProvince("湖北省");
    main.mLocationListener.onLocationChanged(fix);
    waitFor(() -> "114.25".equals(GatewayServer.user("13700000004").get("longitude").getAsString()));
    assertEquals("30.5", SharedUtils.getString("latitude"));
    assertEquals("湖北省", SharedUtils.getString("currentcityname"));
    AMapLocation failed = new AMapLocation("gps");
    failed.setErrorCode(12);
    main.mLocationListener.onLocationChanged(failed);
    assertEquals("30.5", SharedUtils.getString("latitude"));

    TextView badge = main.findViewById(R.id.tv_interactivemessage_chat);
    waitFor(() -> connected());
    RongIM.getInstance().receiveMessage(Message.obtain("100999", Conversation.ConversationType.PRIVATE, TextMessage.obtain("hi")));
    waitFor(() -> "3".equals(badge.getText().toString()));
    assertEquals(View.VISIBLE, badge.getVisibility());
    waitFor(AppTest::replied); // an older count still on its way would land after the new one
    GatewayServer.user("13700000004").addProperty("_notices", 120);
    RongIM.getInstance().receiveMessage(Message.obtain("100999", Conversation.ConversationType.PRIVATE, TextMessage.obtain("hi")));
    waitFor(() -> "99+".equals(badge.getText().toString()));
  }
}
