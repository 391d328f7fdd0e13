/*
 * Covers the video list screen and the vertical pager it opens, using accounts seeded on
 * GatewayServer and activities run under Robolectric. Tests sign in and open VideoListActivity,
 * either from the main screen or directly, then wait on its popular and followed tabs. Taps are
 * followed into the activities they start by reading the started intent. The pager test drives the
 * Jzvd player, the like heart, and the follow and invite controls, checking each change against
 * gateway reads such as likeCount. Player state is released after every test by stopPlayer.
 */
package com.dalrolor.zhaoyu.video;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalrolor.gateway.GatewayServer;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.base.MainActivity;
import com.dalrolor.zhaoyu.base.ZFApplication;
import com.dalrolor.zhaoyu.common.positioning.FilterLocationActivity;
import com.dalrolor.zhaoyu.common.commonactivity.ui.CommonWebViewActivity;
import com.dalrolor.zhaoyu.invitation.ui.PostInvitationActivity;
import com.dalrolor.zhaoyu.video.adapter.VerticalRecyclerViewAdapter;
import com.dalrolor.zhaoyu.video.ui.CallPriceActivity;
import com.dalrolor.zhaoyu.video.ui.FilterVideoActivity;
import com.dalrolor.zhaoyu.video.ui.InviteVideoActivity;
import com.dalrolor.zhaoyu.video.ui.VerticalRecyclerViewActivity;
import com.dalrolor.zhaoyu.video.ui.VideoListActivity;
import com.dalrolor.zhaoyu.video.ui.VideoRecordingActivity;
import com.google.gson.JsonObject;
import com.like.LikeButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torvonex.retrofit2.bean.VideoListBean;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class VideoListTest extends VideoBase {
  @After
  public void stopPlayer() {
    // releaseAllVideos is static and acts on every player, so a player started in one test does
    // not carry into the next.
    Jzvd.releaseAllVideos();
  }

  @Test
  public void homeBannerTabsAndGrid() {
    JsonObject b = host("13900000102", "2", "hello");
    host("13900000103", "1", "man");
    MainActivity main = signIn("13900000101");
    main.findViewById(R.id.chat).performClick();
    // The list screen is built from the very intent the chat button started, so it gets the same
    // extras.
    Intent i = waitStarted(main);
    assertEquals(VideoListActivity.class.getName(), i.getComponent().getClassName());
    ActivityController<VideoListActivity> ctl = Robolectric.buildActivity(VideoListActivity.class, i).setup();
    VideoListActivity a = ctl.get();
    com.youth.banner.Banner<?, ?> banner = a.findViewById(R.id.video_list_banner);
    // The banner fills asynchronously; exactly one item is expected, and its first ImageView is
    // the one clicked.
    waitFor(() -> banner.getRealCount() == 1);
    first(banner, ImageView.class).performClick();
    Intent web = waitStarted(a);
    assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
    // The web view must receive the banner's link among its extras.
    assertTrue(web.getExtras().toString().contains("https://h5.sampleapp.example/activity/3"));
    // opens on the popular tab, whose list keeps the other gender only; the filter shows there only
    ViewPager pager = a.findViewById(R.id.video_list_viewpager);
    // Item 1 of the pager is the tab the test calls popular, tab(a, "2"); tab(a, "1") is the
    // followed tab.
    assertEquals(1, pager.getCurrentItem());
    assertEquals(View.VISIBLE, a.findViewById(R.id.videolist_filter).getVisibility());
    RecyclerView popular = tab(a, "2"), followed = tab(a, "1");
    waitFor(() -> popular.getChildCount() == 1 && popular.getChildAt(0).findViewById(R.id.cover_name) != null);
    assertEquals("u0102", name(popular, 0));
    assertEquals("在线", text(popular.getChildAt(0), R.id.tv_status));
    // The popular tab lays out as a grid and the followed tab does not; choosing followed turns
    // the filter invisible rather than gone.
    assertTrue(popular.getLayoutManager() instanceof GridLayoutManager);
    a.findViewById(R.id.ll_attention).performClick();
    assertEquals(View.INVISIBLE, a.findViewById(R.id.videolist_filter).getVisibility());
    assertFalse(followed.getLayoutManager() instanceof GridLayoutManager);
    // following someone shows them in the attention tab on the next resume
    GatewayServer.call("13900000101", "userother.operatefollow", json("DestUserId", id(b)));
    // Pausing and resuming the same controller reloads the tabs, so a follow made on the gateway
    // must show without rebuilding the screen.
    ctl.pause().resume();
    waitFor(() -> followed.getChildCount() == 1 && followed.getChildAt(0).findViewById(R.id.cover_name) != null);
    assertEquals("u0102", name(followed, 0));
    // the reload binds the popular row again: its tag strip holds the three tags once
    waitFor(() -> names(popular).equals("u0102") && popular.getChildCount() == 1);
    // A bind that added tags to those already there would leave six children instead of three.
    assertEquals(3, ((ViewGroup) popular.getChildAt(0).findViewById(R.id.ll_barrage)).getChildCount());
    // The two arrays are paired by index: each control must start the activity at the same
    // position in to, so their order must stay aligned.
    int[] ids = {R.id.ll_video_price, R.id.ll_video_invite, R.id.ll_video_record, R.id.videolist_filter};
    Class<?>[] to = {CallPriceActivity.class, InviteVideoActivity.class, VideoRecordingActivity.class, FilterVideoActivity.class};
    for (int k = 0; k < ids.length; k++) {
      a.findViewById(ids[k]).performClick();
      assertEquals(to[k].getName(), waitStarted(a).getComponent().getClassName());
    }
  }

  @Test
  public void gridPagesAndPagerKeepFilter() {
    // Seeds 21 women, u0210 to u0230, and two men, u0298 and u0299; with a first page of 20, the
    // 21st woman is left for the next page.
    for (int k = 10; k < 31; k++) host("139000002" + k, "2", "w" + k);
    host("13900000298", "1", "m1");
    host("13900000299", "1", "m2");
    signIn("13900000201");
    VideoListActivity a = start(VideoListActivity.class);
    RecyclerView popular = tab(a, "2");
    // The grid must hold the full first page of 20 before a row is tapped.
    waitFor(() -> popular.getAdapter().getItemCount() == 20 && popular.getChildCount() > 0);
    popular.getChildAt(0).performClick();
    Intent p = waitStarted(a);
    assertEquals(VerticalRecyclerViewActivity.class.getName(), p.getComponent().getClassName());
    VerticalRecyclerViewActivity v = Robolectric.buildActivity(VerticalRecyclerViewActivity.class, p).setup().get();
    RecyclerView pages = v.findViewById(R.id.recyclerview);
    VerticalRecyclerViewAdapter ad = (VerticalRecyclerViewAdapter) pages.getAdapter();
    // Position 18 is two from the end of the 20 rows handed to the pager.
    pages.smoothScrollToPosition(18);
    // two from the end the next page loads with the tab's filter, and the pager stays put
    waitFor(() -> ad.getItemCount() == 21);
    // A second of idling lets any scroll caused by the insert settle, and the first visible row
    // must still be 18.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertEquals(18, ((LinearLayoutManager) pages.getLayoutManager()).findFirstVisibleItemPosition());
    // Every row, including the loaded one, must be a seeded woman; names starting with u029 belong
    // to the two men.
    for (VideoListBean.ListBean r : ad.getObjectList()) assertTrue(r.getNickname(), r.getNickname().startsWith("u02") && !r.getNickname().startsWith("u029"));
    // the grid's load more appends the next page
    ((SmartRefreshLayout) popular.getParent()).autoLoadMore();
    waitFor(() -> popular.getAdapter().getItemCount() == 21);
  }

  @Test
  public void pagerPlayLikeFollowInvite() {
    // b is the host with a video; d gets gender 2 and the isvideo flag and is the row checked at
    // the end for missing like and comment controls.
    JsonObject b = host("13900000302", "2", "b");
    JsonObject d = user("13900000303");
    d.addProperty("gender", "2");
    d.addProperty("isvideo", 1);
    signIn("13900000301");
    // The row must play the host's video through the cache proxy's URL, so that URL is registered
    // with ShadowMediaPlayer as a 10000 ms clip with no preparation delay.
    String src = ZFApplication.getProxy(RuntimeEnvironment.getApplication()).getProxyUrl("https://img.cdn.example/video/short/13900000302");
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(src), new ShadowMediaPlayer.MediaInfo(10000, 0));
    VerticalRecyclerViewActivity v = openPager("u0302", 2);
    RecyclerView pages = v.findViewById(R.id.recyclerview);
    VerticalRecyclerViewAdapter ad = (VerticalRecyclerViewAdapter) pages.getAdapter();
    // The order of the two accounts in the pager is not fixed, so pos is wherever u0302 landed and
    // 1 - pos is the other row.
    int pos = ad.getObjectList().get(0).getNickname().equals("u0302") ? 0 : 1;
    View row = page(v, pos);
    // the row plays its video through the cache proxy; a single tap pauses and resumes it
    Jzvd player = row.findViewById(R.id.videoplayer);
    assertEquals(src, player.jzDataSource.getCurrentUrl());
    waitFor(() -> player.state == Jzvd.STATE_PREPARING);
    // Calling the texture listener with a surface is what moves the player from preparing to
    // prepared; the rendering-start info event then moves it to playing.
    player.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(false), 100, 100);
    waitFor(() -> player.state == Jzvd.STATE_PREPARED);
    shadowOf(((JZMediaSystem) player.mediaInterface).mediaPlayer).invokeInfoListener(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
    waitFor(() -> player.state == Jzvd.STATE_PLAYING);
    View layer = row.findViewById(R.id.likelayout);
    long t = SystemClock.uptimeMillis();
    // A down and an up 50 ms apart on the like layer form a single tap, which must pause playback.
    touch(layer, t, t, MotionEvent.ACTION_DOWN);
    touch(layer, t, t + 50, MotionEvent.ACTION_UP);
    waitFor(() -> player.state == Jzvd.STATE_PAUSE);
    // the heart likes and unlikes on the gateway
    TextView likes = row.findViewById(R.id.tv_like_number);
    LikeButton heart = row.findViewById(R.id.iv_like_icon);
    // The counter changes on screen at once, while likeCount reads the gateway and is polled until
    // it agrees.
    heart.performClick();
    assertEquals("1", likes.getText().toString());
    waitFor(() -> likeCount(b).equals("1"));
    heart.performClick();
    assertEquals("0", likes.getText().toString());
    waitFor(() -> likeCount(b).equals("0"));
    // a double tap likes, and the like stays when the row is bound again
    t = SystemClock.uptimeMillis();
    // Two taps 100 ms apart, each 50 ms long, form the double tap that takes the count from 0 to
    // 1.
    for (int k = 0; k < 2; k++) {
      touch(layer, t, t + 100 * k, MotionEvent.ACTION_DOWN);
      touch(layer, t + 100 * k, t + 100 * k + 50, MotionEvent.ACTION_UP);
    }
    assertEquals("1", likes.getText().toString());
    waitFor(() -> likeCount(b).equals("1"));
    // The row is rebound and the view fetched again, so the liked state must come from the row's
    // data and not from the old view.
    ad.notifyItemChanged(pos);
    shadowOf(Looper.getMainLooper()).idle();
    row = page(v, pos);
    assertTrue(((LikeButton) row.findViewById(R.id.iv_like_icon)).isLiked());
    // follow, with the icon hidden once its animation ends
    View follow = row.findViewById(R.id.iv_isAttention);
    assertEquals(View.VISIBLE, follow.getVisibility());
    follow.performClick();
    // The follow is confirmed when the list userother.getminelist returns for type "1" reaches one
    // entry; a second of idling lets the icon's animation end.
    waitFor(() -> GatewayServer.call("13900000301", "userother.getminelist", json("type", "1")).getAsJsonArray().size() == 1);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertEquals(View.INVISIBLE, follow.getVisibility());
    row.findViewById(R.id.iv_invite).performClick();
    Intent inv = waitStarted(v);
    assertEquals(PostInvitationActivity.class.getName(), inv.getComponent().getClassName());
    // The invite screen's extras must carry the host's id.
    assertTrue(inv.getExtras().toString().contains(id(b)));
    assertEquals("视频聊", text(row, R.id.tv_onclick_video_invite));
    row.findViewById(R.id.tv_onclick_video_invite).performClick();
    // Tapping the video chat label as this user must bring up a dialog with exactly this text.
    dialog("您还不是多功能会员\n立即开通！");
    // a user without a video has no like or comment controls
    pages.scrollToPosition(1 - pos);
    View none = page(v, 1 - pos);
    assertEquals(View.INVISIBLE, none.findViewById(R.id.iv_like_icon).getVisibility());
    assertEquals(View.INVISIBLE, none.findViewById(R.id.iv_speak).getVisibility());
  }

  @Test
  public void filterAppliesOnReturn() {
    // Each row holds phone, gender, height and birthday: three women and one man.
    String[][] us = {{"13900000402", "2", "172", "1995-05-05"}, {"13900000403", "2", "158", "1996-01-01"},
        {"13900000404", "2", "180", "1985-01-01"}, {"13900000405", "1", "175", "1995-01-01"}};
    for (String[] u : us) {
      JsonObject h = host(u[0], u[1], "x");
      h.addProperty("height", u[2]);
      h.addProperty("birthday", u[3]);
    }
    signIn("13900000401");
    ActivityController<VideoListActivity> ctl = Robolectric.buildActivity(VideoListActivity.class).setup();
    VideoListActivity a = ctl.get();
    RecyclerView popular = tab(a, "2");
    // Before any filter, the popular tab shows all three women in this order.
    waitFor(() -> names(popular).equals("u0402 u0403 u0404"));
    a.findViewById(R.id.videolist_filter).performClick();
    FilterVideoActivity f = Robolectric.buildActivity(FilterVideoActivity.class, waitStarted(a)).setup().get();
    // The clicks run in array order, so gender all is followed by woman, making woman the last
    // gender choice.
    for (int id : new int[] {R.id.video_filter_height_160, R.id.video_filter_height_170, R.id.video_filter_gender_all,
        R.id.video_filter_gender_woman, R.id.video_filter_active, R.id.video_filter_recent}) f.findViewById(id).performClick();
    f.findViewById(R.id.video_filter_age_90).setPressed(true);
    f.findViewById(R.id.video_filter_age_90).performClick();
    f.findViewById(R.id.video_filter_address).performClick();
    Intent loc = waitStarted(f);
    assertEquals(FilterLocationActivity.class.getName(), loc.getComponent().getClassName());
    // The location picker is answered directly with a latitude, longitude and place name, and the
    // filter screen must show that name.
    shadowOf(f).receiveResult(loc, Activity.RESULT_OK, new Intent().putExtra("latitude", "30.1").putExtra("longitude", "120.2")
        .putExtra("chooseaddressdetail", "西湖"));
    assertEquals("西湖", text(f, R.id.video_filter_address_content));
    f.findViewById(R.id.video_filter_complete).performClick();
    assertTrue(f.isFinishing());
    ctl.pause().resume();
    // After the resume only u0402, at 172 cm and born 1995, is left; u0403 at 158 cm and u0404 at
    // 180 cm, born 1985, drop out.
    waitFor(() -> names(popular).equals("u0402"));
  }

  /**
   * Reads the like count of the first video in the host's list as account 13900000301, the viewer
   * in pagerPlayLikeFollowInvite. It returns a string, so callers compare it with "1" or "0".
   */
  static String likeCount(JsonObject u) {
    return GatewayServer.call("13900000301", "ShortVideo.GetHis", json("userid", id(u))).getAsJsonObject().getAsJsonArray("list")
        .get(0).getAsJsonObject().get("fabulouscount").getAsString();
  }
}
