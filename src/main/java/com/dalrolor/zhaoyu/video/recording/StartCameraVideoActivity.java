/*
 * Drives the recorder through its state and save listener callbacks. Each callback moves its work
 * onto the UI thread with runOnUiThread before touching fields or views. recording, totalMs and
 * sectionCount mirror what those callbacks report, and updateViews derives the buttons' visibility
 * from them. The recorder exists only after permission() runs once access is granted, so every
 * handler and lifecycle forward checks it for null. concat refuses while a section records, while
 * a join is running or below the minimum length, then passes the joined file to the editor screen.
 */
package com.dalrolor.zhaoyu.video.recording;

import android.content.Intent;
import android.media.AudioFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.base.BaseActivity;
import com.dalrolor.zhaoyu.common.utils.ToastUtil;
import com.dalrolor.zhaoyu.databinding.StartCameraVideoLayoutBinding;
import com.dalrolor.zhaoyu.dynamic.ui.PostNewsActivity;
import com.dalrolor.zhaoyu.video.ui.MediaSelectActivity;
import com.qiniu.pili.droid.shortvideo.PLAudioEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLCameraSetting;
import com.qiniu.pili.droid.shortvideo.PLFaceBeautySetting;
import com.qiniu.pili.droid.shortvideo.PLMicrophoneSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordStateListener;
import com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.torvonex.baselibrary.StorageUtils;

/**
 * Sectioned camera recorder. Each tap on record starts or ends a section, delete drops the last one,
 * concat (or reaching the maximum length) joins them and opens EditCameraVideoActivity; when that
 * finishes with RESULT_OK, a PostNewsActivity caller gets its "url" back. The six extras pick the
 * recorder settings by position in the lists below.
 */
public class StartCameraVideoActivity extends BaseActivity<StartCameraVideoLayoutBinding> implements PLRecordStateListener {
    /**
     * Default list positions, used when the matching extra is absent; each one indexes an enum's
     * values() or an array in permission().
     */
    public static final int PREVIEW_SIZE_RATIO_POS = 0;
    public static final int PREVIEW_SIZE_LEVEL_POS = 0;
    public static final int ENCODING_MODE_LEVEL_POS = 0; // 0 hardware, 1 software codec
    public static final int ENCODING_SIZE_LEVEL_POS = 0;
    /**
     * Position 1 picks 1024 * 1000 bits per second from ENCODING_BITRATES.
     */
    public static final int ENCODING_BITRATE_LEVEL_POS = 1;
    public static final int AUDIO_CHANNEL_NUM_POS = 0;
    /**
     * Video bitrates in bits per second, indexed by the EncodingBitrateLevel extra.
     */
    private static final int[] ENCODING_BITRATES = {512 * 1000, 1024 * 1000, 2048 * 1000};
    /**
     * Position 0 records mono and position 1 stereo.
     */
    private static final int[] AUDIO_CHANNELS = {AudioFormat.CHANNEL_IN_MONO, AudioFormat.CHANNEL_IN_STEREO};
    /**
     * Given both to the recorder and to the progress bar; when the recorder reaches it,
     * onRecordCompleted follows.
     */
    private static final long MAX_DURATION_MS = 15 * 1000;
    /**
     * concat refuses to join below this length.
     */
    private static final long MIN_DURATION_MS = 3 * 1000;

    private PLShortVideoRecorder mShortVideoRecorder;
    private PLFaceBeautySetting faceBeautySetting;
    /**
     * Created once in onCreate and made non-cancelable, so back cannot dismiss it during a join.
     */
    private CustomProgressDialog concatDialog;
    private String selectComeFrom;
    private boolean isopenSkincare;
    /**
     * True between onRecordStarted and onRecordStopped.
     */
    private boolean recording;
    /**
     * Total length of the finished sections, as last reported by onSectionIncreased or
     * onSectionDecreased.
     */
    private long totalMs;
    private int sectionCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Where the recorder was opened from; it is passed to the editor and checked in
        // onActivityResult.
        selectComeFrom = getIntent().getStringExtra(MediaSelectActivity.comefrom);
        concatDialog = new CustomProgressDialog(this);
        concatDialog.setCancelable(false);
        binding.recordProgressbar.setMaxDuration(MAX_DURATION_MS);
        binding.ivOpenSkinCare.setImageResource(R.mipmap.start_video_skin_care);
        binding.rlCancle.setOnClickListener(v -> finish());
        binding.ivOpenSkinCare.setOnClickListener(v -> {
            // faceBeautySetting is created in permission(), so the toggle does nothing until the
            // recorder is set up.
            if (faceBeautySetting == null) return;
            isopenSkincare = !isopenSkincare;
            faceBeautySetting.setEnable(isopenSkincare);
            binding.ivOpenSkinCare.setImageResource(isopenSkincare ? R.mipmap.start_video_skin_care_open : R.mipmap.start_video_skin_care);
        });
        binding.ivReverseCamera.setOnClickListener(v -> {
            // The camera cannot be switched while a section is recording.
            if (mShortVideoRecorder != null && !recording) mShortVideoRecorder.switchCamera();
        });
        binding.record.setOnClickListener(v -> {
            if (mShortVideoRecorder == null) return;
            // Ending a section reports back through onSectionIncreased and onRecordStopped. The
            // toast appears only when beginSection fails after the maximum is reached; any other
            // failure is silent.
            if (recording) mShortVideoRecorder.endSection();
            else if (!mShortVideoRecorder.beginSection() && totalMs >= MAX_DURATION_MS) ToastUtil.showToast("已达到最长录制时长");
        });
        binding.delete.setOnClickListener(v -> {
            // The removal reports back through onSectionDecreased, which moves the bar back.
            if (mShortVideoRecorder != null && !recording) mShortVideoRecorder.deleteLastSection();
        });
        binding.concat.setOnClickListener(v -> concat());
        binding.preview.setOnTouchListener((v, e) -> {
            // Only the indicator is drawn at the tap point. Returning true consumes ACTION_DOWN,
            // which is needed for the ACTION_UP to reach this listener.
            if (e.getAction() == MotionEvent.ACTION_UP) binding.focusIndicator.focus(e.getX(), e.getY());
            return true;
        });
        // Starts with no sections, so delete and concat are hidden.
        updateViews();
        StartCameraVideoActivityPermissionsDispatcher.permissionWithPermissionCheck(this);
    }

    /** Camera and microphone are granted: the recorder is set up from the extras. */
    void permission() {
        // The recorder is prepared only once, however often permission() is called.
        if (mShortVideoRecorder != null) return;
        Intent intent = getIntent();
        // EncodingMode 0 enables the hardware codec for both video and audio; any other value uses
        // software.
        boolean hw = intent.getIntExtra("EncodingMode", ENCODING_MODE_LEVEL_POS) == 0;
        PLCameraSetting cameraSetting = new PLCameraSetting()
                .setCameraId(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT)
                .setCameraPreviewSizeRatio(PLCameraSetting.CAMERA_PREVIEW_SIZE_RATIO.values()[intent.getIntExtra("PreviewSizeRatio", PREVIEW_SIZE_RATIO_POS)])
                .setCameraPreviewSizeLevel(PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL.values()[intent.getIntExtra("PreviewSizeLevel", PREVIEW_SIZE_LEVEL_POS)]);
        PLMicrophoneSetting microphoneSetting = new PLMicrophoneSetting()
                .setChannelConfig(AUDIO_CHANNELS[intent.getIntExtra("AudioChannelNum", AUDIO_CHANNEL_NUM_POS)]);
        PLVideoEncodeSetting videoEncodeSetting = new PLVideoEncodeSetting(this)
                .setEncodingSizeLevel(PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.values()[intent.getIntExtra("EncodingSizeLevel", ENCODING_SIZE_LEVEL_POS)])
                .setEncodingBitrate(ENCODING_BITRATES[intent.getIntExtra("EncodingBitrateLevel", ENCODING_BITRATE_LEVEL_POS)])
                .setEncodingFps(25)
                .setHWCodecEnabled(hw);
        PLAudioEncodeSetting audioEncodeSetting = new PLAudioEncodeSetting().setHWCodecEnabled(hw);
        // Each beauty strength is 0.6; it starts off unless the user toggled it before setup.
        faceBeautySetting = new PLFaceBeautySetting(0.6f, 0.6f, 0.6f);
        faceBeautySetting.setEnable(isopenSkincare);
        // The section cache and the joined output both go to the movies directory, under a fixed
        // file name.
        String dir = StorageUtils.getDirectoryMovies(this);
        PLRecordSetting recordSetting = new PLRecordSetting()
                .setMaxRecordDuration(MAX_DURATION_MS)
                .setVideoCacheDir(dir)
                .setVideoFilepath(dir + "zhaoyu_record.mp4");
        mShortVideoRecorder = new PLShortVideoRecorder();
        mShortVideoRecorder.setRecordStateListener(this);
        mShortVideoRecorder.prepare(binding.preview, cameraSetting, microphoneSetting, videoEncodeSetting, audioEncodeSetting, faceBeautySetting, recordSetting);
        // resume() is called here because onResume ran before access was granted, when there was
        // no recorder to resume.
        mShortVideoRecorder.resume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher calls permission() once the grant arrives.
        StartCameraVideoActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    private void concat() {
        // Nothing happens with no recorder, during a section, while a join is already showing its
        // dialog, or with no sections.
        if (mShortVideoRecorder == null || recording || concatDialog.isShowing() || sectionCount == 0) return;
        // For example, totalMs of 2,400 only shows the toast and starts no join.
        if (totalMs < MIN_DURATION_MS) {
            ToastUtil.showToast("视频不得小于3秒");
            return;
        }
        concatDialog.show();
        mShortVideoRecorder.concatSections(new PLVideoSaveListener() {
            @Override
            public void onSaveVideoSuccess(String path) {
                runOnUiThread(() -> {
                    concatDialog.dismiss();
                    Intent intent = new Intent(StartCameraVideoActivity.this, EditCameraVideoActivity.class);
                    intent.putExtra(EditCameraVideoActivity.MP4_PATH, path);
                    if (!TextUtils.isEmpty(selectComeFrom)) intent.putExtra(MediaSelectActivity.comefrom, selectComeFrom);
                    // The request code is matched in onActivityResult.
                    startActivityForResult(intent, EditCameraVideoActivity.resultcode);
                });
            }

            @Override
            public void onSaveVideoFailed(int errorCode) {
                runOnUiThread(() -> {
                    concatDialog.dismiss();
                    // Only the raw error code is shown.
                    ToastUtil.showToast(String.valueOf(errorCode));
                });
            }

            @Override
            public void onSaveVideoCanceled() {
                runOnUiThread(() -> concatDialog.dismiss());
            }

            @Override
            public void onProgressUpdate(float percentage) {
                // The fraction becomes a percent: 0.425 gives 42.
                runOnUiThread(() -> concatDialog.setProgress((int) (percentage * 100)));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result leaves this screen open so the user can keep recording.
        if (requestCode != EditCameraVideoActivity.resultcode || resultCode != RESULT_OK) return;
        // Only a PostNewsActivity caller gets the url; for the others PostVideoActivity is already open.
        if (PostNewsActivity.class.getSimpleName().equals(selectComeFrom) && data != null) {
            // The url is added to this screen's own launch intent, which is returned as its
            // result.
            setResult(RESULT_OK, getIntent().putExtra("url", data.getStringExtra("url")));
        }
        finish();
    }

    private void updateViews() {
        // Delete and concat show only when idle with at least one section; cancel hides while
        // recording.
        boolean hasSections = sectionCount > 0 && !recording;
        binding.delete.setVisibility(hasSections ? View.VISIBLE : View.INVISIBLE);
        binding.concat.setVisibility(hasSections ? View.VISIBLE : View.INVISIBLE);
        // The selected state gives the record button its recording look.
        binding.record.setSelected(recording);
        binding.rlCancle.setVisibility(recording ? View.INVISIBLE : View.VISIBLE);
    }

    private void showDuration(long ms) {
        binding.recordProgressbar.setCurrentDuration(ms);
        // 7,500 ms gives 7,500 * 100 / 15,000 = 50%; the value is capped at 100.
        binding.recordingPercentage.setText(Math.min(100, ms * 100 / MAX_DURATION_MS) + "%");
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onRecordStarted() {
        runOnUiThread(() -> {
            recording = true;
            updateViews();
        });
    }

    @Override
    public void onSectionRecording(long sectionDurationMs, long videoDurationMs, int sectionCount) {
        // videoDurationMs is used so the bar grows across all sections, not only the current one.
        runOnUiThread(() -> showDuration(videoDurationMs));
    }

    @Override
    public void onRecordStopped() {
        runOnUiThread(() -> {
            // Leaving the recording state brings back delete, concat and cancel through
            // updateViews.
            recording = false;
            updateViews();
        });
    }

    @Override
    public void onSectionIncreased(long totalDurationMs, long sectionDurationMs, int sectionCount) {
        runOnUiThread(() -> {
            totalMs = totalDurationMs;
            this.sectionCount = sectionCount;
            // A break mark is placed at the new total, where this section ends.
            binding.recordProgressbar.addBreak(totalDurationMs);
            showDuration(totalDurationMs);
            updateViews();
        });
    }

    @Override
    public void onSectionDecreased(long totalDurationMs, long sectionDurationMs, int sectionCount) {
        runOnUiThread(() -> {
            totalMs = totalDurationMs;
            this.sectionCount = sectionCount;
            // The bar returns to the end of the section before, or to 0 when none remains.
            binding.recordProgressbar.removeLastBreak();
            showDuration(totalDurationMs);
            updateViews();
        });
    }

    /** The maximum length is reached: the sections are joined right away. */
    @Override
    public void onRecordCompleted() {
        runOnUiThread(this::concat);
    }

    @Override
    public void onDurationTooShort() {
        // The same message that concat gives for a short recording.
        runOnUiThread(() -> ToastUtil.showToast("视频不得小于3秒"));
    }

    @Override
    public void onError(int code) {
        runOnUiThread(() -> ToastUtil.showToast(String.valueOf(code)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped until permission() has created the recorder.
        if (mShortVideoRecorder != null) mShortVideoRecorder.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mShortVideoRecorder != null) mShortVideoRecorder.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the recorder once the screen is gone.
        if (mShortVideoRecorder != null) mShortVideoRecorder.destroy();
    }
}
