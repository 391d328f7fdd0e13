/*
 * Robolectric tests of the certification centre, the WeChat and QQ bind screen, and the ID-card
 * form that takes photos with the app's camera screen. PictureCamera replaces Camera.takePicture
 * so each shot yields the same known JPEG, which lets the tests check what was cropped and
 * uploaded. shoot drives CameraActivity from the form's click to its result, and photo hands that
 * result back to the form and waits for the upload. Server state is set by writing fields on
 * GatewayServer user records and read back through status or the records. clear() resets the
 * camera and upload settings after each test.
 */
package com.dalrolor.zhaoyu.user;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.EditText;

import com.dalrolor.gateway.GatewayServer;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.base.MainActivity;
import com.dalrolor.zhaoyu.camer.camera.CameraActivity;
import com.dalrolor.zhaoyu.camer.camera.CameraPreview;
import com.dalrolor.zhaoyu.common.utils.UploadFilesUtils;
import com.dalrolor.zhaoyu.user.ui.CertificationBindActivity;
import com.dalrolor.zhaoyu.user.ui.CertificationCenterActivity;
import com.dalrolor.zhaoyu.user.ui.CertificationIdcardActivity;
import com.dalrolor.zhaoyu.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.torvonex.baselibrary.SharedUtils;

import java.io.ByteArrayOutputStream;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;

/** The certification centre, binding WeChat or QQ, ID-card certification with the camera. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CertificationTest.PictureCamera.class)
public class CertificationTest extends UserScreens {

  /** The device's back camera: its picture is a JPEG of a grey scene with a white card in the middle. */
  @Implements(Camera.class)
  public static class PictureCamera extends ShadowCamera {
    /**
     * Only the JPEG callback is called, with a null camera; the shutter and raw callbacks are
     * ignored.
     */
    @Implementation
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
      // A 1280x960 grey frame with a white 640x480 card centred in it (x 320–959, y 240–719), so a
      // centred crop should land on white.
      Bitmap b = Bitmap.createBitmap(1280, 960, Bitmap.Config.ARGB_8888);
      b.eraseColor(Color.GRAY);
      for (int x = 320; x < 960; x++) for (int y = 240; y < 720; y++) b.setPixel(x, y, Color.WHITE);
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      // Encoded at JPEG quality 90, so the bytes are what a real capture would hand to the camera
      // screen.
      b.compress(Bitmap.CompressFormat.JPEG, 90, out);
      jpeg.onPictureTaken(out.toByteArray(), null);
    }
  }

  /**
   * Runs after each test, so camera info added by shoot does not pile up across tests.
   */
  @After
  public void clear() {
    ShadowCamera.clearCameraInfo();
    // Sets UploadFilesUtils's setSuccessful value back to null after each test.
    UploadFilesUtils.setSuccessful(null);
  }

  static String status(String mobile) {
    // Reads the "card" field of user.getoauthstatus as a string; "0" is the under-review value the
    // submit test expects.
    return GatewayServer.call(mobile, "user.getoauthstatus", new JsonObject()).getAsJsonObject().get("card").getAsString();
  }

  @Test
  public void centreShowsEachStatusAndOpensItsScreens() {
    MainActivity main = me("13800000051");
    CertificationCenterActivity c = tap(main, R.id.ll_certifiction_center, CertificationCenterActivity.class);
    // The centre loads statuses asynchronously, so the ID-card label is awaited before the others
    // are read directly.
    waitFor(() -> text(c, R.id.textView_idcard).equals("未认证"));
    assertEquals("未认证", text(c, R.id.textView_wx));
    assertEquals("未认证", text(c, R.id.textView_qq));
    // The phone number is the sign-in method, so it shows as certified from the start.
    assertEquals("已认证", text(c, R.id.textView_phone));
    tap(c, R.id.onclick_idCard, CertificationIdcardActivity.class);
    // The bind screen learns its kind from the "type" extra: 0 opens WeChat and 1 opens QQ.
    assertEquals(0, tap(c, R.id.onclick_weChat, CertificationBindActivity.class).getIntent().getIntExtra("type", -1));
    assertEquals(1, tap(c, R.id.onclick_qq, CertificationBindActivity.class).getIntent().getIntExtra("type", -1));

    JsonObject u = GatewayServer.user("13800000051");
    // With _qq set, every pass of the loop below must show QQ as certified.
    u.addProperty("_qq", "qq-51");
    String[] shown = {"认证失败", "认证中", "认证成功"};
    for (int card = -1; card <= 1; card++) {
      u.addProperty("_card", card);
      CertificationCenterActivity again = start(CertificationCenterActivity.class);
      // _card maps to a label by index card + 1; for example _card 0 picks shown[1], 认证中 (under
      // review).
      String want = shown[card + 1];
      waitFor(() -> text(again, R.id.textView_idcard).equals(want));
      // The arrow icon is hidden only once certification succeeded (card 1), since the screen then
      // no longer opens the form.
      assertEquals(card == 1 ? View.GONE : View.VISIBLE, again.findViewById(R.id.iv_icon_idcard).getVisibility());
      assertEquals("已认证", text(again, R.id.textView_qq));
    }
  }

  /**
   * Starts the bind screen for `type` and waits until its button reads `button`; that text shows
   * whether the account is already bound.
   */
  static CertificationBindActivity bind(int type, String button) {
    CertificationBindActivity b = start(CertificationBindActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), CertificationBindActivity.class).putExtra("type", type));
    waitFor(() -> text(b, R.id.bt_confirm).equals(button));
    return b;
  }

  @Test
  public void bindAndUnbindWeChat() throws Exception {
    me("13800000052");
    CertificationBindActivity b = bind(0, "绑定微信");
    b.findViewById(R.id.bt_confirm).performClick();
    // Without the WeChat client the click only shows a toast.
    assertEquals("请先安装微信客户端", toast());

    installWeChat();
    CertificationBindActivity b2 = bind(0, "绑定微信");
    assertEquals("我的微信账号", text(b2, R.id.tv_title));
    b2.findViewById(R.id.bt_confirm).performClick();
    SendAuth.Req req = new SendAuth.Req();
    req.fromBundle(sentToWeChat(b2));
    // The request sent to WeChat must ask for the snsapi_userinfo scope.
    assertEquals("snsapi_userinfo", req.scope);
    // The "isbindingwechat" flag tells the WeChat callback that the returned code is for binding,
    // not for signing in.
    assertTrue(SharedUtils.getBoolean("isbindingwechat"));
    // WeChat hands back an auth code; WXEntryActivity binds it to the signed-in account
    SendAuth.Resp resp = new SendAuth.Resp();
    resp.errCode = 0;
    resp.code = "wx-code-52";
    // The response echoes the request's state, as a real WeChat reply does.
    resp.state = req.state;
    Robolectric.buildActivity(WXEntryActivity.class, answer(resp, "WXEntryActivity")).setup();
    // A successful bind closes the bind screen and stores a non-empty _wx on the user's record.
    waitFor(() -> b2.isFinishing());
    assertEquals("绑定成功", toast());
    assertFalse(GatewayServer.user("13800000052").get("_wx").getAsString().isEmpty());

    // Opened again, the screen now offers to unbind.
    CertificationBindActivity b3 = bind(0, "解绑微信");
    b3.findViewById(R.id.bt_confirm).performClick();
    waitFor(b3::isFinishing);
    assertEquals("解绑成功", toast());
    // Unbinding removes _wx from the record entirely rather than blanking it.
    assertNull(GatewayServer.user("13800000052").get("_wx"));
  }

  @Test
  public void qqBindNeedsQQAndUnbinds() {
    me("13800000053");
    CertificationBindActivity b = bind(1, "绑定QQ");
    assertEquals("我的QQ账号", text(b, R.id.tv_title));
    b.findViewById(R.id.bt_confirm).performClick();
    assertEquals("请先安装QQ客户端", toast());
    installQQ();
    CertificationBindActivity b2 = bind(1, "绑定QQ");
    b2.findViewById(R.id.bt_confirm).performClick();
    // QQ login answers through onActivityResult with a JSON body holding an access token and
    // openid.
    answerQQ(b2, Activity.RESULT_OK, "{\"access_token\":\"qq-token-53\",\"openid\":\"o53\"}");
    waitFor(b2::isFinishing);
    assertEquals("绑定成功", toast());

    CertificationBindActivity b3 = bind(1, "解绑QQ");
    // The explanatory message is hidden on the unbind screen.
    assertEquals(View.GONE, b3.findViewById(R.id.tv_message).getVisibility());
    b3.findViewById(R.id.bt_confirm).performClick();
    waitFor(b3::isFinishing);
    assertNull(GatewayServer.user("13800000053").get("_qq"));
  }

  /** Takes one photo with the ID-card camera as the user does and returns the camera's answer for request `code`. */
  static Intent shoot(CertificationIdcardActivity form, int slot, int code) {
    // The slot click must start CameraActivity for a result with this slot's request code.
    form.findViewById(slot).performClick();
    ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
    assertEquals(CameraActivity.class.getName(), started.intent.getComponent().getClassName());
    assertEquals(code, started.requestCode);
    // the device's back camera, its sensor turned as on a phone
    Camera.CameraInfo back = new Camera.CameraInfo();
    back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    back.orientation = 90;
    ShadowCamera.addCameraInfo(0, back);
    CameraActivity cam = Robolectric.buildActivity(CameraActivity.class, started.intent).setup().get();
    CameraPreview preview = cam.findViewById(R.id.camera_preview);
    SurfaceHolder holder = preview.getHolder();
    // The registered surface callbacks are called by hand with the preview's size so the preview
    // goes through surface creation and sizing as on a device.
    for (SurfaceHolder.Callback cb : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
      cb.surfaceCreated(holder);
      cb.surfaceChanged(holder, 0, preview.getWidth(), preview.getHeight());
    }
    cam.findViewById(R.id.iv_camera_take).performClick();
    // Taking the picture switches the screen to the result panel showing the crop.
    assertEquals(View.VISIBLE, cam.findViewById(R.id.ll_camera_result).getVisibility());
    // The crop view must be laid out before confirming, so the crop has a size to work from.
    waitFor(() -> cam.findViewById(R.id.crop_image_view).getWidth() > 0);
    cam.findViewById(R.id.iv_camera_result_ok).performClick();
    assertTrue(cam.isFinishing());
    Intent result = shadowOf(cam).getResultIntent();
    // The camera screen answers with result code 17, which photo passes back to the form
    // unchanged.
    assertEquals(17, shadowOf(cam).getResultCode());
    return result;
  }

  /** Takes one photo and hands it back to the form, which uploads it into `view`. */
  static void photo(CertificationIdcardActivity form, int slot, int code, int view) {
    // The result goes back under the same request code, so the form matches it to the right slot.
    shadowOf(form).callOnActivityResult(code, 17, shoot(form, slot, code));
    // Both the URL tag on the image view and the success toast must appear before the upload
    // counts as done.
    waitFor(() -> form.findViewById(view).getTag() != null && "上传成功".equals(toast()));
  }

  @Test
  public void idCardPhotosUploadAndTheClaimGoesUnderReview() {
    // The camera permission is granted up front so the form opens the camera without a prompt.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    CertificationCenterActivity c = tap(me("13800000054"), R.id.ll_certifiction_center, CertificationCenterActivity.class);
    CertificationIdcardActivity form = tap(c, R.id.onclick_idCard, CertificationIdcardActivity.class);
    waitFor(() -> text(form, R.id.bt_submit).equals("提交审核"));
    form.findViewById(R.id.bt_submit).performClick();
    // Submitting with nothing filled in is refused with a toast.
    assertEquals("请填写完整信息后在提交审核", toast());

    // Each row holds the slot to click, its request code and the image view that gets the uploaded
    // URL.
    int[][] slots = {{R.id.ll_select_idcard_top, 1, R.id.iv_select_idcard_top_image},
        {R.id.ll_select_idcard_bottom, 2, R.id.iv_select_idcard_bottom_image}, {R.id.ll_select_Takeface, 3, R.id.iv_takeface}};
    // The camera screen runs in landscape, so the qualifiers switch while the photos are taken.
    RuntimeEnvironment.setQualifiers("+land"); // the camera screen runs in landscape
    for (int[] s : slots) {
      photo(form, s[0], s[1], s[2]);
      String url = form.findViewById(s[2]).getTag().toString();
      assertTrue(url, url.startsWith(UploadFilesUtils.QINIUYUN_HTTPS + UploadFilesUtils.IMAGE_IDCARD));
      // The stored file is looked up by the URL with the QINIUYUN_HTTPS prefix removed.
      byte[] jpeg = GatewayServer.file(url.substring(UploadFilesUtils.QINIUYUN_HTTPS.length()));
      Bitmap got = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
      assertNotNull(got);
      // the frame's part of the picture: mostly the white card
      // the part of the picture in the frame: the white card in the middle, landscape for the card's two sides
      assertTrue(Color.red(got.getPixel(got.getWidth() / 2, got.getHeight() / 2)) > 200);
      // The two card sides must be cropped wider than tall and the face photo must not be; the
      // message shows the size on failure.
      assertEquals(got.getWidth() + "x" + got.getHeight(), s[0] != R.id.ll_select_Takeface, got.getWidth() > got.getHeight());
    }

    // Portrait again, as the form itself runs in portrait.
    RuntimeEnvironment.setQualifiers("+port");
    ((EditText) form.findViewById(R.id.et_name)).setText("张三");
    ((EditText) form.findViewById(R.id.et_idcard_code)).setText("11010519491231002");
    form.findViewById(R.id.bt_submit).performClick();
    assertEquals("请输入18位正确身份证号码", toast());
    ((EditText) form.findViewById(R.id.et_idcard_code)).setText("11010519491231002A");
    form.findViewById(R.id.bt_submit).performClick();
    waitFor(() -> "身份证号码格式不正确".equals(toast()));
    ((EditText) form.findViewById(R.id.et_idcard_code)).setText("11010519491231002X");
    form.findViewById(R.id.bt_submit).performClick();
    waitFor(form::isFinishing);
    assertEquals("提交审核成功,审核人员会尽快审核,请耐心等待", toast());
    // The claim is now under review on the server.
    assertEquals("0", status("13800000054"));

    // under review: the form comes back filled in and locked
    CertificationIdcardActivity again = start(CertificationIdcardActivity.class);
    waitFor(() -> text(again, R.id.bt_submit).equals("提交审核中....") && text(again, R.id.et_name).equals("张三"));
    // Under review, the submit button keeps its space but is hidden, and the photo slots are
    // disabled.
    assertEquals(View.INVISIBLE, again.findViewById(R.id.bt_submit).getVisibility());
    assertFalse(again.findViewById(R.id.ll_select_idcard_top).isEnabled());
    // The reopened form shows the same face-photo URL that was uploaded.
    assertEquals(form.findViewById(R.id.iv_takeface).getTag(), again.findViewById(R.id.iv_takeface).getTag());
  }

  @Test
  public void backTakenBeforeTheFrontIsUploaded() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    me("13800000055");
    CertificationIdcardActivity form = start(CertificationIdcardActivity.class);
    waitFor(() -> text(form, R.id.bt_submit).equals("提交审核"));
    RuntimeEnvironment.setQualifiers("+land");
    // Both shots are taken before either result reaches the form.
    Intent front = shoot(form, R.id.ll_select_idcard_top, 1), back = shoot(form, R.id.ll_select_idcard_bottom, 2);
    RuntimeEnvironment.setQualifiers("+port");
    // both come back before either upload ends: each key goes to its own side
    shadowOf(form).callOnActivityResult(1, 17, front);
    // Both results are delivered back to back, so both uploads are under way at once.
    shadowOf(form).callOnActivityResult(2, 17, back);
    View top = form.findViewById(R.id.iv_select_idcard_top_image), bottom = form.findViewById(R.id.iv_select_idcard_bottom_image);
    waitFor(() -> top.getTag() != null && bottom.getTag() != null);
    // The two sides must end up with different URLs, so neither upload's result lands on the
    // other's view.
    assertNotEquals(top.getTag(), bottom.getTag());
  }
}
