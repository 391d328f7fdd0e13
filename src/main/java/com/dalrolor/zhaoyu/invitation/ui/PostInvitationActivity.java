/*
 * Collects the parts of an invitation post and submits them as one Base64-encoded
 * "activity.release" request: project, start time, latest confirm time, place, reward type and
 * amount, consumption form, audience, head count, up to six images and a text. Values arrive from
 * picker dialogs, text watchers and activity results, and each is kept in a string field. The
 * publish button checks these fields in a fixed order and shows a toast for the first one that is
 * missing. onCreate reads the invite type, which sets the launch type and which rows are shown,
 * and then wires the views. Each onResume reloads the user profile and the upload token and
 * registers the image-upload listener. Picked photos come back through onActivityResult, are
 * uploaded with that token, and the listener appends the returned strings to the image list.
 */
package com.dalrolor.zhaoyu.invitation.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvonex.retrofit2.Constans;
import com.torvonex.baselibrary.ImageViewUtil;
import com.torvonex.baselibrary.StringUtils;
import com.torvonex.baselibrary.TimeUtils;
import com.torvonex.baselibrary.dialog.AppDialogBuilder;
import com.torvonex.retrofit2.ApiWrapper;
import com.torvonex.retrofit2.Utils.MyObserver;
import com.torvonex.retrofit2.bean.QNYToken;
import com.torvonex.retrofit2.bean.RequestBody;
import com.torvonex.retrofit2.bean.UserInfoBean;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnLvItemClickListener;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.base.BaseActivity;
import com.dalrolor.zhaoyu.common.commonactivity.Routing;
import com.dalrolor.zhaoyu.common.commonactivity.ui.JsBridgeActivity;
import com.dalrolor.zhaoyu.common.positioning.FilterLocationActivity;
import com.dalrolor.zhaoyu.common.utils.SensitiveWords;
import com.dalrolor.zhaoyu.common.utils.StatusBarUtil;
import com.dalrolor.zhaoyu.common.utils.ToastUtil;
import com.dalrolor.zhaoyu.common.utils.UploadFilesUtils;
import com.dalrolor.zhaoyu.databinding.ActivityPostInvitationBinding;
import com.dalrolor.zhaoyu.invitation.adapter.InvitationAddImageAdapter;
import com.dalrolor.zhaoyu.invitation.bean.PostInvitationRequestBean;
import com.dalrolor.zhaoyu.invitation.bean.PostInvitationTagBean;
import com.dalrolor.zhaoyu.user.ui.CertificationIdcardActivity;
import com.dalrolor.zhaoyu.user.ui.MemberCentreActivity;
import com.dalrolor.zhaoyu.user.ui.TopupRoseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PostInvitationActivity extends BaseActivity<ActivityPostInvitationBinding> {
    /**
     * Intent extra key that getIntentData compares with INVITETYPE_SINGLE. Any other value gets
     * the multi-person form, but only INVITETYPE_MULTIPLE also gets the rose-cost confirmation on
     * publish.
     */
    public final static String INVITETYPE = "invite_key";
    public final static String INVITETYPE_SINGLE = "single";
    public final static String INVITETYPE_MULTIPLE = "multiple";
    /**
     * Only the three-argument startActivity puts this extra. It is sent as destUserId, so it is
     * null when the two-argument starter was used.
     */
    public final static String INVITE_USERID = "invite_userid";
    /**
     * Matched in onActivityResult, in the same switch that handles Constans.DEFAULT_SELECT_PHOTO,
     * so these codes must stay distinct from that value.
     */
    public final static int REQUESTCODE_PROJECT = 10001;
    public final static int REQUESTCODE_LOCATION = 10003;

    private String userid;
    private String invitetype;
    /**
     * Project id taken from childlistBean in onActivityResult. postInvitation reads both this id
     * and childlistBean's name, and the two are always set together.
     */
    private String post_proiect;//项目
    /**
     * Set once in getIntentData and sent unchanged as launchType.
     */
    private String post_proiect_LaunchType;//single=3，其他=1
    private String post_proiect_adress;//地址
    private String post_proiect_adress_Latitude;
    private String post_proiect_adress_Longitude;
    private String post_proiect_adress_detail;
    /**
     * Mirrored, trimmed, from the head-count text field on every text change. It is checked only
     * for non-single invites.
     */
    private String post_proiect_join_number;//人数
    private String post_project_contetn;//活动内容
    /**
     * Set only by the AppreciateDialog callback and shown in the reward row.
     */
    private String post_proiect_Appreciate_number;//打赏金额

    /**
     * Activity start time formatted as "yyyy-MM-dd HH:mm:ss". startData holds the same Date and is
     * used to bound the confirm-time picker.
     */
    String post_proiect_data;//时间
    Date startData;
    /**
     * Cleared whenever a new start time is chosen, because its allowed range depends on that start
     * time.
     */
    String post_proiect_time;//约定时间
    /**
     * List position maps to a code: 0 to "1", 1 to "0", 2 to "2".
     */
    String post_proiect_consumption;//消费
    /**
     * Position 0 maps to "3", 1 to "1" and 2 to "2". It is only checked and shown for non-single
     * invites.
     */
    String post_proiect_openrange;//开放对象
    /**
     * "1" for the first list item and "2" for the second. "2" on a multiple invite triggers the
     * rose-cost confirmation.
     */
    String post_proiect_Appreciate;//赞赏
    /**
     * Holds the strings returned by the upload, in order. Its size drives the picker limit and the
     * visibility of the add button, and it is joined with '|' on publish.
     */
    private List<String> post_image_lits = new ArrayList<>();
    private InvitationAddImageAdapter addImageAdapter;
    /**
     * Stays null until sysconf.GetQiNiuToken succeeds. Photo results that arrive before then are
     * rejected with a toast.
     */
    private QNYToken qnyToken;
    /**
     * Built in initViewOnclick during onCreate, so it already exists when onResume registers it.
     */
    private UploadFilesUtils.Successful uploadListener;
    private UserInfoBean userInfoBean;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume. After returning from the member centre, the profile is fetched
        // again and a still non-member user sees the blocking dialog again.
        initData();
        // Upload results go to one static listener, which a screen opened meanwhile may have taken.
        UploadFilesUtils.setSuccessful(uploadListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置全透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The status bar is made translucent here, and initView sizes viewBar to the status
            // bar height so the content starts below it.
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Must run before the publish button can be tapped, because the publish checks read
        // invitetype.
        getIntentData();
        initView();
        initViewOnclick();
    }

    private void initData() {
        RequestBody requestBody = new RequestBody();
        requestBody.setService("user.GetBaseInfo");
        requestBody.setData();
        ApiWrapper.request(this, requestBody, new MyObserver<String>(this) {
            @Override
            public void onSuccess(String code, String msg, String total, String data) {
                // The response data is Base64 text, decoded before JSON parsing; the token
                // response below is handled the same way.
                userInfoBean = gson.fromJson(StringUtils.decodingBase64(data), UserInfoBean.class);
                ImageViewUtil.LoadImageAvator(userInfoBean.getPhotograph(), binding.userAvator);
                binding.userName.setText(userInfoBean.getNickname());
                // Gender "1" shows the male icon; any other value, null included, shows the female
                // icon.
                if ("1".equals(userInfoBean.getGender())) {
                    binding.userGender.setImageResource(R.mipmap.attention_man);
                } else {
                    binding.userGender.setImageResource(R.mipmap.attention_woman);
                }
                binding.userAge.setText(String.format("%s岁", userInfoBean.getAge()));
                // Non-members get a dialog that cannot be cancelled. Its negative button finishes
                // the screen, and its positive button opens the member centre on item "1" without
                // finishing.
                if (!"1".equals(userInfoBean.getIssvip())) {
                    AppDialogBuilder.create(context()).withTitle(R.string.string_common_title)
                            .withContent("您还不是邀约会员")
                            .withNegative(R.string.string_common_cancel, dialog -> finish())
                            .withPositive("成为会员", dialog -> {
                                startActivity(new Intent(PostInvitationActivity.this, MemberCentreActivity.class)
                                        .putExtra("CurrentItem", "1")
                                        .putExtra("DataIntent", userInfoBean));
                            }).withCancleble(false).buildAlert().show();

                }
            }

            @Override
            public void onFailure(String code, Throwable throwable, String msg) {
                ToastUtil.showToast(msg);
            }
        });
        RequestBody requestBody1 = new RequestBody();
        requestBody1.setService("sysconf.GetQiNiuToken");
        requestBody1.setData();
        ApiWrapper.request(this, requestBody1, new MyObserver<String>(this) {
            @Override
            public void onSuccess(String code, String msg, String total, String data) {
                qnyToken = gson.fromJson(StringUtils.decodingBase64(data), QNYToken.class);
            }

            @Override
            public void onFailure(String code, Throwable throwable, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    private void getIntentData() {
        invitetype = getIntent().getStringExtra(INVITETYPE);
        userid = getIntent().getStringExtra(INVITE_USERID);
        // Single invites use launch type "3" and hide the audience and head-count rows, whose
        // checks are also skipped on publish.
        if (invitetype.equals(INVITETYPE_SINGLE)) {
            post_proiect_LaunchType = "3";
            binding.postProjectOpenrange.setVisibility(View.GONE);
            binding.postProjectJoinNumber.setVisibility(View.GONE);
            binding.postAppreciateTitle.setText("打赏金额");
        } else {
            post_proiect_LaunchType = "1";
            binding.postProjectOpenrange.setVisibility(View.VISIBLE);
            binding.postProjectJoinNumber.setVisibility(View.VISIBLE);
            binding.postAppreciateTitle.setText("玫瑰数量");
        }

    }

    /**
     * 界面
     */
    private void initView() {
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(context());
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.viewBar.getLayoutParams();
        // Gives the spacer view the status bar's height so the title bar sits below the
        // translucent status bar.
        layoutParams.height = statusBarHeight;
        binding.viewBar.setLayoutParams(layoutParams);
        /**
         * 标题栏
         */
        binding.tvTitle.setText("发布邀约");
        binding.rlBack.setOnClickListener(view -> finish());
        /**
         * 图片添加
         */
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerviewImage.setLayoutManager(layoutManager);
        addImageAdapter = new InvitationAddImageAdapter(context());
        // Removes the image at the adapter position and refreshes the list. Example: with six
        // images, one deletion leaves five, the add button reappears and the picker then allows
        // one more; with zero left, the list is hidden.
        addImageAdapter.setDeletaImage(position -> {
            post_image_lits.remove(position);
            addImageAdapter.setObjectList(post_image_lits);
            if (post_image_lits.size() == 0) {
                binding.recyclerviewImage.setVisibility(View.GONE);
            }
            if (6 > post_image_lits.size()) {
                binding.postAddImage.setVisibility(View.VISIBLE);
            }
        });
        /**
         * 发布
         */
        binding.postButton.setOnClickListener(view -> {
            // Checks run in this order and stop at the first empty value, so each tap shows at
            // most one message.
            if (TextUtils.isEmpty(post_proiect)) {
                ToastUtil.showToast("请填写活动项目");
                return;
            }
            if (TextUtils.isEmpty(post_proiect_data)) {
                ToastUtil.showToast("请填写活动日期");
                return;
            }
            if (TextUtils.isEmpty(post_proiect_time)) {
                ToastUtil.showToast("请填写最终约定时间");
                return;
            }
            if (TextUtils.isEmpty(post_proiect_adress)) {
                ToastUtil.showToast("请填写活动地点");
                return;
            }
            if (TextUtils.isEmpty(post_proiect_Appreciate)) {
                ToastUtil.showToast("请填写赞赏方式");
                return;
            }
            if (TextUtils.isEmpty(post_proiect_Appreciate_number)) {
                ToastUtil.showToast("请填写每人打赏金额");
                return;
            }
            if (TextUtils.isEmpty(post_proiect_consumption)) {
                ToastUtil.showToast("请填写消费形式");
                return;
            }
            // Audience and head count are required only when the invite is not single.
            if (!invitetype.equals(INVITETYPE_SINGLE)) {
                if (TextUtils.isEmpty(post_proiect_openrange)) {
                    ToastUtil.showToast("请填写对谁开放");
                    return;
                }
                if (TextUtils.isEmpty(post_proiect_join_number)) {
                    ToastUtil.showToast("请填写可参加人数");
                    return;
                }
            }
            if (post_image_lits.size() == 0) {
                ToastUtil.showToast("请添加图片");
                return;
            }
            if (TextUtils.isEmpty(post_project_contetn)) {
                ToastUtil.showToast("请填写活动内容");
                return;
            }
            // For a multiple invite with reward type "2", the cost is the reward amount times the
            // head count, both read from the text fields. Example: 10 × 3 gives a confirmation
            // asking for 30 roses, and the post is sent only on the positive button.
            if (invitetype.equals(INVITETYPE_MULTIPLE) && "2".equals(post_proiect_Appreciate)) {
                int number = Integer.parseInt(binding.postProjectAppreciatePeopleContent.getText().toString().trim()) * Integer.parseInt(binding.postProjectJoinNumberContent.getText().toString().trim());
                AppDialogBuilder.create(context()).withTitle(R.string.string_common_title)
                        .withContent(String.format("您发布的打赏邀约需支付%d玫瑰，确认发布？", number))
                        .withNegative(R.string.string_common_cancel, dialog -> {
                        }).withPositive(R.string.string_common_ensure, dialog -> {
                    postInvitation();
                }).withCancleble(false).buildAlert().show();
            } else {
                postInvitation();
            }
        });
        // Shows the untrimmed character count of the content. A second watcher on the same view,
        // added in initViewOnclick, stores the trimmed text.
        binding.postProjectContentDeatil.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.postProjectContentDeatilNumber.setText(String.valueOf(binding.postProjectContentDeatil.getText().toString().length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * 发布邀约
     */
    private void postInvitation() {
        // Content that hits SensitiveWords stops the publish before any request is built.
        if (SensitiveWords.checkString(binding.postProjectContentDeatil.getText().toString().trim())) {
            ToastUtil.showToast("内容涉及敏感词，请重新编辑后提交！");
            return;
        }
        PostInvitationRequestBean postInvitationRequestBean = new PostInvitationRequestBean();
        postInvitationRequestBean.setProjectId(post_proiect);
        // childlistBean is set here because post_proiect only becomes non-empty through the
        // project result, which sets both.
        postInvitationRequestBean.setProjectDetail(childlistBean.getName());
        postInvitationRequestBean.setAddress(post_proiect_adress);
        postInvitationRequestBean.setLongitude(post_proiect_adress_Longitude);
        postInvitationRequestBean.setLatitude(post_proiect_adress_Latitude);
        postInvitationRequestBean.setDetailAddress(post_proiect_adress_detail);
        postInvitationRequestBean.setStartDate(post_proiect_data);
        postInvitationRequestBean.setLatestConfirmDate(post_proiect_time);
        postInvitationRequestBean.setLaunchType(post_proiect_LaunchType);
        postInvitationRequestBean.setType(post_proiect_Appreciate);
        postInvitationRequestBean.setMoneyReward(post_proiect_Appreciate_number);
        postInvitationRequestBean.setConsumptionForm(post_proiect_consumption);
        postInvitationRequestBean.setOpenToWhom(post_proiect_openrange);
        postInvitationRequestBean.setNumberOfFinalInvitations(post_proiect_join_number);
        postInvitationRequestBean.setDeclaration(post_project_contetn);
        postInvitationRequestBean.setDestUserId(userid);
        // Appends '|' after each image and then cuts the last character. Example: ["a","b"]
        // becomes "a|b|", then "a|b". The publish check guarantees at least one image.
        StringBuilder images = new StringBuilder();
        for (int i = 0; i < post_image_lits.size(); i++) {
            images.append(post_image_lits.get(i)).append("|");
        }
        String url_image_str = images.toString().substring(0, images.length() - 1);
        postInvitationRequestBean.setAlbums(url_image_str);
        RequestBody requestBody = new RequestBody();
        requestBody.setService("activity.release");
        // The request bean is serialized to JSON, Base64-encoded and trimmed, then passed through
        // setDataHome instead of setData.
        requestBody.setDataHome(StringUtils.getBase64(gson.toJson(postInvitationRequestBean)).trim());
        ApiWrapper.request(context(), requestBody, new MyObserver<String>(context()) {
            @Override
            public void onSuccess(String code, String msg, String total, String data) {
                // On success, both buttons close this screen; "去查看" first opens the MYINVITALIST
                // route in JsBridgeActivity.
                new CircleDialog.Builder()
                        .setTitle("发布成功")
                        .setText("管理员正在审核中...")
                        .setPositive("去查看", view -> {
                            JsBridgeActivity.loadJsActivity(PostInvitationActivity.this,Routing.MYINVITALIST);
                            finish();
                        })
                        .setNegative("返回", view -> finish())
                        .setCanceledOnTouchOutside(false)
                        .show(getSupportFragmentManager());
            }

            @Override
            public void onFailure(String code, Throwable throwable, String msg) {
                // Code "1010" offers the ID certification screen. Code "1009" offers the rose
                // top-up screen and also toasts the server message. Any other code only toasts the
                // message.
                if ("1010".equals(code)) {
                    new CircleDialog.Builder()
                            .setTitle("您还未实名认证")
                            .setText("为了公平起见需要认证身份后才能发布")
                            .setPositive("去认证", view -> {
                                startActivity(new Intent(PostInvitationActivity.this, CertificationIdcardActivity.class));
                            })
                            .setNegative("取消", view -> {
                            })
                            .show(getSupportFragmentManager());
                } else if ("1009".equals(code)) {
                    new CircleDialog.Builder()
                            .setTitle("您的余额不足")
                            .setText("是否去充值？")
                            .setPositive("去充值", view -> {
                                startActivity(new Intent(PostInvitationActivity.this, TopupRoseActivity.class));
                            })
                            .setNegative("取消", view -> {
                            })
                            .show(getSupportFragmentManager());
                    ToastUtil.showToast(msg);
                } else {
                    ToastUtil.showToast(msg);
                }
            }
        });
    }

    /**
     * 界面事件
     */
    private void initViewOnclick() {
        /*
         * 活动项目
         */
        binding.postProject.setOnClickListener(view -> {
            // The chosen project comes back in onActivityResult under REQUESTCODE_PROJECT.
            startActivityForResult(new Intent(context(), InvitationProjectActivity.class)
                    .putExtra("title", "活动项目"), REQUESTCODE_PROJECT);
        });
        /**
         * 活动日期
         */
        binding.postProjectData.setOnClickListener(view -> {
            List<Integer> integerList = TimeUtils.getYearMonthDay();
            List<Integer> integerList_seven = TimeUtils.getSevenTimeData();
            Calendar nowDate = Calendar.getInstance();
            Calendar startDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();
            // The lower bound is the current time plus two hours; months are decremented because
            // Calendar months start at zero. The Calendar is lenient, so 23:10 becomes hour 25,
            // which rolls to 01:10 the next day.
            startDate.set(integerList.get(0), integerList.get(1) - 1, integerList.get(2), integerList.get(3) + 2, integerList.get(4));
            // The upper bound is the day returned by TimeUtils.getSevenTimeData, with no hour or
            // minute set.
            endDate.set(integerList_seven.get(0), integerList_seven.get(1) - 1, integerList_seven.get(2));
            TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // Accepts hours 6 through 22. Example: 22:45 passes, while 23:00 or 05:59 is
                    // rejected.
                    int hour = Integer.parseInt(new SimpleDateFormat("HH").format(date));
                    if (hour < 6 || hour > 22) {
                        ToastUtil.showToast("活动时间必须在早上六点之后晚上十点之前");
                        return;
                    }
                    long time = date.getTime();
                    // 1000*60*60*2 is 7,200,000 ms. A chosen time less than two hours from the
                    // moment of selection is rejected, even if the picker offered it.
                    long currentTimeMillis = System.currentTimeMillis() + (1000 * 60 * 60 * 2);
                    if (currentTimeMillis > time) {
                        ToastUtil.showToast("活动时间必须在当前时间两个小时之后");
                        return;
                    }
                    // Stores the start time and clears the confirm time, whose upper bound depends
                    // on this start time.
                    startData = date;
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    post_proiect_data = simpleDateFormat.format(date);
                    binding.postProjectDataContent.setText(post_proiect_data);
                    binding.postProjectTimeContent.setText("");
                    post_proiect_time = "";
                }


            });
            // The flags show year through minute and hide seconds; the picker opens at the current
            // time.
            timePickerBuilder.setType(new boolean[]{true, true, true, true, true, false})
                    .setDate(nowDate)
                    .setRangDate(startDate, endDate)
                    .setLabel("年", "月", "日", "时", "分", "秒").build().show();
        });

        /*
         * 最终约定时间
         */
        binding.postProjectTime.setOnClickListener(view -> {
            // The confirm time needs a start time first; without one the tap is ignored.
            if (TextUtils.isEmpty(post_proiect_data)) return;
            List<Integer> integerList = TimeUtils.getYearMonthDay(startData);
            List<Integer> integerList_seven = TimeUtils.getYearMonthDay();
            Calendar nowDate = Calendar.getInstance();
            Calendar startDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();
            // The range runs from now to one hour before the start time. Example: a 15:30 start
            // allows a confirm time up to 14:30; a start at hour 0 rolls back to 23 on the
            // previous day through the lenient Calendar.
            startDate.set(integerList_seven.get(0), integerList_seven.get(1) - 1, integerList_seven.get(2), integerList_seven.get(3), integerList_seven.get(4));
            endDate.set(integerList.get(0), integerList.get(1) - 1, integerList.get(2), integerList.get(3) - 1, integerList.get(4));
            TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    post_proiect_time = simpleDateFormat.format(date);
                    binding.postProjectTimeContent.setText(post_proiect_time);
                }
            });
            timePickerBuilder.setType(new boolean[]{true, true, true, true, true, false})
                    .setLabel("年", "月", "日", "时", "分", "秒").setDate(nowDate)
                    .setRangDate(startDate, endDate).build().show();
        });

        /*
         * 活动地点
         */
        binding.postProjectAdress.setOnClickListener(view -> {
            // The place, its coordinates and its detail text come back in onActivityResult under
            // REQUESTCODE_LOCATION.
            startActivityForResult(new Intent(PostInvitationActivity.this, FilterLocationActivity.class), REQUESTCODE_LOCATION);
        });
        /*
         * 赞赏方式
         */
        binding.postProjectAppreciate.setOnClickListener(view -> {
            String[] items = new String[]{"求赏", "打赏"};
            new CircleDialog.Builder()
                    .setTitle("提示")
                    .setSubTitle("请从以下中方式选择发布")
                    .setItems(items, new OnLvItemClickListener() {
                        @Override
                        public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Position 0 stores "1"; any other position stores "2". Returning true
                            // closes the list.
                            if (position == 0) {
                                post_proiect_Appreciate = "1";
                                binding.postProjectAppreciateContent.setText(items[0]);
                            } else {
                                post_proiect_Appreciate = "2";
                                binding.postProjectAppreciateContent.setText(items[1]);
                            }
                            return true;
                        }
                    })
                    .setNegative("取消", null)
                    .show(getSupportFragmentManager());
        });
        /*
         * 打赏金额
         */
        binding.postProjectAppreciatePeople.setOnClickListener(view -> {
            // The callback is set right after show. The lambda parameter shadows the field, so the
            // field is written through this.
            AppreciateDialog appreciateDialog = new AppreciateDialog();
            appreciateDialog.show(getSupportFragmentManager(), "");
            appreciateDialog.setAppreciateNumber(post_proiect_Appreciate_number -> {
                this.post_proiect_Appreciate_number = post_proiect_Appreciate_number;
                binding.postProjectAppreciatePeopleContent.setText(post_proiect_Appreciate_number);
            });
        });
        /*
         * 消费
         */
        binding.postProjectConsumption.setOnClickListener(view -> {
            String[] items = new String[]{"我请客", "AA", "求请客"};
            new CircleDialog.Builder()
                    .setTitle("提示")
                    .setSubTitle("请从以下中方式选择发布")
                    .setItems(items, new OnLvItemClickListener() {
                        @Override
                        public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Maps list position to the consumption code kept in
                            // post_proiect_consumption.
                            if (position == 0) {
                                post_proiect_consumption = "1";
                                binding.postProjectConsumptionContent.setText(items[0]);
                            } else if (1 == position) {
                                post_proiect_consumption = "0";
                                binding.postProjectConsumptionContent.setText(items[1]);
                            } else {
                                post_proiect_consumption = "2";
                                binding.postProjectConsumptionContent.setText(items[2]);
                            }
                            return true;
                        }
                    })
                    .setNegative("取消", null)
                    .show(getSupportFragmentManager());
        });
        /*
         * 对谁开放
         */
        binding.postProjectOpenrange.setOnClickListener(view -> {
            String[] items = new String[]{"全部", "男", "女"};
            new CircleDialog.Builder()
                    .setTitle("提示")
                    .setSubTitle("请从以下中方式选择发布")
                    .setItems(items, new OnLvItemClickListener() {
                        @Override
                        public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Maps list position to the audience code kept in
                            // post_proiect_openrange.
                            if (position == 0) {
                                post_proiect_openrange = "3";
                                binding.postProjectOpenrangeContent.setText(items[0]);
                            } else if (1 == position) {
                                post_proiect_openrange = "1";
                                binding.postProjectOpenrangeContent.setText(items[1]);
                            } else {
                                post_proiect_openrange = "2";
                                binding.postProjectOpenrangeContent.setText(items[2]);
                            }
                            return true;
                        }
                    })
                    .setNegative("取消", null)
                    .show(getSupportFragmentManager());
        });
        /*
         * 参加人数
         */
        binding.postProjectJoinNumberContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the trimmed head count in step with the field; an empty field leaves an
                // empty string, which fails the publish check.
                post_proiect_join_number = binding.postProjectJoinNumberContent.getText().toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        /*
         * 添加图片
         */
        binding.postAddImage.setOnClickListener(view -> {
            // Allows only the remaining slots. Example: with two images held, up to four can be
            // picked.
            UploadFilesUtils.selcetPictrue(PostInvitationActivity.this, 6 - post_image_lits.size());
        });
        //上传图片成功回调
        uploadListener = new UploadFilesUtils.Successful() {
            @Override
            public void onresult(boolean success, List<String> hashList) {
                // Ends the progress started in onActivityResult before the upload.
                hideProgress();
                post_image_lits.addAll(hashList);
                binding.recyclerviewImage.setAdapter(addImageAdapter);
                binding.recyclerviewImage.setVisibility(View.VISIBLE);
                addImageAdapter.setObjectList(post_image_lits);
                if (6 == post_image_lits.size()) {
                    binding.postAddImage.setVisibility(View.GONE);
                }
            }

            @Override
            public void onresult(boolean success, String data) {
                // The string-result callback only ends the progress and leaves the image list
                // unchanged.
                hideProgress();
            }
        };


        /**
         * 活动内容
         */
        binding.postProjectContentDeatil.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stores the trimmed content that is validated and sent as the declaration.
                post_project_contetn = binding.postProjectContentDeatil.getText().toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Set from the "type" extra of the project result; its name is sent as the project detail.
     */
    private PostInvitationTagBean.ChildlistBean childlistBean;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results that carry data are handled; a cancelled picker leaves every field
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (data == null) return;
            switch (requestCode) {
                case REQUESTCODE_PROJECT:
                    // The "type" extra holds a serializable ChildlistBean. Its name is shown and
                    // its id becomes post_proiect.
                    childlistBean = (PostInvitationTagBean.ChildlistBean) data.getSerializableExtra("type");
                    binding.postProjectContent.setText(childlistBean.getName());
                    post_proiect = childlistBean.getId();//获取id
                    break;
                case REQUESTCODE_LOCATION:
                    // Stores the coordinates, name and detail of the chosen place; only the name
                    // is shown.
                    post_proiect_adress_Latitude = data.getStringExtra("latitude");
                    post_proiect_adress_Longitude = data.getStringExtra("longitude");
                    post_proiect_adress = data.getStringExtra("chooseaddressname");
                    post_proiect_adress_detail = data.getStringExtra("chooseaddressdetail");
                    binding.postProjectAdressContent.setText(post_proiect_adress);
                    break;
                case Constans.DEFAULT_SELECT_PHOTO:
                    // Uploading needs the token. Without it the photos are dropped and no progress
                    // is shown.
                    if (qnyToken == null) {
                        ToastUtil.showToast("图片上传失败，请稍后重试");
                        break;
                    }
                    showProgress();
                    // Photos from the "keyOfEasyPhotosResult" extra are compressed and uploaded
                    // with the token, and the result is delivered to the registered upload
                    // listener.
                    ArrayList photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                    UploadFilesUtils.compressionImageMultiple(context(), photos, qnyToken.getToken(), UploadFilesUtils.IMAGE_PERSION_ALBUM);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Starts the form without a target user, so destUserId is sent as null.
     */
    public static void startActivity(Activity context, String invitetype) {
        Intent intent = new Intent(context, PostInvitationActivity.class);
        intent.putExtra(INVITETYPE, invitetype);
        context.startActivity(intent);
    }

    /**
     * Starts the form with a target user id that is sent as destUserId.
     */
    public static void startActivity(Activity context, String invitetype, String userid) {
        Intent intent = new Intent(context, PostInvitationActivity.class);
        intent.putExtra(INVITETYPE, invitetype);
        intent.putExtra(INVITE_USERID, userid);
        context.startActivity(intent);
    }

}
