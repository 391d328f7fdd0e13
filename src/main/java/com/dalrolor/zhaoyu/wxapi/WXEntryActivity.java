/*
 * Receives callbacks from the WeChat SDK: the launching intent is handed to the SDK, which calls
 * back onResp on this handler. A successful auth response carries a code, and the stored
 * "isbindingwechat" flag sends it either to a bind request or to a login request. Bind results are
 * posted on the default EventBus as WX_BIND_CODE_0 or WX_BIND_CODE_1. A login either stores the
 * user and restarts into MainActivity, or opens BindPhoneActivity and waits in onActivityResult.
 * Share confirmations and any response whose errCode is not ERR_OK just close the screen.
 */
package com.dalrolor.zhaoyu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Toast;

import com.torvonex.baselibrary.DeviceIdUtil;
import com.torvonex.baselibrary.SharedUtils;
import com.torvonex.baselibrary.StringUtils;
import com.torvonex.retrofit2.ApiWrapper;
import com.torvonex.retrofit2.Utils.MyObserver;
import com.torvonex.retrofit2.bean.RequestBody;
import com.torvonex.retrofit2.bean.UserInfoBean;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dalrolor.zhaoyu.base.MainActivity;
import com.dalrolor.zhaoyu.base.ZFApplication;
import com.dalrolor.zhaoyu.common.utils.ManagUserInfoUtils;
import com.dalrolor.zhaoyu.common.utils.ToastUtil;
import com.dalrolor.zhaoyu.login.ui.BindPhoneActivity;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信回调
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Pay event strings posted on the default EventBus by WXPayEntryActivity: the 0 suffix is
     * posted for a completed payment and the 1 suffix for a failure.
     */
    public final static String WX_PAY_CODE_0 = "wxpay0";
    public final static String WX_PAY_CODE_1 = "wxpay1";

    /**
     * Bind event strings posted by bind: the 0 suffix on server success and the 1 suffix on
     * failure.
     */
    public final static String WX_BIND_CODE_0 = "wxbind0";
    public final static String WX_BIND_CODE_1 = "wxbind1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window is made full-screen; no layout is ever set, so the screen only exists to
        // receive the callback.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The false argument is the SDK's signature-check flag; because onNewIntent is not
        // overridden here, only the launching intent is handled.
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false).handleIntent(getIntent(), this);
    }

    /**
     * Requests started from WeChat are ignored; only responses are acted on.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Every non-OK error code skips all type checks and goes to the else branch, which closes
        // the screen.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {//type为1 微信登录
                // Inside the outer check, errCode already equals ERR_OK, so the ERR_OK case is the
                // one that runs.
                switch (resp.errCode) {
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        finish();
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        finish();
                        break;
                    case BaseResp.ErrCode.ERR_OK:
                        // The cast holds because the response type was checked as
                        // COMMAND_SENDAUTH.
                        String code = ((SendAuth.Resp) resp).code;
                        // When true, the code goes to bind; otherwise it goes to wxLogin.
                        boolean isBind = SharedUtils.getBoolean("isbindingwechat");

                        if (isBind) {
                            bind(code);
                        } else {
                            wxLogin(code);
                        }
                        break;
                    default:
                        finish();
                        break;
                }
            } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {//type为2 微信分享
                ToastUtil.showToast("分享成功");
                finish();
            } else if (resp.getType() == 5) {//type为5 微信支付
                switch (resp.errCode) {
                    case -1:
                        Toast.makeText(getApplicationContext(), "支付成功", Toast.LENGTH_SHORT).show();
                        ToastUtil.showToast(resp.errStr);
                        finish();
                        break;
                    case 0:
                        Toast.makeText(getApplicationContext(), "支付完成", Toast.LENGTH_SHORT).show();
                        finish();
                        break;

                    default:
                        Toast.makeText(getApplicationContext(), "支付失败", Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                }
            }
        } else {
            finish();
        }
    }


    /**
     * Sends the auth code to the oauth.WechatAuth service. On both success and failure it posts a
     * bind event, shows a toast and finishes, so EventBus subscribers learn the outcome after this
     * screen closes.
     */
    private void bind(String code) {
        HashMap<String, Object> parames = new HashMap<>();
        parames.put("code", code);
        RequestBody body = new RequestBody();
        body.setService("oauth.WechatAuth");
        body.setData(parames);
        ApiWrapper.request(this, body, new MyObserver<String>(this) {
            @Override
            public void onSuccess(String message, String bizcode, String flag, String data) {
                EventBus.getDefault().post(WX_BIND_CODE_0);
                ToastUtil.showToast("绑定成功");
                finish();
            }

            @Override
            public void onFailure(String message, Throwable e, String errorMsg) {
                EventBus.getDefault().post(WX_BIND_CODE_1);
                ToastUtil.showToast(errorMsg);
                finish();
            }
        });

    }

    /**
     * Sends the auth code and the stored location to oauth.wechatlogin. A missing or empty
     * coordinate is sent as "-10"; for example, if no longitude is stored, Longitude is "-10". The
     * keys are capitalised here, unlike the lowercase "code" used in bind.
     */
    private void wxLogin(String code) {
        String latitude = SharedUtils.getString("latitude");
        String longitude = SharedUtils.getString("longitude");
        HashMap<String, Object> parames = new HashMap<>();
        parames.put("Code", code);
        parames.put("Longitude", TextUtils.isEmpty(longitude) ? "-10" : longitude);
        parames.put("Latitude", TextUtils.isEmpty(latitude) ? "-10" : latitude);
        RequestBody body = new RequestBody();
        body.setService("oauth.wechatlogin");
        body.setData(parames);
        ApiWrapper.request(this, body, new MyObserver<String>(this) {
            @Override
            public void onSuccess(String message, String bizcode, String flag, String data) {
                Gson gson = new Gson();
                // The payload arrives Base64-encoded and must be decoded before Gson can parse it.
                data = StringUtils.decodingBase64(data);
                UserInfoBean object = gson.fromJson(data, UserInfoBean.class);
                // Only the exact string "0" logs the user straight in. Any other value, including
                // null, sends the user to phone binding.
                if ("0".equals(object.getIsfirstlogin())) {
                    // The device id is attached before the user JSON is stored under "userinfo",
                    // so the saved copy includes it.
                    object.setIdentifierKeyOnly(DeviceIdUtil.getDeviceId());
                    SharedUtils.putString("userinfo", gson.toJson(object));
                    ManagUserInfoUtils.saveLoginInfo(object);
                    // The application's tracked activities are closed before MainActivity starts;
                    // this path does not call finish itself.
                    ZFApplication.exitAllActivity();
                    startActivity(new Intent(WXEntryActivity.this, MainActivity.class));
                } else {
                    Intent intent = new Intent(WXEntryActivity.this, BindPhoneActivity.class);
                    intent.putExtra("type", "wx");
                    intent.putExtra("data", object);
                    // BindPhoneActivity receives type "wx" and the parsed bean; request code 1001
                    // links its result to onActivityResult.
                    startActivityForResult(intent, 1001);
                }
            }

            @Override
            public void onFailure(String message, Throwable e, String errorMsg) {
                // As in bind, a login failure shows the message and closes this content-less screen.
                ToastUtil.showToast(errorMsg);
                finish();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any phone-binding result (1001) closes this content-less screen; only RESULT_OK with a
        // non-null intent is handled further.
        if (requestCode == 1001) {
            finish();
        }
        if (resultCode == RESULT_OK) {
            if (intent == null)
                return;
            switch (requestCode) {
                case 1001:
                    // A successful result with data only shows a toast; the returned intent's
                    // contents are not read.
                    ToastUtil.showToast("回调");
                    break;
            }
        }
    }
}
