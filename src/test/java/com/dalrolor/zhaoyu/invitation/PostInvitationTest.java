/*
 * Robolectric tests post an invitation through PostInvitationActivity. member() writes ME's rose
 * balance and card status straight into GatewayServer, and open() builds the screen with an invite
 * type and target user 100001. fill() then goes through every field as a user would, and
 * addImages() adds two album photos and waits for them to show. Each test signs in before the
 * screen opens. The tests check the confirmation price, the fields sent to activity.release, the
 * change in roses, the screens the refusals lead to, and that the screen still works after pause
 * and resume.
 */
package com.dalrolor.zhaoyu.invitation;

import static com.dalrolor.zhaoyu.common.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrolor.gateway.GatewayServer;
import com.dalrolor.zhaoyu.AppTest;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.base.MainActivity;
import com.dalrolor.zhaoyu.common.commonactivity.Routing;
import com.dalrolor.zhaoyu.common.commonactivity.ui.JsBridgeActivity;
import com.dalrolor.zhaoyu.common.utils.UploadFilesUtils;
import com.dalrolor.zhaoyu.invitation.ui.*;
import com.dalrolor.zhaoyu.user.ui.*;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Posting an invitation. */
public class PostInvitationTest extends AppTest {
  /**
   * A different number from InvitationTest.ME.
   */
  static final String ME = "13800000002";

  /**
   * Sets ME up as a member (issvip "1") with the given roses; publishChecksAndRefusals passes card
   * -2 when ME must not be certified, and later sets _card 1 for certified.
   */
  static void member(String rose, int card) {
    JsonObject u = GatewayServer.addUser(ME);
    u.addProperty("issvip", "1");
    u.addProperty("rose", rose);
    u.addProperty("_card", card);
  }

  /** Opens the screen as the video feed does for a single invitation to user 100001 (or the release menu, multiple). */
  static ActivityController<PostInvitationActivity> open(String type) {
    // setup() takes the activity through create, start and resume, so the screen begins loading
    // the profile at once.
    ActivityController<PostInvitationActivity> c = Robolectric.buildActivity(PostInvitationActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), PostInvitationActivity.class).putExtra(PostInvitationActivity.INVITETYPE, type)
            .putExtra(PostInvitationActivity.INVITE_USERID, "100001")).setup();
    // A non-empty user name shows that the profile has loaded.
    waitFor(() -> InvitationTest.text(c.get().getWindow().getDecorView(), R.id.user_name).length() > 0);
    return c;
  }

  static int shown(NumberPicker w) {
    // Reads the label currently shown and drops its non-digits, so "2030年" gives 2030.
    return Integer.parseInt(w.getDisplayedValues()[w.getValue()].replaceAll("\\D", ""));
  }

  /** Fills every field but the images as a user would: 火锅, tomorrow 10:xx, 打赏 100 each, AA, open to all, 3 people. */
  static void fill(PostInvitationActivity post) throws Exception {
    click(post, R.id.post_project);
    InvitationProjectActivity picker = opened(post, InvitationProjectActivity.class);
    assertEquals("活动项目", InvitationTest.text(picker.getWindow().getDecorView(), R.id.tv_title));
    waitFor(() -> InvitationTest.rows(picker) == 3);
    InvitationTest.row(picker, 0);
    tap(picker, "火锅");
    back(post, picker);
    click(post, R.id.post_project_data);
    // The pickers are collected in dialog order: year, month, day, then hour.
    NumberPicker[] w = all(dialog().getWindow().getDecorView(), NumberPicker.class, new ArrayList<>()).toArray(new NumberPicker[0]);
    Calendar day = Calendar.getInstance();
    day.clear();
    // Calendar months are 0-based, hence the -1; adding a day picks the day after the earliest
    // allowed start, and the lenient Calendar carries over, so 31 December becomes 1 January of
    // the next year.
    day.set(shown(w[0]), shown(w[1]) - 1, shown(w[2]) + 1); // the picker opens at the earliest start allowed
    turn(day.get(Calendar.YEAR) + "年");
    // Back to the 1-based month that the picker shows.
    turn(day.get(Calendar.MONTH) + 1 + "月");
    turn(day.get(Calendar.DAY_OF_MONTH) + "日");
    turn("10时");
    tap(post, "确定");
    click(post, R.id.post_project_time);
    tap(post, "确定");
    click(post, R.id.post_project_adress);
    answer(post, Activity.RESULT_OK, place());
    click(post, R.id.post_project_Appreciate);
    tap(post, "打赏");
    click(post, R.id.post_project_Appreciate_people);
    EditText amount = dialog().findViewById(R.id.appreciate_input);
    // 99 and then 20001 are refused, which bounds the reward to 100 through 20000 roses.
    amount.setText("99");
    tap(post, "确定");
    assertEquals("打赏玫瑰数量不能小于100", toast());
    amount.setText("20001");
    tap(post, "确定");
    assertEquals("打赏玫瑰数量不能大于20000", toast());
    amount.setText("100");
    tap(post, "确定");
    click(post, R.id.post_project_consumption);
    tap(post, "AA");
    // The open-range and head-count rows appear only for multiple invitations; the single type
    // hides them.
    if (post.findViewById(R.id.post_project_openrange).isShown()) {
      click(post, R.id.post_project_openrange);
      tap(post, "全部");
      ((EditText) post.findViewById(R.id.post_project_join_number_content)).setText("3");
    }
    ((EditText) post.findViewById(R.id.post_project_content_deatil)).setText("周末一起吃火锅");
  }

  /** Picks two photos in the album the screen opens; they are compressed and uploaded to the stand-in. */
  static void addImages(PostInvitationActivity post) throws Exception {
    click(post, R.id.post_add_image);
    RecyclerView images = post.findViewById(R.id.recyclerview_image);
    // The image list has no adapter until the first image is added.
    int had = images.getAdapter() == null ? 0 : images.getAdapter().getItemCount();
    answer(post, Activity.RESULT_OK, photos(post, 2));
    // Waits for exactly two new items, so any earlier images still count.
    waitFor(() -> images.getAdapter() != null && images.getAdapter().getItemCount() == had + 2);
  }

  @Test
  public void postFromTheReleaseMenu() throws Exception {
    MainActivity main = signIn(ME);
    member("1000", 1);
    main.findViewById(R.id.iv_release).performClick();
    // The release menu is a PopupWindow, reached through the application's latest popup.
    shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_relrese_invite).performClick();
    PostInvitationActivity post = start(PostInvitationActivity.class, waitStarted(main));
    waitFor(() -> InvitationTest.text(post.getWindow().getDecorView(), R.id.user_name).length() > 0);
    // issvip "1" means no membership prompt.
    assertNull(dialog()); // an invitation member
    fill(post);
    addImages(post);
    click(post, R.id.post_button);
    // 100 roses each for 3 people gives 300.
    assertEquals("您发布的打赏邀约需支付300玫瑰，确认发布？", dialogTexts().get(1));
    tap(post, "确定");
    waitFor(() -> dialog() != null && dialogTexts().contains("发布成功"));
    JsonObject sent = GatewayServer.lastRequest("activity.release");
    assertEquals("11 火锅 望京SOHO 北京市朝阳区望京SOHO 39.99 1 2 100 0 3 3 周末一起吃火锅", values(sent, "ProjectId", "ProjectDetail", "Address",
        "DetailAddress", "Latitude", "LaunchType", "Type", "MoneyReward", "ConsumptionForm", "OpenToWhom", "NumberOfFinalInvitations", "Declaration"));
    // The chosen 10 o'clock hour appears in the start date.
    assertTrue(sent.get("StartDate").getAsString().matches("\\d{4}-\\d\\d-\\d\\d 10:\\d\\d:\\d\\d"));
    // Both dates are yyyy-MM-dd HH:mm:ss, so comparing them as strings orders them by time.
    assertTrue(sent.get("LatestConfirmDate").getAsString().compareTo(sent.get("StartDate").getAsString()) < 0);
    String[] albums = sent.get("Albums").getAsString().split("\\|");
    assertEquals(2, albums.length);
    // Removing the QINIUYUN_HTTPS prefix gives the key under which GatewayServer stored each
    // upload.
    for (String url : albums) assertNotNull(GatewayServer.file(url.substring(UploadFilesUtils.QINIUYUN_HTTPS.length())));
    // 1000 roses minus 300 leaves 700.
    assertEquals("700", GatewayServer.user(ME).get("rose").getAsString()); // 100 roses for each of 3 held
    tap(post, "去查看");
    Intent mine = waitStarted(post);
    assertEquals(JsBridgeActivity.class.getName() + Routing.MYINVITALIST, mine.getComponent().getClassName() + mine.getStringExtra(Routing.JSBRIDGE_KEY));
    assertTrue(post.isFinishing());
  }

  @Test
  public void nonMemberIsSentToTheMemberCentre() {
    signIn(ME);
    // The MainActivity that signIn returns is not needed, since the screen is built directly.
    ActivityController<PostInvitationActivity> c = open(PostInvitationActivity.INVITETYPE_MULTIPLE);
    assertEquals("您还不是邀约会员", dialogTexts().get(1));
    tap(c.get(), "成为会员");
    Intent centre = waitStarted(c.get());
    assertEquals(MemberCentreActivity.class.getName() + "1", centre.getComponent().getClassName() + centre.getStringExtra("CurrentItem"));
    assertNotNull(centre.getSerializableExtra("DataIntent"));
    // Resuming checks membership again, so the prompt returns.
    c.pause().resume(); // back from the centre, still not a member
    waitFor(() -> dialog() != null);
    tap(c.get(), "取消");
    assertTrue(c.get().isFinishing());
  }

  @Test
  public void publishChecksAndRefusals() throws Exception {
    signIn(ME);
    member("0", -2);
    // The single type sends LaunchType 3 and DestUserId 100001.
    ActivityController<PostInvitationActivity> c = open(PostInvitationActivity.INVITETYPE_SINGLE);
    PostInvitationActivity post = c.get();
    assertFalse(post.findViewById(R.id.post_project_openrange).isShown() || post.findViewById(R.id.post_project_join_number).isShown());
    click(post, R.id.post_button);
    assertEquals("请填写活动项目", toast());
    fill(post);
    click(post, R.id.post_button);
    assertEquals("请添加图片", toast());
    addImages(post);
    ((EditText) post.findViewById(R.id.post_project_content_deatil)).setText("周末 赌 博");
    click(post, R.id.post_button);
    assertEquals("内容涉及敏感词，请重新编辑后提交！", toast());
    // The sensitive-word check runs before any request, so activity.release was never called.
    assertNull(GatewayServer.lastRequest("activity.release"));
    ((EditText) post.findViewById(R.id.post_project_content_deatil)).setText("周末一起吃火锅");
    click(post, R.id.post_button); // not certified: 1010 leads to certification
    // The gateway refuses the uncertified user with code 1010, which the screen turns into the
    // certification prompt.
    waitFor(() -> dialog() != null && dialogTexts().contains("您还未实名认证"));
    assertEquals("3 100001", values(GatewayServer.lastRequest("activity.release"), "LaunchType", "DestUserId"));
    tap(post, "去认证");
    start(CertificationIdcardActivity.class, waitStarted(post));
    // Added after resuming, these images still reach this screen's list.
    c.pause().resume(); // back from certification: uploads still report to this screen
    addImages(post);
    GatewayServer.user(ME).addProperty("_card", 1); // certified but no roses: 1009 offers a top-up
    click(post, R.id.post_button);
    // Certified but with 0 roses, the gateway answers 1009; the screen shows a toast and offers a
    // top-up.
    waitFor(() -> dialog() != null && dialogTexts().contains("您的余额不足"));
    assertEquals("您的余额不足", toast());
    tap(post, "去充值");
    assertEquals(TopupRoseActivity.class.getName(), waitStarted(post).getComponent().getClassName());
  }
}
