/*
 * Drives the member centre through both of its tabs, buying each tab's card and checking what
 * reaches WeChat and what the gateway records. A signed-in user opens the centre from the Me tab.
 * Each purchase taps that page's submit button and reads back the pay request the app handed to
 * WeChat. The request is then matched against the order the gateway stored. A successful WeChat
 * reply afterwards only raises a toast: both orders stay unpaid and the user gains neither
 * membership.
 */
package com.dalrolor.zhaoyu.user;

import static org.junit.Assert.*;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dalrolor.gateway.GatewayServer;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.user.ui.MemberCenterFragment;
import com.dalrolor.zhaoyu.user.ui.MemberCenterInviteFragment;
import com.dalrolor.zhaoyu.user.ui.MemberCentreActivity;
import com.dalrolor.zhaoyu.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The member centre: each tab buys its card through WeChat; the purchase stays unpaid. */
public class MemberTest extends UserScreens {

  static View page(MemberCentreActivity m, Class<? extends Fragment> type) {
    // Searches the fragments the activity's manager holds and matches by class, so the first
    // fragment of that type wins and its root view is returned; a missing page fails the test
    // instead of returning null.
    for (Fragment f : m.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
    throw new AssertionError(type.getSimpleName() + " not shown");
  }

  static PayReq buy(MemberCentreActivity m, Class<? extends Fragment> tab) {
    page(m, tab).findViewById(R.id.tv_submit).performClick();
    PayReq req = new PayReq();
    // Rebuilds the pay request from the extras of the intent started toward the WeChat package;
    // sentToWeChat fails first if nothing was started or it went to another package.
    req.fromBundle(sentToWeChat(m));
    assertEquals("YOUR_WECHAT_APP_ID", req.appId);
    return req;
  }

  @Test
  public void eachTabBuysItsCardUnpaid() throws Exception {
    installWeChat();
    MemberCentreActivity m = tap(me("13800000021"), R.id.ll_member, MemberCentreActivity.class);
    ViewPager vp = m.findViewById(R.id.member_center_viewpager);
    assertEquals(0, vp.getCurrentItem());
    // The purchase buttons are tapped only after the centre's data has arrived, which is when
    // memberCenterBean becomes non-null.
    waitFor(() -> m.memberCenterBean != null);

    PayReq vip = buy(m, MemberCenterFragment.class);
    m.findViewById(R.id.ll_Invite).performClick();
    assertEquals(1, vp.getCurrentItem());
    assertEquals(View.VISIBLE, m.findViewById(R.id.view_Invite).getVisibility());
    assertEquals(View.INVISIBLE, m.findViewById(R.id.view_Multifunction).getVisibility());
    PayReq svip = buy(m, MemberCenterInviteFragment.class);

    // Orders are read back in the order placed: the first tab's order is first with buyType 2 and
    // the invite tab's is second with buyType 3.
    List<JsonObject> orders = GatewayServer.orders();
    assertEquals(2, orders.size());
    assertEquals("2", orders.get(0).get("buyType").getAsString());
    assertEquals("30", orders.get(0).get("amount").getAsString());
    assertEquals("exposure", orders.get(0).get("attach").getAsString());
    assertEquals(vip.prepayId, orders.get(0).get("prepayid").getAsString());
    assertEquals("3", orders.get(1).get("buyType").getAsString());
    assertEquals("68", orders.get(1).get("amount").getAsString());
    assertEquals(svip.prepayId, orders.get(1).get("prepayid").getAsString());

    PayResp resp = new PayResp();
    resp.errCode = 0;
    Robolectric.buildActivity(WXPayEntryActivity.class, answer(resp, "WXPayEntryActivity")).setup();
    assertEquals("支付完成", toast());
    for (JsonObject o : GatewayServer.orders()) assertEquals("unpaid", o.get("status").getAsString());
    JsonObject u = GatewayServer.user("13800000021");
    assertEquals("0", u.get("isvip").getAsString());
    assertEquals("0", u.get("issvip").getAsString());
  }
}
