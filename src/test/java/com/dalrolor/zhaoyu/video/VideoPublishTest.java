/*
 * Walks both ways of publishing a short video: choosing a stored clip and trimming it, or
 * recording sections with the camera, each followed by upload and posting. Media serves the
 * device's video rows, video writes small files whose metadata Robolectric then reports, and
 * release opens the chooser from the main screen. Each screen is built from the intent the
 * previous one started. withToken waits for the upload token before anything is saved, and uploads
 * are checked by comparing the bytes GatewayServer holds with the bytes written. receiveResult
 * hands each result back to the screen that opened it, which must then finish.
 */
package com.dalrolor.zhaoyu.video;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrolor.gateway.GatewayServer;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.base.MainActivity;
import com.dalrolor.zhaoyu.common.utils.UploadFilesUtils;
import com.dalrolor.zhaoyu.video.recording.EditCameraVideoActivity;
import com.dalrolor.zhaoyu.video.recording.StartCameraVideoActivity;
import com.dalrolor.zhaoyu.video.ui.MediaSelectActivity;
import com.dalrolor.zhaoyu.video.ui.PostVideoActivity;
import com.dalrolor.zhaoyu.video.ui.VideoTrimActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

public class VideoPublishTest extends VideoBase {
  /** The device's video store: rows of path and duration. */
  public static class Media extends ContentProvider {
    /**
     * Shared by every test: a test sets it before registering the provider, and while it is empty
     * the query returns an empty cursor.
     */
    static Object[][] rows = {};

    @Override public boolean onCreate() { return true; }
    @Override public Cursor query(Uri u, String[] cols, String s, String[] a, String o) {
      // Rows are added as they stand, so each must have one value per requested column in the
      // order asked for, or MatrixCursor rejects it; uri, selection and sort order are ignored.
      MatrixCursor c = new MatrixCursor(cols);
      for (Object[] r : rows) c.addRow(r);
      return c;
    }
    @Override public String getType(Uri u) { return null; }
    @Override public Uri insert(Uri u, ContentValues v) { return null; }
    @Override public int delete(Uri u, String s, String[] a) { return 0; }
    @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
  }

  static String video(String name, long ms) throws IOException {
    // Writes known bytes into the cache dir so an upload can later be compared byte for byte, then
    // registers a duration and a 720 by 1280 size for that path with the metadata shadow.
    File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
    try (FileOutputStream o = new FileOutputStream(f)) { o.write(("frames of " + name).getBytes()); }
    DataSource ds = DataSource.toDataSource(f.getPath());
    ShadowMediaMetadataRetriever.addMetadata(ds, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(ms));
    ShadowMediaMetadataRetriever.addMetadata(ds, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720");
    ShadowMediaMetadataRetriever.addMetadata(ds, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280");
    return f.getPath();
  }

  /** From the main screen: release, video, then the choice at this position. */
  static Intent release(MainActivity main, int choice) {
    // The release button opens a popup whose video entry brings up a chooser dialog; its list is
    // awaited because the two rows appear only after layout. As the tests use it, index 0 leads to
    // the camera recorder and index 1 to the media picker.
    main.findViewById(R.id.iv_release).performClick();
    shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_relrese_video).performClick();
    ListView lv = first(dialog("选择图库"), ListView.class);
    waitFor(() -> lv.getChildCount() == 2);
    lv.performItemClick(lv.getChildAt(choice), choice, choice);
    return waitStarted(main);
  }

  @Test
  public void pickTrimUploadPublish() throws Exception {
    String clip = video("clip.mp4", 20000);
    // Each row is a path and a duration in ms; the 2 s clip is stored so that the picker's lower
    // limit can drop it.
    Media.rows = new Object[][] {{clip, 20000L}, {video("short.mp4", 2000), 2000L}};
    // Registered under the authority "media" after the rows are set, so the picker's query sees
    // both.
    Robolectric.setupContentProvider(Media.class, "media");
    user("13900000902").addProperty("gender", "2");
    MainActivity main = signIn("13900000901");
    Intent pick = release(main, 1);
    assertEquals(MediaSelectActivity.class.getName(), pick.getComponent().getClassName());
    MediaSelectActivity m = Robolectric.buildActivity(MediaSelectActivity.class, pick).setup().get();
    RecyclerView grid = m.findViewById(R.id.media_recycleView);
    // only videos over 3 s are offered; one must be chosen
    waitFor(() -> grid.getAdapter() != null && grid.getChildCount() == 1);
    // 20000 ms is shown as minutes and seconds, 00:20.
    assertEquals("00:20", text(grid.getChildAt(0), R.id.duration_text));
    m.findViewById(R.id.next_btn).performClick();
    assertEquals("请选择视频", toast());
    grid.getChildAt(0).performClick();
    m.findViewById(R.id.next_btn).performClick();
    Intent t = waitStarted(m);
    assertEquals(clip, t.getStringExtra("videoPath"));
    // Built from the intent the picker started, so the trim screen reads the chosen path from its
    // videoPath extra.
    VideoTrimActivity trim = withToken(VideoTrimActivity.class, t);
    assertEquals("00:20", text(trim, R.id.duration_text));
    // 3 to 16 seconds
    trim.findViewById(R.id.save_button).performClick();
    assertEquals("视频不得大于15秒", toast());
    // 2000 to 4000 ms is 2 s, under the lower limit; 2000 to 12000 ms is 10 s, shown as 00:10 and
    // accepted.
    trim.onVideoRangeChanged(2000, 4000);
    trim.findViewById(R.id.save_button).performClick();
    assertEquals("视频不得小于3秒", toast());
    trim.onVideoRangeChanged(2000, 12000);
    assertEquals("00:10", text(trim, R.id.duration_text));
    trim.findViewById(R.id.save_button).performClick();
    Intent post = waitStarted(trim);
    assertEquals(PostVideoActivity.class.getName(), post.getComponent().getClassName());
    String url = post.getStringExtra("url");
    assertTrue(url, url.startsWith(UploadFilesUtils.QINIUYUN_HTTPS + UploadFilesUtils.VIDEO_SHORT));
    // The gateway file key is the URL minus the https prefix, and its bytes must equal what
    // video() wrote.
    assertArrayEquals("frames of clip.mp4".getBytes(), GatewayServer.file(url.substring(UploadFilesUtils.QINIUYUN_HTTPS.length())));
    assertEquals(Activity.RESULT_OK, shadowOf(trim).getResultCode());
    assertTrue(trim.isFinishing());
    // Passing the trim result back to the picker makes the picker finish too.
    shadowOf(m).receiveResult(t, Activity.RESULT_OK, null);
    assertTrue(m.isFinishing());
    // a rotated range goes through the transcoder, then the same upload and result
    VideoTrimActivity rot = withToken(VideoTrimActivity.class, t);
    tap(rot.getWindow().getDecorView(), "旋转");
    rot.onVideoRangeChanged(0, 10000);
    rot.findViewById(R.id.save_button).performClick();
    assertEquals(PostVideoActivity.class.getName(), waitStarted(rot).getComponent().getClassName());
    assertEquals(Activity.RESULT_OK, shadowOf(rot).getResultCode());
    // publish: experience needed, sensitive words refused, categories from the gateway
    PostVideoActivity p = Robolectric.buildActivity(PostVideoActivity.class, post).setup().get();
    p.findViewById(R.id.tv_post).performClick();
    assertEquals("请填写您的经验", toast());
    for (int id : new int[] {R.id.rl_occupation, R.id.rl_char, R.id.rl_interest}) {
      Dialog before = ShadowDialog.getLatestDialog();
      // Categories come from the gateway, so each row is clicked until a dialog newer than the
      // last one opens, then confirmed; the choices come out as 程序员, 开朗 and 旅行.
      waitFor(() -> { p.findViewById(id).performClick(); return ShadowDialog.getLatestDialog() != before; });
      tap(dialog("确定"), "确定");
    }
    assertEquals("程序员", text(p, R.id.tv_occupation));
    assertEquals("开朗", text(p, R.id.tv_char));
    ((EditText) p.findViewById(R.id.et_experience)).setText("十年");
    ((EditText) p.findViewById(R.id.et_input)).setText("去赌博");
    p.findViewById(R.id.tv_post).performClick();
    assertEquals("内容涉及敏感词，请重新编辑后提交！", toast());
    ((EditText) p.findViewById(R.id.et_input)).setText("我的视频");
    // Four characters against a limit of 60.
    assertEquals("4/60", text(p, R.id.tv_input_number));
    p.findViewById(R.id.tv_post).performClick();
    waitFor(p::isFinishing);
    assertEquals("发布成功\n该视频正在审核,请耐心等候", toast());
    // it then shows in the video lists
    JsonArray l = GatewayServer.call("13900000902", "video.GetUserByVideo", json("querytype", "2")).getAsJsonObject().getAsJsonArray("list");
    JsonObject row = l.get(0).getAsJsonObject();
    assertEquals(url, row.get("shortvideourl").getAsString());
    assertEquals("我的视频", row.get("introduction").getAsString());
    // The tags come back in the order occupation, character, interest, then the experience text.
    assertEquals("[程序员, 开朗, 旅行, 十年]", row.getAsJsonArray("tags").asList().stream().map(e -> e.getAsJsonObject().get("content").getAsString())
        .collect(java.util.stream.Collectors.toList()).toString());
  }

  /** Records one section of this length. */
  static void section(View record, long ms) {
    // The record button is selected while a section records; idling the main looper for ms is how
    // recording time passes, and the second click ends the section.
    record.performClick();
    waitFor(record::isSelected);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    record.performClick();
    waitFor(() -> !record.isSelected());
  }

  /** The screen once the upload token it asked for on start has arrived. */
  static <T extends Activity> T withToken(Class<T> type, Intent i) throws Exception {
    // The screen is set up first, then its private field qnyToken is read by reflection; renaming
    // that field makes getDeclaredField throw.
    T a = Robolectric.buildActivity(type, i).setup().get();
    Field token = type.getDeclaredField("qnyToken");
    token.setAccessible(true);
    // The lambda cannot throw a checked exception, so an access failure is rethrown as
    // AssertionError.
    waitFor(() -> { try { return token.get(a) != null; } catch (IllegalAccessException x) { throw new AssertionError(x); } });
    return a;
  }

  @Test
  public void recordPreviewUpload() throws Exception {
    MainActivity main = signIn("13900001001");
    // Camera and audio permissions are granted before the recorder opens.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    Intent i = release(main, 0);
    assertEquals(StartCameraVideoActivity.class.getName(), i.getComponent().getClassName());
    StartCameraVideoActivity c = Robolectric.buildActivity(StartCameraVideoActivity.class, i).setup().get();
    View record = c.findViewById(R.id.record), delete = c.findViewById(R.id.delete), concat = c.findViewById(R.id.concat);
    TextView pct = c.findViewById(R.id.recording_percentage);
    assertEquals(View.INVISIBLE, concat.getVisibility());
    // a 2 s section is too short to join; delete drops it
    section(record, 2000);
    // After one 2 s section the bar reads 13%, and the join control appears.
    assertEquals("13%", pct.getText().toString());
    assertEquals(View.VISIBLE, concat.getVisibility());
    concat.performClick();
    assertEquals("视频不得小于3秒", toast());
    // Delete removes the only section, hides itself and resets the bar to 0%.
    delete.performClick();
    waitFor(() -> delete.getVisibility() == View.INVISIBLE);
    assertEquals("0%", pct.getText().toString());
    // two sections of 2 s join into one recording, previewed and uploaded
    section(record, 2000);
    section(record, 2000);
    // Two 2 s sections make 4 s, over the 3 s minimum, so joining starts the edit screen.
    concat.performClick();
    Intent e = waitStarted(c);
    assertEquals(EditCameraVideoActivity.class.getName(), e.getComponent().getClassName());
    // The joined file is read before the edit screen uploads it, so the upload can be checked
    // against these exact bytes.
    byte[] rec = Files.readAllBytes(new File(e.getStringExtra(EditCameraVideoActivity.MP4_PATH)).toPath());
    EditCameraVideoActivity ed = withToken(EditCameraVideoActivity.class, e);
    tap(ed.getWindow().getDecorView(), "下一步");
    Intent post = waitStarted(ed);
    assertEquals(PostVideoActivity.class.getName(), post.getComponent().getClassName());
    String url = post.getStringExtra("url");
    assertArrayEquals(rec, GatewayServer.file(url.substring(UploadFilesUtils.QINIUYUN_HTTPS.length())));
    assertEquals(Activity.RESULT_OK, shadowOf(ed).getResultCode());
    // Handing the edit result back finishes the recorder as well.
    shadowOf(c).receiveResult(e, Activity.RESULT_OK, new Intent());
    assertTrue(c.isFinishing());
  }

  @Test
  public void recordingForPostNews() throws Exception {
    signIn("13900001101");
    // the dynamic post screen asks for the url back; an upload that fails keeps the screen open
    Intent e = new Intent(RuntimeEnvironment.getApplication(), EditCameraVideoActivity.class)
        .putExtra(MediaSelectActivity.comefrom, "PostNewsActivity");
    File empty = new File(RuntimeEnvironment.getApplication().getCacheDir(), "empty.mp4");
    empty.createNewFile();
    // A zero-byte file makes the upload fail: the toast shows, the screen stays open and nothing
    // is started.
    EditCameraVideoActivity bad = withToken(EditCameraVideoActivity.class, new Intent(e).putExtra(EditCameraVideoActivity.MP4_PATH, empty.getPath()));
    tap(bad.getWindow().getDecorView(), "下一步");
    waitFor(() -> "上传失败".equals(toast()));
    assertFalse(bad.isFinishing());
    assertNull(nextStarted(bad));
    // the recorder opened by it passes the url of the uploaded recording back
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    Intent r = new Intent(RuntimeEnvironment.getApplication(), StartCameraVideoActivity.class).putExtra(MediaSelectActivity.comefrom, "PostNewsActivity");
    StartCameraVideoActivity c = Robolectric.buildActivity(StartCameraVideoActivity.class, r).setup().get();
    // (recording up to the maximum length joins the sections at once)
    c.findViewById(R.id.record).performClick();
    // One click followed by 16 s of idling reaches the maximum length, so the recorder joins the
    // sections and starts the edit screen with no second click.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
    Intent e2 = waitStarted(c);
    EditCameraVideoActivity ok = withToken(EditCameraVideoActivity.class, e2);
    tap(ok.getWindow().getDecorView(), "下一步");
    waitFor(ok::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(ok).getResultCode());
    // The url comes back in the result intent, and the gateway holds a file under it.
    String url = shadowOf(ok).getResultIntent().getStringExtra("url");
    assertNotNull(GatewayServer.file(url.substring(UploadFilesUtils.QINIUYUN_HTTPS.length())));
    assertNull(nextStarted(ok));
    // The recorder passes the same url on in its own result, then finishes.
    shadowOf(c).receiveResult(e2, Activity.RESULT_OK, shadowOf(ok).getResultIntent());
    assertEquals(url, shadowOf(c).getResultIntent().getStringExtra("url"));
    assertTrue(c.isFinishing());
  }
}
