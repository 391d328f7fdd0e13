/*
 * Shows which verifications the current user has completed. Each time the screen resumes it asks
 * the server for the user's verification status, decodes the Base64 reply into a CentificationBean
 * and redraws the ID card, WeChat, QQ and phone rows from it. The ID card row reads a numeric
 * state from -2 to 1, and the other three rows read booleans. Tapping the ID card row opens
 * CertificationIdcardActivity. The WeChat and QQ rows open CertificationBindActivity with a type
 * extra of 0 or 1, but they get their listeners only after the first successful reply.
 */
package com.dalrolor.zhaoyu.user.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.torvonex.baselibrary.StringUtils;
import com.torvonex.retrofit2.ApiWrapper;
import com.torvonex.retrofit2.Utils.MyObserver;
import com.torvonex.retrofit2.bean.CentificationBean;
import com.torvonex.retrofit2.bean.RequestBody;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.base.BaseActivity;
import com.dalrolor.zhaoyu.common.utils.NoDoubleClickListener;
import com.dalrolor.zhaoyu.common.utils.ToastUtil;
import com.dalrolor.zhaoyu.databinding.ActivityCertificationCenterBinding;

public class CertificationCenterActivity extends BaseActivity<ActivityCertificationCenterBinding> {
    /**
     * Holds this activity; it is set in onCreate and handed to the request observer in initData.
     */
    private Activity activity;
    /**
     * Last status reply from the server, replaced on each successful refresh; setView reads it
     * only through its parameter.
     */
    private CentificationBean centificationBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate means the rows are read from the server again each
        // time the user comes back from a screen this one opened.
        initData();
    }

    private void initView() {
        binding.titleBar.rlBack.setOnClickListener(v -> finish());
        binding.titleBar.tvTitle.setText("认证中心");
        // The ID card row's listener is attached once and works before any status has arrived,
        // unlike the WeChat and QQ rows, which are wired in setView.
        binding.onclickIdCard.setOnClickListener(v -> {
            startActivity(new Intent(CertificationCenterActivity.this, CertificationIdcardActivity.class));
        });
    }

    private void initData() {
        RequestBody requestBody=new RequestBody();
        requestBody.setService("user.getoauthstatus");
        // No parameters are supplied; the status query needs nothing beyond the service name.
        requestBody.setData();
        ApiWrapper.request( CertificationCenterActivity.this,requestBody, new MyObserver<String>(activity) {
            @Override
            public void onSuccess(String code, String msg, String count, String data) {
                // The payload is Base64 text holding JSON, so it is decoded first and then parsed
                // into the bean.
                centificationBean = gson.fromJson(StringUtils.decodingBase64(data),CentificationBean.class);
                setView(centificationBean);
            }

            @Override
            public void onFailure(String code, Throwable e, String msg) {
                // On failure the rows keep whatever they last showed, and only a toast with the
                // server message appears.
                ToastUtil.showToast(msg);
            }
        });
    }

    /**
     * Redraws every row from the bean: status text, row icon visibility and text color. The bound
     * color is used and the icon hidden only for completed states. For example, card 1 gives the
     * success text, icon gone and bound color, while card 0 gives the in-review text, icon visible
     * and normal color.
     */
    private void setView(CentificationBean centificationBean) {
        // Card states are -2 not submitted, -1 rejected, 0 under review and 1 approved, matching
        // the texts set in each branch. Any other value matches no branch and leaves the ID card
        // row as it was.
        if (centificationBean.getCard() == -2) {
            binding.textViewIdcard.setText("未认证");
            binding.ivIconIdcard.setVisibility(View.VISIBLE);
            binding.textViewIdcard.setTextColor(getResources().getColor(R.color.color_certification_normal_text));
        } else if (centificationBean.getCard() == -1) {
            binding.textViewIdcard.setText("认证失败");
            binding.ivIconIdcard.setVisibility(View.VISIBLE);
            binding.textViewIdcard.setTextColor(getResources().getColor(R.color.color_certification_normal_text));
        } else if (centificationBean.getCard() == 0) {
            binding.textViewIdcard.setText("认证中");
            binding.ivIconIdcard.setVisibility(View.VISIBLE);
            binding.textViewIdcard.setTextColor(getResources().getColor(R.color.color_certification_normal_text));
        } else if (centificationBean.getCard() == 1) {
            binding.textViewIdcard.setText("认证成功");
            binding.ivIconIdcard.setVisibility(View.GONE);
            binding.textViewIdcard.setTextColor(getResources().getColor(R.color.color_certification_bind_text));
        }


        if (centificationBean.isWechat()) {
            binding.textViewWx.setText("已认证");
            binding.ivIconWx.setVisibility(View.GONE);
            binding.textViewWx.setTextColor(getResources().getColor(R.color.color_certification_bind_text));
        } else {
            binding.textViewWx.setText("未认证");
            binding.ivIconWx.setVisibility(View.VISIBLE);
            binding.textViewWx.setTextColor(getResources().getColor(R.color.color_certification_normal_text));
        }
        // setOnClickListener replaces the previous listener, so refreshing on every resume does
        // not stack handlers. NoDoubleClickListener filters rapid repeat taps.
        binding.onclickWeChat.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The type extra is the only thing that tells CertificationBindActivity which row
                // was tapped: 0 from this WeChat row, 1 from the QQ row.
                startActivity(new Intent(CertificationCenterActivity.this, CertificationBindActivity.class).putExtra("type", 0));
            }
        });
        if (centificationBean.isQq()) {
            binding.textViewQq.setText("已认证");
            binding.ivIconQq.setVisibility(View.GONE);
            binding.textViewQq.setTextColor(getResources().getColor(R.color.color_certification_bind_text));
        } else {
            binding.textViewQq.setText("未认证");
            binding.ivIconQq.setVisibility(View.VISIBLE);
            binding.textViewQq.setTextColor(getResources().getColor(R.color.color_certification_normal_text));
        }
        binding.onclickQq.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                startActivity(new Intent(CertificationCenterActivity.this, CertificationBindActivity.class).putExtra("type", 1));
            }
        });
        // The phone row gets no click listener here, so it only displays its status.
        if (centificationBean.isMobile()) {
            binding.textViewPhone.setText("已认证");
            binding.ivIconPhone.setVisibility(View.GONE);
            binding.textViewPhone.setTextColor(getResources().getColor(R.color.color_certification_bind_text));
        } else {
            binding.textViewPhone.setText("未认证");
            binding.ivIconPhone.setVisibility(View.VISIBLE);
            binding.textViewPhone.setTextColor(getResources().getColor(R.color.color_certification_normal_text));
        }
    }


}
