/*
 * Checks screens reached from the main screen after a real sign-in. These cover the web page's
 * title handling, the invite cards with their QR codes and saving, the shop-code scanner fed
 * synthetic camera frames, and the image viewer and map screens. Each test starts a screen from
 * the intent the app built. It drives the screen with taps, with system callbacks invoked by hand,
 * and with reflection where the camera sits in private fields.
 */
package com.dalrolor.zhaoyu.common;

import static com.dalrolor.zhaoyu.common.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dalrolor.gateway.GatewayServer;
import com.dalrolor.zhaoyu.AppTest;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.base.MainActivity;
import com.dalrolor.zhaoyu.common.commonactivity.ui.*;
import com.dalrolor.zhaoyu.common.lookiamges.LookImagesActivity;
import com.dalrolor.zhaoyu.common.positioning.FilterLocationActivity;
import com.dalrolor.zhaoyu.common.share.InviterFriendActivity;
import com.dalrolor.zhaoyu.common.zxing.ZXingActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.*;
import com.google.zxing.qrcode.QRCodeWriter;
import com.torvonex.baselibrary.SharedUtils;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

/** The web page, invite friends, shop code scan, image viewer and map screens. */
public class CommonScreensTest extends AppTest {
  /**
   * Its nickname is u0003, as the invite card shows.
   */
  static final String ME = "13800000003";

  @Test
  public void webPageTitle() {
    MainActivity main = signIn(ME);
    CommonWebViewActivity.loadCommonWebViewActivity(main, "https://h5.sampleapp.example/activity/2");
    CommonWebViewActivity web = start(CommonWebViewActivity.class, waitStarted(main));
    WebView view = web.findViewById(R.id.webView);
    assertEquals("https://h5.sampleapp.example/activity/2", shadowOf(view).getLastLoadedUrl());
    assertTrue(view.getSettings().getJavaScriptEnabled());
    TextView title = web.findViewById(R.id.tv_title);
    shadowOf(view).getWebChromeClient().onReceivedTitle(view, "夏日活动"); // the page's title, as the WebView reports it
    assertEquals("夏日活动", title.getText().toString());
    shadowOf(view).getWebChromeClient().onReceivedTitle(view, "Summer");
    // A title like "Summer" is not shown as is; the screen falls back to 详情.
    assertEquals("详情", title.getText().toString());
    click(web, R.id.rl_back);
    assertTrue(web.isFinishing());
  }

  static String decode(Bitmap b) throws Exception {
    // Copies the bitmap into ARGB ints for the luminance source. HybridBinarizer thresholds them,
    // and decode throws if no code is found.
    int[] px = new int[b.getWidth() * b.getHeight()];
    b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
    return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
  }

  @Test
  public void inviteFriendsCardsCodeAndSave() throws Exception {
    MainActivity main = signIn(ME);
    // The shared link ends with the card's type: 1 for the first card, 2 for the second, as the
    // asserts below check.
    String share = "https://h5.sampleapp.example/share?userid=" + SharedUtils.getString(SharedUtils.userID) + "&type=";
    InviterFriendActivity invite = start(InviterFriendActivity.class, new Intent(main, InviterFriendActivity.class));
    ViewPager pager = invite.findViewById(R.id.vp_iamge);
    waitFor(() -> invite.findViewById(R.id.iv_code) != null);
    // Two invite cards, each showing the user's nickname and the invite line.
    assertEquals(2, pager.getAdapter().getCount());
    assertTrue(texts(invite.getWindow().getDecorView()).containsAll(Arrays.asList("u0003", "扫码加入，认识身边有趣的人")));
    // The first card's QR code must decode to the link ending type=1.
    assertEquals(share + 1, decode(((BitmapDrawable) ((ImageView) invite.findViewById(R.id.iv_code)).getDrawable()).getBitmap()));
    LinearLayout dots = invite.findViewById(R.id.indicator);
    // The enabled dot marks the current page.
    assertTrue(dots.getChildAt(0).isEnabled() && !dots.getChildAt(1).isEnabled());
    pager.setCurrentItem(1);
    idle();
    assertTrue(!dots.getChildAt(0).isEnabled() && dots.getChildAt(1).isEnabled());
    assertEquals(share + 2, invite.inviteUserUrl);
    tap(invite, "微信"); // WeChat is not installed here: the SDK sends nothing
    tap(invite, "保存本地");
    // Saving asks for storage permission first. Denying it gives a toast, and after the grant the
    // image is inserted as a JPEG.
    assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(invite).getLastRequestedPermission().requestedPermissions[0]);
    invite.onRequestPermissionsResult(1, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[] {PackageManager.PERMISSION_DENIED});
    assertEquals("权限申请失败", toast());
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    tap(invite, "保存本地");
    assertEquals("保存成功", toast());
    assertEquals("image/jpeg", shadowOf(invite.getContentResolver()).getInsertStatements().get(0).getContentValues().getAsString("mime_type"));
  }

  /** A preview frame (NV21) of the back camera showing a QR code of text. */
  static byte[] frame(Camera camera, String text) throws Exception {
    Camera.Size s = camera.getParameters().getPreviewSize();
    // NV21 is a full luma plane of width*height bytes followed by interleaved chroma at quarter
    // resolution, hence 3/2; a 640x480 preview takes 460800 bytes.
    byte[] yuv = new byte[s.width * s.height * 3 / 2];
    Arrays.fill(yuv, (byte) 255);
    int side = Math.min(s.width, s.height);
    BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
    // Only the luma plane is drawn: each dark module sets its byte to 0 in a square of side pixels
    // at the top left, with rows width bytes apart.
    for (int y = 0; y < side; y++) for (int x = 0; x < side; x++) if (m.get(x, y)) yuv[y * s.width + x] = 0;
    return yuv;
  }

  @Test
  public void scanShopCodeJoinsTheShop() throws Exception {
    MainActivity main = signIn(ME);
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
    ZXingActivity scan = start(ZXingActivity.class, new Intent(main, ZXingActivity.class));
    SurfaceView surface = scan.findViewById(R.id.surfaceView);
    // The callbacks are fired by hand so the capture helper gets a surface and opens the camera.
    for (SurfaceHolder.Callback cb : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) cb.surfaceCreated(surface.getHolder());
    // The camera is private to the scanner's capture helper, so it is read through reflection.
    Field h = ZXingActivity.class.getDeclaredField("mCaptureHelper"), c = com.king.zxing.CaptureHelper.class.getDeclaredField("camera");
    h.setAccessible(true);
    c.setAccessible(true);
    Camera camera = (Camera) c.get(h.get(scan));
    assertTrue(shadowOf(camera).isPreviewing());
    // A QR code that is not a shop code is refused with a toast.
    shadowOf(camera).invokePreviewCallback(frame(camera, "https://example.com"));
    waitFor(() -> "请扫描正确邀请码".equals(toast()));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // then it scans again
    // This shop code names shop 42, which joining stores as the user's merchantid.
    shadowOf(camera).invokePreviewCallback(frame(camera, "zhaoyu_d_42"));
    waitFor(() -> dialog() != null);
    // The confirmation question is the dialog's second text.
    assertEquals("是否确定入驻此店铺?", dialogTexts().get(1));
    tap(scan, "确定");
    waitFor(() -> "入驻成功".equals(toast()));
    assertTrue(scan.isFinishing());
    // The join is stored on the gateway's user record.
    assertEquals("42", GatewayServer.user(ME).get("merchantid").getAsString());
  }

  @Test
  public void scanOfTheShopAlreadyJoinedIsRefused() {
    MainActivity main = signIn(ME);
    // The user already belongs to shop 42, so confirming the same code must fail and leave the
    // scanner open.
    GatewayServer.user(ME).addProperty("merchantid", "42");
    ZXingActivity scan = start(ZXingActivity.class, new Intent(main, ZXingActivity.class));
    scan.onResultCallback("zhaoyu_d_42"); // what the camera decoded
    idle();
    tap(scan, "确定");
    waitFor(() -> "您已入驻该商户".equals(toast()));
    assertFalse(scan.isFinishing());
  }

  @Test
  public void imageViewerAndMapScreens() {
    MainActivity main = signIn(ME);
    // Opens the viewer on the second of three images, index 1.
    LookImagesActivity.loadJsActivity(main, 1, new ArrayList<>(Arrays.asList("https://img.cdn.example/a.jpg", "https://img.cdn.example/b.jpg",
        "https://img.cdn.example/c.jpg")));
    LookImagesActivity look = start(LookImagesActivity.class, waitStarted(main));
    ViewPager pager = look.findViewById(R.id.vp_look_iamges);
    assertEquals(3, pager.getAdapter().getCount());
    assertEquals(1, pager.getCurrentItem());
    ((ViewGroup) pager).getChildAt(1).performClick();
    assertTrue(look.isFinishing());
    // AMap: the screens start; the location and place search need AMap's servers, which don't answer here
    LocationActivity map = start(LocationActivity.class, new Intent(main, LocationActivity.class));
    assertEquals("位置", ((TextView) map.findViewById(R.id.tv_title)).getText().toString());
    FilterLocationActivity places = start(FilterLocationActivity.class, new Intent(main, FilterLocationActivity.class));
    assertEquals("选择位置", ((TextView) places.findViewById(R.id.tv_title)).getText().toString());
  }
}
