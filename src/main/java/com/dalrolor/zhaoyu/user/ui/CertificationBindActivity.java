/*
 * Lets the user bind or unbind a WeChat or QQ account, chosen by the intent extra "type". onCreate
 * registers on EventBus, reads the type, creates the WeChat and Tencent API objects, then fetches
 * "user.getoauthstatus". setView turns the decoded status into the button text and message. When
 * the account is already bound, the confirm button unbinds through "user.RelieveBind"; otherwise
 * it starts WeChat authorisation or a QQ login. QQ results come back through onActivityResult to
 * BaseUiListener, which sends the token to "oauth.TencentAuth". The screen also closes when the
 * string "wxbind0" arrives on EventBus.
 */
package com.dalrolor.zhaoyu.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.torvonex.baselibrary.SharedUtils;
import com.torvonex.baselibrary.StringUtils;
import com.torvonex.retrofit2.ApiWrapper;
import com.torvonex.retrofit2.Utils.MyObserver;
import com.torvonex.retrofit2.bean.CentificationBean;
import com.torvonex.retrofit2.bean.QQLoginBean;
import com.torvonex.retrofit2.bean.RequestBody;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.base.BaseActivity;
import com.dalrolor.zhaoyu.base.ZFApplication;
import com.dalrolor.zhaoyu.common.utils.NoDoubleClickListener;
import com.dalrolor.zhaoyu.common.utils.ToastUtil;
import com.dalrolor.zhaoyu.databinding.ActivityCertificationBindBinding;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class CertificationBindActivity extends BaseActivity<ActivityCertificationBindBinding> {

    /**
     * Every check tests 0 == type, so any non-zero value is treated as QQ.
     */
    private int type;//0 微信  1 ：qq
    /**
     * Null until the status request succeeds; the click handler returns early while it is null.
     */
    private CentificationBean centificationBean;
    private IWXAPI api;
    private Tencent mTencent;
    private BaseUiListener baseUiListener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        getIntentinit();
        initView();
        initData();
    }

    private void initData() {
        RequestBody requestBody = new RequestBody();
        requestBody.setService("user.getoauthstatus");
        requestBody.setData();
        ApiWrapper.request(this, requestBody, new MyObserver<String>(this) {
            @Override
            public void onSuccess(String code, String message, String extra, String data) {
                // The reply is Base64-decoded before Gson parses it.
                centificationBean = gson.fromJson(StringUtils.decodingBase64(data), CentificationBean.class);
                setView(centificationBean);
            }

            @Override
            public void onFailure(String code, Throwable e, String message) {
                ToastUtil.showToast(message);
            }
        });
    }

    private void setView(CentificationBean centificationBean) {
        // Icon, title and message text depend only on type; the bound status changes only the
        // button text and whether the message is shown.
        if(0 == type){
            if(centificationBean.isWechat()){
                binding.btConfirm.setText("解绑微信");
                binding.tvMessage.setVisibility(View.GONE);
            }else{
                binding.btConfirm.setText("绑定微信");
                binding.tvMessage.setVisibility(View.VISIBLE);
            }
            binding.ivType.setImageResource(R.mipmap.login_wx);
            binding.tvType.setText("微信");
            binding.titleBar.tvTitle.setText("我的微信账号");
            binding.tvMessage.setText(R.string.cercification_bind_platom_message_wx);
        }else{
            if(centificationBean.isQq()){
                binding.btConfirm.setText("解绑QQ");
                binding.tvMessage.setVisibility(View.GONE);
            }else{
                binding.btConfirm.setText("绑定QQ");
                binding.tvMessage.setVisibility(View.VISIBLE);
            }
            binding.ivType.setImageResource(R.mipmap.login_qq_icon);
            binding.tvType.setText("QQ");
            binding.titleBar.tvTitle.setText("我的QQ账号");
            binding.tvMessage.setText(R.string.cercification_bind_platom_message_qq);
        }
    }

    private void initView() {
        binding.titleBar.rlBack.setOnClickListener(view -> finish());

        // The WeChat and QQ API objects are created here, before the click listener that uses them
        // is attached.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");

        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", ZFApplication.getContext());
        baseUiListener =new BaseUiListener();

        binding.btConfirm.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // binding status not loaded yet
                if (centificationBean == null) {
                    return;
                }
                if(0 == type){
                    if(centificationBean.isWechat()){
                        unbindWx(1);
                    }else{
                        if (!api.isWXAppInstalled()) {
                            ToastUtil.showToast("请先安装微信客户端");
                        } else {
                            // Stored before sendReq, so the flag is already set by the time any
                            // WeChat response can come back.
                            SharedUtils.putBoolean("isbindingwechat", true);
                            SendAuth.Req req = new SendAuth.Req();
                            req.scope = "snsapi_userinfo";
                            // WeChat returns the state value unchanged in its authorisation
                            // response.
                            req.state = "wechat_sdk_demo_test";
                            api.sendReq(req);
                        }
                    }
                }else{
                    if(centificationBean.isQq()){
                        // Unbinding passes 2 for QQ and 1 for WeChat. These thirdType codes differ
                        // from this activity's 0/non-zero type values.
                        unbindWx(2);
                    }else{
                        boolean isQQAvailable = mTencent.isQQInstalled(CertificationBindActivity.this);
                        if (isQQAvailable) {
                            // With a session already valid, the click does nothing further.
                            boolean isSessionValid = mTencent.isSessionValid();
                            if (!isSessionValid) {
                                mTencent.login(CertificationBindActivity.this, "all", baseUiListener);
                            }
                        } else {
                            ToastUtil.showToast("请先安装QQ客户端");
                        }
                    }
                }
            }
        });
    }

    private void getIntentinit() {
        type = getIntent().getIntExtra("type",0);
    }

    /**
     * Only the access token from the QQ login result goes to the server; success closes the
     * screen.
     */
    private void bindingQQ(QQLoginBean qqLoginBean) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("accesstoken",qqLoginBean.getAccess_token());

        RequestBody requestBody = new RequestBody();
        requestBody.setService("oauth.TencentAuth");
        requestBody.setData(map);
        ApiWrapper.request(this, requestBody, new MyObserver<String>(this) {
            @Override
            public void onSuccess(String code, String message, String extra, String data) {
                ToastUtil.showToast("绑定成功");
                finish();
            }

            @Override
            public void onFailure(String code, Throwable e, String message) {
                ToastUtil.showToast(message);
            }
        });
    }

    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            // The response is cast to JSONObject, so any other type throws ClassCastException.
            JSONObject jsonObj = (JSONObject) response;
            doComplete(jsonObj);
        }

        protected void doComplete(JSONObject values) {
            Gson gson = new Gson();
            // Gson matches JSON keys to field names, so the QQ response's access_token key fills
            // what getAccess_token returns.
            QQLoginBean qqLoginBean = gson.fromJson(values.toString(), QQLoginBean.class);
            bindingQQ(qqLoginBean);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the login result to the same baseUiListener given to login, so the result reaches
        // onComplete, onError or onCancel.
        Tencent.onActivityResultData(requestCode, resultCode, data, baseUiListener);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The parameter shadows the type field and holds the server's thirdType code. Success shows a
     * toast and closes the screen.
     */
    private void unbindWx(int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("thirdType",type);

        RequestBody requestBody = new RequestBody();
        requestBody.setService("user.RelieveBind");
        requestBody.setData(map);
        ApiWrapper.request(this, requestBody, new MyObserver<String>(this) {
            @Override
            public void onSuccess(String code, String message, String extra, String data) {
                ToastUtil.showToast("解绑成功");
                finish();
            }

            @Override
            public void onFailure(String code, Throwable e, String message) {
                ToastUtil.showToast(message);
            }
        });
    }

    /**
     * Delivered on the main thread because it calls finish; any string other than "wxbind0" is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receive(String info) {
        if("wxbind0".equals(info)){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the bus holds no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
