/*
 * Exercises the withdrawal screen in its two modes, personal earnings (type 1) and merchant
 * earnings (type 2), plus the cash management list. earner seeds a gateway user with a membership
 * flag, a certification state, an optional WeChat binding and one income of each type. Tests open
 * the screen from the wallet, directly by intent, or through the store web page's bridge message.
 * Each withdrawal passes a confirm dialog. The remaining balance is read back from the gateway to
 * prove what was or wasn't deducted.
 */
package com.dalrolor.zhaoyu.user;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dalrolor.gateway.GatewayServer;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.common.commonactivity.Routing;
import com.dalrolor.zhaoyu.common.commonactivity.ui.JsBridgeActivity;
import com.dalrolor.zhaoyu.common.commonactivity.ui.JsBridgePayActivity;
import com.dalrolor.zhaoyu.user.ui.CashManagementActivity;
import com.dalrolor.zhaoyu.user.ui.CertificationBindActivity;
import com.dalrolor.zhaoyu.user.ui.CertificationIdcardActivity;
import com.dalrolor.zhaoyu.user.ui.MemberCentreActivity;
import com.dalrolor.zhaoyu.user.ui.MyWalletActivity;
import com.dalrolor.zhaoyu.user.ui.WithdrawActivity;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Withdraw (with the method sheet) and the cash management list. */
public class WithdrawTest extends UserScreens {

  /**
   * _card is 1 for a certified user and -2 otherwise; the incomes give 88.5 to desttype 1 and 60
   * to desttype 2, matching the two withdrawal types.
   */
  static JsonObject earner(String mobile, boolean vip, boolean certified, boolean wechat) {
    JsonObject u = user(mobile);
    u.addProperty("isvip", vip ? "1" : "0");
    u.addProperty("_card", certified ? 1 : -2);
    if (wechat) u.addProperty("_wx", "wx-" + mobile);
    u.add("_incomes", JsonParser.parseString("[{\"desttype\":\"1\",\"amt\":88.5},{\"desttype\":\"2\",\"amt\":60}]"));
    return u;
  }

  static WithdrawActivity withdraw(String type) {
    // Opens the screen straight from an intent carrying the type, skipping the wallet, so each
    // gate can be reached without navigating.
    return start(WithdrawActivity.class, new Intent(RuntimeEnvironment.getApplication(), WithdrawActivity.class)
        .putExtra(WithdrawActivity.WITHDRAW_KEY, type));
  }

  static double left(String mobile, String type) {
    JsonObject d = new JsonObject();
    d.addProperty("desttype", type);
    // Asks the gateway directly, as this user, for the amount still withdrawable of that desttype.
    return GatewayServer.call(mobile, "userbill.getincomedrawal", d).getAsJsonObject().get("drawalmoney").getAsDouble();
  }

  @Test
  public void withdrawFromTheWallet() {
    earner("13800000011", true, true, true);
    MyWalletActivity w = tap(me("13800000011"), R.id.onclick_wallet, MyWalletActivity.class);
    WithdrawActivity a = tap(w, R.id.ll_wallet_add_shouyi, WithdrawActivity.class);
    waitFor(() -> text(a, R.id.tv_ketixian).equals("88.5") && text(a, R.id.tv_username).equals("u0011"));
    assertEquals("88.5", text(a, R.id.tv_all_with));
    assertEquals(View.VISIBLE, a.findViewById(R.id.iv_avator).getVisibility());
    // The withdraw-all button copies the whole available amount into the input.
    a.findViewById(R.id.bt_withdraw_text).performClick();
    assertEquals("88.5", text(a, R.id.et_withdraw_number));
    ((EditText) a.findViewById(R.id.et_withdraw_number)).setText("50");
    a.findViewById(R.id.bt_withdraw).performClick();
    assertEquals("本次提现会扣除10%手续费,是否确认提现？", dialog(true));
    waitFor(a::isFinishing);
    assertEquals("提现成功,预计1到3个工作日到账", toast());
    // 88.5 minus the 50 withdrawn leaves 38.5; the 10% fee named in the prompt is not taken from
    // the remaining balance.
    assertEquals(38.5, left("13800000011", "1"), 1e-9);
  }

  @Test
  public void withdrawGatesAndAmountChecks() {
    earner("13800000012", false, false, false);
    me("13800000012");
    WithdrawActivity a = withdraw("1");
    // The bind-WeChat label appears in place of a name while no WeChat account is bound.
    waitFor(() -> text(a, R.id.tv_username).equals("绑定微信号"));
    a.findViewById(R.id.bt_withdraw).performClick();
    // The gates fire in this order: membership, then certification, then an empty amount, then the
    // WeChat binding, then the balance; each later step clears one more gate.
    assertEquals("开通任意会员,\n即可提现！", dialog(true));
    Intent m = waitStarted(a);
    assertEquals(MemberCentreActivity.class.getName(), m.getComponent().getClassName());
    assertEquals("0", m.getStringExtra("CurrentItem"));
    a.findViewById(R.id.ll_user_info).performClick();
    dialog(true);
    // Tapping the user row while unbound offers binding and starts CertificationBindActivity with
    // type 0.
    assertEquals(0, follow(a, CertificationBindActivity.class).getIntent().getIntExtra("type", -1));

    // issvip alone passes the membership gate, because isvip is still 0.
    GatewayServer.user("13800000012").addProperty("issvip", "1");
    WithdrawActivity b = withdraw("1");
    waitFor(() -> text(b, R.id.tv_ketixian).equals("88.5") && text(b, R.id.tv_username).equals("绑定微信号"));
    b.findViewById(R.id.bt_withdraw).performClick();
    assertEquals("请先认证用户信息", dialog(true));
    follow(b, CertificationIdcardActivity.class);

    GatewayServer.user("13800000012").addProperty("_card", 1);
    WithdrawActivity c = withdraw("1");
    waitFor(() -> text(c, R.id.tv_ketixian).equals("88.5") && text(c, R.id.tv_username).equals("绑定微信号"));
    c.findViewById(R.id.bt_withdraw).performClick();
    assertEquals("请填写提现金额", toast());
    ((EditText) c.findViewById(R.id.et_withdraw_number)).setText("20");
    c.findViewById(R.id.bt_withdraw).performClick();
    dialog(true);
    waitFor(() -> "请先绑定微信".equals(toast()));
    GatewayServer.user("13800000012").addProperty("_wx", "wx-12");
    ((EditText) c.findViewById(R.id.et_withdraw_number)).setText("88.51");
    c.findViewById(R.id.bt_withdraw).performClick();
    dialog(true);
    waitFor(() -> "可提现金额不足".equals(toast()));
    assertFalse(c.isFinishing());
    assertEquals(88.5, left("13800000012", "1"), 1e-9);
  }

  /** A merchant's withdrawal, opened by the store page, to a chosen method: bank card or WeChat. */
  @Test
  public void merchantWithdrawToAChosenMethod() {
    earner("13800000013", true, true, false);
    JsBridgeActivity store = tap(me("13800000013"), R.id.rl_my_store, JsBridgeActivity.class);
    assertEquals(Routing.MYSTORE, store.getIntent().getStringExtra(Routing.JSBRIDGE_KEY));
    ((BridgeWebView) store.findViewById(R.id.bridge_webview))
        .send("{\"handlerName\":\"openWithdraw\",\"data\":\"{\\\"withdrawalType\\\":\\\"2\\\"}\"}");
    // The page's openWithdraw message with withdrawalType 2 makes the app start the withdrawal
    // screen in merchant mode.
    WithdrawActivity a = follow(store, WithdrawActivity.class);
    // Merchant mode hides the user row, so the WeChat choice is made through the method sheet
    // instead.
    assertEquals(View.GONE, a.findViewById(R.id.ll_user_info).getVisibility());
    // The desttype 2 income of 60 is shown with one decimal, as 60.0.
    waitFor(() -> text(a, R.id.tv_ketixian).equals("60.0"));
    ((EditText) a.findViewById(R.id.et_withdraw_number)).setText("20");
    // taps count once the user info has loaded too
    waitFor(() -> a.findViewById(R.id.bt_withdraw).performClick() && "请选择提现方式".equals(toast()));

    // no card and no WeChat: the sheet leads to binding them
    sheet(a).findViewById(R.id.selectBank).performClick();
    // With no saved card, choosing bank opens the bank card page inside the web bridge activity.
    assertEquals(Routing.BANKCARDINFORMATION, follow(a, JsBridgePayActivity.class).getIntent().getStringExtra(Routing.JSBRIDGE_KEY));
    sheet(a).findViewById(R.id.selectWx).performClick();
    follow(a, CertificationBindActivity.class);

    // The card is added on the gateway while the screen stays open; the sheet reopened next shows
    // the bank name with the card number's last four digits, 5678.
    GatewayServer.user("13800000013").add("_cards", JsonParser.parseString("[{\"cardname\":\"招商银行\",\"cardno\":\"6225880112345678\"}]"));
    Dialog s = sheet(a);
    assertEquals("招商银行(5678)", ((TextView) s.findViewById(R.id.withdraw_buttom_bank_name)).getText().toString());
    s.findViewById(R.id.selectBank).performClick();
    assertEquals("招商银行(5678)", text(a, R.id.ll_user_withdraw_type_content));
    a.findViewById(R.id.bt_withdraw).performClick();
    dialog(true);
    waitFor(a::isFinishing);
    // 60 minus the 20 withdrawn leaves 40 of desttype 2.
    assertEquals(40, left("13800000013", "2"), 1e-9);
  }

  static Dialog sheet(WithdrawActivity a) {
    a.findViewById(R.id.ll_user_withdraw_type).performClick();
    DialogFragment[] f = new DialogFragment[1];
    // Each poll stores the first added DialogFragment into f[0] through the side effect inside
    // map, then also waits for its dialog, which exists only some time after the fragment is
    // added.
    waitFor(() -> a.getSupportFragmentManager().getFragments().stream().filter(x -> x instanceof DialogFragment && x.isAdded())
        .map(x -> f[0] = (DialogFragment) x).findFirst().isPresent() && f[0].getDialog() != null);
    return f[0].getDialog();
  }

  @Test
  public void cashManagementRefreshReplacesAndLoadMoreAppends() {
    CashManagementActivity c = start(CashManagementActivity.class);
    RecyclerView list = c.findViewById(R.id.recyclerview);
    SmartRefreshLayout r = c.findViewById(R.id.smartrefresh);
    assertEquals("提现管理", text(c, R.id.tv_title));
    // The list starts with one page of 100 rows; load-more appends a second page and refresh
    // replaces both with a single page.
    assertEquals(100, list.getAdapter().getItemCount());
    r.autoLoadMore();
    waitFor(() -> list.getAdapter().getItemCount() == 200 && r.getState() == RefreshState.None);
    r.autoRefresh();
    waitFor(() -> list.getAdapter().getItemCount() == 100 && r.getState() == RefreshState.None);
  }
}
