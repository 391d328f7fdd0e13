/*
 * Plays a recorded video from the path passed in the launching intent, looping it, and uploads it
 * when the right title button is tapped. On create it asks the "sysconf.GetQiNiuToken" service for
 * an upload token. The response is Base64-decoded into a QNYToken, and the upload callback
 * registered in initView receives the stored file's key. Depending on which screen launched it,
 * that key is either returned to the caller or handed to PostVideoActivity, and the activity then
 * finishes.
 */
package com.dalrolor.zhaoyu.video.recording;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.MediaController;

import com.torvonex.baselibrary.StringUtils;
import com.torvonex.retrofit2.ApiWrapper;
import com.torvonex.retrofit2.Utils.MyObserver;
import com.torvonex.retrofit2.bean.QNYToken;
import com.torvonex.retrofit2.bean.RequestBody;
import com.dalrolor.zhaoyu.base.BaseActivity;
import com.dalrolor.zhaoyu.common.utils.StatusBarUtil;
import com.dalrolor.zhaoyu.common.utils.ToastUtil;
import com.dalrolor.zhaoyu.common.utils.UploadFilesUtils;
import com.dalrolor.zhaoyu.databinding.ActivityEditCameraVideoBinding;
import com.dalrolor.zhaoyu.dynamic.ui.PostNewsActivity;
import com.dalrolor.zhaoyu.video.ui.MediaSelectActivity;
import com.dalrolor.zhaoyu.video.ui.PostVideoActivity;

import java.io.File;
import java.util.List;

public class EditCameraVideoActivity extends BaseActivity<ActivityEditCameraVideoBinding> {
    private String mVideoPath;
    private String selectComeFrom;
    private QNYToken qnyToken;
    public static final String MP4_PATH = "MP4_PATH";
    public static final int resultcode = 1001;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The translucent status bar flag needs KitKat or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        StatusBarUtil.setAndroidNativeLightStatusBar(this, false);
        initView();
        // The token request starts after initView, so a tap before the response arrives still sees
        // a null token.
        getTokenQNY();
    }

    /**
     * 获取Token
     */
    public void getTokenQNY() {
        RequestBody requestBody = new RequestBody();
        requestBody.setService("sysconf.GetQiNiuToken");
        requestBody.setData();
        ApiWrapper.request(this, requestBody, new MyObserver<String>(this) {
            @Override
            public void onSuccess(String code, String mesg, String timestamp, String data) {
                // Until this runs, qnyToken stays null, and the upload button only re-requests the
                // token.
                qnyToken = gson.fromJson(StringUtils.decodingBase64(data), QNYToken.class);
            }

            @Override
            public void onFailure(String code, Throwable e, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }


    private void initView() {
        selectComeFrom = getIntent().getStringExtra(MediaSelectActivity.comefrom);
        // The cast assumes titleView sits in a LinearLayout; its height is set to the status bar
        // height because the translucent bar overlays the layout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.titleView.getLayoutParams();
        params.height = StatusBarUtil.getStatusBarHeight(context());
        binding.titleView.setLayoutParams(params);

        binding.rlBack.setOnClickListener(view -> finish());
        binding.tvRight.setVisibility(View.VISIBLE);
        mVideoPath = getIntent().getStringExtra(MP4_PATH);

        binding.videoview.setVideoPath(mVideoPath);
        MediaController mMediaController = new MediaController(this);
        // The controller is attached but hidden, so no playback controls appear.
        mMediaController.setVisibility(View.GONE);
        binding.videoview.setMediaController(mMediaController);
        binding.videoview.setOnPreparedListener(mediaPlayer -> binding.videoview.start());
        // Restarting on completion makes the video loop.
        binding.videoview.setOnCompletionListener(mediaPlayer -> binding.videoview.start());
        binding.tvRight.setOnClickListener(v1 -> {
            // Without a token the tap only fetches one and returns, so the user must tap again to
            // upload.
            if (qnyToken == null) {
                getTokenQNY();
                return;
            }
            UploadFilesUtils.uploadImageResouce(new File(mVideoPath), qnyToken.getToken(), UploadFilesUtils.VIDEO_SHORT);
            // Progress is hidden again in the failure branch of the callback or in setIntentData.
            showProgress();
        });
        // Only the single-key result is handled; the list overload is left empty.
        UploadFilesUtils.setSuccessful(new UploadFilesUtils.Successful() {
            @Override
            public void onresult(boolean state, String keystring) {
                // On failure the activity stays open, so the user can tap again to retry.
                if (!state) { hideProgress(); ToastUtil.showToast("上传失败"); return; }
                setIntentData(keystring);
            }

            @Override
            public void onresult(boolean state, List<String> keysList) {

            }
        });
    }

    private void setIntentData(String keystring) {

        hideProgress();
        // When launched from PostNewsActivity, the key goes back to it as "url" on the result
        // intent; otherwise the result carries no url, and PostVideoActivity is opened with it
        // instead.
        if (null != selectComeFrom && selectComeFrom.equals(PostNewsActivity.class.getSimpleName())) {
            getIntent().putExtra("url", keystring);
            setResult(RESULT_OK, getIntent());
        } else {
            setResult(RESULT_OK, getIntent());
            startActivity(new Intent(EditCameraVideoActivity.this, PostVideoActivity.class).putExtra("url", keystring));
        }
        finish();
    }
}
