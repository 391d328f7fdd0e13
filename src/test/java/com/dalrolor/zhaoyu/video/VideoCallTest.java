/*
 * Covers video calls between gateway users: the invite list built from mutual follows, the
 * per-minute price screen, and the call records. Users are seeded and linked through gateway calls
 * before sign-in. Each call attempt passes a membership check, a rose-balance check and a price
 * confirmation. Then the gateway records a call and the app posts a sticky VideoChatBean. That
 * sticky event is cleared after each test so a room from one test cannot leak into the next.
 */
package com.dalrolor.zhaoyu.video;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrolor.gateway.GatewayServer;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.user.ui.MemberCentreActivity;
import com.dalrolor.zhaoyu.user.ui.TopupRoseActivity;
import com.dalrolor.zhaoyu.video.adapter.VideoRecordListAdapter;
import com.dalrolor.zhaoyu.video.ui.CallPriceActivity;
import com.dalrolor.zhaoyu.video.ui.InviteVideoActivity;
import com.dalrolor.zhaoyu.video.ui.VideoRecordingActivity;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.suke.widget.SwitchButton;
import com.torvonex.retrofit2.bean.VideoChatBean;
import com.torvonex.retrofit2.bean.VideoRecordListBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;

public class VideoCallTest extends VideoBase {
  @After
  public void clearCall() {
    EventBus.getDefault().removeStickyEvent(VideoChatBean.class);
  }

  static void friends(String a, String b) {
    GatewayServer.call(a, "userother.operatefollow", json("DestUserId", id(GatewayServer.user(b))));
    // Makes each user follow the other through the gateway.
    GatewayServer.call(b, "userother.operatefollow", json("DestUserId", id(GatewayServer.user(a))));
  }

  static int calls(String mobile) {
    // Counts the call records the gateway lists for this user.
    return GatewayServer.call(mobile, "video.getlist", new JsonObject()).getAsJsonObject().getAsJsonArray("list").size();
  }

  @Test
  public void inviteListAndCallChecks() {
    JsonObject b = host("13900000602", "2", "b");
    user("13900000603");
    JsonObject me = user("13900000601");
    friends("13900000601", "13900000602");
    friends("13900000601", "13900000603");
    signIn("13900000601");
    InviteVideoActivity a = start(InviteVideoActivity.class);
    RecyclerView rv = a.findViewById(R.id.recyclerview);
    waitFor(() -> rv.getChildCount() == 2);
    // Row order is not fixed, so B's row is found by its name u0602 and C's row is the other one.
    int kb = text(rv.getChildAt(0), R.id.tv_name).equals("u0602") ? 0 : 1;
    View rowB = rv.getChildAt(kb), rowC = rv.getChildAt(1 - kb);
    assertEquals("视频聊", text(rowB, R.id.tv_onclick_invite_video));
    assertEquals(View.VISIBLE, rowB.findViewById(R.id.tv_onclick_invite_video).getVisibility());
    // Only B has video chat switched on through host(), so only B's row shows the call button.
    assertEquals(View.GONE, rowC.findViewById(R.id.tv_onclick_invite_video).getVisibility());
    // not a member: the prompt leads to the member centre
    View call = rowB.findViewById(R.id.tv_onclick_invite_video);
    call.performClick();
    tap(dialog("您还不是多功能会员\n立即开通！"), "确定");
    Intent i = waitStarted(a);
    assertEquals(MemberCentreActivity.class.getName(), i.getComponent().getClassName());
    assertEquals("0", i.getStringExtra("CurrentItem"));
    // a member short of one minute's price is sent to top up
    me.addProperty("isvip", "1");
    // The record is edited in place and read again on the next tap; 5 roses is below one minute at
    // 20, so the top-up prompt shows.
    me.addProperty("rose", "5");
    call.performClick();
    tap(dialog("与TA视频通话每分钟需要 20 玫瑰\n您的玫瑰不足,请购买玫瑰"), "确定");
    assertEquals(TopupRoseActivity.class.getName(), waitStarted(a).getComponent().getClassName());
    // enough roses: confirm the price, the room is made and the call stand-in is asked to call
    me.addProperty("rose", "100");
    call.performClick();
    tap(dialog("与TA视频通话每分钟需要20玫瑰\n您当前账户余额 100 玫瑰"), "确定");
    // By the time this toast shows, the gateway has made the room: one call record and a sticky
    // VideoChatBean naming B as the receiver.
    waitFor(() -> "通话服务不可用".equals(toast()));
    assertEquals(1, calls("13900000601"));
    VideoChatBean room = EventBus.getDefault().getStickyEvent(VideoChatBean.class);
    assertEquals(id(b), room.getAcceptuserid());
    // the price changed after it was shown: the new price is confirmed before the call
    call.performClick();
    View quote = dialog("与TA视频通话每分钟需要20玫瑰\n您当前账户余额 100 玫瑰");
    // B's price rises to 30 while the quote of 20 is still open, so confirming brings up a fresh
    // quote at 30 instead of calling.
    b.addProperty("videoamount", "30");
    tap(quote, "确定");
    tap(dialog("与TA视频通话每分钟需要30玫瑰\n您当前账户余额 100 玫瑰"), "确定");
    waitFor(() -> calls("13900000601") == 2);
    // a new friend shows after a refresh
    user("13900000604");
    friends("13900000601", "13900000604");
    ((SmartRefreshLayout) a.findViewById(R.id.smartrefresh)).autoRefresh();
    // The refresh reloads the list from the gateway and picks up the third friend.
    waitFor(() -> rv.getAdapter().getItemCount() == 3);
  }

  @Test
  public void callPriceTiersCustomAndSwitch() {
    signIn("13900000701");
    CallPriceActivity a = start(CallPriceActivity.class);
    RecyclerView rv = a.findViewById(R.id.recyclerview);
    // Four price tiers are drawn, and the first, 10 a minute, starts checked for a user with 0
    // minutes of talk time.
    waitFor(() -> rv.getChildCount() == 4);
    assertEquals("0 分钟", text(a, R.id.tv_call_time));
    assertEquals("10 找鱼币/分钟", text(rv.getChildAt(0), R.id.tv_price));
    assertEquals("60 分钟", text(rv.getChildAt(1), R.id.tv_condition));
    waitFor(() -> rv.getChildAt(0).findViewById(R.id.imageView_check).getVisibility() == View.VISIBLE);
    assertEquals(View.GONE, rv.getChildAt(1).findViewById(R.id.imageView_check).getVisibility());
    // calls on and off
    SwitchButton sw = a.findViewById(R.id.switch_status);
    a.findViewById(R.id.ll_switch_status).performClick();
    waitFor(sw::isChecked);
    assertEquals(1, GatewayServer.user("13900000701").get("isvideo").getAsInt());
    // a tier needing more talk time is refused by the gateway
    rv.getChildAt(1).performClick();
    waitFor(() -> rv.getChildAt(1).findViewById(R.id.imageView_check).getVisibility() == View.VISIBLE);
    a.findViewById(R.id.tv_right).performClick();
    // Checking the tier is local; only saving with the title bar's right button reaches the
    // gateway, which refuses a 60-minute tier at 0 minutes.
    waitFor(() -> "通话时长满60分钟才可设置该价格".equals(toast()));
    // a custom price lies between the first tier and 9999
    EditText in = a.findViewById(R.id.et_input);
    in.setText("5");
    // Typing a custom price clears the tier selection.
    waitFor(() -> rv.getChildAt(1).findViewById(R.id.imageView_check).getVisibility() == View.GONE);
    a.findViewById(R.id.tv_right).performClick();
    // The custom bounds are checked in the app before any gateway call: below 10 and above 9999
    // are refused with an immediate toast.
    assertEquals("自定义价格不能低于10", toast());
    in.setText("10000");
    a.findViewById(R.id.tv_right).performClick();
    assertEquals("自定义价格不能大于9999", toast());
    in.setText("50");
    a.findViewById(R.id.tv_right).performClick();
    waitFor(a::isFinishing);
    assertEquals("50", GatewayServer.user("13900000701").get("videoamount").getAsString());
    CallPriceActivity again = start(CallPriceActivity.class);
    waitFor(() -> "50".equals(((EditText) again.findViewById(R.id.et_input)).getText().toString()));
    // Reopening loads the saved 50 into the input and marks the custom choice with imageView_4.
    assertEquals(View.VISIBLE, again.findViewById(R.id.imageView_4).getVisibility());
  }

  @Test
  public void recordsFollowDeleteCallBack() {
    JsonObject b = host("13900000802", "2", "b");
    JsonObject me = user("13900000801");
    me.addProperty("isvip", "1");
    me.addProperty("rose", "100");
    b.addProperty("isvip", "1");
    b.addProperty("rose", "100");
    me.addProperty("isvideo", 1);
    for (String[] c : new String[][] {{"13900000801", id(b)}, {"13900000801", id(b)}, {"13900000802", id(me)}})
      GatewayServer.call(c[0], "video.gettoken", json("AcceptUserId", c[1], "iscreateroom", "1"));
    signIn("13900000801");
    VideoRecordingActivity a = start(VideoRecordingActivity.class);
    RecyclerView rv = a.findViewById(R.id.recyclerview);
    // The child count wait makes sure the rows are drawn, not just that the adapter is filled.
    waitFor(() -> rv.getAdapter().getItemCount() == 3 && rv.getChildCount() > 0);
    // newest first: the call from B earned, the calls to B spent
    assertEquals("本次总收益", text(rv.getChildAt(0), R.id.tv_income_title));
    assertEquals("本次总消费", text(rv.getChildAt(1), R.id.tv_income_title));
    assertEquals("发起聊天", text(rv.getChildAt(0), R.id.tv_onclick_invite_video));
    // following B turns every row of B into "unfollow"
    rv.getChildAt(1).findViewById(R.id.tv_onclick_attention).performClick();
    waitFor(() -> "取消关注".equals(text(rv.getChildAt(0), R.id.tv_onclick_attention)));
    // Checked in the adapter's data, so records that are not on screen are covered too.
    for (VideoRecordListBean.ListBean r : ((VideoRecordListAdapter) rv.getAdapter()).getObjectList()) assertEquals(1, r.getIsfollow());
    // delete mode
    TextView right = a.findViewById(R.id.tv_right);
    assertEquals("删除", right.getText().toString());
    right.performClick();
    assertEquals("完成", right.getText().toString());
    waitFor(() -> rv.getChildAt(0).findViewById(R.id.iv_delete).getVisibility() == View.VISIBLE);
    rv.getChildAt(0).findViewById(R.id.iv_delete).performClick();
    tap(dialog("确定删除改条视频记录"), "确定");
    waitFor(() -> rv.getAdapter().getItemCount() == 2);
    // Deleting removes the record only from my list: my count drops from 3 to 2 while B still
    // lists all 3.
    assertEquals(2, calls("13900000801"));
    assertEquals(3, calls("13900000802"));
    // call back from a record
    rv.getChildAt(0).findViewById(R.id.tv_onclick_invite_video).performClick();
    // Calling back goes through the same price confirmation and adds a new record, my third.
    tap(dialog("与TA视频通话每分钟需要20玫瑰\n您当前账户余额 100 玫瑰"), "确定");
    waitFor(() -> calls("13900000801") == 3);
  }
}
