/*
 * Plays an H5 page against the two bridge containers. Each test signs in and opens a container
 * through its static loader. `h5` checks the URL that was loaded and the web settings. The test
 * then calls Java handlers with `Ui.page`, reading back the answer or the screen each handler
 * starts, and checks the gateway's recorded requests and stored user state. Every container `h5`
 * returns is collected in `pay`, so the `@After` hook can unregister any that are still on the
 * default EventBus before the next test posts events.
 */
package com.dalrolor.zhaoyu.common;

import static com.dalrolor.zhaoyu.common.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dalrolor.gateway.GatewayServer;
import com.dalrolor.zhaoyu.AppTest;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.base.MainActivity;
import com.dalrolor.zhaoyu.common.commonactivity.Routing;
import com.dalrolor.zhaoyu.common.commonactivity.ui.*;
import com.dalrolor.zhaoyu.common.positioning.FilterLocationActivity;
import com.dalrolor.zhaoyu.common.utils.UploadFilesUtils;
import com.dalrolor.zhaoyu.common.share.InviterFriendActivity;
import com.dalrolor.zhaoyu.login.ui.LoginActivity;
import com.dalrolor.zhaoyu.main.ui.DynamicDetailActivity;
import com.dalrolor.zhaoyu.user.ui.*;
import com.dalrolor.zhaoyu.video.ui.VerticalRecyclerViewActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvonex.baselibrary.SharedUtils;
import com.torvonex.retrofit2.bean.VideoChatBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The H5 containers JsBridgeActivity and JsBridgePayActivity; the test acts as the page through the bridge. */
public class JsBridgeTest extends AppTest {
  /**
   * Mobile numbers that key the accounts for `signIn`, `user` and `GatewayServer.user`: `ME` is
   * the signed-in user and `TA` is the other user whose home page is visited.
   */
  static final String ME = "13800000004", TA = "13800000006";
  /**
   * Every container opened through `h5` in the current test, in opening order; only `unsubscribe`
   * reads it.
   */
  final List<Activity> pay = new ArrayList<>();

  @After
  public void unsubscribe() {
    // Checking `isRegistered` first lets one list hold both container classes, whether or not a
    // given one subscribed; otherwise a left-over subscriber could receive a later test's posts,
    // such as the "wxpay0" string.
    for (Activity a : pay) if (EventBus.getDefault().isRegistered(a)) EventBus.getDefault().unregister(a);
  }

  /** Starts the container `from` opened with the route its loader passed. */
  <T extends Activity> T h5(Activity from, Class<T> type, String route) {
    // `waitStarted(from)` yields the intent the loader started, and `start` builds the container
    // from it; the loaded URL must be the bundled `index.html` with the route as its fragment.
    T h5 = start(type, waitStarted(from));
    WebView web = h5.findViewById(R.id.bridge_webview);
    assertEquals("file:///android_asset/index.html#" + route, shadowOf(web).getLastLoadedUrl());
    // the local page reads no other origin, and runs no script fetched over plain HTTP
    assertFalse(web.getSettings().getAllowUniversalAccessFromFileURLs());
    assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, web.getSettings().getMixedContentMode());
    // Recorded here so the `@After` hook can reach every container, including ones the test drops
    // without a variable.
    pay.add(h5);
    return h5;
  }

  /**
   * The plain container's loader takes only the route, unlike the pay container's loaders, which
   * add a user id, bill type or report JSON.
   */
  JsBridgeActivity open(Activity from, String route) {
    JsBridgeActivity.loadJsActivity(from, route);
    return h5(from, JsBridgeActivity.class, route);
  }

  /** Checks the next screen `a` started and returns its intent. */
  static Intent opened(Activity a, Class<?> type) {
    // The class name is compared, so a handler that starts the wrong screen fails with both names
    // in the message.
    Intent i = waitStarted(a);
    assertEquals(type.getName(), i.getComponent().getClassName());
    return i;
  }

  /**
   * Joins the values of the keys with spaces: `{"id":"5","type":1}` with keys id and type gives "5
   * 1", and a missing key prints "null", which the `openDynamic` check on the pay container relies
   * on.
   */
  static String get(String json, String... keys) {
    return values(json(json), keys);
  }

  @Test
  public void handlersAnswerThePage() {
    MainActivity main = signIn(ME);
    SharedUtils.putString("latitude", "39.99"); // the location MainActivity stores
    SharedUtils.putString("longitude", "116.47");
    SharedUtils.putString("lcoationadress", "北京市朝阳区望京");
    // The token is read back from `SharedUtils` after sign-in and the id from the gateway's own
    // record, so the page's answers are compared with what the server issued.
    String id = GatewayServer.user(ME).get("userid").getAsString(), token = SharedUtils.getString(SharedUtils.Token);
    JsBridgeActivity h5 = open(main, Routing.MYVIP);
    // The expected `getUserInfo` answer: token, userid, mobile and appVersion in that order,
    // joined by spaces as `get` returns them.
    String userInfo = token + " " + id + " " + ME + " 1.0";
    assertEquals(userInfo, get(page(h5, "getUserInfo", ""), "token", "userid", "mobile", "appVersion"));
    assertEquals("北京市朝阳区望京 39.99 116.47", get(page(h5, "getSiteInfo", ""), "shopSite", "latitude", "longitude"));
    assertEquals(id + " 1", get(page(h5, "openDynamic", ""), "id", "type"));
    assertNull(page(h5, "getReleaseuserId", "")); // no caller passes a publisher to this container
    assertEquals("", page(h5, "noSuchHandler", "")); // the default handler still answers

    // The pay container's loader takes a third argument, the publisher id that `getReleaseuserId`
    // hands back to the page.
    JsBridgePayActivity.loadJsActivity(main, Routing.TAHOME, "100009");
    JsBridgePayActivity ta = h5(main, JsBridgePayActivity.class, Routing.TAHOME);
    assertEquals("toRefresh", called(ta)); // the TA page refreshes on resume
    assertEquals("100009", get(page(ta, "getReleaseuserId", ""), "userid"));
    assertEquals(userInfo, get(page(ta, "getUserInfo", ""), "token", "userid", "mobile", "appVersion"));
    assertEquals("北京市朝阳区望京 39.99 116.47", get(page(ta, "getSiteInfo", ""), "shopSite", "latitude", "longitude"));
    assertEquals(id + " null", get(page(ta, "openDynamic", ""), "id", "type")); // no caller passes the type
    // The bill loader's "-10" is returned unchanged as `destType` by the `DestType` handler.
    JsBridgePayActivity.loadJsActivityBill(main, Routing.BILL, "-10");
    assertEquals("-10", get(page(h5(main, JsBridgePayActivity.class, Routing.BILL), "DestType", ""), "destType"));
    // The report JSON passed to the loader comes back as the exact same string from `openInform`.
    JsBridgePayActivity.loadJsActivityReport(main, Routing.INFORM, "{\"dynamicid\":\"7\"}");
    assertEquals("{\"dynamicid\":\"7\"}", page(h5(main, JsBridgePayActivity.class, Routing.INFORM), "openInform", ""));
    EventBus.getDefault().post("wxpay0"); // the WeChat pay result closes the pay pages
    // Only `ta` is checked here; the other pay containers opened above are still unregistered by
    // the `@After` hook.
    assertTrue(ta.isFinishing());
  }

  @Test
  public void handlersOpenScreens() {
    MainActivity main = signIn(ME);
    JsBridgeActivity h5 = open(main, Routing.MYVIP);
    page(h5, "openBuyVip", "");
    // In the plain container `openBuyVip` opens the member centre on tab "1" and `TAopenBuyVip`
    // opens it on tab "0".
    assertEquals("1", opened(h5, MemberCentreActivity.class).getStringExtra("CurrentItem"));
    page(h5, "TAopenBuyVip", "");
    assertEquals("0", opened(h5, MemberCentreActivity.class).getStringExtra("CurrentItem"));
    page(h5, "toPay", "");
    opened(h5, TopupRoseActivity.class);
    page(h5, "openWithdraw", "{\"withdrawalType\":\"2\"}");
    assertEquals("2", opened(h5, WithdrawActivity.class).getStringExtra(WithdrawActivity.WITHDRAW_KEY));
    page(h5, "openShare", "");
    opened(h5, InviterFriendActivity.class);
    page(h5, "openKFphone", "");
    // The dial intent names no component, so it is read raw rather than through `opened`.
    Intent dial = waitStarted(h5);
    assertEquals(Intent.ACTION_DIAL + " tel:000-0000-0000", dial.getAction() + " " + dial.getData());
    page(h5, "openShopMap", ""); // the shop's place is picked, then handed to the page
    // Only peeked, because `answer` takes this same request for a result when it returns the
    // picked place.
    assertEquals(FilterLocationActivity.class.getName(), shadowOf(h5).peekNextStartedActivityForResult().intent.getComponent().getClassName());
    answer(h5, Activity.RESULT_OK, place());
    assertEquals("openSiteInfo", called(h5));
    // `shopSite` comes from the place's "chooseaddressdetail" extra, not "chooseaddressname":
    // `place()` gives "北京市朝阳区望京SOHO" with 39.99 and 116.47.
    assertEquals("北京市朝阳区望京SOHO 39.99 116.47", get(toPage(h5).get("data").getAsString(), "shopSite", "latitude", "longitude"));
    // The page answers Java's `openSiteInfo` call, and the container toasts the data of that
    // answer.
    pageAnswers(h5, "已保存");
    assertEquals("已保存", toast());
    page(h5, "goHome", "");
    opened(h5, MainActivity.class);
    assertTrue(h5.isFinishing());

    JsBridgePayActivity.loadJsActivity(main, Routing.EXPOSURE);
    JsBridgePayActivity pay = h5(main, JsBridgePayActivity.class, Routing.EXPOSURE);
    // In the pay container, `openTopUp` and `toPay` both open `TopupRoseActivity`.
    for (String h : new String[] {"openTopUp", "toPay"}) {
      page(pay, h, "");
      opened(pay, TopupRoseActivity.class);
    }
    // Unlike the plain container, the pay container opens the member centre on tab "0" for both
    // VIP handlers.
    for (String h : new String[] {"openBuyVip", "TAopenBuyVip"}) {
      page(pay, h, "");
      assertEquals("0", opened(pay, MemberCentreActivity.class).getStringExtra("CurrentItem"));
    }
    // Traced: `indexItem` 1 becomes position 1, `pageIndex` 2 becomes pageindex 2, and the
    // two-item `response` array becomes the two-element serializable list, with url
    // "ShortVideo.GetHis".
    page(pay, "goToVideoListVC", "{\"response\":[{\"intid\":\"5\"},{\"intid\":\"6\"}],\"indexItem\":1,\"userid\":\"100009\",\"pageIndex\":2}");
    Intent videos = opened(pay, VerticalRecyclerViewActivity.class);
    assertEquals("1 ShortVideo.GetHis 100009 2 2", videos.getIntExtra("position", 0) + " " + videos.getStringExtra("url") + " "
        + videos.getStringExtra("userid") + " " + videos.getIntExtra("pageindex", 0) + " " + ((List<?>) videos.getSerializableExtra("list")).size());
    page(pay, "goToMessageVC", "{\"tagid\":\"100009\",\"nickname\":\"小林\"}");
    // The nickname is percent-encoded as UTF-8 in the conversation URI's `title`, next to the tag
    // id as `targetId`.
    assertEquals("rong://com.dalrolor.zhaoyu/conversation/private?targetId=100009&title=%E5%B0%8F%E6%9E%97", waitStarted(pay).getDataString());
    page(pay, "palyVideoUrl", "{\"videourlstring\":\"https://img.cdn.example/v.mp4\"}");
    assertEquals("https://img.cdn.example/v.mp4", opened(pay, VideoViewActivity.class).getStringExtra("url"));
    page(pay, "goToDyamicDetails", "{\"dynamicid\":\"7\"}");
    assertEquals("7", opened(pay, DynamicDetailActivity.class).getStringExtra("dynamicid"));
    // `goBack` finishes both container classes; the EXPLAIN container is opened inside the array
    // just for this check.
    for (Activity a : new Activity[] {pay, open(main, Routing.EXPLAIN)}) {
      page(a, "goBack", "");
      assertTrue(a.isFinishing());
    }
  }

  @Test
  public void photosAreUploadedAndHandedToThePage() throws Exception {
    JsBridgeActivity h5 = open(signIn(ME), Routing.SEX);
    // `qnyToken` is private, so it is read by reflection; the photo handlers upload with it.
    Field token = JsBridgeActivity.class.getDeclaredField("qnyToken");
    token.setAccessible(true);
    waitFor(() -> { // the upload token arrives (a user takes longer than this to pick)
      try {
        return token.get(h5) != null;
      } catch (IllegalAccessException e) {
        throw new AssertionError(e);
      }
    });
    page(h5, "selectAvator", "");
    // "easyphotos.count" is the most photos the album allows: 1 for `selectAvator`, and `photoNum`
    // 3 for `selectPhoto`.
    assertEquals(1, shadowOf(h5).peekNextStartedActivityForResult().intent.getIntExtra("easyphotos.count", 0));
    answer(h5, Activity.RESULT_OK, photos(h5, 1));
    // The upload is asynchronous, so the test waits until Java calls the page with the result.
    waitFor(() -> "sendImageUrl".equals(called(h5)));
    String url = toPage(h5).get("data").getAsString();
    assertTrue(url, url.startsWith(UploadFilesUtils.QINIUYUN_HTTPS + "images/header/"));
    // The part of the URL after `QINIUYUN_HTTPS` is the key under which the gateway stored the
    // uploaded file.
    assertNotNull(GatewayServer.file(url.substring(UploadFilesUtils.QINIUYUN_HTTPS.length())));
    page(h5, "selectPhoto", "{\"photoNum\":3}");
    assertEquals(3, shadowOf(h5).peekNextStartedActivityForResult().intent.getIntExtra("easyphotos.count", 0));
    answer(h5, Activity.RESULT_OK, photos(h5, 2));
    waitFor(() -> "sendImageUrlList".equals(called(h5)));
    // `sendImageUrlList` sends its URLs as a JSON array encoded in a string, so the data is parsed
    // a second time.
    JsonArray urls = JsonParser.parseString(toPage(h5).get("data").getAsString()).getAsJsonArray();
    assertEquals(2, urls.size());
    for (int i = 0; i < 2; i++) assertNotNull(GatewayServer.file(urls.get(i).getAsString().substring(UploadFilesUtils.QINIUYUN_HTTPS.length())));
    assertTrue(h5.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))); // /sex can't be left with Back
    assertFalse(h5.isFinishing());
  }

  @Test
  public void logoutSignsOutOnAFreshTask() {
    JsBridgeActivity h5 = open(signIn(ME), Routing.MYVIP);
    page(h5, "webLogout", "");
    // Index 1 of the dialog's visible texts holds the confirmation question.
    assertEquals("确定要退出登录吗？", dialogTexts().get(1));
    tap(h5, "确定");
    // The flags must equal exactly NEW_TASK|CLEAR_TASK, so login opens on a fresh task that holds
    // none of the old screens.
    assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, opened(h5, LoginActivity.class).getFlags());
    assertTrue(h5.isFinishing());
    // Signing out stores an empty token rather than leaving the old one.
    assertEquals("", SharedUtils.getString(SharedUtils.Token));
    // The server logout request is sent asynchronously, so the test waits until the gateway has
    // recorded it.
    waitFor(() -> GatewayServer.lastRequest("oauth.loginout") != null);
  }

  /**
   * Registers a bare package with Robolectric's shadow package manager so the app's check for
   * installed map apps finds it; both `packageName` fields carry the same name.
   */
  static void install(String pkg) {
    PackageInfo p = new PackageInfo();
    p.packageName = pkg;
    p.applicationInfo = new ApplicationInfo();
    p.applicationInfo.packageName = pkg;
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(p);
  }

  /** fnMap lists the installed map apps (none, then Baidu's; or Baidu's, then both); the one picked gets the route. */
  static void mapApps(Activity h5, boolean none) {
    String place = "{\"longitude\":116.47,\"latitude\":39.99,\"address\":\"望京SOHO\"}";
    // With no map app installed, `fnMap` only toasts; installing one app then gives a dialog with
    // that app and "取消".
    if (none) {
      page(h5, "fnMap", place);
      assertEquals("抱歉,您未安裝地图软件", toast());
      install("com.baidu.BaiduMap");
    }
    page(h5, "fnMap", place);
    assertEquals("[百度地图, 取消]", dialogTexts().toString());
    tap(h5, "百度地图");
    assertTrue(waitStarted(h5).getDataString().startsWith("baidumap://map/direction?region=&origin=&destination=name:望京SOHO|latlng:39.99,116.47"));
    // The `none` run stops after one app; packages installed in a test stay installed, so the
    // later run with `false` already has the first app.
    if (none) return;
    install("com.autonavi.minimap");
    page(h5, "fnMap", place);
    // With both apps installed, the second app is listed first.
    assertEquals("[高德地图, 百度地图, 取消]", dialogTexts().toString());
    tap(h5, "高德地图");
    Intent gd = waitStarted(h5);
    // The route intent is bound to the picked app's package, and its `amapuri` data carries the
    // place's latitude, longitude and name.
    assertEquals("com.autonavi.minimap", gd.getPackage());
    assertTrue(gd.getDataString().startsWith("amapuri://route/plan/?sid=&did=&dlat=39.99&dlon=116.47&dname=望京SOHO"));
  }

  @Test
  public void mapHandlersOpenThePickedMapApp() {
    MainActivity main = signIn(ME);
    JsBridgePayActivity.loadJsActivity(main, Routing.USERTEST);
    mapApps(h5(main, JsBridgePayActivity.class, Routing.USERTEST), true);
    // The order matters: this run relies on the map app installed by the first run.
    mapApps(open(main, Routing.MYVIP), false);
  }

  @Test
  public void vipPaymentGoesAsFarAsBilling() {
    MainActivity main = signIn(ME);
    JsBridgePayActivity.loadJsActivity(main, Routing.EXPOSURE);
    // `vipType` 1 reaches the gateway's `charge.submit`; the request's fields are checked once the
    // toast shows.
    page(h5(main, JsBridgePayActivity.class, Routing.EXPOSURE), "toDYRpay", "{\"vipType\":1}");
    waitFor(() -> "请先安装微信客户端".equals(toast())); // ordered and signed; WeChat isn't installed here
    assertEquals("1 2 1 exposure", values(GatewayServer.lastRequest("charge.submit"), "chargeType", "buyType", "id", "attach"));
    // An order is created but stays unpaid, and the user is not made a member.
    assertEquals("unpaid", GatewayServer.orders().get(0).get("status").getAsString());
    assertEquals("0", GatewayServer.user(ME).get("isvip").getAsString());
  }

  @Test
  public void videoChatChecksMembershipRosesAndPrice() {
    MainActivity main = signIn(ME);
    // Both are the gateway's JSON records, and changing them changes later answers: the price
    // change below is seen by the next check.
    JsonObject ta = user(TA), me = GatewayServer.user(ME);
    ta.addProperty("isvideo", 1);
    ta.addProperty("videoamount", "10");
    JsBridgePayActivity.loadJsActivity(main, Routing.TAHOME, ta.get("userid").getAsString());
    JsBridgePayActivity h5 = h5(main, JsBridgePayActivity.class, Routing.TAHOME);
    String call = "{\"releaseuserid\":\"" + ta.get("userid").getAsString() + "\"}";
    // The first try is refused because `ME` is not a member, and the dialog's "确定" opens the
    // member centre on tab "0".
    page(h5, "toVideoChat", call);
    waitFor(() -> dialog() != null);
    assertEquals("您还不是多功能会员\n立即开通！", dialogTexts().get(1));
    tap(h5, "确定");
    assertEquals("0", opened(h5, MemberCentreActivity.class).getStringExtra("CurrentItem"));
    // A member with 5 roses is below the 10-per-minute price, so the dialog sends the user to top
    // up.
    me.addProperty("isvip", "1");
    me.addProperty("rose", "5");
    page(h5, "toVideoChat", call);
    waitFor(() -> dialog() != null && dialogTexts().get(1).contains("您的玫瑰不足"));
    tap(h5, "确定");
    opened(h5, TopupRoseActivity.class);
    // With 100 roses the price dialog shows 10 per minute and the balance of 100.
    me.addProperty("rose", "100");
    page(h5, "toVideoChat", call);
    waitFor(() -> dialog() != null && dialogTexts().get(1).equals("与TA视频通话每分钟需要10玫瑰\n您当前账户余额 100 玫瑰"));
    ta.addProperty("videoamount", "20"); // the price changes before the room is made: asked again
    tap(h5, "确定");
    waitFor(() -> dialog() != null && dialogTexts().get(1).startsWith("与TA视频通话每分钟需要20玫瑰"));
    // No call has been tried yet: the changed price brought the dialog back instead.
    assertNotEquals("通话服务不可用", toast());
    tap(h5, "确定");
    waitFor(() -> "通话服务不可用".equals(toast())); // the call SDK stand-in places no calls
    // `removeStickyEvent` returns the posted `VideoChatBean` and clears it, so later tests don't
    // receive it; its accepting user is `TA`.
    assertEquals(ta.get("userid").getAsString(), EventBus.getDefault().removeStickyEvent(VideoChatBean.class).getAcceptuserid());
    // The caller asks for a token with `iscreateroom` "1".
    assertEquals("1", GatewayServer.lastRequest("video.gettoken").get("iscreateroom").getAsString());
  }
}
