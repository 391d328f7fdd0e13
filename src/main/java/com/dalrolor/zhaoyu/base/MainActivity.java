/*
 * Hosts the app's four-tab main screen and the background work that starts with it. onCreate makes
 * the status bar transparent. initView then installs the home fragment, wires the tab group and
 * release button, and binds the push registration ID. initData fetches an IM token to connect the
 * IM client and checks for an app update. Each onResume reruns the location permission check
 * through MainActivityPermissionsDispatcher, which calls permission() to start a one-shot location
 * fix, and refreshes the unread badge. Switching tabs hides every created fragment, then adds or
 * shows the chosen one.
 */
package com.dalrolor.zhaoyu.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.torvonex.baselibrary.StringUtils;
import com.torvonex.retrofit2.ApiWrapper;
import com.torvonex.retrofit2.Constans;
import com.torvonex.retrofit2.Utils.MyObserver;
import com.torvonex.retrofit2.bean.ChatimUserinfo;
import com.torvonex.retrofit2.bean.CheckVersionBean;
import com.torvonex.retrofit2.bean.RequestBody;
import com.torvonex.retrofit2.bean.RongTokenBean;
import com.torvonex.retrofit2.bean.UnMessageCountBean;
import com.google.gson.Gson;
import com.mylhyl.circledialog.CircleDialog;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.common.utils.ManagUserInfoUtils;
import com.dalrolor.zhaoyu.common.utils.StatusBarUtil;
import com.dalrolor.zhaoyu.common.utils.ToastUtil;
import com.dalrolor.zhaoyu.databinding.ActivityMainBinding;
import com.dalrolor.zhaoyu.invitation.ui.PostInvitationActivity;
import com.dalrolor.zhaoyu.main.ui.DynamicFragment;
import com.dalrolor.zhaoyu.main.ui.HomeFragment;
import com.dalrolor.zhaoyu.main.ui.MeFragment;
import com.dalrolor.zhaoyu.main.ui.MessageFragment;
import com.dalrolor.zhaoyu.update.DownloadUtil;
import com.dalrolor.zhaoyu.update.VersionUpdateDialog;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import me.leolin.shortcutbadger.ShortcutBadger;

import permissions.dispatcher.PermissionRequest;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Static, so it is shared by all instances. It is true only during the two seconds after a
     * first back press, and a Timer thread in exitAppByDoubleClick resets it to false.
     */
    private static Boolean isExit = false;

    /**
     * Tab fragments are created lazily on first selection and then kept for reuse. A null field
     * means that tab has not been added to main_frame yet. homeFragment is the exception, because
     * initView creates it.
     */
    private HomeFragment homeFragment;
    private DynamicFragment dynamicFragment;
    private MessageFragment messageFragment;
    private MeFragment meFragment;
    private FragmentManager fragmentManager;
    /**
     * Used only for the initial transaction in initView. onCheckedChanged opens its own local
     * transaction under the same name.
     */
    private FragmentTransaction transaction;
    private VersionUpdateDialog mVersionDialog;
    private ActivityMainBinding binding;
    private final String FRAGMENT_CURRENT_TAG = "FRAGMENT_CURRENT";
    /**
     * Holds the one live location client. startLocation destroys any previous client before
     * replacing it, and onDestroy releases and clears it.
     */
    private AMapLocationClient locationClient;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        Window window = getWindow();
        // Clears translucent bars and lays content out behind the status bar, then paints the bar
        // transparent. The light status bar flag gives dark icons to match the home tab, and
        // onCheckedChanged later sets it per tab.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.color_common_transparent));
        StatusBarUtil.setAndroidNativeLightStatusBar(this, true);


        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initView must run before initData, because the version-check callback in initData uses
        // mVersionDialog, which initView creates.
        initView();
        initData();

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning after granting location in settings starts a fresh
        // fix. Each run that already holds the permission calls permission() and so restarts the
        // location client.
        MainActivityPermissionsDispatcher.permissionWithPermissionCheck(this);

        // Each resume replaces the application-wide listener so that incoming IM messages refresh
        // this screen's badge. The direct call after it refreshes the count right away rather than
        // waiting for the next message.
        ZFApplication.getInstance().setOnNewMessageListener(new ZFApplication.OnNewMessageListener() {
            @Override
            public void onMessage(Message message) {
                updateUnreadMessageCount();
            }

        });
        updateUnreadMessageCount();
    }

    @Override
    protected void onDestroy() {
        // Destroying the client here stops a pending one-shot fix from calling back into a
        // finished activity. Nulling it makes any later startLocation skip the cleanup step.
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }

    /**
     * Adds the three server-side counts to the IM library's total unread count and shows the sum
     * on the tab badge. Example: server counts 2, 3 and 0 give 5; with 96 unread IM messages the
     * total is 101, and the badge reads 99+. If the IM query fails, the badge is left as it was.
     */
    private void updateUnreadMessageCount() {
        RequestBody requestBody = new RequestBody();
        requestBody.setService("userother.getunreadcount");
        requestBody.setData();
        ApiWrapper.request(context(), requestBody, new MyObserver<String>(context()) {
            @Override
            public void onSuccess(String data, String service, String msg, String sysTime) {
                // The response payload is read from the Base64-decoded sysTime argument, not from
                // data, as in every other request in this file that parses a reply.
                UnMessageCountBean dataBean = gson.fromJson(StringUtils.decodingBase64(sysTime), UnMessageCountBean.class);

                int unreadmessageCount = dataBean.getSystemcount() + dataBean.getInteractioncount() + dataBean.getSingleactcount();
                RongIM.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer integer) {
                        int totalCount = unreadmessageCount + integer;

                        // INVISIBLE rather than GONE keeps the badge's space in the layout when
                        // the count is zero.
                        binding.tvInteractivemessageChat.setVisibility(totalCount > 0 ? View.VISIBLE : View.INVISIBLE);
                        binding.tvInteractivemessageChat.setText(99 < totalCount ? "99+" : String.valueOf(totalCount));
                        // Only a zero total touches the launcher icon badge, and it clears it; a
                        // non-zero total does not set the launcher badge here.
                        if(totalCount==0){
                            ShortcutBadger.removeCount(context());
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {

                    }
                });

            }

            @Override
            public void onFailure(String code, Throwable e, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    /**
     * Connects the IM client with the token fetched in initData. After a successful connection it
     * registers a provider that returns null and starts getUserInfos. The user details therefore
     * arrive later through refreshUserInfoCache rather than synchronously, and the true argument
     * asks RongIM to cache them. The wrong-token and error callbacks only log.
     */
    private void RongIMinit(String token) {


        RongIM.connect(token, new RongIMClient.ConnectCallback() {


            @Override
            public void onTokenIncorrect() {
                Log.d("TAG", "--onSuccess");
            }

            @Override
            public void onSuccess(String s) {
                RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                    @Override
                    public UserInfo getUserInfo(String s) {
                        getUserInfos(s);
                        return null;
                    }
                }, true);
                Log.d("TAG", "--onSuccess" + s);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.d("TAG", "--onSuccess" + errorCode);
            }
        });

    }


    /**
     * Sends two independent requests that may complete in either order. The IM token fetch leads
     * to RongIMinit, and the version check leads to checkVersionApp. A failed token fetch shows
     * the server message, while a failed version check is ignored.
     */
    private void initData() {

        RequestBody requestBody = new RequestBody();
        requestBody.setService("user.getrongyuntoken");
        requestBody.setData();
        ApiWrapper.request(this, requestBody, new MyObserver<String>(this) {
            @Override
            public void onSuccess(String data, String service, String msg, String sysTime) {
                RongTokenBean rongTokenBean = new Gson().fromJson(StringUtils.decodingBase64(sysTime), RongTokenBean.class);
                String rongtoken = rongTokenBean.getToken();

                RongIMinit(rongtoken);
            }

            @Override
            public void onFailure(String code, Throwable e, String msg) {
                ToastUtil.showToast(msg);
            }
        });

        HashMap<String, Object> params = new HashMap<>();

        params.put("systemType", 1);
        params.put("innerVersion", DownloadUtil.getVersionCode(this));

        RequestBody requestBody1 = new RequestBody();
        requestBody1.setService("sysconf.checkversion");
        requestBody1.setData(params);
        ApiWrapper.request(this, requestBody1, new MyObserver<String>(this) {
            @Override
            public void onSuccess(String data, String service, String msg, String sysTime) {

                CheckVersionBean dataBean = gson.fromJson(StringUtils.decodingBase64(sysTime), CheckVersionBean.class);
                checkVersionApp(dataBean);

            }

            @Override
            public void onFailure(String code, Throwable e, String msg) {

            }
        });
    }

    /**
     * Hands the reply to the dialog before showing it. The dialog is shown when the forced-update
     * flag is 1 or 0; any other value, for example 2, leaves it hidden.
     */
    private void checkVersionApp(CheckVersionBean body) {

        mVersionDialog.setBean(body);
        if (1 == body.getIsforceupdate() || body.getIsforceupdate() == 0) {
            mVersionDialog.show(getSupportFragmentManager(), "update");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed because processExtraData reads getIntent(), and without it that
        // would return the intent that first started the activity.
        setIntent(intent);
        processExtraData();
    }

    /**
     * Reached only through onNewIntent, so an Installapk extra on the intent that first creates
     * the activity does not start an install.
     */
    private void processExtraData() {

        boolean isInstallAPK = getIntent().getBooleanExtra("Installapk", false);
        if (isInstallAPK) {
            DownloadUtil.installApk(this);
        }

    }

    /**
     * setChecked runs before the listener is attached, so it does not fire onCheckedChanged. The
     * home fragment is added directly below instead.
     */
    private void initView() {
        binding.btnMain1.setChecked(true);
        mVersionDialog = new VersionUpdateDialog(this);

        binding.mainRadio.setOnCheckedChangeListener(this);

        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        // Removes any fragment already in main_frame, such as ones the fragment manager restores
        // after the activity is recreated. This keeps them from stacking under the new
        // HomeFragment and keeps the fragment fields in line with what is on screen.
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment.getId() == R.id.main_frame) {
                transaction.remove(fragment);
            }
        }
        homeFragment = new HomeFragment();
        transaction.add(R.id.main_frame, homeFragment);
        transaction.commit();

        binding.ivRelease.setOnClickListener(view -> {
            showPopupWindow();
        });


        // Binds this device's push registration ID to the user with bindtype 2. The reply and any
        // failure are ignored.
        String registrationID = JPushInterface.getRegistrationID(this);

        HashMap<String, Object> params = new HashMap<>();
        params.put("bindtype", 2);
        params.put("deviceId", registrationID);

        RequestBody requestBody = new RequestBody();
        requestBody.setService("user.JPushBind");
        requestBody.setData(params);
        ApiWrapper.request(context(), requestBody, new MyObserver<String>(context()) {
            @Override
            public void onSuccess(String data, String service, String msg, String sysTime) {

            }

            @Override
            public void onFailure(String code, Throwable e, String msg) {

            }
        });
    }


    /**
     * Assigned anew on every showPopupWindow call. ReleaseVideoChoiceListener dismisses it after a
     * video choice, so it must be set before that dialog can appear.
     */
    PopupWindow popupWindow;

    /**
     * Builds a fresh bottom popup with three release options and dims the activity window while it
     * is shown. The dynamic and invite options dismiss the popup right away. The video option
     * keeps it open until ReleaseVideoChoiceListener handles a choice, so cancelling that dialog
     * returns to the popup.
     */
    private void showPopupWindow() {
        final View view = View.inflate(this, R.layout.main_add_release_dialog_layout, null);

        view.findViewById(R.id.iv_close_popwind).setOnClickListener(view12 -> {
            popupWindow.dismiss();
        });
        view.findViewById(R.id.ll_relrese_video).setOnClickListener(view1 -> {
            String[] items = {"拍摄", "选择图库"};
            new CircleDialog.Builder()
                    .setTitle("提示")
                    .setSubTitle("请从以下中方式选择发布")
                    .setItems(items, new ReleaseVideoChoiceListener(this))
                    .setNegative("取消", null)
                    .show(getSupportFragmentManager());
        });
        view.findViewById(R.id.ll_relrese_dynamic).setOnClickListener(view13 -> {
            String[] items = {"添加照片", "添加视频"};
            new CircleDialog.Builder()
                    .setTitle("提示")
                    .setSubTitle("请从以下中方式选择发布")
                    .setItems(items, new ReleaseDynamicChoiceListener(this))
                    .setNegative("取消", null)
                    .show(getSupportFragmentManager());
            popupWindow.dismiss();
        });
        view.findViewById(R.id.ll_relrese_invite).setOnClickListener(view14 -> {
            PostInvitationActivity.startActivity(this, "multiple");
            popupWindow.dismiss();
        });
        popupWindow = new PopupWindow(view);

        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        // Being focusable with a non-null background lets a touch outside the popup or the back
        // key dismiss it.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setAnimationStyle(R.style.AnimBottom);


        // 设置PopWindow出现时的背景色
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Only the dismiss listener below undoes this half-opacity dimming, so every path that
        // closes the popup must go through dismiss.
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);

        // 设置PopWindows的显示位置
        popupWindow.showAtLocation(binding.mainFrame, Gravity.BOTTOM, 0, 0);
        //PopupWindow消失监听方法
        popupWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp1 = getWindow().getAttributes();
            lp1.alpha = 1f;
            getWindow().setAttributes(lp1);
        });


    }

    @Override
    public void onBackPressed() {
        exitAppByDoubleClick();
    }

    /**
     * The first press arms isExit and shows a hint. A second press within 2000 ms falls through to
     * the superclass back handling. The Timer thread only flips the flag back, so a press at 2.5 s
     * counts as a new first press.
     */
    private void exitAppByDoubleClick() {
        if (!isExit) {
            isExit = true; // 准备退出
            ToastUtil.showToast("再按一次退出应用");
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {

                @Override
                public void run() {
                    isExit = false; // 2秒内没有按下返回键,则取消退出应用.
                }
            }, 2000);

        } else {
            super.onBackPressed();// 退出应用.
        }

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Opens a fresh transaction for each change. Every created fragment is hidden first, so
        // only the selected tab's fragment is visible after commit.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideAllFragment(transaction);   // 把所有的Fragment隐藏了

        switch (i) {
            case R.id.btn_main_1:
                // 如果homeFragment为空，就新建一个添加到manager里
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    transaction.add(R.id.main_frame, homeFragment);
                } else {
                    // 如果不为空，就先隐藏起所有的Fragment，再show这一个
                    transaction.show(homeFragment);
                }
                StatusBarUtil.setAndroidNativeLightStatusBar(this, true);

                break;
            case R.id.btn_main_2:
                if (dynamicFragment == null) {
                    dynamicFragment = new DynamicFragment();
                    transaction.add(R.id.main_frame, dynamicFragment);
                } else {
                    transaction.show(dynamicFragment);
                }
                StatusBarUtil.setAndroidNativeLightStatusBar(this, true);
                break;
            case R.id.btn_main_3:
                if (messageFragment == null) {
                    messageFragment = new MessageFragment();
                    transaction.add(R.id.main_frame, messageFragment);
                } else {
                    transaction.show(messageFragment);
                }
                StatusBarUtil.setAndroidNativeLightStatusBar(this, true);
                break;
            case R.id.btn_main_4:
                if (meFragment == null) {
                    meFragment = new MeFragment();
                    transaction.add(R.id.main_frame, meFragment);
                } else {
                    transaction.show(meFragment);
                }
                // Only this tab turns the dark status bar icons off; the other three turn them
                // back on.
                StatusBarUtil.setAndroidNativeLightStatusBar(this, false);

                break;
            default:
                break;
        }
        transaction.commit();

    }

    /**
     * Skips fragments that were never created. Hiding does not remove a fragment, so its state is
     * kept for the next show.
     */
    public void hideAllFragment(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (dynamicFragment != null) {
            transaction.hide(dynamicFragment);
        }
        if (messageFragment != null) {
            transaction.hide(messageFragment);
        }
        if (meFragment != null) {
            transaction.hide(meFragment);
        }
    }

    /**
     * Fetches the nickname and photo for an IM user id and pushes them into the IM user cache. The
     * request sends the trimmed id, while the cached UserInfo keeps the id exactly as the IM
     * library passed it, so the cache entry matches the library's lookup key.
     */
    public void getUserInfos(String datas) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("touserid", datas.trim());

        RequestBody requestBody = new RequestBody();
        requestBody.setService(Constans.chatim.HTML_GETUSERINFO);
        requestBody.setData(params);
        ApiWrapper.request(context(), requestBody, new MyObserver<String>(context()) {
            @Override
            public void onSuccess(String data, String service, String msg, String sysTime) {
                ChatimUserinfo userinfo = new Gson().fromJson(StringUtils.decodingBase64(sysTime), ChatimUserinfo.class);

                UserInfo userInfo = new UserInfo(datas, userinfo.getNickname(), Uri.parse(userinfo.getPhotograph()));
                RongIM.getInstance().refreshUserInfoCache(userInfo);

            }

            @Override
            public void onFailure(String code, Throwable e, String msg) {
                ToastUtil.showToast(msg);
            }
        });

    }

    /**
     * Requests a single high-accuracy fix with address details and mock locations disabled, and
     * the result arrives in mLocationListener. Any earlier client is destroyed first, so only one
     * stays registered across repeated resumes.
     */
    public void startLocation() {
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        // Uses the application context, so the client does not hold a reference to the activity.
        AMapLocationClient client = new AMapLocationClient(getApplicationContext());
        locationClient = client;
        client.setLocationListener(mLocationListener);

        //声明mLocationOption对象
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        mLocationOption.setNeedAddress(true);
        mLocationOption.setOnceLocation(true);
        mLocationOption.setMockEnable(false);

        client.setLocationOption(mLocationOption);
        client.startLocation();//启动定位

    }

    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {

            // An error code of 0 marks a successful fix. Null or failed results are dropped with
            // no retry, since the client locates only once. On success the location is stored
            // locally, and longitude and latitude are sent as strings to the usergoonline service,
            // whose reply is ignored.
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
                    ManagUserInfoUtils.saveLocation(amapLocation);

                    HashMap<String, Object> params = new HashMap<>();
                    params.put("longitude", String.valueOf(amapLocation.getLongitude()));
                    params.put("latitude", String.valueOf(amapLocation.getLatitude()));

                    RequestBody requestBody = new RequestBody();
                    requestBody.setService("user.usergoonline");
                    requestBody.setData(params);
                    ApiWrapper.request(context(), requestBody, new MyObserver<String>(context()) {
                        @Override
                        public void onSuccess(String data, String service, String msg, String sysTime) {

                        }

                        @Override
                        public void onFailure(String code, Throwable e, String msg) {

                        }
                    });

                }
            }
        }
    };


    /**
     * Called by MainActivityPermissionsDispatcher once location permission is held or newly
     * granted.
     */
    void permission() {
        startLocation();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the dispatcher can match its request code and call permission(),
        // permissionDenied() or neverAskAgain().
        MainActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Proceeding re-issues the system request. Cancelling routes to permissionDenied.
     */
    void showRationale(PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setMessage("申请读取位置权限")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        request.proceed();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        request.cancel();
                    }
                })
                .show();
    }

    /**
     * Reached when the system request is denied or the rationale dialog is cancelled. It does
     * nothing, so location is not started until a later resume finds the permission granted.
     */
    void permissionDenied() {
    }

    /**
     * Reached when the request is denied and the system no longer offers a rationale. It does
     * nothing, and later resumes still run the check.
     */
    void neverAskAgain() {
    }

}
