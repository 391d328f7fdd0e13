/*
 * Checks the wallet screen reached from the Me tab and the rose top-up that leads to WeChat Pay.
 * The gateway's user record is edited after sign-in, so the wallet shows the seeded balances.
 * Top-up tests pick an amount, read the pay request sent to WeChat and compare it with the
 * gateway's order. They then replay WeChat's answer into the pay entry activity. Payment replies
 * only raise toasts: the order and the rose balance stay as they were.
 */
package com.dalrolor.zhaoyu.user;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrolor.gateway.GatewayServer;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.base.MainActivity;
import com.dalrolor.zhaoyu.user.ui.MyWalletActivity;
import com.dalrolor.zhaoyu.user.ui.TopupRoseActivity;
import com.dalrolor.zhaoyu.user.ui.WithdrawActivity;
import com.dalrolor.zhaoyu.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The wallet and rose top-up, from the Me tab. */
public class WalletTest extends UserScreens {

  @Test
  public void walletShowsBalancesAndOpensTopUpAndWithdraw() {
    MainActivity main = me("13800000001");
    JsonObject u = GatewayServer.user("13800000001");
    // The record is changed after the Me tab loaded but before the wallet opens, so the wallet's
    // own fetch picks up these values.
    u.addProperty("rose", "120");
    u.add("_incomes", JsonParser.parseString("[{\"desttype\":\"1\",\"amt\":88.5},{\"desttype\":\"2\",\"amt\":10}]"));
    MyWalletActivity w = tap(main, R.id.onclick_wallet, MyWalletActivity.class);
    waitFor(() -> text(w, R.id.tv_wallet_meigui_number).equals("120"));
    // Only the desttype 1 income, 88.5, is shown, formatted to two decimals as 88.50; the desttype
    // 2 entry of 10 is not added in.
    assertEquals("88.50", text(w, R.id.tv_wallet_shouyi_number));
    assertEquals(u.get("nickname").getAsString(), text(w, R.id.tv_name));
    tap(w, R.id.ll_wallet_add_meigui, TopupRoseActivity.class);
    w.findViewById(R.id.ll_wallet_add_shouyi).performClick();
    Intent i = waitStarted(w);
    assertEquals(WithdrawActivity.class.getName(), i.getComponent().getClassName());
    // The wallet's earnings entry opens the withdrawal in mode 1, passed through the WITHDRAW_KEY
    // extra.
    assertEquals("1", i.getStringExtra(WithdrawActivity.WITHDRAW_KEY));
  }

  @Test
  public void topUpSendsTheChosenAmountToWeChatAndStaysUnpaid() throws Exception {
    installWeChat();
    MainActivity main = me("13800000002");
    GatewayServer.user("13800000002").addProperty("score", "250");
    TopupRoseActivity t = tap(tap(main, R.id.onclick_wallet, MyWalletActivity.class), R.id.ll_wallet_add_meigui, TopupRoseActivity.class);
    RecyclerView list = t.findViewById(R.id.rose_list);
    // Four tiers must be drawn and the level label filled from the score of 250 before any row can
    // be tapped.
    waitFor(() -> list.getChildCount() == 4 && text(t, R.id.tv_user_level).equals("Lv 3"));
    assertEquals("60玫瑰", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    assertEquals("250积分", text(t, R.id.tv_user_integral));
    // the level bar: 50 percent of the track
    View track = t.findViewById(R.id.rl_view_integral_progress);
    // The bar's width is set after layout, so the wait also covers the track getting a width; at
    // score 250 the bar is half the track, e.g. 300 px of a 600 px track.
    waitFor(() -> track.getWidth() > 0 && t.findViewById(R.id.view_integral_progress).getLayoutParams().width == track.getWidth() / 2);

    // Picks the second tier; the order it produces has id 2 and amount 30.
    list.getChildAt(1).performClick();
    t.findViewById(R.id.tv_confirm_add).performClick();
    PayReq req = new PayReq();
    req.fromBundle(sentToWeChat(t));
    List<JsonObject> orders = GatewayServer.orders();
    assertEquals(1, orders.size());
    JsonObject order = orders.get(0);
    assertEquals("2", order.get("id").getAsString());
    assertEquals("30", order.get("amount").getAsString());
    assertEquals(order.get("prepayid").getAsString(), req.prepayId);
    assertEquals("YOUR_WECHAT_APP_ID", req.appId);

    // WeChat reports the payment done: WXPayEntryActivity tells the user; nothing marks the order paid.
    PayResp resp = new PayResp();
    resp.errCode = 0;
    resp.prepayId = req.prepayId;
    // answer() wraps the response the way WeChat's SDK delivers it, and the entry activity is
    // built from that intent so that it decodes the response itself.
    WXPayEntryActivity e = Robolectric.buildActivity(WXPayEntryActivity.class, answer(resp, "WXPayEntryActivity")).setup().get();
    assertEquals("支付完成", toast());
    assertTrue(e.isFinishing());
    assertEquals("unpaid", GatewayServer.orders().get(0).get("status").getAsString());
    assertEquals("0", GatewayServer.user("13800000002").get("rose").getAsString());

    // -2 is the WeChat SDK's user-cancel code and gives the failure toast.
    resp.errCode = -2;
    e = Robolectric.buildActivity(WXPayEntryActivity.class, answer(resp, "WXPayEntryActivity")).setup().get();
    assertEquals("支付失败", toast());
  }

  @Test
  public void topUpWithoutWeChatOnlyTells() {
    TopupRoseActivity t = tap(tap(me("13800000003"), R.id.onclick_wallet, MyWalletActivity.class), R.id.ll_wallet_add_meigui, TopupRoseActivity.class);
    RecyclerView list = t.findViewById(R.id.rose_list);
    waitFor(() -> list.getChildCount() == 4);
    t.findViewById(R.id.tv_confirm_add).performClick();
    waitFor(() -> "请先安装微信客户端".equals(toast()));
    // No tier was tapped, so the first tier, id 1, is ordered even though WeChat is missing.
    assertEquals("1", GatewayServer.orders().get(0).get("id").getAsString());
  }
}
