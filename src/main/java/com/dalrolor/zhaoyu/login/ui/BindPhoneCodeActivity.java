/*
 * Completes a third-party account bind. The user types a six-digit SMS code, which is sent to the
 * "oauth.bind" service with the phone number and the third-party id and token. On success the
 * returned user info is saved and the app reopens at MainActivity. A hidden EditText holds the
 * input while six TextViews show one digit each. An AgainSendCodeUtils countdown on the resend
 * label starts when the screen opens and again after each successful resend.
 */
package com.dalrolor.zhaoyu.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import com.torvonex.baselibrary.SharedUtils;
import com.torvonex.baselibrary.StringUtils;
import com.torvonex.retrofit2.ApiWrapper;
import com.torvonex.retrofit2.Utils.MyObserver;
import com.torvonex.retrofit2.bean.RequestBody;
import com.torvonex.retrofit2.bean.UserInfoBean;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.base.BaseActivity;
import com.dalrolor.zhaoyu.base.MainActivity;
import com.dalrolor.zhaoyu.base.ZFApplication;
import com.dalrolor.zhaoyu.common.utils.AgainSendCodeUtils;
import com.dalrolor.zhaoyu.common.utils.ManagUserInfoUtils;
import com.dalrolor.zhaoyu.common.utils.ToastUtil;
import com.dalrolor.zhaoyu.databinding.ActivityBindPhoneCodeBinding;

import java.util.HashMap;

public class BindPhoneCodeActivity extends BaseActivity {
    private ActivityBindPhoneCodeBinding binding;
    private UserInfoBean data;
    private String phone;
    private String type;
    /**
     * Required code length; it sizes the digit-box array and is the exact length that enables the
     * login button.
     */
    private static int MAX = 6;
    private TextView[] textViews;
    private AgainSendCodeUtils verificationTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBindPhoneCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        onClickView();
    }

    @Override
    protected void onDestroy() {
        // Stops the current countdown so it does not keep updating the resend label after the
        // screen is destroyed.
        if (verificationTime != null) {
            verificationTime.cancel();
        }
        super.onDestroy();
    }

    private void onClickView() {
        binding.llBack.setOnClickListener(view -> {
            finish();
        });
        binding.tvAgainSend.setOnClickListener(view -> {
            getCode(phone);
        });
        binding.tvLogin.setOnClickListener(view -> {
            login();
        });
    }

    private void login() {
        HashMap<String, Object> param = new HashMap<>();
        // ThirdType is 1 when type is "wx" and 2 for any other value, including null.
        if ("wx".equals(type)) {
            param.put("ThirdType", 1);
        } else {
            param.put("ThirdType", 2);
        }
        // Relies on the "data" extra being present, since ThirdId and ThirdToken are read from
        // that UserInfoBean.
        param.put("ThirdId", data.getThirdid());
        param.put("ThirdToken", data.getThirdtoken());
        param.put("Mobile", phone);
        param.put("Code", binding.etInput.getText().toString());
        String latitude = SharedUtils.getString("latitude");
        String longitude = SharedUtils.getString("longitude");
        // When no location has been stored, "-10" is sent for each coordinate; otherwise the
        // stored strings are sent as they are.
        param.put("Longitude", TextUtils.isEmpty(longitude) ? "-10" : longitude);
        param.put("Latitude", TextUtils.isEmpty(latitude) ? "-10" : latitude);
        param.put("ParentUserId", "0");
        RequestBody requestBody = new RequestBody();
        requestBody.setService("oauth.bind");
        requestBody.setData(param);
        ApiWrapper.request(this, requestBody, new MyObserver<String>(this) {
            @Override
            public void onSuccess(String msg, String code, String apiRequestId, String dataDecryption) {
                // The response payload is Base64-decoded before it is parsed as UserInfoBean JSON.
                String decodingBase64 = StringUtils.decodingBase64(dataDecryption);
                UserInfoBean userInfoBean1 = gson.fromJson(decodingBase64, UserInfoBean.class);
                // Login info is stored before exitAllActivity runs and MainActivity starts.
                ManagUserInfoUtils.saveLoginInfo(userInfoBean1);
                ZFApplication.exitAllActivity();
                startActivity(new Intent(BindPhoneCodeActivity.this, MainActivity.class));
            }

            @Override
            public void onFailure(String code, Throwable e, String message) {
                ToastUtil.showToast(message);
            }
        });
    }

    private void initView() {
        type = getIntent().getStringExtra("type");
        data = (UserInfoBean) getIntent().getSerializableExtra("data");
        phone = getIntent().getStringExtra("phone");
        data = (UserInfoBean) getIntent().getSerializableExtra("data");
        binding.tvPhone.setText(phone);
        // Counts down 60000 ms in 1000 ms ticks, which is 60 one-second steps shown on the resend
        // label.
        verificationTime = new AgainSendCodeUtils(binding.tvAgainSend, 60000, 1000);
        verificationTime.start();

        textViews = new TextView[MAX];
        textViews[0] = binding.tvInput1;
        textViews[1] = binding.tvInput2;
        textViews[2] = binding.tvInput3;
        textViews[3] = binding.tvInput4;
        textViews[4] = binding.tvInput5;
        textViews[5] = binding.tvInput6;
        // The cursor is hidden because the digits appear in the six boxes, not in the EditText
        // itself.
        binding.etInput.setCursorVisible(false);
        // Mirror the hidden input into the digit boxes and enable login once all digits are entered
        binding.etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Login is enabled only at exactly MAX characters. For example, "12345" keeps it
                // disabled with the default background, while "123456" enables it with the login
                // background.
                if (!TextUtils.isEmpty(binding.etInput.getText().toString()) && MAX == binding.etInput.getText().toString().length()) {
                    binding.tvLogin.setEnabled(true);
                    binding.tvLogin.setBackgroundResource(R.drawable.loginbutton_bg);
                } else {
                    binding.tvLogin.setEnabled(false);
                    binding.tvLogin.setBackgroundResource(R.drawable.get_code_defult_bg);
                }
                String txt = binding.etInput.getText().toString();
                // Box k shows character k or is cleared. Typing "123" fills boxes 1–3 and blanks
                // boxes 4–6, so deleting a character also empties its box.
                for (int k = 0; k < MAX; k++) {
                    if (k < txt.length()) {
                        textViews[k].setText(String.valueOf(txt.charAt(k)));
                    } else {
                        textViews[k].setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void getCode(String phone) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("Mobile", phone);
        param.put("SendType", "2");
        RequestBody requestBody = new RequestBody();
        requestBody.setService("sms.send");
        requestBody.setData(param);
        ApiWrapper.request(context(), requestBody, new MyObserver<String>(context()) {
            @Override
            public void onSuccess(String msg, String code, String apiRequestId, String dataDecryption) {
                // A new 60-second countdown starts only after the server accepts the resend. On
                // failure the label is left as it is and the message is shown as a toast.
                verificationTime = new AgainSendCodeUtils(binding.tvAgainSend, 60000, 1000);
                verificationTime.start();
            }

            @Override
            public void onFailure(String code, Throwable e, String message) {
                ToastUtil.showToast(message);
            }
        });
    }
}
