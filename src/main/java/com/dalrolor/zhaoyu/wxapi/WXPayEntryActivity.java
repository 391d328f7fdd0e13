/*
 * Receives WeChat payment results: the launching intent, and any later intent delivered to the
 * same instance, is passed to the SDK, which calls back onResp. Pay responses become the
 * WX_PAY_CODE_0 or WX_PAY_CODE_1 events declared in WXEntryActivity and are posted on the default
 * EventBus. A toast is then shown and the screen closes.
 */
package com.dalrolor.zhaoyu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dalrolor.zhaoyu.common.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    /**
     * This is kept in a field so onNewIntent can reuse the same SDK handle; it is only assigned in
     * onCreate.
     */
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Calling setIntent keeps getIntent in step with the newest callback.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other type are ignored and leave the screen open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Only errCode 0 posts the success event; -1 and every other code post the failure
            // event.
            switch (resp.errCode) {
                case -1:
                    EventBus.getDefault().post(WXEntryActivity.WX_PAY_CODE_1);
                    Toast.makeText(getApplicationContext(), "支付失败", Toast.LENGTH_SHORT).show();
                    ToastUtil.showToast(resp.errStr);
                    finish();
                    break;
                case 0:
                    EventBus.getDefault().post(WXEntryActivity.WX_PAY_CODE_0);
                    Toast.makeText(getApplicationContext(), "支付完成", Toast.LENGTH_SHORT).show();
                    finish();
                    break;

                default:
                    EventBus.getDefault().post(WXEntryActivity.WX_PAY_CODE_1);
                    Toast.makeText(getApplicationContext(), "支付失败", Toast.LENGTH_SHORT).show();
                    finish();
                    break;
            }
        }
    }
}
