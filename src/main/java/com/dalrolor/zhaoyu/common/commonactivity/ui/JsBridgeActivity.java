/*
 * Hosts a local HTML app from the assets folder in a bridge WebView and lets its JavaScript call
 * native features by handler name. initView sets up the WebView, loads index.html with the route
 * from the intent after "#", and registers the handlers. Some handlers answer through their
 * callback function (user info, site info, publisher data); the others open native screens,
 * dialogs, the dialer or the photo picker. Results arrive later: picked photos go through
 * onActivityResult to UploadFilesUtils, whose listener pushes the uploaded URLs to the page with
 * callHandler, and a location picked on the map is pushed as openSiteInfo. Uploads need the Qiniu
 * token that getTokenQNY fetches at startup.
 */
package com.dalrolor.zhaoyu.common.commonactivity.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.torvonex.retrofit2.Constans;
import com.torvonex.baselibrary.DeviceIdUtil;
import com.torvonex.baselibrary.SharedUtils;
import com.torvonex.baselibrary.StringUtils;
import com.torvonex.baselibrary.dialog.AppDialogBuilder;
import com.torvonex.retrofit2.ApiWrapper;
import com.torvonex.retrofit2.Utils.MyObserver;
import com.torvonex.retrofit2.bean.QNYToken;
import com.torvonex.retrofit2.bean.RequestBody;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.mylhyl.circledialog.CircleDialog;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.base.BaseActivity;
import com.dalrolor.zhaoyu.base.MainActivity;
import com.dalrolor.zhaoyu.common.commonactivity.Routing;
import com.dalrolor.zhaoyu.common.positioning.FilterLocationActivity;
import com.dalrolor.zhaoyu.common.share.InviterFriendActivity;
import com.dalrolor.zhaoyu.common.utils.ManagUserInfoUtils;
import com.dalrolor.zhaoyu.common.utils.OpenLocalMapUtil;
import com.dalrolor.zhaoyu.common.utils.StatusBarUtil;
import com.dalrolor.zhaoyu.common.utils.ToastUtil;
import com.dalrolor.zhaoyu.common.utils.UploadFilesUtils;
import com.dalrolor.zhaoyu.databinding.ActivityJsBridgeBinding;
import com.dalrolor.zhaoyu.login.ui.LoginActivity;
import com.dalrolor.zhaoyu.update.DownloadUtil;
import com.dalrolor.zhaoyu.user.ui.MemberCentreActivity;
import com.dalrolor.zhaoyu.user.ui.TopupRoseActivity;
import com.dalrolor.zhaoyu.user.ui.WithdrawActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridgeActivity extends BaseActivity<ActivityJsBridgeBinding> {

    /**
     * Route fragment placed after "#" in the asset URL; dispatchKeyEvent also compares it with
     * Routing.SEX to block the back key on that route.
     */
    private String url;
    private WebSettings settings;
    /**
     * Photo count requested by the page's selectPhoto call; it keeps its earlier value (0 at
     * first) when the call's data cannot be parsed.
     */
    private int photoNum;
    private Intent intent;
    /**
     * Opaque string from the three-argument loadJsActivity, handed back unchanged to
     * getReleaseuserId; it is null when the two-argument starter was used.
     */
    private String otheruserInfo;
    /**
     * Picks how onActivityResult uploads the photos: true means a single avatar, false means an
     * album batch. Each picker handler sets it just before it opens the picker.
     */
    private boolean isselectAvator = true;
    /**
     * Upload token; it stays null until getTokenQNY succeeds, and while it is null
     * onActivityResult fetches it again instead of uploading.
     */
    private QNYToken qnyToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //沉浸式
        Window window = getWindow();
        // Clearing the translucent flags and laying out fullscreen over a transparent status bar
        // lets the web page draw behind the status bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.color_common_transparent));
        StatusBarUtil.setAndroidNativeLightStatusBar(this, true);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.progressBar.getLayoutParams();
        // Pushes the progress bar down by the status bar height so it shows below the status bar
        // instead of under it.
        layoutParams.topMargin = StatusBarUtil.getStatusBarHeight(this);
        binding.progressBar.setLayoutParams(layoutParams);


        initView();

    }

    private void initView() {
        // Both extras can be absent; string concatenation then loads the page as
        // "index.html#null".
        url = getIntent().getStringExtra(Routing.JSBRIDGE_KEY);
        otheruserInfo = getIntent().getStringExtra(Routing.JSBRIDGE_DATA);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings = binding.bridgeWebview.getSettings();
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            settings.setAllowUniversalAccessFromFileURLs(false);
            settings.setDomStorageEnabled(true);
            settings.setAppCacheEnabled(false);
        }
        //5.0非安全内容问题(https包含http)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        } else {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //webview debug
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // Reflection reaches WebView's static setWebContentsDebuggingEnabled, so invoke
                // takes a null receiver. Debugging is switched on only when the app's debuggable
                // flag is set, and any failure is swallowed so the page still loads.
                Class<?> clazz = Class.forName("android.webkit.WebView");
                Method method = clazz.getMethod("setWebContentsDebuggingEnabled", Boolean.TYPE);
                if (method != null) {
                    method.setAccessible(true);
                    method.invoke(null, (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
                }
            } catch (Exception e) {
            }
        }

        // DefaultHandler receives messages that the page sends without naming a handler.
        binding.bridgeWebview.setDefaultHandler(new DefaultHandler());
        binding.bridgeWebview.setWebChromeClient(new WebChromeClient());

        //加载本地html页面
        binding.bridgeWebview.loadUrl("file:///android_asset/index.html#" + url);

        // Replaces the client set a few lines above. Progress 100 hides the bar, and any lower
        // value shows it at that percentage, for example 40 shows the bar at 40.
        binding.bridgeWebview.setWebChromeClient(new WebChromeClient() {
            @Override

            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    binding.progressBar.setVisibility(View.GONE);
                } else {
                    binding.progressBar.setVisibility(View.VISIBLE);
                    binding.progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        //返回
        binding.bridgeWebview.registerHandler("goBack", (data, function) -> finish());

        //选择头像
        binding.bridgeWebview.registerHandler("selectAvator", (data, function) -> {
            // The flag is set before the picker opens so that onActivityResult sends the result
            // down the single-avatar upload path.
            isselectAvator = true;
            UploadFilesUtils.selcetPictrue(JsBridgeActivity.this, 1);
        });

        //选择图片
        binding.bridgeWebview.registerHandler("selectPhoto", (data, function) -> {
            isselectAvator = false;
            try {
                JSONObject jb = new JSONObject(data);
                // optInt gives 0 when "photoNum" is missing, so {} asks the picker for 0 photos.
                photoNum = jb.optInt("photoNum");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            UploadFilesUtils.selcetPictrue(JsBridgeActivity.this, photoNum);
        });

        //获取用户信息
        binding.bridgeWebview.registerHandler("getUserInfo", (data, function) -> {
            // The reply mixes values saved in SharedUtils with the device id and the app version
            // name, serialised as a flat JSON object.
            String token = SharedUtils.getString(SharedUtils.Token);
            String merchantId = SharedUtils.getString(SharedUtils.merchantID);
            String userId = SharedUtils.getString(SharedUtils.userID);
            String mobile = SharedUtils.getString(SharedUtils.MOBILE);
            Map<String, String> map = new HashMap<>();
            map.put("token", token);
            map.put("userid", userId);
            map.put("identifierKeyOnly", DeviceIdUtil.getDeviceId());
            map.put("merchantId", merchantId);
            map.put("mobile", mobile);
            map.put("appVersion", DownloadUtil.getVersionName(this));
            JSONObject jsonObject = new JSONObject(map);

            // Hands the JSON string to the page's own callback for this call.
            function.onCallBack(jsonObject.toString());
        });

        //回到首页
        binding.bridgeWebview.registerHandler("goHome", (data, function) -> {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        });
        //开通Vip
        binding.bridgeWebview.registerHandler("openBuyVip", (data, function) -> startActivity(new Intent(this, MemberCentreActivity.class).putExtra("CurrentItem","1")));
        binding.bridgeWebview.registerHandler("TAopenBuyVip", (data, function) -> startActivity(new Intent(this, MemberCentreActivity.class).putExtra("CurrentItem","0")));
        //支付
        binding.bridgeWebview.registerHandler("toPay", (data, function) -> {
            startActivity(new Intent(this, TopupRoseActivity.class));
        });
        //提现
        binding.bridgeWebview.registerHandler("openWithdraw", (data, function) -> {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String withdrawalType = jsonObject.optString("withdrawalType");
            // optString gives "" when "withdrawalType" is missing, and that value goes to
            // WithdrawActivity under WITHDRAW_KEY.
            startActivity(new Intent(this, WithdrawActivity.class).putExtra(WithdrawActivity.WITHDRAW_KEY, withdrawalType));
        });
        //分享
        binding.bridgeWebview.registerHandler("openShare", (data, function) -> {
            startActivity(new Intent(this, InviterFriendActivity.class));
        });
        //发布者userID
        binding.bridgeWebview.registerHandler("getReleaseuserId", (data, function) ->
                function.onCallBack(otheruserInfo)
        );

        //注销
        binding.bridgeWebview.registerHandler("webLogout", (data, function) -> {
            // Asks the user to confirm first; Cancel does nothing. On confirm, the server logout
            // request is sent and local login state is cleared at once, without waiting for the
            // server's answer.
            AppDialogBuilder.create(context())
                    .withTitle(R.string.string_common_title)
                    .withContent(R.string.main_mine_login_out_text)
                    .withNegative(R.string.string_common_cancel, dialog -> {
                    })
                    .withPositive(R.string.string_common_ensure, dialog -> {
                        requestLoginout();
                        loginout();
                    })
                    .buildAlert()
                    .show();
        });
        //GetSiteInfo获取地址信息（经纬度信息等）
        binding.bridgeWebview.registerHandler("getSiteInfo", (data, function) -> {
            // Returns the last saved address and coordinates under the same keys that openSiteInfo
            // uses, so the page can read both the same way.
            String latitude = SharedUtils.getString("latitude");
            String longitude = SharedUtils.getString("longitude");
            String lcoationadress = SharedUtils.getString("lcoationadress");
            Map<String, String> map = new HashMap<>();
            map.put("shopSite", lcoationadress);
            map.put("longitude", longitude);
            map.put("latitude", latitude);
            function.onCallBack(gson.toJson(map));
        });

        //打开动态
        binding.bridgeWebview.registerHandler("openDynamic", (data, function) -> {
            // Ignores the page's data and returns the current user's id with type "1".
            String userId = SharedUtils.getString(SharedUtils.userID);
            Map<String, String> map = new HashMap<>();
            map.put("id", userId);
            map.put("type", "1");
            function.onCallBack(new Gson().toJson(map));

        });
        //供客服调起电话号码
        binding.bridgeWebview.registerHandler("openKFphone", (data, function) -> {
            callPhone();
        });

        //打开地图
        binding.bridgeWebview.registerHandler("openShopMap", (data, function) -> startActivityForResult(new Intent(this, FilterLocationActivity.class), 101));

        //调用高德地图、百度地图
        binding.bridgeWebview.registerHandler("fnMap", (data, function) -> {
            try {
                JSONObject jsonObject = new JSONObject(data);
                // optDouble gives NaN for a missing coordinate, and that NaN is passed on to the
                // map app.
                Double longitude = jsonObject.optDouble("longitude");
                Double latitude = jsonObject.optDouble("latitude");
                String address = jsonObject.optString("address");
                List<String> mapList = OpenLocalMapUtil.getMapList(JsBridgeActivity.this);
                // With no installed map app found, only a toast is shown.
                if (mapList == null || mapList.size() == 0) {
                    ToastUtil.showToast("抱歉,您未安裝地图软件");

                } else {
                    new CircleDialog.Builder()
                            .setItems(mapList, (parent, view, position, id) -> {
                                // Matches on the shown name: the "高德地图" entry opens Amap, and any
                                // other entry opens Baidu Map with the same latitude, longitude
                                // and address.
                                if ("高德地图".equals(mapList.get(position))) {
                                    OpenLocalMapUtil.openLocationGDMap(this, latitude, longitude, address);
                                } else {
                                    OpenLocalMapUtil.openLocationBDMap(this, latitude, longitude, address);

                                }
                                return true;
                            })
                            .setNegative("取消", null) //设置取消按钮
                            .show(getSupportFragmentManager());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        });


        // On key-down, Back goes back in the WebView's history while there is history. Returning
        // false otherwise lets Back reach the activity, which closes.
        binding.bridgeWebview.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK && binding.bridgeWebview.canGoBack()) {
                    binding.bridgeWebview.goBack();
                    return true;
                }
            }
            return false;
        });

        //上传图片监听
        UploadFilesUtils.setSuccessful(new UploadFilesUtils.Successful() {
            @Override
            public void onresult(boolean isSuccessful, String path) {
                if (isSuccessful) {
                    sendImageUrl(path);
                } else {
                    sendImageUrl("");
                }
            }

            @Override
            public void onresult(boolean isSuccessful, List<String> strings) {
                String json = new Gson().toJson(strings);
                sendImageUrlList(json);
            }
        });
        //下载七牛Token
        getTokenQNY();
    }

    //供客服调起电话号码
    public void callPhone() {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + "000-0000-0000");
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * @Description  退出登录上传后台
     */
    private void requestLoginout() {
        // Tells the server about the logout; both callbacks ignore the result, since loginout has
        // already cleared local state.
        RequestBody requestBody = new RequestBody();
        requestBody.setService("oauth.loginout");
        requestBody.setData();
        ApiWrapper.request(this, requestBody, new MyObserver<String>(this) {
            @Override
            public void onFailure(String errCode, Throwable error, String errMsg) {

            }

            @Override
            public void onSuccess(String code, String msgType, String msg, String data) {

            }
        });
    }

    private void loginout() {
        ManagUserInfoUtils.clearLoginInfo();
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK empties the task, so Back on the login screen cannot return to
        // signed-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    //向web端发送图片
    private void sendImageUrl(String imageUrl) {
        // Calls the page-side "sendImageUrl" handler and shows the page's reply as a toast.
        binding.bridgeWebview.callHandler("sendImageUrl", imageUrl, function -> ToastUtil.showToast(function));
    }


    //向web端发送图片
    private void sendImageUrlList(String Json) {
        binding.bridgeWebview.callHandler("sendImageUrlList", Json, function -> ToastUtil.showToast(function));
    }

    /**
     * Uses the same keys as the getSiteInfo reply, so the page reads a location picked here the
     * same way as a saved one.
     */
    private void openSiteInfo(String latitude, String longitude, String chooseaddressdetail) {
        Map<String, String> map = new HashMap<>();
        map.put("shopSite", chooseaddressdetail);
        map.put("longitude", longitude);
        map.put("latitude", latitude);

        String json = gson.toJson(map);
        binding.bridgeWebview.callHandler("openSiteInfo", json, function -> ToastUtil.showToast(function));

    }

    //下载七牛Token
    public void getTokenQNY() {

        RequestBody requestBody = new RequestBody();
        requestBody.setService("sysconf.GetQiNiuToken");
        requestBody.setData();
        ApiWrapper.request(this, requestBody, new MyObserver<String>(this) {
            @Override
            public void onSuccess(String code, String msgType, String msg, String data) {
                // The response data is Base64-decoded and then parsed into QNYToken. On failure,
                // the error message is shown and the token stays as it was.
                String base64Data = StringUtils.decodingBase64(data);
                qnyToken = gson.fromJson(base64Data, QNYToken.class);

            }

            @Override
            public void onFailure(String errCode, Throwable error, String errMsg) {
                ToastUtil.showToast(errMsg);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results that carry data are handled, so cancelling the picker or the map does
        // nothing.
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            switch (requestCode) {
                case Constans.DEFAULT_SELECT_PHOTO:
                    ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                    // Without a token, the picked photos are dropped and a new fetch starts; the
                    // user has to pick again.
                    if (qnyToken == null) {
                        getTokenQNY();
                        break;
                    }
                    if (isselectAvator) {
                        // The avatar path uses only the first picked photo.
                        String imagePath = resultPhotos.get(0).path;
                        UploadFilesUtils.compressionImageSing(context(), imagePath, qnyToken.getToken(), UploadFilesUtils.IMAGE_AVATOR);

                    } else {
                        UploadFilesUtils.compressionImageMultiple(context(), resultPhotos, qnyToken.getToken(), UploadFilesUtils.IMAGE_PERSION_ALBUM);
                    }

                    break;
                case 101:
                    // FilterLocationActivity returns the coordinates and address as string extras,
                    // and they are forwarded to the page as they are.
                    openSiteInfo(data.getStringExtra("latitude"),
                            data.getStringExtra("longitude"),
                            data.getStringExtra("chooseaddressdetail"));
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the static listener so that later upload results are not sent to this destroyed
        // WebView.
        UploadFilesUtils.setSuccessful(null);
        super.onDestroy();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Activity dispatch runs before the WebView's key listener. On the Routing.SEX route, both
        // the down and up Back events are swallowed, which blocks both WebView back navigation and
        // closing the screen.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK)
            if (Routing.SEX.equals(url)) {
                return true;
            }
        return super.dispatchKeyEvent(event);
    }

    /*
     * 带值跳转
     * */
    public static void loadJsActivity(Activity context, String url) {
        // The key must match the one initView reads; getReleaseuserId will then answer null.
        Intent intent = new Intent(context, JsBridgeActivity.class);
        intent.putExtra(Routing.JSBRIDGE_KEY, url);
        context.startActivity(intent);
    }

    /*
     * 带值跳转
     * */
    public static void loadJsActivity(Activity context, String url, String userInfo) {
        // Also passes userInfo, which the page can read back through getReleaseuserId.
        Intent intent = new Intent(context, JsBridgeActivity.class);
        intent.putExtra(Routing.JSBRIDGE_KEY, url);
        intent.putExtra(Routing.JSBRIDGE_DATA, userInfo);
        context.startActivity(intent);
    }
}
