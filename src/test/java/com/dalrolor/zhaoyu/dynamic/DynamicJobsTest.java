/*
 * Drives the Dynamic tab from the UI and checks the results on both the screen and the gateway.
 * Posts, follows and comments are seeded directly through `GatewayServer.call`. The feed pages are
 * child fragments of `DynamicFragment`, found by their "type" argument and laid out by hand so
 * that rows exist to read and tap. `comeBack` pauses and resumes `MainActivity` to make the pages
 * reload after actions elsewhere, and the posting test opens `PostNewsActivity` from the release
 * popup and answers its album and place requests as those screens would.
 */
package com.dalrolor.zhaoyu.dynamic;

import static com.dalrolor.zhaoyu.common.Ui.tap;
import static com.dalrolor.zhaoyu.main.HomeJobsTest.open;
import static com.dalrolor.zhaoyu.main.HomeJobsTest.result;
import static com.dalrolor.zhaoyu.main.HomeJobsTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalrolor.gateway.GatewayServer;
import com.dalrolor.zhaoyu.AppTest;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.base.MainActivity;
import com.dalrolor.zhaoyu.common.Ui;
import com.dalrolor.zhaoyu.common.commonactivity.Routing;
import com.dalrolor.zhaoyu.common.commonactivity.ui.CommonWebViewActivity;
import com.dalrolor.zhaoyu.common.commonactivity.ui.VideoViewActivity;
import com.dalrolor.zhaoyu.common.lookiamges.LookImagesActivity;
import com.dalrolor.zhaoyu.common.utils.UploadFilesUtils;
import com.dalrolor.zhaoyu.dynamic.adapter.NewsLocationAdapter;
import com.dalrolor.zhaoyu.dynamic.ui.NewsLocationActivity;
import com.dalrolor.zhaoyu.dynamic.ui.PostNewsActivity;
import com.dalrolor.zhaoyu.video.ui.MediaSelectActivity;
import com.dalrolor.ninegridview.NineGridView;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.dalrolor.zhaoyu.main.ui.DynamicDetailActivity;
import com.dalrolor.zhaoyu.main.ui.DynamicFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The Dynamic tab, a feed page, the item sheet, the detail and posting. */
public class DynamicJobsTest extends AppTest {
  /**
   * `ME` is the viewer; `HER` publishes the posts that `ME` sees.
   */
  static final String ME = "13800000001", HER = "13900000001";

  /**
   * Makes sure the account exists, then publishes through the gateway and returns the new post id;
   * the tests use type "1" for text, "2" for pictures with `|`-separated URLs and "3" for a video
   * with a cover.
   */
  static String post(String mobile, String type, String body, String resources, String cover) {
    user(mobile);
    JsonObject d = new JsonObject();
    d.addProperty("type", type);
    d.addProperty("body", body);
    d.addProperty("resources", resources);
    d.addProperty("cover", cover);
    return GatewayServer.call(mobile, "dynamic.release", d).getAsJsonObject().get("dynamicid").getAsString();
  }

  static JsonObject detail(String mobile, String id) {
    JsonObject d = new JsonObject();
    d.addProperty("dynamicid", id);
    return GatewayServer.call(mobile, "dynamic.getdetail", d).getAsJsonObject();
  }

  /**
   * `btn_main_2` opens the Dynamic tab; the wait ends once the type "2" page fragment exists.
   */
  static MainActivity feeds(String mobile) {
    MainActivity main = signIn(mobile);
    main.findViewById(R.id.btn_main_2).performClick();
    waitFor(() -> page(main, "2") != null);
    return main;
  }

  /**
   * Searches the child fragments of `DynamicFragment` by their "type" argument; returns null until
   * that page has been created.
   */
  static Fragment page(MainActivity main, String type) {
    for (Fragment f : main.getSupportFragmentManager().getFragments()) {
      if (f instanceof DynamicFragment) {
        for (Fragment c : f.getChildFragmentManager().getFragments()) if (type.equals(c.getArguments().getString("type"))) return c;
      }
    }
    return null;
  }

  static RecyclerView list(MainActivity main, String type) {
    // Measured, then laid out 100000 pixels tall, so the list binds every row in one pass and
    // child index i is adapter position i.
    RecyclerView rv = page(main, type).getView().findViewById(R.id.dynamic_list);
    rv.measure(0, 0);
    rv.layout(0, 0, 1080, 100000);
    return rv;
  }

  static View row(MainActivity main, String type, int i) {
    return list(main, type).getChildAt(i);
  }

  static String text(View v, int id) {
    return ((TextView) v.findViewById(id)).getText().toString();
  }

  /**
   * Rows without `expandable_text` are skipped, so the result lists only the bodies of post rows.
   */
  static List<String> bodies(MainActivity main, String type) {
    RecyclerView rv = list(main, type);
    List<String> l = new ArrayList<>();
    for (int i = 0; i < rv.getChildCount(); i++) {
      TextView t = rv.getChildAt(i).findViewById(R.id.expandable_text);
      if (t != null) l.add(t.getText().toString());
    }
    return l;
  }

  /** The screen is left (paused) and come back to (resumed), as after a screen it started closes. */
  public static void comeBack(Activity a) {
    try {
      Method pause = Activity.class.getDeclaredMethod("performPause"), resume = Activity.class.getDeclaredMethod("performResume", boolean.class, String.class);
      pause.setAccessible(true);
      resume.setAccessible(true);
      pause.invoke(a);
      resume.invoke(a, false, "test");
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  @SuppressWarnings("unchecked")
  static <T> T field(Object o, String name) throws ReflectiveOperationException {
    Field f = o.getClass().getDeclaredField(name);
    f.setAccessible(true);
    return (T) f.get(o);
  }

  /**
   * Depth-first, returns the first view of the type that has a click listener, e.g. the banner's
   * image or a grid's first tile.
   */
  static View find(View v, Class<?> type) {
    if (type.isInstance(v) && v.hasOnClickListeners()) return v;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View f = find(((ViewGroup) v).getChildAt(i), type);
        if (f != null) return f;
      }
    }
    return null;
  }

  @Test
  public void tabBannerFeedsAndMedia() {
    // 21 text posts plus the picture and video posts make 23, so with pages of 20 the feed needs a
    // second page.
    for (int k = 0; k < 21; k++) post(HER, "1", "text " + k, "", "");
    String pics = post(HER, "2", "pics", "https://img.cdn.example/a.jpg|https://img.cdn.example/b.jpg", "");
    post(HER, "3", "clip", "https://img.cdn.example/v.mp4", "https://img.cdn.example/v.mp4?vframe/jpg/offset/1");
    MainActivity main = feeds(ME);

    Banner banner = main.findViewById(R.id.dynamic_banner);
    waitFor(() -> banner.getAdapter() != null);
    // The banner holds one item; tapping it opens `CommonWebViewActivity`.
    assertEquals(1, banner.getRealCount());
    find(banner, ImageView.class).performClick();
    Intent web = waitStarted(main);
    assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
    // The extra's key is not asserted: the value of the intent's first extra is taken as the URL.
    assertEquals("https://h5.sampleapp.example/activity/1", web.getExtras().getString(web.getExtras().keySet().iterator().next()));

    ViewPager pager = main.findViewById(R.id.dynamic_viewpager);
    // The pager starts on index 1; tapping `ll_update` moves it to 2 and shows the update marker.
    assertEquals(1, pager.getCurrentItem());
    // each page loads on creation and on resume: both replies are in before the user scrolls on
    waitFor(() -> list(main, "3").getChildCount() == 20 && list(main, "2").getChildCount() == 20 && replied());
    assertTrue(bodies(main, "1").isEmpty()); // follows nobody yet
    main.findViewById(R.id.ll_update).performClick();
    assertEquals(2, pager.getCurrentItem());
    assertEquals(View.VISIBLE, main.findViewById(R.id.view_update).getVisibility());

    // paging: load more appends page 2; coming back to the screen reloads page 1 (no duplicates)
    SmartRefreshLayout smart = page(main, "2").getView().findViewById(R.id.dynamic_refresh);
    smart.autoLoadMore();
    // the footer's animation runs on the looper's clock: only its state is read until it ends, as laying
    // out the list on each turn is slow on a busy machine
    waitFor(() -> smart.getState() == RefreshState.None && list(main, "2").getChildCount() == 23);
    // 23 distinct bodies show that page 2 appended the three older posts without repeating page 1.
    assertEquals(23, new HashSet<>(bodies(main, "2")).size());
    comeBack(main);
    // After resume the list asks for page 1 again and shrinks back to 20 rows, with the newest
    // post (the video) first.
    waitFor(() -> GatewayServer.lastRequest("dynamic.getlist").get("PageIndex").getAsInt() == 1 && list(main, "2").getChildCount() == 20);
    assertEquals("clip", bodies(main, "2").get(0));

    // a video opens the player, pictures the viewer at the tapped one
    find(row(main, "2", 0).findViewById(R.id.ninegridview), View.class).performClick();
    Intent video = waitStarted(main);
    assertEquals(VideoViewActivity.class.getName(), video.getComponent().getClassName());
    assertEquals("https://img.cdn.example/v.mp4", video.getStringExtra("url"));
    ViewGroup grid = row(main, "2", 1).findViewById(R.id.ninegridview);
    // Tapping the second tile opens the viewer at index 1 with both picture URLs.
    grid.getChildAt(1).performClick();
    Intent look = waitStarted(main);
    assertEquals(LookImagesActivity.class.getName(), look.getComponent().getClassName());
    assertEquals(1, look.getIntExtra(LookImagesActivity.LOOKIMAGESINDEX, 0));
    assertEquals(2, look.getStringArrayListExtra(LookImagesActivity.LOOKIMAGESDATA).size());

    // the like toggles, on screen and on the server
    row(main, "2", 1).findViewById(R.id.iv_like_icon).performClick();
    assertEquals("1", text(row(main, "2", 1), R.id.tv_like_number));
    list(main, "2").getAdapter().notifyItemChanged(1); // bound again (as on a scroll): the count stays
    assertEquals("1", text(row(main, "2", 1), R.id.tv_like_number));
    // The server's `isfabulous` flag follows the like asynchronously, so it is polled through
    // `detail`.
    waitFor(() -> detail(ME, pics).get("isfabulous").getAsInt() == 1);
    row(main, "2", 1).findViewById(R.id.iv_like_icon).performClick();
    assertEquals("0", text(row(main, "2", 1), R.id.tv_like_number));
    waitFor(() -> detail(ME, pics).get("fabulouscount").getAsInt() == 0);

    // Tapping the row itself opens the detail screen for this post.
    row(main, "2", 1).performClick();
    Intent d = waitStarted(main);
    assertEquals(DynamicDetailActivity.class.getName(), d.getComponent().getClassName());
    assertEquals(pics, d.getStringExtra("dynamicid"));
  }

  /**
   * Opens a row's item sheet, waits until it shows "举报", then taps the action's text.
   */
  static void menu(MainActivity main, String type, int row, String action) {
    row(main, type, row).findViewById(R.id.iv_menu).performClick();
    waitFor(() -> Ui.dialog() != null && Ui.dialogTexts().contains("举报"));
    tap(main, action);
  }

  @Test
  public void itemSheetFollowGreetChatReportDislike() {
    post(ME, "1", "mine", "", "");
    // Newest first, so `HER`'s "hello" is row 0 and `ME`'s own "mine" is row 1.
    String hers = post(HER, "1", "hello", "", "");
    String herId = GatewayServer.user(HER).get("userid").getAsString();
    MainActivity main = feeds(ME);
    waitFor(() -> bodies(main, "2").equals(List.of("hello", "mine")));
    // The viewer's own post has no menu.
    assertEquals(View.INVISIBLE, row(main, "2", 1).findViewById(R.id.iv_menu).getVisibility());

    menu(main, "2", 0, "关注");
    waitFor(() -> "关注成功".equals(toast()));
    comeBack(main);
    waitFor(() -> bodies(main, "1").equals(List.of("hello")) && replied()); // the feed's follow state is back
    // Once followed, the sheet shows "已关注", and unfollowing asks for confirmation first.
    menu(main, "2", 0, "已关注");
    assertTrue(Ui.dialogTexts().contains("确认取消关注吗？"));
    tap(main, "确定");
    waitFor(() -> "已取消关注".equals(toast()));
    comeBack(main);
    waitFor(() -> bodies(main, "1").isEmpty());

    // not friends: chatting asks to greet first; friends (mutual follows) chat at once
    menu(main, "2", 0, "私聊");
    assertTrue(Ui.dialogTexts().contains("您们还不是好友,打招呼后待对方同意即可私聊！"));
    tap(main, "确认");
    waitFor(() -> "打招呼成功".equals(toast()));
    // Follows are made directly on the gateway, both ways, so the two users become friends before
    // the screen reloads.
    JsonObject f = new JsonObject();
    f.addProperty("DestUserId", herId);
    GatewayServer.call(ME, "userother.operatefollow", f);
    f.addProperty("DestUserId", GatewayServer.user(ME).get("userid").getAsString());
    GatewayServer.call(HER, "userother.operatefollow", f);
    comeBack(main);
    waitFor(() -> bodies(main, "1").size() == 1);
    // Dismissed so that the next `menu` call waits for and taps the new sheet rather than this
    // dialog.
    Ui.dialog().dismiss();
    menu(main, "1", 0, "私聊");
    Intent chat = waitStarted(main);
    assertEquals("rong://com.dalrolor.zhaoyu/conversation/private?targetId=" + herId + "&title=u0001", chat.getData().toString());

    menu(main, "2", 0, "举报");
    Intent report = waitStarted(main);
    // Reporting opens the bridge container on the INFORM route with JSON naming the post and its
    // publisher.
    assertEquals(Routing.INFORM, report.getStringExtra(Routing.JSBRIDGE_KEY));
    JsonObject r = JsonParser.parseString(report.getStringExtra(Routing.JSBRIDGE_REPORT_KEY)).getAsJsonObject();
    assertEquals(hers, r.get("dynamicId").getAsString());
    assertEquals(herId, r.get("releaseuserid").getAsString());

    // After "不感兴趣", the reload drops `HER`'s post, leaving only "mine".
    menu(main, "2", 0, "不感兴趣");
    waitFor(() -> "将减少此类内容的推荐".equals(toast()));
    comeBack(main);
    waitFor(() -> bodies(main, "2").equals(List.of("mine")));
  }

  @Test
  public void detailCommentsAndLikes() {
    // The comment comes from a third mobile number, so neither the viewer nor the publisher wrote
    // it.
    String pics = post(HER, "2", "pics", "https://img.cdn.example/a.jpg|https://img.cdn.example/b.jpg", "");
    JsonObject c = new JsonObject();
    c.addProperty("dynamicid", pics);
    c.addProperty("commentconent", "nice");
    GatewayServer.call("13900000002", "dynamic.addcomment", c);
    MainActivity main = feeds(ME);
    waitFor(() -> bodies(main, "2").size() == 1);
    row(main, "2", 0).performClick();
    // The detail screen is built from the intent the feed row started.
    DynamicDetailActivity d = start(DynamicDetailActivity.class, waitStarted(main));
    View head = d.findViewById(R.id.dynamic_detail);
    RecyclerView comments = d.findViewById(R.id.recyclerview);
    waitFor(() -> "pics".equals(text(head, R.id.expandable_text)) && comments(comments).equals(List.of("nice")));
    assertEquals("1", text(head, R.id.tv_speak_number));
    // The menu is GONE on the detail header, whereas it is INVISIBLE on the viewer's own feed row.
    assertEquals(View.GONE, head.findViewById(R.id.iv_menu).getVisibility());

    // adding a comment (the row opens the input dialog; its draft stays in the row): empty and
    // sensitive text are refused before any request
    TextView box = d.findViewById(R.id.dynamic_comments_content);
    // Nothing has been typed yet, so sending only toasts.
    d.findViewById(R.id.dynamic_comments_send).performClick();
    assertEquals("请输入评论内容", toast());
    draft(d, "周末一起去赌 博吧");
    d.findViewById(R.id.dynamic_comments_send).performClick();
    assertEquals("内容涉及敏感词，请重新编辑后提交！", toast());
    // Neither the empty text nor the sensitive text reached the gateway.
    assertNull(GatewayServer.lastRequest("dynamic.addcomment"));
    draft(d, "好看");
    d.findViewById(R.id.dynamic_comments_send).performClick();
    // The new comment is listed first and the header's count goes from 1 to 2.
    waitFor(() -> comments(comments).equals(List.of("好看", "nice")) && "2".equals(text(head, R.id.tv_speak_number)));
    assertEquals("评论成功", toast());
    // A successful send clears the draft row.
    assertEquals("", box.getText().toString());

    // likes: the post and a comment, on screen and on the server
    head.findViewById(R.id.iv_like_icon).performClick();
    assertEquals("1", text(head, R.id.tv_like_number));
    waitFor(() -> detail(ME, pics).get("isfabulous").getAsInt() == 1);
    // Row 1 is "nice", because the new comment sits above it.
    comments.getChildAt(1).findViewById(R.id.iv_like_icon).performClick();
    assertEquals("1", text(comments.getChildAt(1), R.id.tv_like_number));
    comments.getAdapter().notifyItemChanged(1); // bound again (as on a scroll): the count stays
    // Laid out again so the rebinding above has happened before the count is read.
    comments(comments);
    assertEquals("1", text(comments.getChildAt(1), R.id.tv_like_number));
    c.addProperty("pageindex", 1);
    // The same request object is reused with `pageindex` 1; item 1 of the server's list is "nice".
    waitFor(() -> GatewayServer.call(ME, "dynamic.getcomments", c).getAsJsonObject().getAsJsonArray("list").get(1).getAsJsonObject().get("isfabulous").getAsInt() == 1);

    // the input dialog starts from the draft and sends itself
    draft(d, "草稿");
    // The input dialog opens holding the row's draft, and its confirm button sends the edited
    // text.
    d.findViewById(R.id.ll_speak_click).performClick();
    EditText input = Ui.dialog().findViewById(R.id.et_input_message);
    assertEquals("草稿", input.getText().toString());
    input.setText("来自对话框");
    Ui.dialog().findViewById(R.id.confrim_btn).performClick();
    waitFor(() -> comments(comments).size() == 3);
    assertEquals("来自对话框", comments(comments).get(0));
  }

  /** Types a comment in the input dialog and closes it without sending: the row keeps it. */
  static void draft(Activity d, String text) {
    d.findViewById(R.id.ll_speak_click).performClick();
    ((EditText) Ui.dialog().findViewById(R.id.et_input_message)).setText(text);
    Ui.dialog().findViewById(R.id.rl_outside_view).performClick();
    Ui.idle();
    assertEquals(text, ((TextView) d.findViewById(R.id.dynamic_comments_content)).getText().toString());
  }

  /**
   * Lays the list out tall, as `list` does, so every comment row is bound before `user_content` is
   * read.
   */
  static List<String> comments(RecyclerView rv) {
    rv.measure(0, 0);
    rv.layout(0, 0, 1080, 100000);
    List<String> l = new ArrayList<>();
    for (int i = 0; i < rv.getChildCount(); i++) {
      TextView t = rv.getChildAt(i).findViewById(R.id.user_content);
      if (t != null) l.add(t.getText().toString());
    }
    return l;
  }

  @After
  public void dropUploadListener() {
    // Clears the upload listener set through `UploadFilesUtils`'s static setter, so a later test's
    // upload doesn't call back into this test's screens.
    UploadFilesUtils.setSuccessful(null);
  }

  /** MainActivity's release button, then 动态 and the given choice: the PostNewsActivity that opens. */
  static PostNewsActivity compose(MainActivity main, String choice) {
    // The release button opens a popup window; its dynamic entry then shows the choices tapped on
    // `main`.
    main.findViewById(R.id.iv_release).performClick();
    shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_relrese_dynamic).performClick();
    Ui.idle();
    tap(main, choice);
    return start(PostNewsActivity.class, waitStarted(main));
  }

  @Test
  public void postTextPhotosVideo() throws Exception {
    MainActivity main = feeds(ME);
    PostNewsActivity p = compose(main, "添加照片");
    EditText body = p.findViewById(R.id.et_input_news_content);
    // Empty text is refused, and so is text with a sensitive word, before anything is sent; the
    // third try publishes and finishes the screen.
    p.findViewById(R.id.tv_post).performClick();
    assertEquals("请输入动态详情", toast());
    body.setText("想去赌博");
    p.findViewById(R.id.tv_post).performClick();
    assertEquals("内容涉及敏感词，请重新编辑后提交！", toast());
    body.setText("今天天气不错");
    p.findViewById(R.id.tv_post).performClick();
    waitFor(() -> "发布成功".equals(toast()) && p.isFinishing());
    assertEquals("1", GatewayServer.lastRequest("dynamic.release").get("type").getAsString());

    // photos: the album's result is compressed and uploaded, then posted with a place
    PostNewsActivity p2 = compose(main, "添加照片");
    waitFor(AppTest::replied); // the screen's upload token has come back before the user picks
    ((EditText) p2.findViewById(R.id.et_input_news_content)).setText("两张照片");
    NineGridView grid = p2.findViewById(R.id.ninegridview);
    // The grid's first tile is the add tile, which offers "图库".
    find(grid, ImageView.class).performClick();
    Ui.idle();
    tap(p2, "图库");
    Intent album = started(p2, EasyPhotosActivity.class);
    // The album allows at most 9 photos.
    assertEquals(9, album.getIntExtra(EasyPhotosActivity.EXTRA_COUNT, 0));
    ArrayList<Photo> photos = new ArrayList<>();
    for (int k = 1; k <= 2; k++) {
      File f = new File(p2.getCacheDir(), "pick" + k + ".jpg");
      // The files hold plain text, which the check after posting compares with the uploaded files.
      Files.write(f.toPath(), ("photo " + k).getBytes());
      photos.add(new Photo(f.getPath()));
    }
    // The album's result is delivered straight to the screen under the "keyOfEasyPhotosResult"
    // extra, as `Ui.photos` does.
    shadowOf(p2).receiveResult(album, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", photos));
    waitFor(() -> grid.getDataList().size() == 2);
    p2.findViewById(R.id.tv_location).performClick();
    shadowOf(p2).receiveResult(started(p2, NewsLocationActivity.class), Activity.RESULT_OK,
        new Intent().putExtra("title", "光谷广场").putExtra("latitude", "30.50").putExtra("longitude", "114.40"));
    assertEquals("光谷广场", ((TextView) p2.findViewById(R.id.tv_location)).getText().toString());
    p2.findViewById(R.id.tv_post).performClick();
    waitFor(() -> p2.isFinishing());
    JsonObject sent = GatewayServer.lastRequest("dynamic.release");
    assertEquals("2", sent.get("type").getAsString());
    assertEquals("光谷广场", sent.get("address").getAsString());
    // `split` takes a regex, so the pipe is escaped to split the resources on a literal `|`.
    String[] urls = sent.get("resources").getAsString().split("\\|");
    assertEquals(2, urls.length);
    for (int k = 0; k < 2; k++) {
      // Each URL is `QINIUYUN_HTTPS` plus `IMAGE_DYNAMIC` plus the gateway's storage key, and each
      // stored file holds the matching test file's bytes.
      assertTrue(urls[k], urls[k].startsWith(UploadFilesUtils.QINIUYUN_HTTPS + UploadFilesUtils.IMAGE_DYNAMIC));
      assertEquals("photo " + (k + 1), new String(GatewayServer.file(urls[k].substring(UploadFilesUtils.QINIUYUN_HTTPS.length()))));
    }

    // one video: the picker's url, posted with its first frame as the cover
    PostNewsActivity p3 = compose(main, "添加视频");
    NineGridView grid3 = p3.findViewById(R.id.ninegridview);
    find(grid3, ImageView.class).performClick();
    Ui.idle();
    tap(p3, "图库");
    shadowOf(p3).receiveResult(started(p3, MediaSelectActivity.class), Activity.RESULT_OK,
        new Intent().putExtra("url", "https://img.cdn.example/video/short/v1.mp4"));
    assertEquals(1, grid3.getDataList().size());
    assertEquals(1, grid3.getChildCount()); // the add tile is gone
    // a place picked, then "不显示位置": AMap gets no fix here (no cell or wifi, its servers out of
    // reach), so the rows its reverse geocoding would list are put in place
    p3.findViewById(R.id.tv_location).performClick();
    Intent pick = started(p3, NewsLocationActivity.class);
    shadowOf(p3).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("title", "光谷广场").putExtra("latitude", "30.5").putExtra("longitude", "114.4"));
    NewsLocationActivity loc = start(NewsLocationActivity.class, pick);
    // The error toast shows that location lookup has ended, so the hand-added row won't be
    // overwritten; the wait allows 60 seconds.
    waitFor(() -> String.valueOf(toast()).startsWith("location Error"), 60000); // AMap answers from its own thread
    ListBean none = new ListBean();
    none.setTitile("不显示位置");
    // `data` and `adapter` are private fields of `NewsLocationActivity`, read by reflection.
    List<ListBean> rows = field(loc, "data");
    rows.add(none);
    ((NewsLocationAdapter) field(loc, "adapter")).setObjectList(rows);
    RecyclerView places = loc.findViewById(R.id.recyclerview);
    places.measure(0, 0);
    places.layout(0, 0, 1080, 2000);
    // Row 0 is the "不显示位置" row just added.
    places.getChildAt(0).performClick();
    // The location screen's result is handed back against the same request intent.
    shadowOf(p3).receiveResult(pick, shadowOf(loc).getResultCode(), shadowOf(loc).getResultIntent());
    // Choosing "不显示位置" resets the label to "所在位置" and sends an empty address.
    assertEquals("所在位置", ((TextView) p3.findViewById(R.id.tv_location)).getText().toString());
    p3.findViewById(R.id.tv_post).performClick();
    waitFor(() -> p3.isFinishing());
    sent = GatewayServer.lastRequest("dynamic.release");
    assertEquals("3", sent.get("type").getAsString());
    // The cover is the video URL plus "?vframe/jpg/offset/1".
    assertEquals("https://img.cdn.example/video/short/v1.mp4?vframe/jpg/offset/1", sent.get("cover").getAsString());
    assertEquals("", sent.get("address").getAsString());

    // back on the feed the new posts show, newest first
    comeBack(main);
    // Newest first: the video post with an empty body, then the photos, then the text post; the
    // photo post keeps its place name.
    waitFor(() -> bodies(main, "2").equals(List.of("", "两张照片", "今天天气不错")));
    assertEquals("光谷广场", text(row(main, "2", 1), R.id.tv_location));
  }
}
