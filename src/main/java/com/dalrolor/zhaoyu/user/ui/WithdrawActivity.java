/*
 * Shows a user's total and withdrawable income and submits a cash withdrawal. The withdraw_key
 * extra, read once in onCreate, picks the account type: "2" shows a payout-method row instead of
 * the user card, and the type is sent as desttype to both the income query and the submit. Each
 * onResume refetches the profile and the income figures into userInfoBean and wIthDrawbean, which
 * the click handlers check for null before acting. A withdrawal must pass a membership check, an
 * identity check, a payout-method check for type "2", a non-empty amount and a fee confirmation
 * dialog before cash.submit is posted, and the screen closes on success.
 */
package com.dalrolor.zhaoyu.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.torvonex.baselibrary.ImageViewUtil;
import com.torvonex.baselibrary.StringUtils;
import com.torvonex.baselibrary.dialog.AppDialogBuilder;
import com.torvonex.retrofit2.ApiWrapper;
import com.torvonex.retrofit2.Constans;
import com.torvonex.retrofit2.Utils.MyObserver;
import com.torvonex.retrofit2.Utils.WebViewUrl;
import com.torvonex.retrofit2.bean.BankList;
import com.torvonex.retrofit2.bean.RequestBody;
import com.torvonex.retrofit2.bean.UserInfoBean;
import com.torvonex.retrofit2.bean.WithDrawbean;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.base.BaseActivity;
import com.dalrolor.zhaoyu.common.commonactivity.Routing;
import com.dalrolor.zhaoyu.common.commonactivity.ui.CommonWebViewActivity;
import com.dalrolor.zhaoyu.common.commonactivity.ui.JsBridgePayActivity;
import com.dalrolor.zhaoyu.common.utils.StatusBarUtil;
import com.dalrolor.zhaoyu.common.utils.ToastUtil;
import com.dalrolor.zhaoyu.databinding.ActivityWithdrawBinding;
import com.dalrolor.zhaoyu.user.weight.WithdrawDialogFragment;

import java.util.HashMap;

/**
 * 提现页面
 */
public class WithdrawActivity extends BaseActivity<ActivityWithdrawBinding> {
    /**
     * Intent extra key whose value is one of the type codes below.
     */
    public static String  WITHDRAW_KEY="withdraw_key";
    public static String  WITHDRAW_PERSION="1";//个人提现
    public static String  WITHDRAW_MERCHANTA="2";//商家提现
    public static String  WITHDRAW_BUSSIBESSSTAFF="3";
    public static String  WITHDRAW_MERCHANTA_EMPLOYEE="4";//商家员工提现
    /**
     * Type code from the intent; it is set before initView and initData read it.
     */
    private String typekey;
    private UserInfoBean userInfoBean;//用户信息
    /**
     * Payout method sent as cashtype: set to "1" or "2" by the method dialog for type "2", and
     * forced to "1" for every other type in withdrawal.
     */
    private String WITHDRAW_TYPE ;//提现方式
    /**
     * Null until userbill.getincomedrawal answers, so the fill-all button does nothing before
     * then.
     */
    private WithDrawbean wIthDrawbean;//可提现和总收益
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Lets content draw under a transparent status bar; initView then pushes the title bar
        // down by the status bar height so it is not covered.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        View decorView = window.getDecorView();
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(option);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.color_common_transparent));
        StatusBarUtil.setAndroidNativeLightStatusBar(WithdrawActivity.this, true);
        // Must run before initView and before onResume's initData, because both read typekey.
        getIntentinit();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here picks up changes made in the screens this one opens, such as
        // certification or the member centre.
        initData();
    }

    private void initData() {

        RequestBody requestBody = new RequestBody();
        requestBody.setService("user.GetBaseInfo");
        requestBody.setData();
        // The two requests are started together and either may finish first.
        ApiWrapper.request(WithdrawActivity.this, requestBody, new MyObserver<String>(WithdrawActivity.this) {
            @Override
            public void onSuccess(String code, String msg, String responseData, String data) {
                userInfoBean = gson.fromJson(StringUtils.decodingBase64(data), UserInfoBean.class);
                setView(userInfoBean);
            }

            @Override
            public void onFailure(String errorCode, Throwable throwable, String error) {
                ToastUtil.showToast(error);
            }
        });
        HashMap<String, Object> hashMap = new HashMap<>();
        // Income totals are queried for the current account type.
        hashMap.put("desttype", typekey);
        RequestBody requestBody1 = new RequestBody();
        requestBody1.setService("userbill.getincomedrawal");
        requestBody1.setData(hashMap);
        ApiWrapper.request(WithdrawActivity.this, requestBody1, new MyObserver<String>(WithdrawActivity.this) {
            @Override
            public void onSuccess(String code, String msg, String responseData, String data) {
                wIthDrawbean = gson.fromJson(StringUtils.decodingBase64(data), WithDrawbean.class);
                setMoneryView(wIthDrawbean);
            }

            @Override
            public void onFailure(String errorCode, Throwable throwable, String error) {
                ToastUtil.showToast(error);
            }
        });

    }

    private void setMoneryView(WithDrawbean wIthDrawbean) {
        // Money values are shown via String.valueOf, and the withdrawable amount goes to two
        // views.
        binding.tvAllWith.setText(String .valueOf(wIthDrawbean.getIncomemoney()));
        // %d requires getIncount to return an integer type, otherwise String.format throws.
        binding.tvWithNumber.setText(String.format("本月共%d笔",wIthDrawbean.getIncount()));
        binding.tvKetixian.setText(String.valueOf(wIthDrawbean.getDrawalmoney()));
        binding.tvKetixian2.setText(String.valueOf(wIthDrawbean.getDrawalmoney()));
    }

    private void getIntentinit() {
        typekey = getIntent().getStringExtra(WITHDRAW_KEY);
        // Only the merchant code "2" gets the payout-method row; every other code, including
        // personal, staff and employee, shows the user card.
        if(typekey.equals(WITHDRAW_MERCHANTA)){
            binding.llUserInfo.setVisibility(View.GONE);
            binding.llUserWithdrawType.setVisibility(View.VISIBLE);
        }else {
            binding.llUserInfo.setVisibility(View.VISIBLE);
            binding.llUserWithdrawType.setVisibility(View.GONE);
        }
    }

    private void setView(UserInfoBean userInfoBean) {
        // WeChat-bound users see their avatar and nickname; otherwise the avatar is INVISIBLE, so
        // it keeps its space, and the name slot prompts to bind.
        if (userInfoBean.isIswechataudit()) {
            binding.ivAvator.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(userInfoBean.getPhotograph())) {
                binding.ivAvator.setImageResource(R.drawable.default_avator);
            } else {
                ImageViewUtil.LoadImageAvator(userInfoBean.getPhotograph() , binding.ivAvator);
            }
            binding.tvUsername.setText(userInfoBean.getNickname());  //账号
        }else {
            binding.ivAvator.setVisibility(View.INVISIBLE);
            binding.tvUsername.setText("绑定微信号");  //账号
        }
    }

    private void initView() {
        // 设置状态栏占位
        RelativeLayout.LayoutParams titleLayoutParams = (RelativeLayout.LayoutParams) binding.rlTitleBar.getLayoutParams();
        // The top margin equals the status bar height, which matches the space freed by the
        // full-screen layout set in onCreate.
        titleLayoutParams.topMargin = StatusBarUtil.getStatusBarHeight(this);
        binding.rlTitleBar.setLayoutParams(titleLayoutParams);
        binding.rlBack.setOnClickListener(v -> finish());//返回

        //提现协议
        binding.withdrawTermsService.setOnClickListener(v -> {
            CommonWebViewActivity.loadCommonWebViewActivity(WithdrawActivity.this, WebViewUrl.WITHDRAWPROTOCOL);
        });
        /**
         * 提现
         * */
        binding.btWithdraw.setOnClickListener(v -> {
            // Taps are ignored until the profile has loaded.
            if(userInfoBean==null){
                return;
            }
            // Withdrawing needs either the vip or the svip flag to be "1"; otherwise the dialog
            // offers the member centre, passing the profile along.
            if(!"1".equals(userInfoBean.getIsvip())&&!"1".equals(userInfoBean.getIssvip())) {
                AppDialogBuilder.create(context())
                        .withTitle(R.string.string_common_title)
                        .withContent("开通任意会员,\n即可提现！")
                        .withNegative(R.string.string_common_cancel, dialog -> {
                        })
                        .withPositive(R.string.string_common_ensure, dialog -> {
                            startActivity(new Intent(this, MemberCentreActivity.class).putExtra("CurrentItem","0").putExtra("DataIntent",userInfoBean));
                        })
                        .buildAlert().show();
            }else {
                withdrawal();
            }
        });
        /**
         * 提现账单
         */
        binding.tvRight.setOnClickListener(view -> {
            // The bill page is opened for the same account type.
            JsBridgePayActivity.loadJsActivityBill(WithdrawActivity.this,Routing.BILL,typekey);
        });
        /**
         * 用户信息
         * */

        binding.llUserInfo.setOnClickListener(v -> {
            if(userInfoBean==null){
                return;
            }
            // The card only reacts while WeChat is not yet bound; for a bound user the tap does
            // nothing.
            if(!userInfoBean.isIswechataudit()) {
                AppDialogBuilder.create(context())
                        .withTitle(R.string.withdraw_draw_binding_wx_title)
                        .withContent(R.string.withdraw_draw_binding_wx_content)
                        .withNegative(R.string.withdraw_draw_withdraw_cancel, dialog -> {
                        })
                        .withPositive(R.string.withdraw_draw_withdraw_ensure, //认证
                                dialog -> {
                        startActivity(new Intent(this, CertificationBindActivity.class).putExtra("type",0));
                       })
                        .buildAlert().show();
            }
        });

        /**
         * 全部提现
         */
        binding.btWithdrawText.setOnClickListener(v -> {
            if(wIthDrawbean==null){
                return;
            }
                // Fills the amount field with the full withdrawable amount; the user can still
                // edit it afterwards.
                binding.etWithdrawNumber.setText(String.valueOf(wIthDrawbean.getDrawalmoney()));
        });
        binding.llUserWithdrawType.setOnClickListener(v -> {
            if(userInfoBean==null){
                return;
            }
            // Payout methods are fetched only after ID certification; withdrawal repeats the same
            // check before submitting.
            if(!userInfoBean.isIscardaudit()) {
                AppDialogBuilder.create(context())
                        .withTitle(R.string.string_common_title)
                        .withContent("请先认证用户信息")
                        .withNegative(R.string.string_common_cancel, dialog -> {
                        })
                        .withPositive(R.string.string_common_ensure, dialog -> {
                            startActivity(new Intent(this, CertificationIdcardActivity.class).putExtra("type",0));
                        })
                        .buildAlert().show();
            }else {
                getbankList();
            }
        });
    }

    /**
     * 获取提现方式列表
     */
    private void getbankList() {
        RequestBody requestBody = new RequestBody();
        requestBody.setService(Constans.store.BANKCARDLIST);
        requestBody.setData();
        ApiWrapper.request(WithdrawActivity.this, requestBody, new MyObserver<String>(WithdrawActivity.this) {
            @Override
            public void onSuccess(String code, String msg, String responseData, String data) {
                BankList bankList = gson.fromJson(StringUtils.decodingBase64(data), com.torvonex.retrofit2.bean.BankList.class);
                WithdrawDialogFragment withdrawDialogFragment = new WithdrawDialogFragment();
                Bundle data1 = new Bundle();
                // The dialog gets the whole list through its arguments; the listener is attached
                // right after show, which commits the fragment asynchronously, so it is in place
                // before the user can pick.
                data1.putSerializable("data", bankList);
                withdrawDialogFragment.setArguments(data1);
                withdrawDialogFragment.show(getSupportFragmentManager(),"");
                withdrawDialogFragment.setSelectType(new WithdrawDialogFragment.SelectType() {
                    @Override
                    public void selectType(String string) {
                        // Any answer other than "1" is treated as a bank card and labelled from
                        // the first card in the list, e.g. card number "6222001234" with name "X"
                        // shows "X(1234)".
                        if("1".equals(string)){
                            WITHDRAW_TYPE="1";
                            binding.llUserWithdrawTypeContent.setText("微信");
                        }else{
                            WITHDRAW_TYPE="2";
                            BankList.ListBean listBean = bankList.getList().get(0);
                            binding.llUserWithdrawTypeContent.setText(listBean.getCardname()+"("+listBean.getCardno().substring(listBean.getCardno().length()-4 )+")");
                        }
                    }
                });
            }

            @Override
            public void onFailure(String errorCode, Throwable throwable, String error) {
                ToastUtil.showToast(error);
            }
        });
    }

    /**
     * 提现
     */
    private void withdrawal( ) {
        // userInfoBean is non-null here because the only caller returns early when it is null.
        if(!userInfoBean.isIscardaudit()) {
            AppDialogBuilder.create(context())
                    .withTitle(R.string.string_common_title)
                    .withContent("请先认证用户信息")
                    .withNegative(R.string.string_common_cancel, dialog -> {
                    })
                    .withPositive(R.string.string_common_ensure, dialog -> {
                        startActivity(new Intent(this, CertificationIdcardActivity.class).putExtra("type",0));
                    })
                    .buildAlert().show();
            return;
        }
        // Type "2" must have picked a method in the dialog; every other type withdraws with method
        // "1".
        if("2".equals(typekey)){
            if(TextUtils.isEmpty(WITHDRAW_TYPE)){
                ToastUtil.showToast("请选择提现方式");
                return;
            }
        }else {
            WITHDRAW_TYPE="1";
        }

        // Only emptiness is checked; the text is later sent as typed, without being parsed as a
        // number.
        if(TextUtils.isEmpty(binding.etWithdrawNumber.getText().toString())){
            ToastUtil.showToast("请填写提现金额");
            return;
        }
        // Nothing is sent until the user accepts the fee dialog.
        AppDialogBuilder.create(context())
                .withTitle(R.string.string_common_title)
                .withContent("本次提现会扣除10%手续费,是否确认提现？")
                .withNegative(R.string.string_common_cancel, dialog -> {
                })
                .withPositive(R.string.string_common_ensure, dialog -> {
                    confirmWithdraw();
                })
                .buildAlert().show();

    }

    /**
     * 确认提现
     */
    private void confirmWithdraw() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("desttype", typekey);
        // amt is the raw text of the amount field.
        hashMap.put("amt",binding.etWithdrawNumber.getText().toString());
        hashMap.put("cashtype",WITHDRAW_TYPE);
        RequestBody requestBody = new RequestBody();
        requestBody.setService("cash.submit");
        requestBody.setData(hashMap);
        ApiWrapper.request(WithdrawActivity.this, requestBody, new MyObserver<String>(WithdrawActivity.this) {
            @Override
            public void onSuccess(String code, String msg, String responseData, String data) {
                // Success closes the screen; a failure only shows the server's message and keeps
                // the entered amount.
                ToastUtil.showToast("提现成功,预计1到3个工作日到账");
                finish();
            }

            @Override
            public void onFailure(String errorCode, Throwable throwable, String error) {
                ToastUtil.showToast(error);
            }
        });
    }
}
