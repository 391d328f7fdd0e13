/*
 * Lets the user pick a time range, plus an optional crop and rotation, of a local video. It cuts
 * that range, re-encodes it when a crop or rotation is set, uploads the result and passes on the
 * uploaded URL. The range slider reports begin and end times that drive a looping VideoView
 * preview, which a 100 ms poll on the main handler sends back to the range start. A crop view
 * sized to the fitted preview supplies the crop rectangle, which is scaled to source pixels and
 * turned by the chosen rotation. Trimming runs first and its output feeds the transcoder; both
 * stages share one progress dialog, and cancelling it stops whichever stage the two busy flags
 * mark. An upload token is fetched in onCreate and must be present before any upload starts.
 */
package com.dalrolor.zhaoyu.video.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.torvonex.baselibrary.SharedUtils;
import com.torvonex.baselibrary.StringUtils;
import com.torvonex.retrofit2.ApiWrapper;
import com.torvonex.retrofit2.Utils.MyObserver;
import com.torvonex.retrofit2.bean.QNYToken;
import com.torvonex.retrofit2.bean.RequestBody;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTrimmer;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.base.BaseActivity;
import com.dalrolor.zhaoyu.common.utils.ToastUtil;
import com.dalrolor.zhaoyu.common.utils.UploadFilesUtils;
import com.dalrolor.zhaoyu.dynamic.ui.PostNewsActivity;
import com.dalrolor.zhaoyu.video.recording.Config;
import com.dalrolor.zhaoyu.video.recording.CustomProgressDialog;
import com.dalrolor.zhaoyu.video.utils.LoadFrameTask;
import com.dalrolor.zhaoyu.video.wight.CropVideoView;
import com.dalrolor.zhaoyu.video.wight.VideoFrameListView;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class VideoTrimActivity extends BaseActivity
        implements VideoFrameListView.OnVideoRangeChangedListener,
        PLOnPreparedListener,
        PLOnVideoSizeChangedListener,
        PLOnInfoListener,
        PLOnErrorListener,
        PLOnCompletionListener {
    private static final String TAG = "VideoTrimActivity";

    private CustomProgressDialog mProcessingDialog;

    private TextView mStartTimeText;
    private TextView mEndTimeText;
    private TextView mDurationText;

    private RelativeLayout mPreviewLayout;
    private VideoView mPreview;
    private CropVideoView mCropVideoView;
    private VideoFrameListView mVideoFrameListView;
    private LoadFrameTask mLoadFrameTask;

    private static final int FRAME_COUNT = 15;

    /**
     * Selected range in milliseconds. Begin starts at 0 and end at the full file duration until
     * the frame strip reports a new range.
     */
    private long mSelectedBeginMs;
    private long mSelectedEndMs;
    /**
     * Rotation in degrees, stepped by onClickRotate, so it only ever takes 0, 90, 180 or 270.
     */
    private int mRotation = 0;

    private PLShortVideoTrimmer mShortVideoTrimmer;
    private PLShortVideoTranscoder mShortVideoTranscoder;
    private PLMediaFile mMediaFile;

    /**
     * Main-thread handler used only by the playback-range poll, so clearing all of its callbacks
     * stops just that loop.
     */
    private Handler mHandler = new Handler();

    /**
     * Measured size of the preview container, filled once by the first global layout pass. It
     * stays 0 until then.
     */
    private int mPreviewLayoutWidth;
    private int mPreviewLayoutHeight;
    /**
     * Size in view pixels of the video fitted into the preview container. The crop view uses this
     * size, and it is the scale base for mapping the crop rect to source pixels.
     */
    private int mRealVideoWidth;
    private int mRealVideoHeight;

    /**
     * Busy flags read by the dialog's cancel listener to decide which stage to cancel. Each save
     * callback clears its own flag.
     */
    private boolean mIsTrimmingVideo = false;
    private boolean mIsTranscodingVideo = false;
    /**
     * Upload token. It stays null until the backend request succeeds, and uploads refuse to start
     * while it is null.
     */
    private QNYToken qnyToken;
    /**
     * Name of the screen that opened this one. It decides whether the URL is returned as a result
     * or handed to PostVideoActivity.
     */
    private String selectComeFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_trim);
        // The token request is started before the views are set up, so it can finish while the
        // user is still choosing a range.
        getTokenQNY();
        // Path of the local video to edit. Every component built in init reads from it.
        String path = getIntent().getStringExtra("videoPath");
        init(path);
    }

    //获取七牛token
    public void getTokenQNY() {
        // Builds a request for the token service. The response data is Base64 text holding the
        // token JSON, which is decoded and then parsed into QNYToken.
        RequestBody requestBody = new RequestBody();
        requestBody.setService("sysconf.GetQiNiuToken");
        requestBody.setData();
        ApiWrapper.request(this, requestBody, new MyObserver<String>(this) {
            @Override
            public void onSuccess(String code, String msg, String debug, String data) {
                qnyToken = gson.fromJson(StringUtils.decodingBase64(data), QNYToken.class);
            }

            @Override
            public void onFailure(String code, Throwable e, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Restarts playback at the range start and resumes the end-of-range poll stopped in
        // onPause.
        play();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the preview and removing the poll keeps the handler from seeking a paused player
        // in the background.
        mPreview.pause();
        stopTrackPlayProgress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The frame loader is only cancelled while it is running. A finished or pending task is
        // left as it is.
        if (mLoadFrameTask != null && mLoadFrameTask.getStatus() == AsyncTask.Status.RUNNING) {
            mLoadFrameTask.cancel(true);
            mLoadFrameTask = null;
        }

        if (mShortVideoTrimmer != null) {
            mShortVideoTrimmer.destroy();
        }

        if (mMediaFile != null) {
            mMediaFile.release();
        }
        // Stops the VideoView last, after the trimmer and media file are released.
        mPreview.stopPlayback();
    }

    public void onClickRotate(View v) {
        // Adds 90 degrees and wraps at 360, for example 270 becomes 0. The crop view is then
        // re-fitted to the swapped width and height.
        mRotation = (mRotation + 90) % 360;
        updateLayoutParams();
    }

    public void onClickTrim(View v) {
        // The length is checked first: under 3000 ms is rejected. Over 16000 ms is also rejected,
        // unless the stored mobile number equals the literal below.
        long duration = mSelectedEndMs - mSelectedBeginMs;
        if (3000L > duration) {
            ToastUtil.showToast("视频不得小于3秒");
            return;
        } else {
            if (!"13800000000".equals(SharedUtils.getString(SharedUtils.MOBILE))) {
                if (16000L < duration) {
                    ToastUtil.showToast("视频不得大于15秒");
                    return;
                }
            }
        }

        // The dialog is shown and the trimming flag set before the trim starts, so a cancel during
        // trimming reaches cancelTrim.
        mProcessingDialog.show();
        mIsTrimmingVideo = true;
        // FAST trim mode cuts the selected range of the original file. Its callbacks arrive off
        // the UI thread, which is why each one posts back with runOnUiThread.
        mShortVideoTrimmer.trim(mSelectedBeginMs, mSelectedEndMs, PLShortVideoTrimmer.TRIM_MODE.FAST,
                new PLVideoSaveListener() {
                    @Override
                    public void onSaveVideoSuccess(final String videoPath) {
                        mIsTrimmingVideo = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // With no crop and no rotation the trimmed file is uploaded as it
                                // is. Otherwise it goes through the transcoder below.
                                if (!isCroppingVideo() && mRotation == 0) {
                                    mProcessingDialog.dismiss();
                                    // Without a token the trimmed output is not uploaded. The
                                    // token is requested again and the user has to tap trim again.
                                    if (qnyToken == null) {
                                        ToastUtil.showToast("努力加载资源中,请稍候....");
                                        getTokenQNY();
                                        return;
                                    }
                                    // The success listener is registered just after the upload
                                    // call and receives the single-URL callback. The list callback
                                    // is not used here.
                                    showProgress();
                                    UploadFilesUtils.uploadImageResouce(new File(videoPath), qnyToken.getToken(), UploadFilesUtils.VIDEO_SHORT);
                                    UploadFilesUtils.setSuccessful(new UploadFilesUtils.Successful() {
                                        @Override
                                        public void onresult(boolean isCallBack, String url) {
                                            hideProgress();
                                            if (!isCallBack) { ToastUtil.showToast("上传失败"); return; }
                                            // When opened from PostNewsActivity, the URL goes back
                                            // in this activity's own intent as the result. In
                                            // every other case, null included, PostVideoActivity
                                            // is opened with the URL, and a result is still set
                                            // before finishing.
                                            if (selectComeFrom != null) {
                                                if (selectComeFrom.equals(PostNewsActivity.class.getSimpleName())) {
                                                    getIntent().putExtra("url", url);
                                                    setResult(RESULT_OK, getIntent());
                                                } else {
                                                    startActivity(new Intent(VideoTrimActivity.this, PostVideoActivity.class).putExtra("url", url));
                                                    setResult(RESULT_OK, getIntent());
                                                }
                                            } else {
                                                startActivity(new Intent(VideoTrimActivity.this, PostVideoActivity.class).putExtra("url", url));
                                                setResult(RESULT_OK, getIntent());
                                            }
                                            finish();
                                        }

                                        @Override
                                        public void onresult(boolean isCallBack, List<String> urls) {

                                        }
                                    });


                                    return;
                                }

                                // A new transcoder is built on the trimmed file and replaces the
                                // one made in init for the original path.
                                showProgress();
                                mShortVideoTranscoder = new PLShortVideoTranscoder(VideoTrimActivity.this,
                                        videoPath, Config.TRANSCODE_FILE_PATH);
                                // These start as the source dimensions and become the output size.
                                // Without a crop they stay the source size, and the rotation is
                                // passed to the transcoder.
                                int width = mMediaFile.getVideoWidth();
                                int height = mMediaFile.getVideoHeight();
                                if (isCroppingVideo()) {
                                    // For 90 or 270 degrees the preview shows the video with width
                                    // and height swapped, so the scale base is swapped to match.
                                    if (!isNormalOrientation()) {
                                        width = mMediaFile.getVideoHeight();
                                        height = mMediaFile.getVideoWidth();
                                    }
                                    // Scales the crop rect from preview pixels to pixels of the
                                    // orientation being shown. For example, with a 1080x1920 base
                                    // and a 540x960 preview, a rect of (54, 96, 270, 480) becomes
                                    // x 108, y 192, w 540, h 960.
                                    Rect rect = mCropVideoView.getCropRect();
                                    int x = rect.left * width / mRealVideoWidth;
                                    int y = rect.top * height / mRealVideoHeight;
                                    int w = rect.width() * width / mRealVideoWidth;
                                    int h = rect.height() * height / mRealVideoHeight;
                                    // map the crop rect from the rotated preview back to the source frame
                                    if (mRotation != 0) {
                                        if (mRotation == 90) {
                                            // At 90 degrees the shown x axis runs along the source
                                            // y axis in reverse. Continuing the example with
                                            // source height 1080: newY = 1080 - 108 - 540 = 432,
                                            // and the clip is (192, 432, 960, 540) in the
                                            // 1920x1080 source.
                                            int newY = mMediaFile.getVideoHeight() - x - w;
                                            width = h;
                                            height = w;
                                            x = y;
                                            y = newY;
                                        } else if (mRotation == 180) {
                                            // At 180 degrees both axes are mirrored within the
                                            // source frame. Width and height keep their order
                                            // because the orientation is not swapped.
                                            x = mMediaFile.getVideoWidth() - x - w;
                                            y = mMediaFile.getVideoHeight() - y - h;
                                            height = h;
                                            width = w;
                                        } else if (mRotation == 270) {
                                            // At 270 degrees the shown y axis maps to the source x
                                            // axis in reverse, measured from the source width. The
                                            // shown x becomes the source y.
                                            int newX = mMediaFile.getVideoWidth() - y - h;
                                            y = x;
                                            height = w;
                                            x = newX;
                                            width = h;
                                        } else {
                                            x = 0;
                                            y = 0;
                                        }
                                    } else {
                                        // With no rotation the scaled rect is already in source
                                        // coordinates, so the output size is just the crop size.
                                        height = h;
                                        width = w;
                                    }
                                    // The clip area is always in source-frame pixels. The width
                                    // and height given to transcode below are the clip size, not
                                    // the full frame.
                                    mShortVideoTranscoder.setClipArea(x, y, width, height);
                                }
                                mIsTranscodingVideo = true;
                                // Uses the source bitrate and applies the chosen rotation while
                                // encoding. The flag is set first so the dialog's cancel can reach
                                // cancelTranscode.
                                mShortVideoTranscoder.transcode(width, height, mMediaFile.getVideoBitrate(), mRotation, new PLVideoSaveListener() {
                                    @Override
                                    public void onSaveVideoSuccess(final String videoPath) {
                                        mIsTranscodingVideo = false;
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                mProcessingDialog.dismiss();
                                                // Same token check as the direct path. The
                                                // transcoded file is left unused and the user has to
                                                // start again once the token arrives.
                                                if (qnyToken == null) {
                                                    hideProgress();
                                                    ToastUtil.showToast("努力加载资源中,请稍候....");
                                                    getTokenQNY();
                                                    return;
                                                }
                                                UploadFilesUtils.uploadImageResouce(new File(videoPath), qnyToken.getToken(), UploadFilesUtils.VIDEO_SHORT);
                                                UploadFilesUtils.setSuccessful(new UploadFilesUtils.Successful() {
                                                    @Override
                                                    public void onresult(boolean isCallBack, String url) {
                                                        hideProgress();
                                                        if (!isCallBack) { ToastUtil.showToast("上传失败"); return; }
                                                        if (selectComeFrom != null) {
                                                            if (selectComeFrom.equals(PostNewsActivity.class.getSimpleName())) {
                                                                getIntent().putExtra("url", url);
                                                                setResult(RESULT_OK, getIntent());
                                                            } else {
                                                                startActivity(new Intent(VideoTrimActivity.this, PostVideoActivity.class).putExtra("url", url));
                                                                setResult(RESULT_OK, getIntent());
                                                            }
                                                        } else {
                                                            startActivity(new Intent(VideoTrimActivity.this, PostVideoActivity.class).putExtra("url", url));
                                                            setResult(RESULT_OK, getIntent());
                                                        }
                                                        finish();
                                                    }

                                                    @Override
                                                    public void onresult(boolean isCallBack, List<String> urls) {

                                                    }
                                                });
                                            }
                                        });
                                    }

                                    @Override
                                    public void onSaveVideoFailed(final int errorCode) {
                                        // On failure the numeric error code is shown as the toast
                                        // text.
                                        mIsTranscodingVideo = false;
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                mProcessingDialog.dismiss();
                                                hideProgress();
                                                ToastUtil.showToast(String.valueOf(errorCode));
                                            }
                                        });
                                    }

                                    @Override
                                    public void onSaveVideoCanceled() {
                                        // Runs on the callback's thread, not posted to the UI
                                        // thread like the other callbacks.
                                        mIsTranscodingVideo = false;

                                        mProcessingDialog.dismiss();
                                    }

                                    @Override
                                    public void onProgressUpdate(final float percentage) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {

                                                // Transcoding fills the upper half of the bar. For
                                                // example, 0.4 gives 50 + 40 / 2 = 70.
                                                mProcessingDialog.setProgress((int) (50 + percentage * 100 / 2));
                                            }
                                        });
                                    }
                                });
                            }

                        });
                    }

                    @Override
                    public void onSaveVideoFailed(final int errorCode) {
                        mIsTrimmingVideo = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mProcessingDialog.dismiss();
                                ToastUtil.showToast(String.valueOf(errorCode));
                            }
                        });
                    }

                    @Override
                    public void onSaveVideoCanceled() {
                        mIsTrimmingVideo = false;

                        mProcessingDialog.dismiss();
                    }

                    @Override
                    public void onProgressUpdate(final float percentage) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Trim progress fills the whole bar when no transcode follows, and
                                // only 0–50 when one does. For example, 0.6 shows 60 or 30.
                                mProcessingDialog.setProgress((int) (!isCroppingVideo() && mRotation == 0 ? percentage * 100 : percentage * 100 / 2));
                            }
                        });
                    }
                });
    }

    public void onClickBack(View v) {
        finish();
    }

    private void init(String path) {
        // Read once here. The key constant comes from MediaSelectActivity.
        selectComeFrom = getIntent().getStringExtra(MediaSelectActivity.comefrom);
        mStartTimeText = findViewById(R.id.start_time_text);
        mEndTimeText = findViewById(R.id.end_time_text);
        mDurationText = findViewById(R.id.duration_text);

        mPreviewLayout = findViewById(R.id.preview_layout);
        mPreview = findViewById(R.id.preview);
        mCropVideoView = findViewById(R.id.crop_video_view);
        mVideoFrameListView = findViewById(R.id.video_frames_view);
        mVideoFrameListView.setOnVideoRangeChangedListener(this);

        mProcessingDialog = new CustomProgressDialog(this);
        // Cancelling the dialog stops whichever stage the busy flags mark. Both flags are checked,
        // so a stage just ending is not left running.
        mProcessingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (mIsTrimmingVideo) {
                    mShortVideoTrimmer.cancelTrim();
                }

                if (mIsTranscodingVideo) {
                    mShortVideoTranscoder.cancelTranscode();
                }
            }
        });
        // Trimmed and transcoded outputs go to the fixed paths in Config.
        mShortVideoTrimmer = new PLShortVideoTrimmer(this, path, Config.TRIM_FILE_PATH);
        mShortVideoTranscoder = new PLShortVideoTranscoder(this, path, Config.TRANSCODE_FILE_PATH);

        // The media file gives the duration, the source size and bitrate, and the frames for the
        // strip. It is released in onDestroy.
        mMediaFile = new PLMediaFile(path);
        mStartTimeText.setText(formatTime(0));
        mEndTimeText.setText(formatTime(mMediaFile.getDurationMs()));
        mDurationText.setText(formatTime(mMediaFile.getDurationMs()));
        // The selection starts as the whole video, matching the end and duration labels set just
        // above.
        mSelectedEndMs = mMediaFile.getDurationMs();

        // start is called straight away and again in the prepared callback, so playback begins
        // once the file is ready.
        mPreview.setVideoPath(path);
        mPreview.start();
        mPreview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mPreview.start();
            }
        });

        // When playback reaches the end of the file it loops back to the range start rather than
        // stopping.
        mPreview.setOnCompletionListener(mediaPlayer -> {
                    mPreview.seekTo((int) mSelectedBeginMs);
                    mPreview.start();
                }
        );
        // setup preview layout
        mPreviewLayout.getViewTreeObserver()
                .addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // The listener removes itself so the sizes are read only once, on
                                // the first layout where the container has real dimensions.
                                mPreviewLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                mPreviewLayoutWidth = mPreviewLayout.getMeasuredWidth();
                                mPreviewLayoutHeight = mPreviewLayout.getMeasuredHeight();
                                updateLayoutParams();
                            }
                        });

        // setup video frame list view
        mVideoFrameListView.getViewTreeObserver()
                .addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                mVideoFrameListView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                // Splits the strip width into FRAME_COUNT square cells. For
                                // example, 1080 px gives 72x72 thumbnails.
                                int frameWidth = mVideoFrameListView.getWidth() / FRAME_COUNT;
                                int frameHeight = frameWidth;
                                mLoadFrameTask = new LoadFrameTask(VideoTrimActivity.this, mMediaFile, FRAME_COUNT, frameWidth, frameHeight,
                                        new LoadFrameTask.OnLoadFrameListener() {
                                            @Override
                                            public void onFrameReady(Bitmap bitmap) {
                                                // Frames that fail to load come back as null and are
                                                // skipped, so the strip can hold fewer than
                                                // FRAME_COUNT images.
                                                if (null != bitmap) {
                                                    mVideoFrameListView.addBitmap(bitmap);
                                                }
                                            }
                                        });
                                mLoadFrameTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            }
                        });
        // Called before the layout pass runs, so the strip knows the file and frame count before
        // thumbnails arrive.
        mVideoFrameListView.init(this, mMediaFile, FRAME_COUNT);
    }

    private void play() {
        if (mPreview == null) {
            return;
        }
        // Always restarts from the range start. A range change therefore replays the new selection
        // from its beginning.
        mPreview.seekTo((int) mSelectedBeginMs);
        mPreview.start();
        startTrackPlayProgress();
    }

    private void startTrackPlayProgress() {
        // Any earlier poll is removed first, so repeated calls never leave two loops running.
        stopTrackPlayProgress();

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Every 100 ms the position is checked. Once it reaches the selected end it jumps
                // back to the begin, so playback loops inside the range.
                if (mPreview.getCurrentPosition() >= mSelectedEndMs) {
                    mPreview.seekTo((int) mSelectedBeginMs);
                }

                mHandler.postDelayed(this, 100);
            }
        }, 100);
    }

    private void stopTrackPlayProgress() {
        // A null token removes every pending callback and message on this handler.
        mHandler.removeCallbacksAndMessages(null);
    }

    private String formatTime(long ml) {
        // Shows minutes and the remaining seconds as mm:ss. For example, 75500 ms gives 1 minute
        // and 75 - 60 = 15 seconds, so "01:15". Minutes are not capped at 59.
        return String.format(Locale.CHINA, "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(ml),
                TimeUnit.MILLISECONDS.toSeconds(ml) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(ml)));
    }

    private void updateRangeText(long startMs, long endMs) {
        mStartTimeText.setText(formatTime(startMs));
        mEndTimeText.setText(formatTime(endMs));
        mDurationText.setText(formatTime(endMs - startMs));
    }

    private void updateLayoutParams() {
        // Before the first layout both sizes are 0, so the ratio is NaN, the comparison below is
        // false and the else branch runs.
        float previewRatio = (float) mPreviewLayoutWidth / mPreviewLayoutHeight;

        // At 90 and 270 degrees the video is shown with its width and height swapped.
        int videoWidth = isNormalOrientation() ? mMediaFile.getVideoWidth() : mMediaFile.getVideoHeight();
        int videoHeight = isNormalOrientation() ? mMediaFile.getVideoHeight() : mMediaFile.getVideoWidth();
        float videoRatio = (float) videoWidth / videoHeight;

        // Fits the video inside the container. If the video is relatively wider it fills the
        // width, otherwise the height. For example, a 1080x1500 container and a 1920x1080 video
        // give 1080x607.
        if (previewRatio < videoRatio) {
            mRealVideoWidth = mPreviewLayoutWidth;
            mRealVideoHeight = mRealVideoWidth * videoHeight / videoWidth;
        } else {
            mRealVideoHeight = mPreviewLayoutHeight;
            mRealVideoWidth = mRealVideoHeight * videoWidth / videoHeight;
        }

        // Only the crop view is resized, and it is centred. Its size becomes the scale base used
        // when mapping crop coordinates.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mRealVideoWidth, mRealVideoHeight);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        mCropVideoView.setLayoutParams(params);
    }

    private boolean isNormalOrientation() {
        // True for 0 and 180 degrees, where the source width stays horizontal.
        return mRotation == 0 || mRotation == 180;
    }

    private boolean isCroppingVideo() {
        Rect rect = mCropVideoView.getCropRect();
        // A crop counts as active when the crop view's rect differs in either dimension from the
        // fitted preview size. Position is not compared.
        return (rect.width() != mRealVideoWidth || rect.height() != mRealVideoHeight);
    }

    @Override
    public void onVideoRangeChanged(long startMs, long endMs) {
        mSelectedBeginMs = startMs;
        mSelectedEndMs = endMs;
        updateRangeText(startMs, endMs);

        // Restarts playback at the new begin so the preview and the poll follow the new range at
        // once.
        play();
    }

    /**
     * The following listener methods are empty. The preview here is a VideoView, and nothing in
     * this activity registers them with a player.
     */
    @Override
    public void onVideoRangeChangeKeyDown() {

    }

    @Override
    public void onVideoSizeChanged(int width, int height) {

    }

    @Override
    public void onPrepared(int i) {

    }

    /**
     * Always reports the error as not handled.
     */
    @Override
    public boolean onError(int i) {
        return false;
    }

    @Override
    public void onInfo(int i, int i1) {

    }

    @Override
    public void onCompletion() {

    }
}
