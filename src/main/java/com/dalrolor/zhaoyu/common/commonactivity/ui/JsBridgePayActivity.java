/*
 * Hosts a bundled HTML page in a JsBridge WebView and gives it native features through named
 * handlers: session data, navigation to other screens, a map-app chooser, video chat and WeChat
 * payment. Callers start it through the static loadJsActivity* helpers, which put a route and at
 * most one extra into the Intent. initView copies those extras into fields that the handlers later
 * return to the page. Payment chains sysconf.getsysconf, then charge.submit, then wxPay, and an
 * EventBus string "wxpay0" closes the screen. Video chat calls video.gettoken twice, first to
 * check membership and balance and then with iscreateroom 1 to place the call.
 */
package com.dalrolor.zhaoyu.common.commonactivity.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.torvonex.baselibrary.DeviceIdUtil;
import com.torvonex.baselibrary.SharedUtils;
import com.torvonex.baselibrary.StringUtils;
import com.torvonex.retrofit2.ApiWrapper;
import com.torvonex.retrofit2.Utils.MyObserver;
import com.torvonex.retrofit2.bean.MemberCenterBean;
import com.torvonex.retrofit2.bean.RequestBody;
import com.torvonex.retrofit2.bean.VideoChatBean;
import com.torvonex.retrofit2.bean.VideoListJsBean;
import com.torvonex.retrofit2.bean.WxChatPayBean;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.mylhyl.circledialog.CircleDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.base.BaseActivity;
import com.dalrolor.zhaoyu.common.commonactivity.Routing;
import com.dalrolor.zhaoyu.common.utils.OpenLocalMapUtil;
import com.dalrolor.zhaoyu.common.utils.StatusBarUtil;
import com.dalrolor.zhaoyu.common.utils.ToastUtil;
import com.dalrolor.zhaoyu.databinding.ActivityJsBridgePayBinding;
import com.dalrolor.zhaoyu.main.ui.DynamicDetailActivity;
import com.dalrolor.zhaoyu.update.DownloadUtil;
import com.dalrolor.zhaoyu.user.ui.MemberCentreActivity;
import com.dalrolor.zhaoyu.user.ui.TopupRoseActivity;
import com.dalrolor.zhaoyu.video.ui.VerticalRecyclerViewActivity;

import io.rong.callkit.RongCallKit;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The binding (bridgeWebview, progressBar) and the gson instance used below come from
 * BaseActivity, not from this class.
 */
public class JsBridgePayActivity extends BaseActivity<ActivityJsBridgePayBinding> {

    /**
     * The route string put after '#' in the asset URL. onResume also compares it with three
     * Routing constants. It is null when the Intent has no JSBRIDGE_KEY.
     */
    private String url;
    /**
     * Set only by the three-argument loadJsActivity overload, and returned to the page by
     * getReleaseuserId.
     */
    private String userId;
    /**
     * Returned to the page as "type" by the openDynamic handler.
     */
    private String jsbridge_dynamic_video_type;
    /**
     * Returned to the page as "activityId" by the fnActivityId handler.
     */
    private String jsbridge_invite_detail_key;
    /**
     * Returned to the page unchanged by openInform. It is null unless the screen was started
     * through loadJsActivityReport.
     */
    private String reportJson;
    /**
     * Returned to the page as "destType" by the DestType handler.
     */
    private String bill_type;
    /**
     * Assigned from the WebView in initView.
     */
    private WebSettings settings;
    /**
     * Holds the last value parsed by toDYRpay. optInt gives 0 when the key is missing. If the JSON
     * fails to parse, the previous value stays and is still passed to initData.
     */
    private int vipType;
    /**
     * The latest order from charge.submit. Each payment request overwrites it before wxPay reads
     * it.
     */
    private WxChatPayBean wxChatPayBean;
    /**
     * Created and registered in onCreate. It must exist before any payment handler reaches wxPay.
     */
    IWXAPI api;

    /**
     * This runs after onCreate on first start and again on every return from another screen, for
     * example after the top-up or membership screens opened by the handlers close.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // TextUtils.isEmpty is true for null as well, so a launch without a route skips the
        // comparisons.
        if (!TextUtils.isEmpty(url)) {
            // Only these three routes are asked to reload. Every other page keeps its state when
            // the user comes back.
            if (Routing.EXPOSURE.equals(url) || Routing.TAHOME.equals(url) || Routing.DYNAMICLIST.equals(url)) {
                refreshUI();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets receive() get strings posted while this screen exists. It is
        // balanced by unregister in onDestroy.
        EventBus.getDefault().register(this);
        //设置状态栏透明
        Window window = getWindow();
        // Translucent flags are cleared so the status bar colour can be set directly. The layout
        // flags then extend content under the status bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //设置状态栏颜色
        window.setStatusBarColor(getResources().getColor(R.color.color_common_transparent));
        StatusBarUtil.setAndroidNativeLightStatusBar(JsBridgePayActivity.this, true);
        // Content is drawn under the status bar, so the progress bar is pushed down by the bar's
        // height to stay visible. The cast assumes the progress bar's parent is a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.progressBar.getLayoutParams();
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(JsBridgePayActivity.this);
        params.topMargin = statusBarHeight;
        binding.progressBar.setLayoutParams(params);
        // The WeChat API handle must be created and registered before wxPay can call
        // isWXAppInstalled or sendReq on it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);   //生成IWXAPI实例
        api.registerApp("YOUR_WECHAT_APP_ID");  //将应用的appid 注册到微信提供的api中
        // initView runs last, so the binding, the status bar setup and api are ready before any
        // handler can fire.
        initView();
    }

    private void initView() {
        // A missing extra yields null. Each launch helper sets JSBRIDGE_KEY plus at most one of
        // the other keys, so the rest stay null.
        url = getIntent().getStringExtra(Routing.JSBRIDGE_KEY);
        userId = getIntent().getStringExtra(Routing.JSBRIDGE_DATA);
        jsbridge_dynamic_video_type = getIntent().getStringExtra(Routing.JSBRIDGE_DYNAMIC_VIDEO_TYPE);
        jsbridge_invite_detail_key = getIntent().getStringExtra(Routing.JSBRIDGE_INVITE_DETAIL_KEY);
        reportJson = getIntent().getStringExtra(Routing.JSBRIDGE_REPORT_KEY);
        bill_type = getIntent().getStringExtra(Routing.JSBRIDGE_BILL_TYPE_KEY);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings = binding.bridgeWebview.getSettings();
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            settings.setAllowUniversalAccessFromFileURLs(false);
            settings.setDomStorageEnabled(true);
            settings.setAppCacheEnabled(false);// 缓存
        }
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        } else {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Remote WebView debugging is turned on through reflection only when the manifest marks
        // the app debuggable, that is when (flags & FLAG_DEBUGGABLE) != 0. Any reflection failure
        // is swallowed, leaving the default setting.
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                Class<?> clazz = Class.forName("android.webkit.WebView");
                Method method = clazz.getMethod("setWebContentsDebuggingEnabled", boolean.class);
                if (method != null) {
                    method.setAccessible(true);
                    method.invoke(null, (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
                }
            } catch (Exception ignored) {
            }
        }
        // The DefaultHandler receives messages the page sends without naming a registered handler.
        binding.bridgeWebview.setDefaultHandler(new DefaultHandler());
        binding.bridgeWebview.setWebChromeClient(new WebChromeClient());
        binding.bridgeWebview.loadUrl("file:///android_asset/index.html#" + url);
        // This client replaces the plain one set above and drives the progress bar from load
        // progress.
        binding.bridgeWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                //获取加载进度
                //用newProgress == 100 ，作进度的判断，不走progressBar.setProgress(newProgress)
                if (newProgress == 100) {
                    binding.progressBar.setVisibility(View.GONE);
                } else {
                    binding.progressBar.setVisibility(View.VISIBLE);//设置显示
                    binding.progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        // This always closes the whole activity. The hardware back key, handled below, first steps
        // back through web history.
        binding.bridgeWebview.registerHandler("goBack", (data, function) -> finish());
        // Returns the stored session values as one JSON string: token, userid, identifierKeyOnly
        // (device id), merchantId, mobile and appVersion. The data from the page is ignored.
        binding.bridgeWebview.registerHandler("getUserInfo", (data, function) -> {
            String token = SharedUtils.getString(SharedUtils.Token);
            String merchantId = SharedUtils.getString(SharedUtils.merchantID);
            String phoneNum = SharedUtils.getString(SharedUtils.MOBILE);
            String releaseuserid = SharedUtils.getString(SharedUtils.userID);
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put("token", token);
            hashMap.put("userid", releaseuserid);
            hashMap.put("identifierKeyOnly", DeviceIdUtil.getDeviceId());
            hashMap.put("merchantId", merchantId);
            hashMap.put("mobile", phoneNum);
            hashMap.put("appVersion", DownloadUtil.getVersionName(this));
            JSONObject jsonObject = new JSONObject(hashMap);
            function.onCallBack(jsonObject.toString());
        });
        // Returns the userId extra, which is null unless the three-argument loadJsActivity was
        // used.
        binding.bridgeWebview.registerHandler("getReleaseuserId", (data, function) -> {
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put("userid", userId);
            JSONObject jsonObject = new JSONObject(hashMap);
            function.onCallBack(jsonObject.toString());
        });
        binding.bridgeWebview.registerHandler("fnActivityId", (data, function) -> {
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put("activityId", jsbridge_invite_detail_key);
            JSONObject jsonObject = new JSONObject(hashMap);
            function.onCallBack(jsonObject.toString());
        });
        // Reads location values stored under literal keys. These keys, including "lcoationadress",
        // must match the ones used when the values were saved. The result is serialized with Gson
        // as shopSite, longitude and latitude.
        binding.bridgeWebview.registerHandler("getSiteInfo", (data, function) -> {
            String latitude = SharedUtils.getString("latitude");
            String longitude = SharedUtils.getString("longitude");
            String address = SharedUtils.getString("lcoationadress");
            Map<String, Object> siteInfo = new HashMap<>();
            siteInfo.put("shopSite", address);
            siteInfo.put("longitude", longitude);
            siteInfo.put("latitude", latitude);
            String siteInfoJson = gson.toJson(siteInfo);
            function.onCallBack(siteInfoJson);
        });
        //充值
        binding.bridgeWebview.registerHandler("openTopUp", (data, function) -> {
            startActivity(new Intent(JsBridgePayActivity.this, TopupRoseActivity.class));
        });
        //开通会员
        binding.bridgeWebview.registerHandler("openBuyVip", (data, function) -> {
            startActivity(new Intent(JsBridgePayActivity.this, MemberCentreActivity.class).putExtra("CurrentItem", "0"));
        });
        //开通会员
        binding.bridgeWebview.registerHandler("TAopenBuyVip", (data, function) -> {
            startActivity(new Intent(JsBridgePayActivity.this, MemberCentreActivity.class).putExtra("CurrentItem", "0"));
        });
        //充值
        binding.bridgeWebview.registerHandler("toPay", ((data, function) -> {
            startActivity(new Intent(JsBridgePayActivity.this, TopupRoseActivity.class));
        }));
        // Returns bill_type as "destType", which is null unless loadJsActivityBill started this
        // screen.
        binding.bridgeWebview.registerHandler("DestType", ((data, function) -> {
            Map<String, String> destType = new HashMap<>();
            destType.put("destType", bill_type);
            function.onCallBack(gson.toJson(destType));
        }));
        //开通会员
        binding.bridgeWebview.registerHandler("toDYRpay", (data, function) -> {
            try {
                JSONObject jsonObject = new JSONObject(data);
                vipType = jsonObject.optInt("vipType");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            initData(vipType);
        });
        // The id comes from stored preferences, not from the Intent. The type comes from the
        // JSBRIDGE_DYNAMIC_VIDEO_TYPE extra.
        binding.bridgeWebview.registerHandler("openDynamic", (data, function) -> {
            String id = SharedUtils.getString(SharedUtils.userID);
            Map<String, String> res = new HashMap<>();
            res.put("id", id);
            res.put("type", jsbridge_dynamic_video_type);
            function.onCallBack(new Gson().toJson(res));
        });
        //视频聊天
        binding.bridgeWebview.registerHandler("toVideoChat", (data, function) -> {
            try {
                JSONObject jsonObject = new JSONObject(data);
                String releaseuserid = jsonObject.optString("releaseuserid");
                openVideoChat(releaseuserid);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
        //打开视频列表
        binding.bridgeWebview.registerHandler("goToVideoListVC", ((data, function) -> {
            VideoListJsBean videoListJsBean = gson.fromJson(data, VideoListJsBean.class);
            Intent intent = new Intent();
            intent.setClass(JsBridgePayActivity.this, VerticalRecyclerViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("list", (Serializable) videoListJsBean.getResponse());
            bundle.putInt("position", videoListJsBean.getIndexItem());
            bundle.putString("url", "ShortVideo.GetHis");
            bundle.putString("userid", videoListJsBean.getUserid());
            bundle.putInt("pageindex", videoListJsBean.getPageIndex());
            intent.putExtras(bundle);
            startActivity(intent);
        }));
        // The handler passes the report extra straight back without parsing it.
        binding.bridgeWebview.registerHandler("openInform", (data, function) -> {
            function.onCallBack(reportJson);
        });
        // Opens a private conversation whose target id is tagid and whose title is nickname.
        binding.bridgeWebview.registerHandler("goToMessageVC", ((data, function) -> {
            //发消息
            try {
                JSONObject jsonObject = new JSONObject(data);
                String tagid = jsonObject.optString("tagid");
                String nickname = jsonObject.optString("nickname");
                RongIM.getInstance().startConversation(context(), Conversation.ConversationType.PRIVATE, tagid, nickname, null);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }));
        //播放详情视频
        binding.bridgeWebview.registerHandler("palyVideoUrl", ((data, function) -> {
            try {
                JSONObject jsonObject = new JSONObject(data);
                String url = jsonObject.optString("videourlstring");
                startActivity(new Intent(context(), VideoViewActivity.class).putExtra("url", url));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }));
        //点击返回上一页面
        binding.bridgeWebview.setOnKeyListener((v, keyCode, event) -> {
            //如果 Web 有上一页操作则优先让 Web 回退
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && binding.bridgeWebview.canGoBack()) {
                binding.bridgeWebview.goBack();
                return true;
            }
            return false;
        });
        //跳转动态详情页
        binding.bridgeWebview.registerHandler("goToDyamicDetails", ((data, function) -> {
            try {
                JSONObject jsonObject = new JSONObject(data);
                String dynamicid = jsonObject.optString("dynamicid");
                startActivity(new Intent(context(), DynamicDetailActivity.class).putExtra("dynamicid", dynamicid));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }));
        //地图
        binding.bridgeWebview.registerHandler("fnMap", (data, function) -> {
            try {
                JSONObject jsonObject = new JSONObject(data);
                Double longitude = jsonObject.optDouble("longitude");
                Double latitude = jsonObject.optDouble("latitude");
                String address = jsonObject.optString("address");
                List<String> mapList = OpenLocalMapUtil.getMapList(this);
                if (mapList == null || mapList.size() == 0) {
                    ToastUtil.showToast("抱歉,您未安裝地图软件");
                    return;
                }
                new CircleDialog.Builder()
                        .setItems(mapList, (view, item, position, id) -> {
                            // Only one fixed label takes the GD path. Every other label in the
                            // list opens through openLocationBDMap.
                            if ("高德地图".equals(mapList.get(position))) {
                                OpenLocalMapUtil.openLocationGDMap(this, latitude, longitude, address);
                            } else {
                                OpenLocalMapUtil.openLocationBDMap(this, latitude, longitude, address);
                            }
                            return true;
                        })
                        //底部按钮
                        .setNegative("取消", null)
                        .show(getSupportFragmentManager());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Calls the page's toRefresh handler with empty data and shows whatever string the page
     * answers as a toast.
     */
    private void refreshUI() {
        binding.bridgeWebview.callHandler("toRefresh", "", s -> ToastUtil.showToast(s));
    }

    /**
     * Fetches config type "2", decodes it and calls confirmInvite for every card whose cardtype
     * equals vipType. For example, vipType 2 with cards of types [1, 2] submits one order, for the
     * second card. No match submits nothing, and two matches submit two orders.
     */
    private void initData(int vipType) {
        Map<String, Object> map = new HashMap<>();
        map.put("conftype", "2");
        RequestBody body = new RequestBody();
        body.setService("sysconf.getsysconf");
        body.setData(map);
        ApiWrapper.request(this, body, new MyObserver<String>(this) {
            @Override
            public void onSuccess(String req, String msg, String requestTimes, String resp) {
                // The response body is Base64 text that decodes to JSON, and Gson maps that JSON
                // to the bean.
                String data = StringUtils.decodingBase64(resp);
                MemberCenterBean bean = gson.fromJson(data, MemberCenterBean.class);
                for (int i = 0; i < bean.getVipcard().size(); i++) {
                    if (vipType == bean.getVipcard().get(i).getCardtype()) {
                        confirmInvite(bean.getVipcard().get(i));
                    }
                }
            }

            @Override
            public void onFailure(String req, Throwable e, String errorMsg) {
                ToastUtil.showToast(errorMsg);
            }
        });
    }

    /**
     * Cardtype 1 sends buyType "2". Any other cardtype sends "3". Both send the card's id,
     * chargeType "1" and attach "exposure". A successful response is the signed order handed to
     * wxPay.
     */
    private void confirmInvite(MemberCenterBean.VipcardBean mealBean) {
        Map<String, Object> map = new HashMap<>();
        map.put("chargeType", "1");
        if (1 == mealBean.getCardtype()) {
            map.put("buyType", "2");
            map.put("id", mealBean.getId());
        } else {
            map.put("buyType", "3");
            map.put("id", mealBean.getId());
        }
        map.put("attach", "exposure");
        RequestBody body = new RequestBody();
        body.setService("charge.submit");
        body.setData(map);
        ApiWrapper.request(this, body, new MyObserver<String>(this) {
            @Override
            public void onSuccess(String req, String msg, String requestTimes, String resp) {
                String data = StringUtils.decodingBase64(resp);
                wxChatPayBean = gson.fromJson(data, WxChatPayBean.class);
                wxPay(wxChatPayBean);
            }

            @Override
            public void onFailure(String req, Throwable e, String errorMsg) {
                ToastUtil.showToast(errorMsg);
            }
        });
    }

    /**
     * Queries with iscreateroom 0, so no call starts yet. isvip "0" leads to a membership prompt,
     * and balance below videoamt leads to a top-up prompt. Otherwise a confirmation shows the
     * price and balance. For example, balance 5 and videoamt 10 gives the top-up prompt.
     */
    private void openVideoChat(String userid) {
        Map<String, Object> map = new HashMap<>();
        map.put("AcceptUserId", userid);
        map.put("iscreateroom", 0);
        RequestBody body = new RequestBody();
        body.setService("video.gettoken");
        body.setData(map);
        ApiWrapper.request(this, body, new MyObserver<String>(this) {
            @Override
            public void onSuccess(String req, String msg, String requestTimes, String resp) {
                String data = StringUtils.decodingBase64(resp);
                VideoChatBean videoChatBean = new Gson().fromJson(data, VideoChatBean.class);
                // isvip is compared as the string "0". Any other value, including null, goes on to
                // the balance check.
                if ("0".equals(videoChatBean.getIsvip())) {
                    new CircleDialog.Builder()
                            .setTitle("提示")
                            .setText("您还不是多功能会员\n立即开通！")
                            .setPositive("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(context(), MemberCentreActivity.class).putExtra("CurrentItem", "0"));
                                }
                            })
                            .setNegative("取消", view -> {
                            })
                            .show(getSupportFragmentManager());
                } else {
                    if (videoChatBean.getBalance() < videoChatBean.getVideoamt()) {
                        new CircleDialog.Builder()
                                .setTitle("提示")
                                .setText(String.format("与TA视频通话每分钟需要 %s 玫瑰\n您的玫瑰不足,请购买玫瑰", videoChatBean.getVideoamt()))
                                .setPositive("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(new Intent(context(), TopupRoseActivity.class));
                                    }
                                })
                                .setNegative("取消", view -> {
                                })
                                .show(getSupportFragmentManager());
                    } else {
                        new CircleDialog.Builder()
                                .setTitle("提示")
                                .setText(String.format("与TA视频通话每分钟需要%s玫瑰\n您当前账户余额 %s 玫瑰", videoChatBean.getVideoamt(), videoChatBean.getBalance()))
                                .setPositive("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Passes the price shown in this dialog so creatRoom can
                                        // tell whether the server's price has changed since.
                                        creatRoom(userid, videoChatBean.getVideoamt());
                                    }
                                })
                                .setNegative("取消", view -> {
                                })
                                .show(getSupportFragmentManager());
                    }
                }
            }

            @Override
            public void onFailure(String req, Throwable e, String errorMsg) {
                ToastUtil.showToast(errorMsg);
            }
        });
    }

    /**
     * Repeats the membership and balance checks with iscreateroom 1 because the server values can
     * change between dialogs. The call starts at once only when the new videoamt equals the quoted
     * videoAmt. Otherwise the new price is shown again: a quote of 10 with a new price of 12 shows
     * 12 and waits for confirmation.
     */
    private void creatRoom(String userid, int videoAmt) {
        Map<String, Object> map = new HashMap<>();
        map.put("AcceptUserId", userid);
        map.put("iscreateroom", 1);
        RequestBody body = new RequestBody();
        body.setService("video.gettoken");
        body.setData(map);
        ApiWrapper.request(this, body, new MyObserver<String>(this) {
            @Override
            public void onSuccess(String req, String msg, String requestTimes, String resp) {
                String data = StringUtils.decodingBase64(resp);
                VideoChatBean videoChatBean = new Gson().fromJson(data, VideoChatBean.class);
                if ("0".equals(videoChatBean.getIsvip())) {
                    new CircleDialog.Builder()
                            .setTitle("提示")
                            .setText("您还不是多功能会员\n立即开通！")
                            .setPositive("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(context(), MemberCentreActivity.class).putExtra("CurrentItem", "0"));
                                }
                            })
                            .setNegative("取消", view -> {
                            })
                            .show(getSupportFragmentManager());
                } else {
                    if (videoChatBean.getBalance() < videoChatBean.getVideoamt()) {
                        new CircleDialog.Builder()
                                .setTitle("提示")
                                .setText(String.format("与TA视频通话每分钟需要 %s 玫瑰\n您的玫瑰不足,请购买玫瑰", videoChatBean.getVideoamt()))
                                .setPositive("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(new Intent(context(), TopupRoseActivity.class));
                                    }
                                })
                                .setNegative("取消", view -> {
                                })
                                .show(getSupportFragmentManager());
                    } else {
                        if (videoAmt == videoChatBean.getVideoamt()) {
                            // The event is posted sticky right after the call starts. EventBus
                            // keeps the latest sticky event of this type, so a subscriber that
                            // registers later still receives the call details.
                            RongCallKit.startSingleCall(context(), userid, RongCallKit.CallMediaType.CALL_MEDIA_TYPE_VIDEO);
                            EventBus.getDefault().postSticky(new VideoChatBean(videoChatBean.getVideoid(), videoChatBean.getUserid(),
                                    videoChatBean.getAcceptuserid(), videoChatBean.getNickname(),
                                    videoChatBean.getPhotograph(), videoChatBean.getBirthday(),
                                    videoChatBean.getLongitude(), videoChatBean.getLatitude()));
                        } else {
                            new CircleDialog.Builder()
                                    .setTitle("提示")
                                    .setText(String.format("与TA视频通话每分钟需要%s玫瑰\n您当前账户余额 %s 玫瑰", videoChatBean.getVideoamt(), videoChatBean.getBalance()))
                                    .setPositive("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            RongCallKit.startSingleCall(context(), userid, RongCallKit.CallMediaType.CALL_MEDIA_TYPE_VIDEO);
                                            EventBus.getDefault().postSticky(new VideoChatBean(videoChatBean.getVideoid(), videoChatBean.getUserid(),
                                                    videoChatBean.getAcceptuserid(), videoChatBean.getNickname(),
                                                    videoChatBean.getPhotograph(), videoChatBean.getBirthday(),
                                                    videoChatBean.getLongitude(), videoChatBean.getLatitude()));
                                        }
                                    })
                                    .setNegative("取消", view -> {
                                    })
                                    .show(getSupportFragmentManager());
                        }
                    }
                }
            }

            @Override
            public void onFailure(String req, Throwable e, String errorMsg) {
                ToastUtil.showToast(errorMsg);
            }
        });
    }

    /**
     * Sends buyType "5" with an empty id and attach, then hands the returned order to wxPay, like
     * confirmInvite.
     */
    private void confirmTopup() {
        Map<String, Object> map = new HashMap<>();
        map.put("chargeType", "1");
        map.put("buyType", "5");
        map.put("id", "");
        map.put("attach", "");
        RequestBody body = new RequestBody();
        body.setService("charge.submit");
        body.setData(map);
        ApiWrapper.request(this, body, new MyObserver<String>(this) {
            @Override
            public void onSuccess(String req, String msg, String requestTimes, String resp) {
                String data = StringUtils.decodingBase64(resp);
                wxChatPayBean = gson.fromJson(data, WxChatPayBean.class);
                wxPay(wxChatPayBean);
            }

            @Override
            public void onFailure(String req, Throwable e, String errorMsg) {
                ToastUtil.showToast(errorMsg);
            }
        });
    }

    /**
     * 调用微信SDK，发起支付
     */
    private void wxPay(WxChatPayBean wxPayBean) {
        // Without the WeChat app only a toast is shown. Otherwise every order field is copied from
        // the server response, and the app id is the one registered in onCreate.
        if (api.isWXAppInstalled()) {
            PayReq req = new PayReq();
            req.appId = "YOUR_WECHAT_APP_ID";
            req.partnerId = wxPayBean.getPartnerid();
            req.prepayId = wxPayBean.getPrepayid();
            req.packageValue = wxPayBean.getPackageX();
            req.nonceStr = wxPayBean.getNoncestr();
            req.timeStamp = wxPayBean.getTimestamp();
            req.sign = wxPayBean.getSign();
            api.sendReq(req);
        } else {
            ToastUtil.showToast("请先安装微信客户端");
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call. For
     * example, "123" becomes the URI tel:123.
     */
    public void callPhone(String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + number);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Each launch helper sets the route and at most one extra, and initView reads the matching
     * field from it.
     */
    public static void loadJsActivity(Activity activity, String data) {
        Intent intent = new Intent(activity, JsBridgePayActivity.class);
        intent.putExtra(Routing.JSBRIDGE_KEY, data);
        activity.startActivity(intent);
    }

    /**
     * The third argument becomes userId, which the getReleaseuserId handler returns.
     */
    public static void loadJsActivity(Activity activity, String data, String releaseuserid) {
        Intent intent = new Intent(activity, JsBridgePayActivity.class);
        intent.putExtra(Routing.JSBRIDGE_KEY, data);
        intent.putExtra(Routing.JSBRIDGE_DATA, releaseuserid);
        activity.startActivity(intent);
    }

    /**
     * The third argument becomes bill_type, which the DestType handler returns.
     */
    public static void loadJsActivityBill(Activity activity, String data, String bill_type) {
        Intent intent = new Intent(activity, JsBridgePayActivity.class);
        intent.putExtra(Routing.JSBRIDGE_KEY, data);
        intent.putExtra(Routing.JSBRIDGE_BILL_TYPE_KEY, bill_type);
        activity.startActivity(intent);
    }

    /**
     * The third argument becomes jsbridge_invite_detail_key, which the fnActivityId handler
     * returns.
     */
    public static void loadJsActivityInviteDetail(Activity activity, String data, String actId) {
        Intent intent = new Intent(activity, JsBridgePayActivity.class);
        intent.putExtra(Routing.JSBRIDGE_KEY, data);
        intent.putExtra(Routing.JSBRIDGE_INVITE_DETAIL_KEY, actId);
        activity.startActivity(intent);
    }

    /**
     * The third argument becomes jsbridge_dynamic_video_type, which the openDynamic handler
     * returns.
     */
    public static void loadJsActivityDynamicVideo(Activity activity, String data, String video_type) {
        Intent intent = new Intent(activity, JsBridgePayActivity.class);
        intent.putExtra(Routing.JSBRIDGE_KEY, data);
        intent.putExtra(Routing.JSBRIDGE_DYNAMIC_VIDEO_TYPE, video_type);
        activity.startActivity(intent);
    }

    /**
     * The third argument becomes reportJson, which the openInform handler returns unchanged.
     */
    public static void loadJsActivityReport(Activity activity, String data, String report_data) {
        Intent intent = new Intent(activity, JsBridgePayActivity.class);
        intent.putExtra(Routing.JSBRIDGE_KEY, data);
        intent.putExtra(Routing.JSBRIDGE_REPORT_KEY, report_data);
        activity.startActivity(intent);
    }

    /**
     * Runs on the main thread for every String posted to EventBus while this screen is registered.
     * Only "wxpay0" finishes the screen, and all other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receive(String data) {
        if ("wxpay0".equals(data)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering balances the register call in onCreate, so EventBus no longer holds this
        // finished activity.
        EventBus.getDefault().unregister(this);
    }
}
