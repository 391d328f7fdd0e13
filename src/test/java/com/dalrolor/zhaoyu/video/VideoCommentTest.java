/*
 * Drives the comment sheet of the vertical video pager against the gateway, checking both what a
 * signed-in viewer sees and what they send. Each test first creates a host with a video, then
 * posts a comment and a reply through GatewayServer calls. It then signs in another account and
 * opens the pager on that host. The sheet is reached through the row's speak icon and cast to
 * CommentBottomSheetDialogFragment. Its list, input and send button are then driven, and results
 * are checked on screen and by reading back from the gateway.
 */
package com.dalrolor.zhaoyu.video;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrolor.gateway.GatewayServer;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.video.ui.VerticalRecyclerViewActivity;
import com.dalrolor.zhaoyu.video.wight.CommentBottomSheetDialogFragment;
import com.google.gson.JsonObject;
import com.like.LikeButton;

import org.junit.Test;

public class VideoCommentTest extends VideoBase {

  @Test
  public void commentSheet() {
    JsonObject b = host("13900000502", "2", "b");
    user("13900000503");
    // The first entry of the host's own list gives the video id that comments attach to; the
    // comment call's returned list gives the new comment's id, which the reply needs.
    String vid = GatewayServer.call("13900000502", "ShortVideo.GetHis", json("userid", id(b))).getAsJsonObject()
        .getAsJsonArray("list").get(0).getAsJsonObject().get("intid").getAsString();
    String cid = GatewayServer.call("13900000503", "ShortVideo.Comment", json("id", vid, "body", "first")).getAsJsonObject()
        .getAsJsonArray("list").get(0).getAsJsonObject().get("commentid").getAsString();
    GatewayServer.call("13900000502", "ShortVideo.CommentReply", json("commentid", cid, "body", "re"));
    signIn("13900000501");
    VerticalRecyclerViewActivity v = openPager("u0502", 1);
    View row = page(v, 0);
    // One comment plus one reply give a count of 1 here and in the sheet title, so replies are not
    // counted toward it.
    assertEquals("1", text(row, R.id.tv_speak_number));
    row.findViewById(R.id.iv_speak).performClick();
    waitFor(() -> v.getSupportFragmentManager().findFragmentByTag("") != null);
    View sheet = ((CommentBottomSheetDialogFragment) v.getSupportFragmentManager().findFragmentByTag("")).getView();
    RecyclerView rv = sheet.findViewById(R.id.rv);
    assertEquals("1 条评论", text(sheet, R.id.tv_title));
    waitFor(() -> rv.getChildCount() == 1 && find(rv, "first") != null);
    View c = rv.getChildAt(0);
    // replies open on demand
    assertEquals("展开1条回复 ▼", text(c, R.id.ll_look_more_speak_numeber));
    c.findViewById(R.id.ll_look_more_speak).performClick();
    waitFor(() -> find(rv, "re") != null && find(rv, "收起 ▲") != null);
    // a sensitive word is refused before anything is sent
    EditText input = sheet.findViewById(R.id.et_input_content);
    input.setText("去赌博吗");
    sheet.findViewById(R.id.tv_send_content).performClick();
    assertEquals("内容涉及敏感词，请重新编辑后提交！", toast());
    input.setText("nice");
    sheet.findViewById(R.id.tv_send_content).performClick();
    // After "nice" is sent the title goes from 1 to 2 and the row's own counter follows, so the
    // sheet updates the page behind it.
    waitFor(() -> "2 条评论".equals(text(sheet, R.id.tv_title)));
    assertEquals("2", text(row, R.id.tv_speak_number));
    // The new comment sits at index 0, which pushes "first" to index 1; the reply and like steps
    // below rely on that position.
    waitFor(() -> find(rv.getChildAt(0), "nice") != null);
    assertEquals("", input.getText().toString());
    // a tap on a comment makes the next text a reply to it
    View first = rv.getChildAt(1);
    first.performClick();
    input.setText("thanks");
    sheet.findViewById(R.id.tv_send_content).performClick();
    waitFor(() -> find(rv, "thanks") != null);
    // Read as user 501, the first comment's reply list holds "re" plus "thanks", so the tap made
    // the text a reply rather than a new comment.
    assertEquals(2, GatewayServer.call("13900000501", "ShortVideo.CommentReplyList", json("commentid", cid))
        .getAsJsonObject().getAsJsonArray("list").size());
    // like a comment
    ((LikeButton) rv.getChildAt(1).findViewById(R.id.iv_islike)).performClick();
    // The count changes on screen at once; the gateway copy is polled because it lands later, and
    // its list also has "first" second.
    assertEquals("1", text(rv.getChildAt(1), R.id.tv_like_number));
    waitFor(() -> GatewayServer.call("13900000501", "ShortVideo.CommentList", json("id", vid)).getAsJsonObject()
        .getAsJsonArray("list").get(1).getAsJsonObject().get("fabulouscount").getAsString().equals("1"));
  }

  /** A reply to a comment whose replies were never opened: a refused draft keeps its target, and all replies show. */
  @Test
  public void replyToUnopenedComment() {
    JsonObject b = host("13900000512", "2", "b");
    String vid = GatewayServer.call("13900000512", "ShortVideo.GetHis", json("userid", id(b))).getAsJsonObject()
        .getAsJsonArray("list").get(0).getAsJsonObject().get("intid").getAsString();
    String cid = GatewayServer.call("13900000512", "ShortVideo.Comment", json("id", vid, "body", "first")).getAsJsonObject()
        .getAsJsonArray("list").get(0).getAsJsonObject().get("commentid").getAsString();
    GatewayServer.call("13900000512", "ShortVideo.CommentReply", json("commentid", cid, "body", "re"));
    signIn("13900000511");
    VerticalRecyclerViewActivity v = openPager("u0512", 1);
    page(v, 0).findViewById(R.id.iv_speak).performClick();
    waitFor(() -> v.getSupportFragmentManager().findFragmentByTag("") != null);
    View sheet = ((CommentBottomSheetDialogFragment) v.getSupportFragmentManager().findFragmentByTag("")).getView();
    RecyclerView rv = sheet.findViewById(R.id.rv);
    waitFor(() -> find(rv, "first") != null);
    rv.getChildAt(0).performClick();
    EditText input = sheet.findViewById(R.id.et_input_content);
    input.setText("去赌博吗");
    sheet.findViewById(R.id.tv_send_content).performClick();
    assertEquals("内容涉及敏感词，请重新编辑后提交！", toast());
    input.setText("thanks");
    sheet.findViewById(R.id.tv_send_content).performClick();
    // "re" shows here although the expand link was never tapped.
    waitFor(() -> find(rv, "thanks") != null && find(rv, "re") != null);
    // A single top-level comment means "thanks" went in as a reply, even with a refused draft sent
    // in between.
    assertEquals(1, GatewayServer.call("13900000511", "ShortVideo.CommentList", json("id", vid)).getAsJsonObject()
        .getAsJsonArray("list").size());
  }
}
