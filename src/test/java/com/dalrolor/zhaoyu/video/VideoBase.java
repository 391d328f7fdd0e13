/*
 * Shared helpers for the video tests: they seed gateway users and short videos, walk view trees
 * for text or a view type, and reach the video list tabs and the vertical pager. Tree lookups are
 * depth-first and return the first match. The waiting helpers poll through waitFor until the
 * expected view or dialog is there.
 */
package com.dalrolor.zhaoyu.video;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrolor.gateway.GatewayServer;
import com.dalrolor.zhaoyu.AppTest;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.video.adapter.VideoListAdapter;
import com.dalrolor.zhaoyu.video.ui.VerticalRecyclerViewActivity;
import com.dalrolor.zhaoyu.video.ui.VideoListActivity;
import com.google.gson.JsonObject;
import com.torvonex.retrofit2.bean.VideoListBean;

import java.util.stream.Collectors;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Helpers of the video job tests. */
abstract class VideoBase extends AppTest {
  /** A user with video chat on at 20 a minute and a published short video; returns the live record. */
  static JsonObject host(String mobile, String gender, String body) {
    JsonObject u = user(mobile);
    u.addProperty("gender", gender);
    u.addProperty("isvideo", 1);
    u.addProperty("videoamount", "20");
    JsonObject d = new JsonObject();
    d.addProperty("body", body);
    d.addProperty("videourl", "https://img.cdn.example/video/short/" + mobile);
    d.addProperty("resources", "程序员||旅行||" + body);
    // The video is published through the gateway as this user, so the host owns it; resources
    // joins two tags and the body with ||.
    GatewayServer.call(mobile, "shortvideo.release", d);
    return u;
  }

  static JsonObject json(String... kv) {
    JsonObject o = new JsonObject();
    // Reads keys and values in pairs; an odd trailing key has no value and is dropped, e.g. (a, 1,
    // b) yields only a=1.
    for (int k = 0; k + 1 < kv.length; k += 2) o.addProperty(kv[k], kv[k + 1]);
    return o;
  }

  static String text(View v, int id) {
    return ((TextView) v.findViewById(id)).getText().toString();
  }

  static String text(Activity a, int id) {
    return text(a.getWindow().getDecorView(), id);
  }

  static String id(JsonObject u) {
    return u.get("userid").getAsString();
  }

  /** The view under root showing exactly this text, or null. */
  static View find(View root, String text) {
    // contentEquals compares the characters of any CharSequence, so styled text still matches the
    // plain string.
    if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
    if (root instanceof ViewGroup)
      for (int k = 0; k < ((ViewGroup) root).getChildCount(); k++) {
        View v = find(((ViewGroup) root).getChildAt(k), text);
        if (v != null) return v;
      }
    return null;
  }

  static void tap(View root, String text) {
    View v = find(root, text);
    assertNotNull(text, v);
    v.performClick();
  }

  /** The dialog on top once it shows this text. */
  static View dialog(String text) {
    View[] d = new View[1];
    // d[0] is assigned inside the condition, so when the wait ends it holds the decor view of the
    // newest dialog, the one that matched.
    waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
        && find(d[0] = ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
    return d[0];
  }

  static <T extends View> T first(View root, Class<T> type) {
    if (type.isInstance(root)) return type.cast(root);
    if (root instanceof ViewGroup)
      for (int k = 0; k < ((ViewGroup) root).getChildCount(); k++) {
        T v = first(((ViewGroup) root).getChildAt(k), type);
        if (v != null) return v;
      }
    return null;
  }

  static RecyclerView tab(VideoListActivity a, String type) {
    for (Fragment f : a.getSupportFragmentManager().getFragments())
      if (f.getArguments() != null && type.equals(f.getArguments().getString("type"))) return f.getView().findViewById(R.id.recyclerview);
    throw new AssertionError("no tab " + type);
  }

  /** The nicknames the grid holds, sorted. */
  static String names(RecyclerView rv) {
    // Sorting makes the string independent of the grid's order, so it can be compared and its
    // names counted.
    return ((VideoListAdapter) rv.getAdapter()).getObjectList().stream().map(VideoListBean.ListBean::getNickname).sorted()
        .collect(Collectors.joining(" "));
  }

  static String name(RecyclerView rv, int k) {
    return text(rv.getChildAt(k), R.id.cover_name);
  }

  /** The pager opened from the popular tab by a tap on the row of this nickname. */
  static VerticalRecyclerViewActivity openPager(String nick, int rows) {
    VideoListActivity a = start(VideoListActivity.class);
    RecyclerView popular = tab(a, "2");
    // The adapter must hold exactly rows entries including nick, and the grid must have drawn
    // min(rows, 2) children, e.g. 2 for 3 rows, before any row is tapped.
    waitFor(() -> names(popular).split(" ").length == rows && names(popular).contains(nick) && popular.getChildCount() == Math.min(rows, 2));
    // Only drawn children are searched, so nick must be among the rows on screen.
    for (int k = 0; k < popular.getChildCount(); k++) if (nick.equals(name(popular, k))) popular.getChildAt(k).performClick();
    Intent p = waitStarted(a);
    return Robolectric.buildActivity(VerticalRecyclerViewActivity.class, p).setup().get();
  }

  /** The pager row at this position, once laid out. */
  static View page(VerticalRecyclerViewActivity v, int pos) {
    RecyclerView pages = v.findViewById(R.id.recyclerview);
    waitFor(() -> pages.findViewHolderForAdapterPosition(pos) != null);
    return pages.findViewHolderForAdapterPosition(pos).itemView;
  }

  static void touch(View v, long down, long t, int action) {
    // Every event lands at (50, 50) with no meta state; down is the gesture's start time and t the
    // event's own time.
    v.dispatchTouchEvent(MotionEvent.obtain(down, t, action, 50, 50, 0));
  }
}
