/*
 * Runs a full-screen camera screen that records short video sections. onCreate builds the
 * recorder, then prepares it with camera, microphone, encoding, beauty and record settings bound
 * to the GL surface. After that the lifecycle methods resume, pause and destroy it. Buttons toggle
 * beautification, switch cameras and start a section, and every recorder state callback that has a
 * body posts a toast on the UI thread.
 */
package com.dalrolor.zhaoyu.video.ui;

import android.media.AudioFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.torvonex.baselibrary.StorageUtils;
import com.qiniu.pili.droid.shortvideo.PLAudioEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLCameraSetting;
import com.qiniu.pili.droid.shortvideo.PLFaceBeautySetting;
import com.qiniu.pili.droid.shortvideo.PLMicrophoneSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordStateListener;
import com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.base.BaseActivity;
import com.dalrolor.zhaoyu.common.utils.ToastUtil;
import com.dalrolor.zhaoyu.databinding.ActivityStartVideoRecordingBinding;

public class StartVideoRecordingActivity extends BaseActivity<ActivityStartVideoRecordingBinding> implements PLRecordStateListener {

    /**
     * Created in initView during onCreate, so it is already set when the click handlers and
     * onResume, onPause and onDestroy use it.
     */
    private PLShortVideoRecorder mShortVideoRecorder;
    /**
     * Kept as a field because the beauty button toggles the same instance that was handed to
     * prepare.
     */
    private PLFaceBeautySetting faceBeautySetting;
    /**
     * Starts false, so beautification is off when the recorder is prepared; the beauty button
     * flips it.
     */
    private boolean isopenSkincare = false; // 是否打开美颜

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Translucent status bar is requested only on KitKat and later, where the flag exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // initView must come before onclickView because the handlers use mShortVideoRecorder and
        // faceBeautySetting, which initView creates.
        initView();
        onclickView();
    }

    private void onclickView() {
        // 取消
        binding.rlCancle.setOnClickListener(view -> finish());
        // 打开 美颜
        binding.ivOpenSkinCare.setOnClickListener(view -> {
            // Each tap flips the flag, applies it to the shared beauty setting and swaps the icon
            // to match the new state.
            if (isopenSkincare) {
                isopenSkincare = false;
                faceBeautySetting.setEnable(isopenSkincare);
                binding.ivOpenSkinCare.setImageResource(R.mipmap.start_video_skin_care);
            } else {
                isopenSkincare = true;
                faceBeautySetting.setEnable(isopenSkincare);
                binding.ivOpenSkinCare.setImageResource(R.mipmap.start_video_skin_care_open);
            }
        });
        // 摄像头切换
        binding.ivReverseCamera.setOnClickListener(view -> {
            mShortVideoRecorder.switchCamera();
        });
        // 开始录制
        binding.ivRecording.setOnClickListener(view -> {
            // Each tap begins a new section on the prepared recorder; the whole recording is
            // capped by the maximum duration set in initView.
            mShortVideoRecorder.beginSection();
        });
    }

    private void initView() {
        mShortVideoRecorder = new PLShortVideoRecorder();
        mShortVideoRecorder.setRecordStateListener(this);
        // CameraSetting 视频采集相关的参数
        PLCameraSetting cameraSetting = new PLCameraSetting();
        cameraSetting.setCameraId(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT);//设置要使用的摄像头种类：前置或后置
        cameraSetting.setCameraPreviewSizeRatio(PLCameraSetting.CAMERA_PREVIEW_SIZE_RATIO.RATIO_4_3);//设置摄像头的比例
        cameraSetting.setCameraPreviewSizeLevel(PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL.PREVIEW_SIZE_LEVEL_480P);//设置摄像头预览尺寸等级
        // MicrophoneSetting 音频采集相关的参数
        PLMicrophoneSetting microphoneSetting = new PLMicrophoneSetting();
        microphoneSetting.setChannelConfig(AudioFormat.CHANNEL_IN_MONO);
        // VideoEncodeSetting 视频采集编码相关的参数
        PLVideoEncodeSetting videoEncodeSetting = new PLVideoEncodeSetting(context());
        videoEncodeSetting.setEncodingSizeLevel(PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_480P_1);//设置编码的等级
        // 1024 * 1000 = 1,024,000 bits per second.
        videoEncodeSetting.setEncodingBitrate(1024 * 1000);//设置视频编码码率（单位：bps）
        videoEncodeSetting.setEncodingFps(25);//设置编码帧率（单位：帧/秒）
        videoEncodeSetting.setHWCodecEnabled(true);//启用硬编编码
        // AudioEncodeSetting 音频采集编码相关的参数
        PLAudioEncodeSetting audioEncodeSetting = new PLAudioEncodeSetting();
        audioEncodeSetting.setHWCodecEnabled(true);//启用硬编编码
        // FaceBeautySetting 美颜参数设置
        faceBeautySetting = new PLFaceBeautySetting(0.6f, 0.6f, 0.6f);
        faceBeautySetting.setEnable(isopenSkincare);//是否启用美颜
        // RecordSetting 关于视频录制过程中的一些设置项
        PLRecordSetting recordSetting = new PLRecordSetting();
        // 5 * 1000 = 5000 ms, so a recording is limited to 5 seconds in total.
        recordSetting.setMaxRecordDuration(5 * 1000);//设置最大录制时长（单位：毫秒）
        recordSetting.setVideoCacheDir(StorageUtils.getDirectoryMovies(context()));//设置录制的视频中间文件的缓存路径
        // The final file name is fixed, so each recording targets the same path inside the movies
        // directory that also holds the cache.
        recordSetting.setVideoFilepath(StorageUtils.getDirectoryMovies(context()) + "zhaoyu_video.mp4");//设置合并后视频文件路径
        // 准备录制
        mShortVideoRecorder.prepare(binding.glSurfaceView, cameraSetting, microphoneSetting, videoEncodeSetting, audioEncodeSetting, faceBeautySetting, recordSetting);
        // 设置录制速度
        mShortVideoRecorder.setRecordSpeed(1.0);
    }

    /**
     * 当准备完毕可以进行录制时触发
     */
    @Override
    public void onReady() {
        // Recorder callbacks are wrapped in runOnUiThread so the toast is shown from the main
        // thread.
        runOnUiThread(() -> ToastUtil.showToast("当准备完毕可以进行录制时触发"));
    }

    /**
     * 当录制开始时触发
     */
    @Override
    public void onRecordStarted() {
        runOnUiThread(() -> ToastUtil.showToast("录制开始"));
    }

    /**
     * 实时返回录制视频时长
     */
    @Override
    public void onSectionRecording(long l, long l1, int i) {
        // Called repeatedly while a section records, and each call posts its own toast.
        runOnUiThread(() -> ToastUtil.showToast("实时返回录制视频时长"));
    }

    /**
     * 当录制结束时触发
     */
    @Override
    public void onRecordStopped() {
        runOnUiThread(() -> ToastUtil.showToast("录制结束"));
    }

    /**
     * 当有新片段录制完成时触发
     */
    @Override
    public void onSectionIncreased(long totalDurationMs, long sectionDurationMs, final int sectionCount) {
        runOnUiThread(() -> ToastUtil.showToast("当有新片段录制完成时触发"));
    }

    /**
     * 当有片段被删除时触发
     */
    @Override
    public void onSectionDecreased(long totalDurationMs, long sectionDurationMs, final int sectionCount) {
        runOnUiThread(() -> ToastUtil.showToast("当有片段被删除时触发"));
    }

    /**
     * 当录制全部完成时触发
     */
    @Override
    public void onRecordCompleted() {
        runOnUiThread(() -> ToastUtil.showToast("当录制全部完成时触发"));
    }

    /**
     * 当录制的时长小于最短的录制时长时触发
     */
    @Override
    public void onDurationTooShort() {
    }

    /**
     * 录制过程中出现错误时触发
     */
    @Override
    public void onError(int code) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        mShortVideoRecorder.resume();// 在 Activity 的 onResume 里面恢复录制
    }

    @Override
    protected void onPause() {
        super.onPause();
        mShortVideoRecorder.pause();// 在 Activity 的 onPause 里面暂停录制
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the recorder when the screen is destroyed; it is not used again after this.
        mShortVideoRecorder.destroy();// 在 Activity 的 onDestroy 里面销毁录制
    }

}
