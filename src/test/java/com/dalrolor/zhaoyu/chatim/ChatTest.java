package com.dalrolor.zhaoyu.chatim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalrolor.gateway.GatewayServer;
import com.dalrolor.zhaoyu.AppTest;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.base.MainActivity;
import com.dalrolor.zhaoyu.chatim.ui.ConversationActivity;
import com.dalrolor.zhaoyu.chatim.ui.ConversationCustomerFragment;
import com.dalrolor.zhaoyu.common.commonactivity.Routing;
import com.dalrolor.zhaoyu.common.commonactivity.ui.JsBridgePayActivity;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.JsonObject;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** One-to-one chat and its input plugins, from the app's entries to the chat stand-in. */
public class ChatTest extends AppTest {
  /**
   * Nicknames come from user(): "u" plus the mobile from index 7, so A shows as u0001 and C as
   * u0003.
   */
  static final String A = "13800000001", B = "13800000002", C = "13800000003";

  /** A service run as the other side's own app would run it. */
  static void call(String mobile, String service, String... kv) {
    // kv holds key, value pairs; an odd count throws on the missing last value.
    JsonObject d = new JsonObject();
    for (int i = 0; i < kv.length; i += 2) d.addProperty(kv[i], kv[i + 1]);
    user(mobile);
    GatewayServer.call(mobile, service, d);
  }

  static String id(String mobile) {
    return user(mobile).get("userid").getAsString();
  }

  static List<View> views(View v, Predicate<View> p) {
    // Pre-order walk that collects matches. isShown also checks ancestors, so children of a hidden
    // group are visited but never added.
    List<View> out = new ArrayList<>();
    if (v.isShown() && p.test(v)) out.add(v);
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(views(((ViewGroup) v).getChildAt(i), p));
    return out;
  }

  static List<View> find(View v, Class<? extends View> type, String text) {
    // A null text matches any view of the type. A non-null text is compared after a cast to
    // TextView, so it needs a TextView type.
    return views(v, x -> type.isInstance(x) && (text == null || text.contentEquals(((TextView) x).getText())));
  }

  /** The menu button of the feed row showing this text. */
  static View menuOf(View root, String text) {
    List<View> t = find(root, TextView.class, text);
    if (t.isEmpty()) return null;
    // Starts at the first match and climbs parents until one contains iv_menu, which makes that
    // ancestor the row.
    View row = t.get(0);
    while (row.findViewById(R.id.iv_menu) == null) row = (View) row.getParent();
    return row.findViewById(R.id.iv_menu);
  }

  static boolean connected() {
    // Set only if the callback runs before getTotalUnreadCount returns, so false means no answer
    // yet and waitFor asks again.
    boolean[] ok = {false};
    RongIM.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
      @Override public void onSuccess(Integer n) { ok[0] = true; }
      @Override public void onError(RongIMClient.ErrorCode e) { }
    });
    return ok[0];
  }

  static MainActivity signedIn(String mobile) {
    MainActivity main = signIn(mobile);
    // Waits until the chat client answers an unread-count query, taken here as the sign of a live
    // connection.
    waitFor(ChatTest::connected);
    return main;
  }

  /** Resolves the chat stand-in's implicit intent as the system would and runs the screen it names. */
  static ActivityController<ConversationActivity> open(Intent intent) {
    // Resolving through the package manager checks that the manifest maps this intent to
    // ConversationActivity, which building the activity directly would not.
    ResolveInfo ri = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
    assertNotNull("no activity for " + intent, ri);
    assertEquals(ConversationActivity.class.getName(), ri.activityInfo.name);
    return Robolectric.buildActivity(ConversationActivity.class, intent).setup();
  }

  /** Opens the chat as the friends list does. */
  static ActivityController<ConversationActivity> chat(MainActivity main, String other) {
    RongIM.getInstance().startConversation(main, Conversation.ConversationType.PRIVATE, id(other), "TA", null);
    return open(waitStarted(main));
  }

  static Message from(String mobile, String text) {
    // The conversation's target is the sender, so a message from A lands in B's chat with A.
    return Message.obtain(id(mobile), Conversation.ConversationType.PRIVATE, TextMessage.obtain(text));
  }

  static EditText input(Activity a) {
    // Reads the input field from the conversation fragment in R.id.container; the cast fails if
    // another fragment sits there.
    return ((ConversationCustomerFragment) ((AppCompatActivity) a).getSupportFragmentManager().findFragmentById(R.id.container)).inputEditText;
  }

  static void send(Activity a, String text) {
    input(a).setText(text);
    find(a.findViewById(R.id.rc_extension), Button.class, "发送").get(0).performClick();
    // The condition is already true, so this runs the main looper once and returns.
    waitFor(() -> true);
  }

  static List<Message> messages(String mobile) {
    return RongIM.getInstance().getMessages(Conversation.ConversationType.PRIVATE, id(mobile));
  }

  @Test
  public void chatFromFeedSheetSendsAndShows() {
    call(A, "dynamic.release", "type", "1", "body", "你好世界", "resources", "", "cover", "");
    call(C, "dynamic.release", "type", "1", "body", "新人报到", "resources", "", "cover", "");
    // Mutual follows make A and B friends; nobody follows C.
    call(A, "userother.operatefollow", "DestUserId", id(B));
    call(B, "userother.operatefollow", "DestUserId", id(A));
    MainActivity main = signedIn(B);
    main.findViewById(R.id.btn_main_2).performClick();
    View decor = main.getWindow().getDecorView();
    waitFor(() -> menuOf(decor, "新人报到") != null && menuOf(decor, "你好世界") != null);
    menuOf(decor, "新人报到").performClick(); // C's post, not a friend: greet first
    waitFor(() -> ShadowDialog.getLatestDialog() != null);
    ShadowDialog.getLatestDialog().findViewById(R.id.ll_dynamic_item_chat).performClick();
    waitFor(() -> true);
    // For a non-friend the sheet only shows the greeting prompt, and no screen starts.
    assertEquals(1, find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "您们还不是好友,打招呼后待对方同意即可私聊！").size());
    assertNull(nextStarted(main));
    menuOf(decor, "你好世界").performClick(); // A's post, a friend
    waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.ll_dynamic_item_chat) != null);
    ShadowDialog.getLatestDialog().findViewById(R.id.ll_dynamic_item_chat).performClick();
    ConversationActivity conv = open(waitStarted(main)).get();
    // The chat is keyed by A's user id in the intent's data URI, and its title is A's nickname.
    assertEquals(id(A), conv.getIntent().getData().getQueryParameter("targetId"));
    assertEquals("u0001", ((TextView) conv.findViewById(R.id.tv_title)).getText().toString());
    send(conv, "周末一起爬山吗");
    // A successful send clears the input and stores one sent message with A, which the list shows.
    assertEquals("", input(conv).getText().toString());
    assertEquals(1, messages(A).size());
    assertEquals("周末一起爬山吗", messages(A).get(0).getContent().toString());
    assertEquals(Message.SentStatus.SENT, messages(A).get(0).getSentStatus());
    assertEquals(1, find(conv.findViewById(R.id.container), TextView.class, "周末一起爬山吗").size());
  }

  @Test
  public void portraitOpensTaHomeWhoseChatTakesTitleFromGateway() {
    ActivityController<ConversationActivity> first = chat(signedIn(B), A);
    View list = first.get().findViewById(R.id.container);
    assertTrue(RongIM.getInstance().receiveMessage(from(A, "在吗")));
    // Waits for both the message and the sender's nickname in the list before tapping the
    // portrait.
    waitFor(() -> find(list, TextView.class, "在吗").size() == 1 && find(list, TextView.class, "u0001").size() == 1);
    find(list, ImageView.class, null).get(0).performClick();
    Intent ta = waitStarted(first.get());
    assertEquals(Routing.TAHOME, ta.getStringExtra(Routing.JSBRIDGE_KEY));
    assertEquals(id(A), ta.getStringExtra(Routing.JSBRIDGE_DATA));
    first.pause().stop();
    JsBridgePayActivity home = start(JsBridgePayActivity.class, ta);
    ((BridgeWebView) home.findViewById(R.id.bridge_webview))
        .send("{\"handlerName\":\"goToMessageVC\",\"data\":\"{\\\"tagid\\\":\\\"" + id(A) + "\\\",\\\"nickname\\\":\\\"旧名\\\"}\"}");
    // The bridge call above hands over a stale nickname, which the started intent carries as its
    // title query parameter.
    Intent i = waitStarted(home);
    assertEquals("旧名", i.getData().getQueryParameter("title"));
    ActivityController<ConversationActivity> second = open(i);
    // Once open, the screen replaces the stale title with the nickname from the gateway.
    waitFor(() -> "u0001".contentEquals(((TextView) second.get().findViewById(R.id.tv_title)).getText()));
    // Replays going back: the second screen is destroyed, then the first restarts and resumes.
    second.pause().stop().destroy(); // back from the second chat screen to the first
    first.restart().resume();
    // The resumed screen's send filter still works: text with a sensitive word stays in the input.
    send(first.get(), "去赌博吗");
    assertEquals("去赌博吗", input(first.get()).getText().toString());
  }

  @Test
  public void sendFilterRefusesSensitiveWordsAndPutsTextBack() {
    ConversationActivity conv = chat(signedIn(B), A).get();
    for (String refused : new String[] {"今晚去赌博吗", "一起 赌 博", "有K粉吗"}) {
      ShadowToast.reset();
      send(conv, refused);
      assertEquals("内容涉及敏感词，请重新编辑后提交！", toast());
      assertEquals(refused, input(conv).getText().toString());
      // A refused send puts the whole text back with the cursor at its end.
      assertEquals(refused.length(), input(conv).getSelectionStart());
    }
    assertEquals(0, messages(A).size());
    ShadowToast.reset();
    // Contains 博 yet passes, so one character of a refused word is not enough to refuse.
    send(conv, "博物馆见");
    assertNull(toast());
    assertEquals("", input(conv).getText().toString());
    assertEquals(1, messages(A).size());
  }

  @Test
  public void unreadChatCountFeedsMainBadge() {
    MainActivity main = signedIn(B);
    TextView badge = main.findViewById(R.id.tv_interactivemessage_chat);
    assertFalse(badge.isShown());
    RongIM.getInstance().receiveMessage(from(A, "一"));
    RongIM.getInstance().receiveMessage(from(A, "二"));
    waitFor(() -> badge.isShown() && "2".contentEquals(badge.getText()));
    // Opening the chat with A marks it read, and a message arriving while it is shown is not
    // counted.
    ActivityController<ConversationActivity> conv = chat(main, A); // read: A's count goes
    RongIM.getInstance().receiveMessage(from(A, "三"));
    conv.pause().stop().destroy();
    RongIM.getInstance().receiveMessage(from(C, "你好"));
    // After the chat closes, only C's message is unread, so the badge reads 1.
    waitFor(() -> "1".contentEquals(badge.getText()));
  }

  @Test
  public void inputPluginsTrimmedByMyExtensionModule() {
    ConversationActivity conv = chat(signedIn(B), A).get();
    List<View> buttons = find(conv.findViewById(R.id.rc_extension), Button.class, null);
    assertEquals(1, buttons.size());
    assertEquals("发送", ((Button) buttons.get(0)).getText().toString());
  }
}
