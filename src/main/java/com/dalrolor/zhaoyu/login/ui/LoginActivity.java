/*
 * Runs the login screen: an endlessly scrolling background, phone and SMS-code login, QQ and
 * WeChat sign-in, and a one-shot location fix whose coordinates go with each login request. On
 * creation the permissions dispatcher is asked first, and startLocation runs only once permissions
 * are held or granted, so latitude and longitude stay null until a successful fix arrives. Each
 * server call puts a service name and a field map in a RequestBody and hands it to ApiWrapper,
 * whose observer reports success or failure. After a successful phone login the user goes to the
 * main screen or the sex-selection page, and this screen closes.
 */
package com.dalrolor.zhaoyu.login.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.torvonex.baselibrary.DeviceIdUtil;
import com.torvonex.baselibrary.SharedUtils;
import com.torvonex.baselibrary.StringUtils;
import com.torvonex.retrofit2.ApiWrapper;
import com.torvonex.retrofit2.Utils.MyObserver;
import com.torvonex.retrofit2.Utils.WebViewUrl;
import com.torvonex.retrofit2.bean.QQLoginBean;
import com.torvonex.retrofit2.bean.RequestBody;
import com.torvonex.retrofit2.bean.UserInfoBean;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.dalrolor.zhaoyu.base.BaseActivity;
import com.dalrolor.zhaoyu.base.MainActivity;
import com.dalrolor.zhaoyu.base.ZFApplication;
import com.dalrolor.zhaoyu.common.commonactivity.Routing;
import com.dalrolor.zhaoyu.common.commonactivity.ui.CommonWebViewActivity;
import com.dalrolor.zhaoyu.common.commonactivity.ui.JsBridgeActivity;
import com.dalrolor.zhaoyu.common.utils.CountDownTimerUtils;
import com.dalrolor.zhaoyu.common.utils.ManagUserInfoUtils;
import com.dalrolor.zhaoyu.common.utils.OtherUtil;
import com.dalrolor.zhaoyu.common.utils.ToastUtil;
import com.dalrolor.zhaoyu.databinding.ActivityLoginBinding;

import java.util.HashMap;

import org.json.JSONObject;

import permissions.dispatcher.PermissionRequest;

public class LoginActivity extends BaseActivity {

    /**
     * Created with the no-argument constructor while the activity is built on the main thread, so
     * ScrollRunnable runs on the UI thread, where touching views is allowed.
     */
    private final Handler mHandler = new Handler();
    /**
     * Height of rlLogin in pixels, measured after layout and subtracted from both bounds of the
     * background loop.
     */
    private int downheight;
    /**
     * Moves the background one pixel and schedules itself again 5 ms later, so it keeps running
     * until onDestroy removes it. The one-pixel steps let the scroll listener land exactly on its
     * jump position.
     */
    private Runnable ScrollRunnable = new Runnable() {
        @Override
        public void run() {
            vb.loginScrollview.scrollBy(0, 1);
            mHandler.postDelayed(this, 5);
        }
    };
    /**
     * Height of ivImage1 in pixels, zero until the post in initView measures it.
     */
    private int scrollheight;

    //获取地理位置信息
    private String latitude;
    /**
     * Both stay null until a fix with error code 0 arrives, and the login requests then send "-10"
     * in their place.
     */
    private String longitude;
    private ActivityLoginBinding vb;
    //微信
    private IWXAPI api;

    //腾讯
    private Tencent mTencent;
    /**
     * One listener is shared by mTencent.login and Tencent.onActivityResultData, which is how the
     * QQ result reaches doComplete.
     */
    private BaseUiListener baseUiListener;
    /**
     * Assigned only in startLocation, so it stays null if the permissions are never granted;
     * onDestroy checks for that.
     */
    private AMapLocationClient mLocationClient;
    //定位监听
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // Only fixes without an error are kept. A failed fix leaves the earlier coordinates,
            // or null, in place.
            if (location != null && location.getErrorCode() == 0) {
                ManagUserInfoUtils.saveLocation(location);
                latitude = String.valueOf(location.getLatitude());
                longitude = String.valueOf(location.getLongitude());
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //注意添加下面代码设置状态栏沉浸
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On KitKat and later the status bar is made translucent, before super.onCreate and
            // before the content view is set.
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        super.onCreate(savedInstanceState);
        vb = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the self-reposting scroll runnable. Without this it would keep firing on the main
        // looper and scrolling vb after the screen is gone.
        if (mHandler != null) {
            mHandler.removeCallbacks(ScrollRunnable);
        }
        // The location client is stopped and released, then set to null so a second call skips it.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    private void initView() {
        // Asks for storage and location permissions. startLocation is reached only through this
        // check, either at once or after the user grants them.
        LoginActivityPermissionsDispatcher.permissionWithPermissionCheck(this);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");

        // Created with the application context taken from ZFApplication.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", ZFApplication.getContext());
        baseUiListener = new BaseUiListener();
        // 背景图循环滚动：滚到第二张图对应位置时跳回第一张
        vb.loginScrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // Worked example: with an image height of 1000 and a panel height of 400, reaching
                // scrollY 1600 jumps back to 600, exactly one image height earlier.
                if (scrollY == scrollheight * 2 - downheight) {
                    vb.loginScrollview.scrollTo(0, scrollheight - downheight);
                }
            }
        });

        // Posted so the heights are read after layout; before that getHeight returns 0 and both
        // loop bounds would collapse. The background scroll starts only here.
        vb.ivImage1.post(() -> {
            scrollheight = vb.ivImage1.getHeight();
            downheight = vb.rlLogin.getHeight();
            mHandler.post(ScrollRunnable);
        });

        // An empty listener still makes the view clickable, so taps on it are consumed instead of
        // reaching views beneath it.
        vb.llCaozuojiemian.setOnClickListener(v -> {
        });

        //发送验证码
        vb.tvSendCode.setOnClickListener(v -> {
            // The number is checked for emptiness first, then for mobile format, before any
            // request is sent.
            if (TextUtils.isEmpty(vb.etPhone.getText().toString())) {
                ToastUtil.showToast("请输入手机号");
                return;
            }
            if (!OtherUtil.isMobileNO(vb.etPhone.getText().toString())) {
                ToastUtil.showToast("请输入正确手机号");
                return;
            }
            sendSmsCode(vb.etPhone.getText().toString());
        });
        //登录
        vb.tvLogin.setOnClickListener(v -> {
            if (TextUtils.isEmpty(vb.etPhone.getText().toString()) || TextUtils.isEmpty(vb.etCode.getText().toString())) {
                ToastUtil.showToast("请输入完整登录信息");
                return;
            }
            loginAccount(vb.etPhone.getText().toString(), vb.etCode.getText().toString());
        });
        //QQ登录
        vb.ivQq.setOnClickListener(v -> {
            if (mTencent.isQQInstalled(LoginActivity.this)) {
                // With a session already valid the click does nothing. Otherwise the result comes
                // back through onActivityResult to baseUiListener.
                if (!mTencent.isSessionValid()) {
                    mTencent.login(this, "all", baseUiListener);

                }
            } else {
                ToastUtil.showToast("请先安装QQ客户端");
            }
        });
        //微信登录
        vb.ivWx.setOnClickListener(v -> {
            boolean isPaySupported = api.isWXAppInstalled();
            if (isPaySupported) {
                // Writes the isbindingwechat flag as false before each WeChat authorization
                // request; nothing in this class receives the WeChat response.
                SharedUtils.putBoolean("isbindingwechat", false);
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                api.sendReq(req);
            } else {
                ToastUtil.showToast("请先安装微信客户端");
            }
        });

        //用户协议
        vb.tvXieyi.setOnClickListener(v -> {
            CommonWebViewActivity.loadCommonWebViewActivity(this, WebViewUrl.PROTOCOL);
        });
    }

    /**
     * 发送验证码
     *
     * @param phone
     */
    private void sendSmsCode(String phone) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("Mobile", phone);
        data.put("SendType", "1");

        RequestBody requestBase = new RequestBody();
        requestBase.setService("sms.send");
        requestBase.setData(data);

        ApiWrapper.request(this, requestBase, new MyObserver<String>(this) {
            @Override
            public void onSuccess(String responseCode, String message, String time, String data) {
                // On success the send button becomes a countdown of 60000 ms total with 1000 ms
                // ticks, that is 60 one-second steps.
                CountDownTimerUtils timerUtils = new CountDownTimerUtils(vb.tvSendCode, 60000, 1000);
                timerUtils.start();
            }

            @Override
            public void onFailure(String responseCode, Throwable e, String message) {
                ToastUtil.showToast(message);
            }
        });
    }

    /**
     * 验证码登陆
     *
     * @param phone
     * @param code
     */
    private void loginAccount(String phone, String code) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("Mobile", phone);
        data.put("Code", code);
        // A missing coordinate is sent as "-10", for instance when permission was refused or no
        // fix has arrived yet.
        data.put("Longitude", TextUtils.isEmpty(longitude) ? "-10" : longitude);
        data.put("Latitude", TextUtils.isEmpty(latitude) ? "-10" : latitude);
        RequestBody requestBase = new RequestBody();
        requestBase.setService("oauth.login");
        requestBase.setData(data);

        ApiWrapper.request(this, requestBase, new MyObserver<String>(this) {
            @Override
            public void onSuccess(String responseCode, String message, String time, String data) {
                // The payload arrives Base64-encoded and is decoded before Gson maps it to
                // UserInfoBean.
                UserInfoBean userInfoBean = new Gson().fromJson(StringUtils.decodingBase64(data), UserInfoBean.class);
                // The device id is attached before the bean is saved, so both stored copies carry
                // it.
                userInfoBean.setIdentifierKeyOnly(DeviceIdUtil.getDeviceId());
                // The JSON saved under "userinfo" is what SplashActivity reads on the next launch
                // to choose between the main screen and the sex page.
                SharedUtils.putString("userinfo", gson.toJson(userInfoBean));
                ManagUserInfoUtils.saveLoginInfo(userInfoBean);
                // The profile counts as complete only with a numeric gender above 0, a photo and a
                // nickname. Otherwise the user is sent to the sex-selection page, which leads on to
                // the main screen, so this screen closes too.
                if (!TextUtils.isEmpty(userInfoBean.getGender()) && Integer.parseInt(userInfoBean.getGender()) > 0 && !TextUtils.isEmpty(userInfoBean.getPhotograph()) && !TextUtils.isEmpty(userInfoBean.getNickname())) {
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    finish();
                }else{
                    JsBridgeActivity.loadJsActivity(LoginActivity.this, Routing.SEX);
                    finish();
                }
            }


            @Override
            public void onFailure(String responseCode, Throwable e, String message) {
                ToastUtil.showToast(message);
            }
        });
    }

    /**
     * QQ登录
     */
    private void QQLogin(String accesstoken) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("accesstoken", accesstoken);
        data.put("Longitude", TextUtils.isEmpty(longitude) ? "-10" : longitude);
        data.put("Latitude", TextUtils.isEmpty(latitude) ? "-10" : latitude);
        RequestBody requestBase = new RequestBody();
        requestBase.setService("oauth.TencentLogin");
        requestBase.setData(data);

        ApiWrapper.request(this, requestBase, new MyObserver<String>(this) {
            @Override
            public void onSuccess(String responseCode, String message, String time, String data) {
                UserInfoBean userInfoBean = new Gson().fromJson(StringUtils.decodingBase64(data), UserInfoBean.class);
                // Only the string "0" takes the direct path: the account is saved, every open
                // activity is closed, then the main screen starts. Any other value, null included,
                // opens BindPhoneActivity with type "qq" and the bean.
                if ("0".equals(userInfoBean.getIsfirstlogin())) {
                    ManagUserInfoUtils.saveLoginInfo(userInfoBean);
                    ZFApplication.exitAllActivity();
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                } else {
                    Intent intent = new Intent(LoginActivity.this, BindPhoneActivity.class);
                    intent.putExtra("type", "qq");
                    intent.putExtra("data", userInfoBean);
                    // Request code 1001. onActivityResult here passes every result to
                    // Tencent.onActivityResultData and the superclass without checking this code.
                    startActivityForResult(intent, 1001);
                }
            }

            @Override
            public void onFailure(String responseCode, Throwable e, String message) {
                ToastUtil.showToast(message);
            }
        });
    }

    /**
     * 开启定位
     */
    public void startLocation() {
        // Built on the application context rather than the activity. Each call creates a new
        // client and replaces any earlier reference.
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(mLocationListener);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(true);
        // Takes a single high-accuracy fix with address and mock locations off. The client is
        // kept until the screen is destroyed.
        option.setOnceLocation(true);
        option.setMockEnable(false);
        mLocationClient.setLocationOption(option);
        mLocationClient.startLocation();
    }

    /**
     * Called by the dispatcher once all four permissions are held or have just been granted.
     */
    void permission() {
        startLocation();//开启定位
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The dispatcher handles request code 0; without this forwarding, a grant would never
        // start location.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to the dispatcher
        LoginActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Called when the system advises explaining the request. Confirming requests the permissions
     * again through request.proceed; cancelling leaves them ungranted and location off.
     */
    void rationale(final PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setMessage("申请读取存储权限")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.cancel();
                    }
                })
                .show();
    }

    void permissionDenied() {
        //我们需要的权限被拒绝了
    }

    void neverAskAgain() {
        //权限永久被拒绝 需要到设置界面设置
        ToastUtil.showToast("申请权限失败，且不再提示");
    }

    /**
     * 当使用该登录api的时候，必须在对应的Activity的onActivityResult()方法里添加：
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Tencent's result routing runs before super and passes the QQ login outcome to
        // baseUiListener.
        Tencent.onActivityResultData(requestCode, resultCode, data, baseUiListener);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Receives the QQ login result. On completion the access token from the response is sent to
     * the server through QQLogin.
     */
    private class BaseUiListener implements IUiListener {


        @Override
        public void onComplete(Object response) {
            doComplete((JSONObject) response);
        }

        /**
         * Turns the JSON response into a QQLoginBean through Gson to read access_token.
         */
        protected void doComplete(JSONObject values) {
            //腾讯登录返回
            QQLoginBean qqLoginBean = new Gson().fromJson(values.toString(), QQLoginBean.class);
            QQLogin(qqLoginBean.getAccess_token());
        }

        @Override
        public void onError(UiError e) {
            ToastUtil.showToast("登录失败");
        }

        @Override
        public void onCancel() {
            ToastUtil.showToast("登录取消");
        }
    }
}
