/*
 * Shows a bottom action sheet for one item of a dynamic list and runs the action the user picks on
 * it. initView reads the item from the fragment arguments, sets the follow label, and wires each
 * row: follow or unfollow (unfollow asks for confirmation first), report (opens a web page with a
 * JSON payload), dislike, and chat (either a greeting request or a private RongIM conversation).
 * Server calls go through ApiWrapper, and their MyObserver callbacks show the returned message as
 * a toast. After a follow toggle succeeds, the optional Attention listener gets 0 or 1, so callers
 * must put the item in the arguments and may set the listener before showing the sheet.
 */
package com.dalrolor.zhaoyu.main.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.torvonex.retrofit2.ApiWrapper;
import com.torvonex.retrofit2.Utils.MyObserver;
import com.torvonex.retrofit2.bean.DynamicListBean;
import com.torvonex.retrofit2.bean.RequestBody;
import com.google.gson.Gson;
import com.mylhyl.circledialog.CircleDialog;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.common.commonactivity.Routing;
import com.dalrolor.zhaoyu.common.commonactivity.ui.JsBridgePayActivity;
import com.dalrolor.zhaoyu.common.utils.ToastUtil;
import com.dalrolor.zhaoyu.databinding.DynamicItemOperatingBinding;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.Map;

/**
 * description:动态列表item 操作弹框
 */
public class DynamiCoperatingItemDialog extends DialogFragment {
    /**
     * Created in onCreateView; every row listener reads its views.
     */
    private DynamicItemOperatingBinding binding;
    /**
     * Filled from the arguments in initView and never updated here, so it keeps the follow state
     * the sheet opened with.
     */
    DynamicListBean.ListBean data;
    /**
     * Optional; when null, a successful follow toggle notifies no one.
     */
    public Attention attention;

    public DynamiCoperatingItemDialog() {

    }

    /**
     * Runs once the dialog window exists: it stretches the width to the full display width in
     * pixels, keeps the height from the window attributes, and sets a fully transparent background
     * so only the inflated layout is drawn.
     */
    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * Builds a title-less dialog pinned to the bottom at full width and wrapped height; back press
     * and a touch outside both close it.
     */
    public Dialog onCreateDialog(Bundle savedinstancestate) {
        Dialog dialog = new Dialog(getActivity(), R.style.BottomFragmentDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window win = dialog.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        win.setAttributes(params);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with the fragment's own inflater and not attached to the container; the dialog
        // window hosts the returned root.
        binding = DynamicItemOperatingBinding.inflate(getLayoutInflater());

        initView();
        return binding.getRoot();
    }

    private void initView() {
        // Precondition: the arguments must hold a DynamicListBean.ListBean under "data"; missing
        // arguments or a missing or other-typed value make this line throw.
        data = (DynamicListBean.ListBean) getArguments().getSerializable("data");
        // Only the value 1 counts as followed; any other value shows the follow label.
        if (1 == data.getIsfollow()) {
            binding.tvDynamicItemAttention.setText("已关注");
        } else {
            binding.tvDynamicItemAttention.setText("关注");
        }
        binding.llDynamicItemAttention.setOnClickListener(v -> {
            // Unfollowing needs confirmation; cancelling does nothing and leaves the sheet open.
            if (1 == data.getIsfollow()) {
                new CircleDialog.Builder()
                        .setTitle("提示")
                        .setText("确认取消关注吗？")
                        .setPositive("确定", v1 -> {
                            attention(data.getReleaseuserid());
                            dismiss();
                        })
                        .setNegative("取消", v12 -> {
                        })
                        .show(getChildFragmentManager());
            } else {
                // Following needs no confirmation; the request is asynchronous, so the sheet
                // closes before the result arrives.
                attention(data.getReleaseuserid());
                dismiss();
            }
        });

        binding.llDynamicItemReport.setOnClickListener(v -> {
            // For example, a dynamic id of 5 from user "u1" becomes a JSON object with dynamicId
            // 5, releaseuserid "u1" and type "2"; HashMap sets no key order.
            Map<String, Object> hashMap =  new HashMap<>();
            hashMap.put("dynamicId", data.getDynamicid());
            hashMap.put("releaseuserid", data.getReleaseuserid());
            hashMap.put("type", "2");
            String d = new Gson().toJson(hashMap);
            JsBridgePayActivity.loadJsActivityReport(getActivity(), Routing.INFORM, d);
            dismiss();
        });

        binding.tvDismiss.setOnClickListener(v -> dismiss());

        // Dislike sends type "1" with the dynamic id as destId and closes the sheet without
        // waiting; the toast appears when the server answers.
        binding.llDynamicItemUnlike.setOnClickListener(v -> {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("type", "1");
            hashMap.put("destId", data.getDynamicid());
            RequestBody requestBody = new RequestBody();
            requestBody.setService("dynamic.dislike");
            requestBody.setData(hashMap);
            ApiWrapper.request(getActivity(),requestBody, new MyObserver<String>(getActivity()) {
                @Override
                public void onSuccess(String code, String msg, String data, String inputTime) {
                    ToastUtil.showToast(msg);
                }

                @Override
                public void onFailure(String code, Throwable throwable, String errorMsg) {
                    ToastUtil.showToast(errorMsg);
                }
            });
            dismiss();
        });

        binding.llDynamicItemChat.setOnClickListener(v -> {
            // An issayhello of 1 means a greeting must come before chatting; confirming sends it,
            // but neither button closes this sheet.
            if (1 == data.getIssayhello()) {
                new CircleDialog.Builder()
                        .setTitle("提示")
                        .setText("您们还不是好友,打招呼后待对方同意即可私聊！")
                        .setPositive("确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                sayhello(data.getReleaseuserid());
                            }
                        })
                        .setNegative("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .show(getChildFragmentManager());
            } else {
                Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
                String id = data.getReleaseuserid();
                // The chat title uses the alias when it is non-empty and falls back to the
                // nickname otherwise.
                String name = TextUtils.isEmpty(data.getAliasname()) ? data.getNickname() : data.getAliasname();
                RongIM.getInstance().startConversation(getContext(), conversationType, id, name, null);
            }

        });
    }

    /**
     * Sends a greeting to the given user id under "hisid"; it only shows the server message or
     * error text and changes no state here.
     */
    final void  sayhello(String id) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("hisid", id);
        RequestBody requestBody = new RequestBody();
        requestBody.setService("userother.sayhello");
        requestBody.setData(hashMap);
        ApiWrapper.request(getActivity(),requestBody, new MyObserver<String>(getActivity()) {
            @Override
            public void onSuccess(String code, String msg, String data, String inputTime) {
                ToastUtil.showToast(msg);
            }

            @Override
            public void onFailure(String code, Throwable throwable, String errorMsg) {
                ToastUtil.showToast(errorMsg);
            }
        });
    }

    /**
     * Receives 0 after a successful unfollow and 1 after a successful follow.
     */
    public interface Attention {
        void attention(int type);
    }
    public void setAttention(Attention attention) {
        this.attention = attention;
    }

    /**
     * Sends the same follow service request for both directions, so the server decides whether
     * this follows or unfollows. For example, with isfollow 1 a success passes 0 to the listener,
     * and with isfollow 0 it passes 1. A failure shows nothing and does not call the listener.
     */
    public void attention(String DestUserId) {

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("DestUserId", DestUserId);
        RequestBody requestBody = new RequestBody();
        requestBody.setService("userother.operatefollow");
        requestBody.setData(hashMap);
        ApiWrapper.request(getActivity(), requestBody, new MyObserver<String>(getActivity()) {
            @Override
            public void onSuccess(String code, String msg, String data, String inputTime) {
                ToastUtil.showToast(msg);
                if (attention != null) {
                    // The outer-class qualifier is needed because the onSuccess parameter named
                    // data hides the item field; the value read here is the state from before the
                    // request.
                    if (1 == DynamiCoperatingItemDialog.this.data.getIsfollow()) {
                        attention.attention(0);
                    } else {
                        attention.attention(1);
                    }

                }
            }


            @Override
            public void onFailure(String code, Throwable throwable, String errorMsg) {
            }
        });
    }
}
