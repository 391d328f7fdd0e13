/*
 * Invite-VIP page of the member centre, the twin of the regular VIP page but buying the second
 * card from the host's config. After the activity is created, it registers a WeChat API handle and
 * wires the submit button. A click sends charge.submit with buy type 3 and the card's id. The
 * Base64-wrapped JSON reply becomes a payment bean, which wxPay forwards to the WeChat app if it
 * is installed.
 */
package com.dalrolor.zhaoyu.user.ui;

import android.os.Bundle;
import android.view.View;

import com.torvonex.baselibrary.StringUtils;
import com.torvonex.retrofit2.ApiWrapper;
import com.torvonex.retrofit2.Utils.MyObserver;
import com.torvonex.retrofit2.bean.RequestBody;
import com.torvonex.retrofit2.bean.UserInfoBean;
import com.torvonex.retrofit2.bean.WxChatPayBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dalrolor.zhaoyu.base.BaseFragment;
import com.dalrolor.zhaoyu.common.utils.NoDoubleClickListener;
import com.dalrolor.zhaoyu.common.utils.ToastUtil;
import com.dalrolor.zhaoyu.databinding.MemberCenterVpViewInviteLayoutBinding;

import java.util.HashMap;

public class MemberCenterInviteFragment extends BaseFragment<MemberCenterVpViewInviteLayoutBinding> {
    /**
     * Set in onActivityCreated ahead of initView, so it is ready before any payment reply can
     * arrive.
     */
    IWXAPI api;
    private WxChatPayBean wxChatPayBean;
    private UserInfoBean userInfoBean;

    public MemberCenterInviteFragment() {
    }

    public MemberCenterInviteFragment(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This must happen before initView, because the button path ends in wxPay, which
        // dereferences the handle.
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        initView();
    }

    private void initView() {
        binding.tvSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // This relies on MemberCentreActivity being the host. A null bean means the config
                // has not arrived yet, and the click is ignored.
                if (((MemberCentreActivity) getActivity()).memberCenterBean != null) {
                    // Index 1 of the card list pairs with this fragment's pager position 1. The
                    // list is read only at click time, so the latest config is used.
                    confirmTopup(((MemberCentreActivity) getActivity()).memberCenterBean.getVipcard().get(1).getId());
                }
            }
        });
    }

    private void confirmTopup(int id) {
        HashMap<String, Object> setData = new HashMap<>();
        setData.put("chargeType", "1");//1微信
        setData.put("buyType", "3");//3邀请vip
        setData.put("id", id);
        setData.put("attach", "exposure");

        RequestBody body = new RequestBody();
        body.setService("charge.submit");
        body.setData(setData);
        ApiWrapper.request(getActivity(), body, new MyObserver<String>(getActivity()) {
            @Override
            public void onSuccess(String maps, String code, String desc, String data) {
                // The payload is decoded from Base64 into JSON text before Gson parses it into the
                // WeChat order fields.
                wxChatPayBean = gson.fromJson(StringUtils.decodingBase64(data), WxChatPayBean.class);
                wxPay(wxChatPayBean);
            }

            @Override
            public void onFailure(String code, Throwable e, String error) {
                ToastUtil.showToast(error);
            }
        });
    }

    private void wxPay(WxChatPayBean wxChatPayBean) {
        // If WeChat is missing, the already-created charge goes unpaid and only a toast is shown.
        if (api.isWXAppInstalled()) {
            //微信支付
            PayReq req = new PayReq();
            req.appId = "YOUR_WECHAT_APP_ID";
            req.partnerId = wxChatPayBean.getPartnerid();
            req.prepayId = wxChatPayBean.getPrepayid();
            req.packageValue = wxChatPayBean.getPackageX();
            req.nonceStr = wxChatPayBean.getNoncestr();
            req.timeStamp = wxChatPayBean.getTimestamp();
            req.sign = wxChatPayBean.getSign();
            api.sendReq(req);
        } else {
            ToastUtil.showToast("请先安装微信客户端");
        }
    }
}
