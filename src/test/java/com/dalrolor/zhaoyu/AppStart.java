package com.dalrolor.zhaoyu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrolor.gateway.GatewayServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start in its host: starts the gateway stand-in on 127.0.0.1, points the app at it, then
 * does what the system does on a launch (the Application is created by the host; the MAIN/LAUNCHER
 * activity is started, and each activity it starts in turn) and runs the main looper. Prints the
 * screen showing and its texts, and saves a picture of it as target/start.png.
 * Run: mvn -B -q test -Dtest=AppStart [-Dtap=TEXT1,TEXT2] (taps the views with these texts, or ids, in order)
 * [-Dqq=TOKEN] (the QQ app is on the device and answers a sign-in with this access token).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

  @Test
  public void start() throws Exception {
    int port = GatewayServer.start(0);
    com.torvonex.retrofit2.Utils.RetrofitUtils.setBaseUrl("http://127.0.0.1:" + port + "/api/gateway/");
    com.dalrolor.zhaoyu.common.utils.UploadFilesUtils.uploadHost = "127.0.0.1:" + port;
    com.dalrolor.zhaoyu.common.utils.UploadFilesUtils.QINIUYUN_HTTPS = "http://127.0.0.1:" + port + "/"; // the upload stand-in serves the files
    if (System.getProperty("qq") != null) { // the QQ app is on the device
      PackageInfo qq = new PackageInfo();
      qq.packageName = "com.tencent.mobileqq";
      shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
    }
    Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(RuntimeEnvironment.getApplication().getPackageName());
    List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
    launch.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
    Activity top = run(Robolectric.buildActivity(
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get());
    for (String text : System.getProperty("tap", "").split(",")) {
      if (text.isEmpty()) continue;
      View v = find(window(top), text);
      System.out.println("tap \"" + text + "\"" + (v == null ? ": not showing" : ""));
      if (v != null) v.performClick();
      top = run(top);
    }
    show(top);
    GatewayServer.stop();
  }

  /** Runs the looper and follows the activities started, as the system would. */
  private static Activity run(Activity top) throws InterruptedException {
    for (int i = 0; i < 20; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
      Intent next = started(top);
      for (int w = 0; next == null && w < 20; w++) { // gateway replies arrive from a worker thread
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        next = started(top);
      }
      if (next != null && "com.tencent.mobileqq".equals(next.getPackage())) { // the QQ app signs in and answers
        shadowOf(top).receiveResult(next, Activity.RESULT_OK, new Intent().putExtra("response",
            "{\"access_token\":\"" + System.getProperty("qq") + "\",\"openid\":\"" + System.getProperty("qq") + "\"}"));
        continue;
      }
      if (next == null || next.getComponent() == null) break;
      try {
        top = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
            .setup().get();
      } catch (ClassNotFoundException e) {
        throw new IllegalStateException(e);
      }
    }
    return top;
  }

  private static Intent started(Activity top) {
    Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    return next != null ? next : shadowOf(top).getNextStartedActivity();
  }

  private static View window(Activity top) {
    Dialog d = ShadowDialog.getLatestDialog();
    return d != null && d.isShowing() ? d.getWindow().getDecorView() : top.getWindow().getDecorView();
  }

  private static View find(View v, String text) {
    if (v.getVisibility() != View.VISIBLE) return null;
    if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) return v;
    if (v.getId() > 0xffffff && text.equals(v.getResources().getResourceEntryName(v.getId()))) return v; // a view without text, by its id
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View f = find(((ViewGroup) v).getChildAt(i), text);
        if (f != null) return f;
      }
    }
    return null;
  }

  private static void texts(View v, StringBuilder out) {
    if (v.getVisibility() != View.VISIBLE) return;
    if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append("  ").append(((TextView) v).getText()).append('\n');
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
  }

  private static void show(Activity top) throws Exception {
    Dialog d = ShadowDialog.getLatestDialog();
    boolean dialog = d != null && d.isShowing();
    StringBuilder out = new StringBuilder("Showing: " + top.getClass().getSimpleName()
        + (dialog ? " with dialog " + d.getClass().getSimpleName() : "") + "\n");
    texts(top.getWindow().getDecorView(), out);
    if (dialog) texts(d.getWindow().getDecorView(), out);
    System.out.print(out);
    View root = window(top);
    Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bmp));
    try (FileOutputStream f = new FileOutputStream(new File("target/start.png"))) {
      bmp.compress(Bitmap.CompressFormat.PNG, 100, f);
    }
    System.out.println("Picture: target/start.png");
  }
}
