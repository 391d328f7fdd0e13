package com.dalrolor.zhaoyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.EditText;

import com.dalrolor.gateway.GatewayServer;
import com.dalrolor.zhaoyu.base.MainActivity;
import com.dalrolor.zhaoyu.common.utils.ManagUserInfoUtils;
import com.dalrolor.zhaoyu.common.utils.UploadFilesUtils;
import com.dalrolor.zhaoyu.login.ui.LoginActivity;
import com.dalrolor.zhaoyu.R;
import com.google.gson.JsonObject;
import com.torvonex.baselibrary.SharedUtils;
import com.torvonex.retrofit2.Utils.MyObserver;
import com.torvonex.retrofit2.Utils.RetrofitUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.rong.imkit.RongIM;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Base of the job tests: the gateway stand-in runs on 127.0.0.1 and the app points at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

  private static AtomicInteger pending = new AtomicInteger();

  @Before
  public void startGateway() throws Exception {
    AtomicInteger count = pending = new AtomicInteger(); // a reply to an earlier test's request counts for none
    RxJavaPlugins.setOnObservableSubscribe((o, observer) -> observer instanceof MyObserver ? counted(observer, count) : observer);
    int port = GatewayServer.start(0);
    RetrofitUtils.setBaseUrl("http://127.0.0.1:" + port + "/api/gateway/");
    UploadFilesUtils.uploadHost = "127.0.0.1:" + port;
    UploadFilesUtils.QINIUYUN_HTTPS = "http://127.0.0.1:" + port + "/"; // the upload stand-in serves the files
  }

  @After
  public void stopGateway() {
    RongIM.getInstance().disconnect();
    RongIM.getInstance().setShownConversation(null); // a chat screen left open must not swallow the next test's unread counts
    GatewayServer.stop();
    RxJavaPlugins.reset();
  }

  /** True when every gateway request the app made has had its reply handed to the app's observer. */
  public static boolean replied() {
    return pending.get() == 0;
  }

  @SuppressWarnings({"rawtypes", "unchecked"})
  private static Observer counted(Observer app, AtomicInteger count) {
    count.incrementAndGet();
    return new Observer() {
      public void onSubscribe(Disposable d) { app.onSubscribe(d); }
      public void onNext(Object t) { app.onNext(t); }
      public void onError(Throwable e) { app.onError(e); count.decrementAndGet(); }
      public void onComplete() { app.onComplete(); count.decrementAndGet(); }
    };
  }

  /** Runs the main looper until the condition holds: gateway replies arrive from a worker thread. */
  public static void waitFor(BooleanSupplier done) {
    waitFor(done, 10000);
  }

  /** As {@link #waitFor(BooleanSupplier)}, for an answer that may take longer on a busy machine. */
  public static void waitFor(BooleanSupplier done, long millis) {
    long end = System.currentTimeMillis() + millis;
    while (true) {
      shadowOf(Looper.getMainLooper()).idle();
      if (done.getAsBoolean()) return;
      assertTrue("timed out", System.currentTimeMillis() < end);
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new IllegalStateException(e);
      }
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }
  }

  public static <T extends Activity> T start(Class<T> type, Intent intent) {
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  public static <T extends Activity> T start(Class<T> type) {
    return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
  }

  /** The next activity the app started, from any context. */
  public static Intent nextStarted(Activity from) {
    Intent i = shadowOf(from).getNextStartedActivity();
    if (i == null) i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    // the system's permission prompt is not one of the app's screens
    return i != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(i.getAction()) ? nextStarted(from) : i;
  }

  /** Waits for the app to start an activity and returns its intent. */
  public static Intent waitStarted(Activity from) {
    Intent[] got = new Intent[1];
    waitFor(() -> (got[0] = nextStarted(from)) != null);
    return got[0];
  }

  /** Puts the QQ app on the device. */
  public static void installQQ() {
    PackageInfo qq = new PackageInfo();
    qq.packageName = "com.tencent.mobileqq";
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
  }

  /** Plays the QQ app: answers the sign-in `from` started in it with this result and the sign-in's JSON. */
  public static void answerQQ(Activity from, int result, String json) {
    Intent asked = waitStarted(from);
    assertEquals("com.tencent.mobileqq", asked.getPackage());
    shadowOf(from).receiveResult(asked, result, new Intent().putExtra("response", json));
  }

  public static String toast() {
    return ShadowToast.getTextOfLatestToast();
  }

  /** A user with a complete profile on the gateway. */
  public static JsonObject user(String mobile) {
    JsonObject u = GatewayServer.addUser(mobile);
    u.addProperty("gender", "1");
    u.addProperty("nickname", "u" + mobile.substring(7));
    u.addProperty("photograph", "a.png");
    return u;
  }

  /** Signs in through the Login screen as a user types it; returns the started MainActivity. */
  public static MainActivity signIn(String mobile) {
    user(mobile);
    if (!SharedUtils.getBoolean("isfirstopenapp")) ManagUserInfoUtils.setHomeSearchData(); // SplashActivity's first-launch defaults
    LoginActivity login = start(LoginActivity.class);
    ((EditText) login.findViewById(R.id.et_phone)).setText(mobile);
    login.findViewById(R.id.tv_send_code).performClick();
    waitFor(() -> GatewayServer.lastCode(mobile) != null);
    ((EditText) login.findViewById(R.id.et_code)).setText(GatewayServer.lastCode(mobile));
    login.findViewById(R.id.tv_login).performClick();
    Intent main = waitStarted(login);
    assertNotNull(main);
    return Robolectric.buildActivity(MainActivity.class, main).setup().get();
  }
}
