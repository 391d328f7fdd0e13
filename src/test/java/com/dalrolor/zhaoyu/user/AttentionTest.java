/*
 * Robolectric tests of the following and fans lists that AttentionListActivity shows when opened
 * from the Me tab. Each test sets up follow relations through GatewayServer and opens the list by
 * tapping an entry on the main screen. It then finds rows by their shown name and checks the
 * follow, mutual and VIP markers. Tapping those markers must update the row in place. A second
 * test checks that fans come in pages through the list's SmartRefreshLayout.
 */
package com.dalrolor.zhaoyu.user;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrolor.gateway.GatewayServer;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.base.MainActivity;
import com.dalrolor.zhaoyu.user.ui.AttentionListActivity;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

/** Following / fans from the Me tab, with the follow toggle. */
public class AttentionTest extends UserScreens {

  /**
   * Makes `from` follow `to` through userother.operatefollow, keyed by the userid
   * GatewayServer.addUser gives for `to`.
   */
  static void follow(String from, String to) {
    JsonObject d = new JsonObject();
    d.addProperty("DestUserId", GatewayServer.addUser(to).get("userid").getAsString());
    GatewayServer.call(from, "userother.operatefollow", d);
  }

  /**
   * Scans only the row views the RecyclerView currently has attached, so a row that is not bound
   * at the moment is reported as null, just like a missing name.
   */
  static View row(RecyclerView list, String name) {
    for (int i = 0; i < list.getChildCount(); i++)
      if (name.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText())) return list.getChildAt(i);
    return null;
  }

  /**
   * With `text` null only visibility is checked; otherwise the view must also show exactly `text`.
   */
  static boolean shows(View row, int id, String text) {
    TextView v = row.findViewById(id);
    return v.getVisibility() == View.VISIBLE && (text == null || text.contentEquals(v.getText()));
  }

  @Test
  public void followingAndFansWithTheFollowToggle() {
    String me = "13800000031", fan = "13800000032", friend = "13800000033", idol = "13800000034";
    for (String m : new String[] {fan, friend, idol}) user(m).addProperty("birthday", "2000-01-01");
    GatewayServer.addUser(fan).addProperty("isvip", "1");
    MainActivity main = me(me);
    follow(fan, me);
    follow(friend, me);
    follow(me, friend);
    follow(me, idol);

    AttentionListActivity following = tap(main, R.id.ll_attention, AttentionListActivity.class);
    assertEquals("我关注的人", text(following, R.id.tv_title));
    RecyclerView list = following.findViewById(R.id.attention_list);
    // The following list holds exactly friend and idol.
    waitFor(() -> list.getChildCount() == 2);
    assertTrue(shows(row(list, "u0033"), R.id.tv_Focus_each_other, null));
    View idolRow = row(list, "u0034");
    assertTrue(shows(idolRow, R.id.tv_focus, "取消关注"));
    assertEquals(View.VISIBLE, idolRow.findViewById(R.id.iv_gender).getVisibility());
    // Age is rendered as digits followed by 岁, computed from the 2000-01-01 birthday.
    assertTrue(((TextView) idolRow.findViewById(R.id.tv_age)).getText().toString().matches("\\d+岁"));
    idolRow.findViewById(R.id.tv_focus).performClick();
    // Unfollowing from the following list removes the row instead of flipping its label.
    waitFor(() -> list.getChildCount() == 1 && row(list, "u0034") == null);

    AttentionListActivity fans = tap(main, R.id.ll_focus, AttentionListActivity.class);
    assertEquals("我的粉丝", text(fans, R.id.tv_title));
    RecyclerView fl = fans.findViewById(R.id.attention_list);
    // The fans list holds fan and friend, the two users who follow me.
    waitFor(() -> fl.getChildCount() == 2);
    View fanRow = row(fl, "u0032");
    assertTrue(shows(fanRow, R.id.tv_focus, "关注"));
    // fan's record has isvip "1", so its row shows the VIP icon.
    assertEquals(View.VISIBLE, fanRow.findViewById(R.id.iv_vip).getVisibility());
    fanRow.findViewById(R.id.tv_focus).performClick();
    // The row is looked up again inside the wait because the list may rebind its views after the
    // follow-back.
    waitFor(() -> row(fl, "u0032") != null && shows(row(fl, "u0032"), R.id.tv_Focus_each_other, null));
    // the mutual label unfollows again
    row(fl, "u0032").findViewById(R.id.tv_Focus_each_other).performClick();
    // Tapping the mutual label unfollows again, so the row goes back to the plain follow button.
    waitFor(() -> row(fl, "u0032") != null && shows(row(fl, "u0032"), R.id.tv_focus, "关注"));
  }

  @Test
  public void fansComeInPagesOfTwenty() {
    MainActivity main = me("13800000040");
    // The format gives 21 numbers from 13900000000 to 13900000020, one more than a page holds.
    for (int i = 0; i < 21; i++) follow(String.format("139000000%02d", i), "13800000040");
    AttentionListActivity fans = tap(main, R.id.ll_focus, AttentionListActivity.class);
    RecyclerView list = fans.findViewById(R.id.attention_list);
    // The first page shows 20 of the 21 fans.
    waitFor(() -> list.getAdapter().getItemCount() == 20);
    SmartRefreshLayout r = fans.findViewById(R.id.attention_smart);
    r.autoLoadMore();
    // Loading more adds the 21st fan; the state must also return to None so the load has fully
    // ended.
    waitFor(() -> list.getAdapter().getItemCount() == 21 && r.getState() == RefreshState.None);
    r.autoRefresh();
    // A refresh reloads from the first page, so the count drops back to 20.
    waitFor(() -> list.getAdapter().getItemCount() == 20);
  }
}
