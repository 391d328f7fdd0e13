/*
 * Robolectric tests that sign a user in on the main screen and check the Me and Message tabs, the
 * settings screen, the friends list and the interactive-message screen. Each test first seeds
 * users, follows, greetings and server-side fields through GatewayServer calls or by writing to a
 * user's record. It then signs one user in and switches tabs with tab(). It waits for asynchronous
 * loads to show in the views, and checks both the texts and the intent each click starts.
 * Server-side effects such as removals and logout requests are confirmed by asking GatewayServer
 * afterwards.
 */
package com.dalrolor.zhaoyu.main;

import static com.dalrolor.zhaoyu.main.MainFrameTest.connected;
import static com.dalrolor.zhaoyu.main.MainFrameTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrolor.gateway.GatewayServer;
import com.dalrolor.zhaoyu.AppTest;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.base.MainActivity;
import com.dalrolor.zhaoyu.common.Ui;
import com.dalrolor.zhaoyu.common.commonactivity.Routing;
import com.dalrolor.zhaoyu.common.commonactivity.ui.JsBridgeActivity;
import com.dalrolor.zhaoyu.common.commonactivity.ui.JsBridgePayActivity;
import com.dalrolor.zhaoyu.common.share.InviterFriendActivity;
import com.dalrolor.zhaoyu.common.zxing.ZXingActivity;
import com.dalrolor.zhaoyu.login.ui.LoginActivity;
import com.dalrolor.zhaoyu.main.ui.FriendsListActivity;
import com.dalrolor.zhaoyu.main.ui.InteractiveMessageActivity;
import com.dalrolor.zhaoyu.main.ui.MeFragment;
import com.dalrolor.zhaoyu.main.ui.MessageFragment;
import com.dalrolor.zhaoyu.user.ui.AttentionListActivity;
import com.dalrolor.zhaoyu.user.ui.CertificationCenterActivity;
import com.dalrolor.zhaoyu.user.ui.MemberCentreActivity;
import com.dalrolor.zhaoyu.user.ui.MySettingActivity;
import com.dalrolor.zhaoyu.user.ui.MyWalletActivity;
import com.google.gson.JsonObject;
import com.suke.widget.SwitchButton;
import com.torvonex.baselibrary.SharedUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The Me tab, settings, the Message tab, friends list and interactive messages. */
public class MainTabsTest extends AppTest {

  /**
   * Makes `from` follow `to` by sending userother.operatefollow with `to`'s userid as DestUserId,
   * looked up through GatewayServer.addUser, and returns the request body it sent.
   */
  static JsonObject follow(String from, String to) {
    JsonObject d = new JsonObject();
    d.addProperty("DestUserId", GatewayServer.addUser(to).get("userid").getAsString());
    GatewayServer.call(from, "userother.operatefollow", d);
    return d;
  }

  /**
   * Throws ClassCastException if `id` is not a TextView and NullPointerException if `root` has no
   * such view.
   */
  private static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  @Test
  public void meTabShowsProfileAndOpensItsEntries() {
    // 13600000009 follows the signed-in user before sign-in, so the profile should load with one
    // fan and zero followed users.
    user("13600000009");
    follow("13600000009", "13600000001");
    MainActivity main = signIn("13600000001");
    // The birthday is written to the record after sign-in, yet the age label must still end in 岁,
    // so the profile is read from the server after this point.
    GatewayServer.user("13600000001").addProperty("birthday", "2000-01-01");
    MeFragment me = tab(main, R.id.btn_main_4, MeFragment.class);
    View v = me.getView();
    // The profile arrives asynchronously; once the fan count reads 1, the other fields are checked
    // directly.
    waitFor(() -> "1".equals(text(v, R.id.tv_fensi)));
    assertEquals("u0001", text(v, R.id.tv_username));
    assertEquals("0", text(v, R.id.tv_attention));
    assertTrue(text(v, R.id.tv_user_gender).endsWith("岁"));
    // No VIP flag was set for this user, so the VIP badge stays hidden.
    assertEquals(View.GONE, v.findViewById(R.id.iv_vip).getVisibility());
    // Each row pairs a clickable view with the activity it must start; both the invite row and the
    // QR-code icon lead to InviterFriendActivity.
    Object[][] entries = {
        {R.id.onclick_wallet, MyWalletActivity.class}, {R.id.ll_attention, AttentionListActivity.class},
        {R.id.ll_certifiction_center, CertificationCenterActivity.class}, {R.id.ll_member, MemberCentreActivity.class},
        {R.id.onclick_invite, InviterFriendActivity.class}, {R.id.iv_scan, ZXingActivity.class},
        {R.id.iv_meCode, InviterFriendActivity.class}, {R.id.iv_meSetting, MySettingActivity.class},
        {R.id.rl_my_store, JsBridgeActivity.class}, {R.id.rl_Spokesperson, JsBridgePayActivity.class}};
    // Each click is paired with its own waitStarted, so each row checks the intent started by that
    // click.
    for (Object[] e : entries) {
      v.findViewById((Integer) e[0]).performClick();
      assertEquals(((Class<?>) e[1]).getName(), waitStarted(main).getComponent().getClassName());
    }
    v.findViewById(R.id.ll_focus).performClick();
    // The fans entry starts its list with extra "type" 2, unlike the plain following entry above.
    assertEquals(2, waitStarted(main).getIntExtra("type", 0));
    v.findViewById(R.id.ll_my_shortVideo_onclcik).performClick();
    // The user has no short videos, so this click shows a toast instead of starting a screen.
    waitFor(() -> "暂无短视频".equals(toast()));
  }

  /** A turn of the screen rebuilds each screen with the fragments it had, and no more. */
  @Test
  public void screensComeBackAfterRecreate() {
    MainActivity main = signIn("13600000003");
    // A second MainActivity is built from the signed-in intent so that it can be recreated through
    // its controller.
    ActivityController<MainActivity> frame = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup();
    frame.recreate();
    // After recreation exactly one fragment may sit in main_frame; a restored fragment plus a
    // newly added one would count 2.
    assertEquals(1, frame.get().getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.main_frame).count());
    for (Class<? extends Activity> type : Arrays.asList(MemberCentreActivity.class, InviterFriendActivity.class)) {
      // Each screen must reach a gateway reply (AppTest::replied) before the recreate, so the
      // rebuild happens with loaded state; the loop passes if nothing throws.
      ActivityController<? extends Activity> c = Robolectric.buildActivity(type, new Intent(main, type)).setup();
      waitFor(AppTest::replied);
      c.recreate();
    }
  }

  @Test
  public void settingsDarkModeAndLogout() {
    MainActivity main = signIn("13600000002");
    MySettingActivity settings = start(MySettingActivity.class);
    SwitchButton dark = settings.findViewById(R.id.switch_status);
    // Dark mode starts off for a fresh user.
    assertFalse(dark.isChecked());
    settings.findViewById(R.id.rl_setting_change_theme).performClick();
    // The stored "darkmode" flag is checked right after the click, with no wait, while the switch
    // itself may animate, hence the waitFor on the next line.
    assertTrue(SharedUtils.getBoolean("darkmode"));
    waitFor(dark::isChecked);
    // A newly started settings screen reads the stored flag, so its switch starts checked.
    assertTrue(((SwitchButton) start(MySettingActivity.class).findViewById(R.id.switch_status)).isChecked());
    settings.findViewById(R.id.rl_setting_black_name).performClick();
    assertEquals(Routing.BLACKLIST, waitStarted(settings).getStringExtra(Routing.JSBRIDGE_KEY));

    settings.findViewById(R.id.rl_setting_loginout).performClick();
    // Logout goes through a confirmation dialog; tapping its confirm label is what starts the
    // logout.
    Ui.tap(settings, settings.getString(R.string.string_common_ensure));
    Intent login = waitStarted(settings);
    assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    // The login screen is started with FLAG_ACTIVITY_CLEAR_TASK, so no screen of the signed-in
    // session stays on the back stack.
    assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    assertFalse(SharedUtils.getBoolean("isLogin"));
    assertEquals("", SharedUtils.getString(SharedUtils.Token));
    assertFalse(connected());
    // The logout request may reach the gateway after the local state is cleared, so it is awaited
    // last.
    waitFor(() -> GatewayServer.lastRequest("oauth.loginout") != null);
  }

  @Test
  public void messageTabCountsConversationsAndFriends() {
    // Users 8 and 3 follow each other, which makes them friends for the friends list below.
    user("13600000008");
    follow("13600000008", "13600000003");
    follow("13600000003", "13600000008");
    // _notices on the record sets the system-message count the tab shows (4 here).
    GatewayServer.addUser("13600000003").addProperty("_notices", 4);
    MainActivity main = signIn("13600000003");
    MessageFragment msg = tab(main, R.id.btn_main_3, MessageFragment.class);
    View v = msg.getView();
    waitFor(() -> "4".equals(text(v, R.id.tv_message_system_number)));
    // No likes or greetings exist, so the interactive count is hidden but keeps its space
    // (INVISIBLE).
    assertEquals(View.INVISIBLE, v.findViewById(R.id.tv_message_interactive_number).getVisibility());
    v.findViewById(R.id.rl_main_message_system).performClick();
    assertEquals(Routing.SYSTEMNEWS, waitStarted(main).getStringExtra(Routing.JSBRIDGE_KEY));

    // a chat message shows as a conversation row that opens the chat
    String friend = GatewayServer.user("13600000008").get("userid").getAsString();
    // The chat client must be connected before a message is injected into it.
    waitFor(() -> connected());
    RongIM.getInstance().receiveMessage(Message.obtain(friend, Conversation.ConversationType.PRIVATE, TextMessage.obtain("你好")));
    tab(main, R.id.btn_main_4, MeFragment.class);
    // Leaving the tab and coming back reloads the conversation list so that the new message shows.
    tab(main, R.id.btn_main_3, MessageFragment.class);
    // The row's preview prefixes the unread count, here "[1] " for one message.
    waitFor(() -> Ui.texts(v).contains("[1] 你好"));
    // the row asked the chat's user-info provider; the name shows as soon as it arrives
    waitFor(() -> Ui.texts(v).contains("u0008"));
    Ui.tap(main, "u0008");
    Intent chat = waitStarted(main);
    // The chat screen is opened through a URI whose targetId query parameter is the friend's
    // userid.
    assertEquals(friend, chat.getData().getQueryParameter("targetId"));

    // friends list: the mutual follow; invite to a video call (a non-member is sent to the member centre)
    GatewayServer.user("13600000008").addProperty("isvideo", 1);
    v.findViewById(R.id.tv_main_message_friends).performClick();
    FriendsListActivity friends = start(FriendsListActivity.class, waitStarted(main));
    RecyclerView list = friends.findViewById(R.id.recyclerview);
    waitFor(() -> Ui.texts(list).contains("u0008"));
    // The signed-in user is not a member, so asking for a video call opens a dialog instead of a
    // call.
    Ui.tap(friends, "视频聊");
    waitFor(() -> Ui.dialog() != null);
    assertTrue(Ui.dialogTexts().contains("您还不是多功能会员\n立即开通！"));
    Ui.tap(friends, "确定");
    assertEquals(MemberCentreActivity.class.getName(), waitStarted(friends).getComponent().getClassName());
    // removed from both sides
    list.getChildAt(0).findViewById(R.id.right_menu).performClick();
    waitFor(() -> !Ui.texts(list).contains("u0008"));
    JsonObject type3 = new JsonObject();
    type3.addProperty("type", 3);
    // Asking as the other user for list type 3 returns an empty array, which shows the removal
    // reached that user's side too.
    assertEquals(0, GatewayServer.call("13600000008", "userother.getminelist", type3).getAsJsonArray().size());
  }

  @Test
  public void interactiveMessagesShowCountsBesideLabels() {
    // User 7 follows user 4 and sends a greeting, so user 4 should see one chat greeting and one
    // other interaction.
    user("13600000007");
    follow("13600000007", "13600000004");
    JsonObject hello = new JsonObject();
    hello.addProperty("hisid", GatewayServer.addUser("13600000004").get("userid").getAsString());
    GatewayServer.call("13600000007", "userother.sayhello", hello);
    MainActivity main = signIn("13600000004");
    tab(main, R.id.btn_main_3, MessageFragment.class).getView().findViewById(R.id.rl_main_message_interactive).performClick();
    InteractiveMessageActivity im = start(InteractiveMessageActivity.class, waitStarted(main));
    View root = im.getWindow().getDecorView();
    waitFor(() -> "1".equals(text(root, R.id.tv_interactivemessage_chat)));
    assertEquals("1", text(root, R.id.tv_interactivemessage_other));
    // No appreciation exists, so that counter is hidden while its label still shows.
    assertEquals(View.INVISIBLE, root.findViewById(R.id.tv_interactivemessage_appreciate).getVisibility());
    assertTrue(Ui.texts(root).contains("聊天") && Ui.texts(root).contains("赞赏"));
    root.findViewById(R.id.ll_interactivemessage_chat).performClick();
    Intent page = waitStarted(im);
    assertEquals(Routing.INTERACTNEWS, page.getStringExtra(Routing.JSBRIDGE_KEY));
    // The chat entry opens the interaction page filtered by bill type "sayhello".
    assertEquals("sayhello", page.getStringExtra(Routing.JSBRIDGE_BILL_TYPE_KEY));
  }
}
