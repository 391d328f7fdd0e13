/*
 * Collects a phone number for binding a third-party login, checks it, requests an SMS code, and on
 * success moves to BindPhoneCodeActivity. The "type" extra picks the platform icon: "wx" shows the
 * WeChat image, and any other value, including none, shows the QQ one.
 */
package com.dalrolor.zhaoyu.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.torvonex.retrofit2.ApiWrapper;
import com.torvonex.retrofit2.Utils.MyObserver;
import com.torvonex.retrofit2.bean.RequestBody;
import com.torvonex.retrofit2.bean.UserInfoBean;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.base.BaseActivity;
import com.dalrolor.zhaoyu.common.utils.OtherUtil;
import com.dalrolor.zhaoyu.common.utils.ToastUtil;
import com.dalrolor.zhaoyu.databinding.ActivityBindWXBinding;

import java.util.HashMap;

public class BindPhoneActivity extends BaseActivity {
    private ActivityBindWXBinding binding;
    private UserInfoBean data;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBindWXBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        onClickView();
    }


    private void onClickView() {
        binding.tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty field and an invalid number, as judged by OtherUtil.isMobileNO, each
                // show their own toast. Only a valid number sends a request.
                if (TextUtils.isEmpty(binding.etPhone.getText().toString())) {
                    ToastUtil.showToast("请输入手机号");
                } else {
                    if (!OtherUtil.isMobileNO(binding.etPhone.getText().toString())) {
                        ToastUtil.showToast("请输入正确手机号");
                    } else {
                        getCode(binding.etPhone.getText().toString());
                    }
                }
            }
        });
        binding.llBack.setOnClickListener(view -> {
            finish();
        });
    }

    private void getCode(String mobile) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("Mobile", mobile);
        // BindPhoneCodeActivity sends the same SendType "2" when it resends the code.
        param.put("SendType", "2");
        RequestBody requestBody = new RequestBody();
        requestBody.setService("sms.send");
        requestBody.setData(param);
        ApiWrapper.request(this, requestBody, new MyObserver<String>(this) {
            @Override
            public void onSuccess(String msg, String code, String apiRequestId, String dataDecryption) {
                // Reusing this activity's own Intent carries its "type" and "data" extras forward,
                // so the code screen gets them along with the added "phone".
                Intent intent = getIntent();
                intent.putExtra("phone", binding.etPhone.getText().toString());
                intent.setClass(BindPhoneActivity.this, BindPhoneCodeActivity.class);
                // This screen is not finished, so going back from the code screen returns here
                // with the number still entered.
                startActivity(intent);
            }

            @Override
            public void onFailure(String code, Throwable e, String message) {
                // On failure the user stays on this screen and sees the server message as a toast.
                ToastUtil.showToast(message);
            }
        });
    }

    private void initView() {
        String type = getIntent().getStringExtra("type");
        data = (UserInfoBean) getIntent().getSerializableExtra("data");
        if ("wx".equals(type)) {
            binding.ivPlatform.setImageResource(R.mipmap.binding_wx);
        } else {
            binding.ivPlatform.setImageResource(R.mipmap.login_qq_icon);
        }
    }
}
