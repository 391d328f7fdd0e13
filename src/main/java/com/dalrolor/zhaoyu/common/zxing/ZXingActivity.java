/*
 * Scans invitation QR codes with CaptureHelper. For a code starting with "zhaoyu_d_" it asks for
 * confirmation, then sends the rest of the code as merchantId to the MERCHANTCERSTORE service. A
 * rejected code, a cancelled dialog or a failed request restarts scanning two seconds later
 * through the handler, while a successful request closes the screen. The activity forwards its
 * lifecycle and touch events to the helper, which initUI creates before onResume runs.
 */
package com.dalrolor.zhaoyu.common.zxing;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.torvonex.retrofit2.ApiWrapper;
import com.torvonex.retrofit2.Constans;
import com.torvonex.retrofit2.Utils.MyObserver;
import com.torvonex.retrofit2.bean.RequestBody;
import com.king.zxing.CaptureHelper;
import com.king.zxing.OnCaptureCallback;
import com.mylhyl.circledialog.CircleDialog;
import com.dalrolor.zhaoyu.base.BaseActivity;
import com.dalrolor.zhaoyu.common.utils.StatusBarUtil;
import com.dalrolor.zhaoyu.common.utils.ToastUtil;
import com.dalrolor.zhaoyu.databinding.ActivityZXingBinding;

import java.util.HashMap;

/**
 * 邀请二维码 扫描界面
 */
public class ZXingActivity extends BaseActivity<ActivityZXingBinding> implements OnCaptureCallback {
    private CaptureHelper mCaptureHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Lets content draw under the status bar; the title bar's top margin set in initUI then
        // keeps it clear of the bar.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        StatusBarUtil.setAndroidNativeLightStatusBar(this, false);
        super.onCreate(savedInstanceState);
        initUI();
    }




    public void initUI() {
         // Checks the camera permission and requests it if absent; the capture setup below
         // continues without waiting for the answer.
         ZXingActivityPermissionsDispatcher.PermissionsWithPermissionCheck(this);
        // Pushes the title bar down by the status bar height, since the translucent status bar
        // overlaps the top of the layout.
        FrameLayout.LayoutParams linearParams =(FrameLayout.LayoutParams) binding.titleBar.getLayoutParams();
        linearParams.topMargin= StatusBarUtil.getStatusBarHeight(this);
        mCaptureHelper = new CaptureHelper(this, binding.surfaceView, binding.viewfinderView, binding.ivTorch);
        mCaptureHelper.playBeep(true);
        mCaptureHelper.vibrate(true);
        mCaptureHelper.setOnCaptureCallback(this);
        // onResume, onPause, onDestroy and onTouchEvent all use mCaptureHelper, so it has to be
        // created here first.
        mCaptureHelper.onCreate();
    }


    @Override
    public boolean onResultCallback(final String result) {
            // The code must be longer than the 9-character prefix. "zhaoyu_d_42" passes and later
            // sends "42", while "zhaoyu_d_" alone or any other text is rejected.
            if (result.length()>9&&"zhaoyu_d_".equals(result.substring(0,9)))
            {
                new CircleDialog.Builder()
                        .setTitle("提示")
                        .setText("是否确定入驻此店铺?")
                        .setPositive("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                SettledShop(result);
                            }
                        })
                        .setNegative("取消", view -> handler.sendEmptyMessageDelayed(0,2000))
                        .show(getSupportFragmentManager());
            }else {
                ToastUtil.showToast("请扫描正确邀请码");
                handler.sendEmptyMessageDelayed(0,2000);
            }

        return true;
    }
    /**
     * Any message restarts preview and decoding. The delayed messages sent after a rejection, a
     * cancel or a request failure are what resume scanning, while a successful request finishes
     * the activity instead.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mCaptureHelper.restartPreviewAndDecode();

        }
    };
    @Override
    public void onResume() {
        super.onResume();
        mCaptureHelper.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mCaptureHelper.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mCaptureHelper.onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mCaptureHelper.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    /**
     * Called by the dispatcher once camera permission is held or granted; the body is empty, and
     * the capture setup in initUI does not depend on it.
     */
    void Permissions() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the dispatcher, which calls Permissions() only when the request code
        // is its own and every permission was granted.
        ZXingActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * result must still carry the prefix: substring(9) drops "zhaoyu_d_" and the remainder is sent
     * as merchantId. On failure the server message is shown and scanning resumes after two
     * seconds.
     */
    public void SettledShop(String result)      {
        HashMap<String, Object> data = new HashMap<>();
        data.put("merchantId",result.substring(9));
        RequestBody body=new RequestBody();
        body.setService(Constans.store.MERCHANTCERSTORE);
        body.setData(data);
        ApiWrapper.request( this,body, new MyObserver<String>(this) {
            @Override
            public void onSuccess(String showCode, String message, String data, String timestamp) {
                ToastUtil.showToast("入驻成功");
                finish();
            }

            @Override
            public void onFailure(String code,Throwable th, String msg) {
                ToastUtil.showToast(msg);
                handler.sendEmptyMessageDelayed(0,2000);
            }
        });
    }
}
