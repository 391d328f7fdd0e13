/*
 * Robolectric tests drive the invitation square, its filter screen and the project picker. Each
 * test calls square() first; it seeds 22 invitations from other users through GatewayServer, signs
 * in as ME and opens the square until the first page holds 20 rows. The tests then act on the
 * screen and check two things: what the screen shows, through rows(), row() and text(), and the
 * parameters of the last activity.GetSquare request, through sent(). rows() counts adapter items,
 * while row() forces a full layout so that any position has a view.
 */
package com.dalrolor.zhaoyu.invitation;

import static com.dalrolor.zhaoyu.common.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrolor.gateway.GatewayServer;
import com.dalrolor.zhaoyu.AppTest;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.base.MainActivity;
import com.dalrolor.zhaoyu.common.commonactivity.Routing;
import com.dalrolor.zhaoyu.common.commonactivity.ui.*;
import com.dalrolor.zhaoyu.invitation.adapter.InvitationPlazaAdapter;
import com.dalrolor.zhaoyu.invitation.ui.*;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torvonex.retrofit2.Utils.WebViewUrl;
import com.youth.banner.Banner;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

/** The invitation square, its filter and the project picker. */
public class InvitationTest extends AppTest {
  /**
   * Mobile number of the signed-in man; GatewayServer keys users and requests by mobile.
   */
  static final String ME = "13800000001";

  /** Another user publishes an invitation through the gateway. */
  static void invite(String mobile, String gender, String project, String type) {
    // Makes the publisher's account valid for releasing: _card 1, 100000 roses, the given gender.
    JsonObject u = GatewayServer.addUser(mobile);
    u.addProperty("_card", 1);
    u.addProperty("rose", "100000");
    u.addProperty("gender", gender);
    // substring(8) keeps the digits from index 8 on, so "13900000009" becomes the nickname "n009"
    // that the first row shows.
    u.addProperty("nickname", "n" + mobile.substring(8));
    // Sent as the publisher, with a start date in 2030 so the invitation stays upcoming; the
    // MoneyReward of 100 appears as "100 玫瑰".
    GatewayServer.call(mobile, "activity.release", json("{ProjectId:'" + project + "',ProjectDetail:'p',Address:'望京',"
        + "StartDate:'2030-01-01 10:00:00',LaunchType:'1',Type:'" + type + "',MoneyReward:'100',ConsumptionForm:'0',OpenToWhom:'3',"
        + "NumberOfFinalInvitations:'2'}"));
  }

  /** Signs in (a man) with 21 women's invitations of project 11 (求赏) and then one of 12 (打赏) out; opens the square from Home. */
  static InvitationPlazaActivity square() {
    // i % 3 spreads the 21 invitations over the three publishers 13900000000 to 13900000002.
    for (int i = 0; i < 21; i++) invite("1390000000" + i % 3, "2", "11", "1");
    // Published last; the square lists it first, as row 0 with "n009 打赏".
    invite("13900000009", "2", "12", "2");
    MainActivity main = signIn(ME);
    main.findViewById(R.id.jsbridge).performClick();
    InvitationPlazaActivity plaza = start(InvitationPlazaActivity.class, waitStarted(main));
    // The first page holds 20 of the 22 invitations; the other 2 come with load-more.
    waitFor(() -> rows(plaza) == 20);
    return plaza;
  }

  static int rows(Activity a) {
    return ((RecyclerView) a.findViewById(R.id.recyclerview)).getAdapter().getItemCount();
  }

  /** Lays the list out whole and returns the row at pos. */
  static View row(Activity a, int pos) {
    RecyclerView list = a.findViewById(R.id.recyclerview);
    // Measuring and then laying out 100000 pixels tall binds every position, so
    // findViewHolderForAdapterPosition finds even rows that would be off screen.
    list.measure(0, 0);
    list.layout(0, 0, 1080, 100000);
    return list.findViewHolderForAdapterPosition(pos).itemView;
  }

  static String text(View v, int id) {
    return ((TextView) v.findViewById(id)).getText().toString();
  }

  static SmartRefreshLayout refresh(Activity a) {
    return a.findViewById(R.id.smartrefresh);
  }

  /**
   * Joins the values of the given keys, in order, from the last activity.GetSquare request
   * GatewayServer received.
   */
  static String sent(String... keys) {
    return values(GatewayServer.lastRequest("activity.GetSquare"), keys);
  }

  @Test
  public void squareListsPagesFiltersByTagAndOpensDetails() {
    InvitationPlazaActivity plaza = square();
    assertEquals("邀约广场", text(plaza.getWindow().getDecorView(), R.id.tv_title));
    assertEquals("2 -10 1", sent("gender", "conform", "pageindex")); // the other gender, nothing else chosen
    View first = row(plaza, 0);
    assertEquals("n009 打赏 100 玫瑰", text(first, R.id.user_name) + " " + text(first, R.id.post_monery_type) + " " + text(first, R.id.post_monery));
    // The avatar reacts to a raw ACTION_UP touch, so the test dispatches one rather than calling
    // performClick.
    first.findViewById(R.id.user_avator).onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    Intent ta = waitStarted(plaza); // the publisher's H5 home
    assertEquals(Routing.TAHOME + GatewayServer.user("13900000009").get("userid").getAsString(),
        ta.getStringExtra(Routing.JSBRIDGE_KEY) + ta.getStringExtra(Routing.JSBRIDGE_DATA));
    assertEquals(7, ((RecyclerView) plaza.findViewById(R.id.gridView_tag)).getAdapter().getItemCount()); // 6 categories and 更多
    Banner<?, ?> banner = plaza.findViewById(R.id.video_list_banner); // the banner from sysconf 10 opens its link
    waitFor(() -> banner.getRealCount() == 1);
    // Child 0 of the ViewPager2 is its RecyclerView, which needs a layout before page 0 has a view
    // to click.
    RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
    pages.measure(0, 0);
    pages.layout(0, 0, 1080, 400);
    pages.getChildAt(0).performClick();
    Intent web = waitStarted(plaza);
    assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
    assertEquals("https://h5.sampleapp.example/activity/2", web.getStringExtra(WebViewUrl.WEBVIEW_KEY));
    // autoLoadMore is retried until it starts; page 2 adds the remaining 2 rows, for 22.
    waitFor(refresh(plaza)::autoLoadMore);
    waitFor(() -> rows(plaza) == 22);
    tap(plaza, "烧烤");
    // Only one invitation has project 12, and the request starts again from page 1.
    waitFor(() -> rows(plaza) == 1);
    assertEquals("12 1", sent("projectid", "pageindex"));
    // After a pull refresh the list again shows a full page of 20 rows.
    waitFor(refresh(plaza)::autoRefresh);
    waitFor(() -> rows(plaza) == 20);
    // a row opens the H5 details page, which asks the bridge for the invitation's id
    row(plaza, 0).performClick();
    Intent details = waitStarted(plaza);
    assertEquals(Routing.INVITEDETAILS, details.getStringExtra(Routing.JSBRIDGE_KEY));
    // Starting the details intent lets the test call the page's bridge handler fnActivityId and
    // compare its activityId with the id of row 0.
    JsBridgePayActivity h5 = start(JsBridgePayActivity.class, details);
    assertEquals(((InvitationPlazaAdapter) ((RecyclerView) plaza.findViewById(R.id.recyclerview)).getAdapter()).getObject(0).getId(),
        json(page(h5, "fnActivityId", "")).get("activityId").getAsString());
    EventBus.getDefault().unregister(h5);
  }

  @Test
  public void moreOpensTheProjectPickerWhoseChoiceFilters() {
    InvitationPlazaActivity plaza = square();
    tap(plaza, "更多");
    // row(picker, 1) below forces a layout so that the "烧烤" entry exists as a view before it is
    // tapped.
    InvitationProjectActivity picker = opened(plaza, InvitationProjectActivity.class);
    assertEquals("筛选", text(picker.getWindow().getDecorView(), R.id.tv_title));
    waitFor(() -> rows(picker) == 3);
    row(picker, 1);
    tap(picker, "烧烤");
    assertTrue(picker.isFinishing());
    // Returns the picker's result to the square, which reloads for project 12 from page 1.
    back(plaza, picker);
    waitFor(() -> rows(plaza) == 1);
    assertEquals("12 1", sent("projectid", "pageindex"));
  }

  @Test
  public void filterSendsTheLastChoicesFromPageOne() {
    InvitationPlazaActivity plaza = square();
    // ME is a man; the default filter asks for gender 2, so the two load-more rows are still the
    // other users' invitations.
    invite(ME, "1", "11", "2"); // my own, shown only when both genders are allowed
    waitFor(refresh(plaza)::autoLoadMore);
    waitFor(() -> rows(plaza) == 22);
    tap(plaza, "筛选");
    FilterInviteActivity filter = opened(plaza, FilterInviteActivity.class);
    ((EditText) filter.findViewById(R.id.invite_plaza_filter_input_low)).setText("50");
    // Only the low amount is filled in, so the filter refuses with a toast.
    tap(filter, "完成");
    assertEquals("请填写赏金金额范围", toast());
    ((EditText) filter.findViewById(R.id.invite_plaza_filter_input_high)).setText("500");
    for (String t : new String[] {"求赏", "打赏", "男", "不限", "45以下", "80以上"}) tap(filter, t); // changed minds: the last counts
    filter.findViewById(R.id.invite_plaza_filter_age_90).setPressed(true);
    tap(filter, "90后");
    // The address picker is answered with place(), which also supplies the 39.99 latitude sent
    // later.
    click(filter, R.id.invite_plaza_filter_address);
    answer(filter, Activity.RESULT_OK, place());
    tap(filter, "完成");
    assertEquals(Arrays.asList("北京市朝阳区望京SOHO", "全部", "90后", "打赏", "80kg以上"),
        shadowOf(filter).getResultIntent().getStringArrayListExtra("taglist"));
    back(plaza, filter);
    waitFor(() -> rows(plaza) == 2);
    // "90后" becomes age 1990-01-01, "80以上" becomes weights 80 to 200, and "不限" becomes gender 0;
    // the filter restarts from page 1.
    assertEquals("2 0 50 500 1990-01-01 80 200 39.99 1", sent("invtype", "gender", "amtstart", "amtend", "age", "weightStart",
        "weightEnd", "latitude", "pageindex"));
    assertEquals(5, ((ViewGroup) plaza.findViewById(R.id.invitation_tag_show)).getChildCount()); // the tags' marquee
    row(plaza, 0).performClick(); // my own opens its applicants
    assertEquals(Routing.APPLICANTS, waitStarted(plaza).getStringExtra(Routing.JSBRIDGE_KEY));
  }
}
