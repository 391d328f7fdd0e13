/*
 * Lists users, each with avatar, gender icon, age, name, VIP/SVIP badges and a video-call button.
 * Tapping the button starts a two-step flow. startSingVideo sends "video.gettoken" with
 * iscreateroom 0 and shows a membership, top-up or price-confirmation dialog. Confirming calls
 * creatRoom, which sends the same request with iscreateroom 1, runs the checks again on the new
 * reply, and starts a RongCallKit video call plus a sticky EventBus VideoChatBean when the price
 * is unchanged. The context must be an AppCompatActivity, because the dialogs use its support
 * FragmentManager.
 */
package com.dalrolor.zhaoyu.video.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.torvonex.baselibrary.ImageViewUtil;
import com.torvonex.baselibrary.StringUtils;
import com.torvonex.retrofit2.ApiWrapper;
import com.torvonex.retrofit2.Utils.MyObserver;
import com.torvonex.retrofit2.bean.AttentionBean;
import com.torvonex.retrofit2.bean.RequestBody;
import com.torvonex.retrofit2.bean.VideoChatBean;
import com.google.gson.Gson;
import com.mylhyl.circledialog.CircleDialog;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.base.BaseRecyclerViewAdapter;
import com.dalrolor.zhaoyu.common.utils.DialVideoStatus;
import com.dalrolor.zhaoyu.common.utils.ToastUtil;
import com.dalrolor.zhaoyu.databinding.ActivityInviteVideoListItemBinding;
import com.dalrolor.zhaoyu.user.ui.MemberCentreActivity;
import com.dalrolor.zhaoyu.user.ui.TopupRoseActivity;

import io.rong.callkit.RongCallKit;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class InviteVideoListAdapter extends BaseRecyclerViewAdapter<AttentionBean ,InviteVideoListAdapter.ViewHolder> {

    /**
     * Static, so one listener is shared by every instance of this adapter and stays set after any
     * adapter is gone.
     */
    public static OnClick onClick;
    public InviteVideoListAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder createView(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_invite_video_list_item, parent, false));
    }

    @Override
    protected void bindView(ViewHolder holder, AttentionBean bean, int position) {
        // The default avatar is set explicitly when the photo is empty, so a reused row does not
        // keep an earlier user's picture.
        if (!TextUtils.isEmpty(bean.getPhotograph())) {
            ImageViewUtil.LoadImageAvator(bean.getPhotograph(), holder.binding.ivAvator);
        }else {
            holder.binding.ivAvator.setImageResource(R.drawable.default_avator);
        }
        // The context is cast to Activity here, so the adapter must be created with an Activity
        // context.
        holder.binding.ivAvator.setDat((Activity) context,bean.getHisid());

        // Gender "1" shows the man icon and "2" the woman icon. Any other value, including null,
        // hides the icon.
        if ("1".equals(bean.getGender())){
            holder.binding.ivGender.setVisibility(View.VISIBLE);
            holder.binding.ivGender.setImageResource(R.mipmap.attention_man);
        }else if ("2".equals(bean.getGender())){
            holder.binding.ivGender.setVisibility(View.VISIBLE);
            holder.binding.ivGender.setImageResource(R.mipmap.attention_woman);
        }else {
            holder.binding.ivGender.setVisibility(View.GONE);
        }
        // The age is shown with a 岁 suffix, for example "25" becomes "25岁".
        holder.binding.tvAge.setText(String.format("%s岁", bean.getAge()));
        holder.binding.tvName.setText(bean.getNickname());

        if ("1".equals(bean.getIsvip())) {
            holder.binding.ivVip.setVisibility(View.VISIBLE);
        } else {
            holder.binding.ivVip.setVisibility(View.GONE);
        }
        if ("1".equals(bean.getIssvip())) {
            holder.binding.ivSvip.setVisibility(View.VISIBLE);
        } else {
            holder.binding.ivSvip.setVisibility(View.GONE);
        }

        // DialVideoStatus turns the user's isvideo, online and isbusy values into both the
        // button's visibility and its label.
        DialVideoStatus.Data data = DialVideoStatus.DialVideoInviteText(bean.getIsvideo(), bean.getOnline(), bean.getIsbusy(), "视频聊");
        holder.binding.tvOnclickInviteVideo.setVisibility(data.getVisible());
        holder.binding.tvOnclickInviteVideo.setText(data.getText());
        // The listener captures this bean's hisid, so each row calls the user it shows.
        holder.binding.tvOnclickInviteVideo.setOnClickListener(v -> {
            startSingVideo(bean.getHisid());
        });
    }
    //开始单人聊
    private void startSingVideo(String userid) {

        // iscreateroom 0 makes this first request lead only to dialogs. No call is started until
        // creatRoom runs.
        Map<String, Object> map = new HashMap<>();
        map.put("AcceptUserId", userid);
        map.put("iscreateroom", 0);
        RequestBody requestBody = new RequestBody();
        requestBody.setService("video.gettoken");
        requestBody.setData(map);
        ApiWrapper.request(context, requestBody, new MyObserver<String>(context) {
            @Override
            public void onSuccess(String code, String msg, String resultCode, String data) {
                // The data string is Base64 text. It is decoded and then parsed as JSON into a
                // VideoChatBean.
                VideoChatBean videoChatBean = new Gson().fromJson(StringUtils.decodingBase64(data), VideoChatBean.class);
                // A membership value of "0" takes priority over the balance check and offers the
                // member centre, opened with CurrentItem "0".
                if ("0".equals(videoChatBean.getIsvip())) {
                    new CircleDialog.Builder()
                            .setTitle("提示")
                            .setText("您还不是多功能会员\n立即开通！")
                            .setPositive("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    context.startActivity(new Intent(context, MemberCentreActivity.class).putExtra("CurrentItem", "0"));
                                }
                            })
                            .setNegative("取消", v -> {

                            }).show(getSupportFragmentManager());
                } else {
                    // The balance is compared with the per-minute price. Balance 5 with price 10
                    // asks the user to top up. Balance 10 with price 10 passes on to the
                    // confirmation dialog.
                    if (videoChatBean.getBalance() < videoChatBean.getVideoamt()) {
                        new CircleDialog.Builder()
                                .setTitle("提示")
                                .setText(String.format("与TA视频通话每分钟需要 %s 玫瑰\n您的玫瑰不足,请购买玫瑰",videoChatBean.getVideoamt()))
                                .setPositive("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        context.startActivity(new Intent(context, TopupRoseActivity.class));
                                    }
                                })
                                .setNegative("取消", v -> {

                                }).show(getSupportFragmentManager());
                    } else {
                        new CircleDialog.Builder()
                                .setTitle("提示")
                                .setText(String.format("与TA视频通话每分钟需要%s玫瑰\n您当前账户余额 %s 玫瑰",videoChatBean.getVideoamt(),videoChatBean.getBalance()))
                                .setPositive("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The price the user has just seen is passed on, so
                                        // creatRoom can tell whether it changed between the two
                                        // requests.
                                        creatRoom(userid, videoChatBean.getVideoamt());
                                    }
                                })
                                .setNegative("取消", v -> {

                                }).show(getSupportFragmentManager());
                    }
                }
            }

            @Override
            public void onFailure(String code, Throwable e, String msg) {
                // On failure, the server's message is shown as a toast and no dialog opens.
                ToastUtil.showToast(msg);
            }
        });
    }

    /**
     * This throws ClassCastException if the context is not an AppCompatActivity. Every dialog in
     * this adapter depends on it.
     */
    private FragmentManager getSupportFragmentManager() {
        return ((AppCompatActivity) context).getSupportFragmentManager();
    }


    /**
     * This repeats the token request with iscreateroom 1. The membership and balance checks run
     * again on the new reply rather than trusting the first one.
     */
    private void creatRoom(String targetId, int videoamt) {
        Map<String, Object> map = new HashMap<>();
        map.put("AcceptUserId", targetId);
        map.put("iscreateroom", 1);
        RequestBody requestBody = new RequestBody();
        requestBody.setService("video.gettoken");
        requestBody.setData(map);
        ApiWrapper.request(context, requestBody, new MyObserver<String>(context) {
            @Override
            public void onSuccess(String code, String msg, String resultCode, String data) {
                VideoChatBean videoChatBean = new Gson().fromJson(StringUtils.decodingBase64(data), VideoChatBean.class);
                if ("0".equals(videoChatBean.getIsvip())) {
                    new CircleDialog.Builder()
                            .setTitle("提示")
                            .setText("您还不是多功能会员\n立即开通！")
                            .setPositive("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) { ;
                                    context.startActivity(new Intent(context, MemberCentreActivity.class).putExtra("CurrentItem", "0"));
                                }
                            })
                            .setNegative("取消", v -> {

                            }).show(getSupportFragmentManager());
                } else {
                    if (videoChatBean.getBalance() < videoChatBean.getVideoamt()) {
                        new CircleDialog.Builder()
                                .setTitle("提示")
                                .setText(String.format("与TA视频通话每分钟需要 %s 玫瑰\n您的玫瑰不足,请购买玫瑰",videoChatBean.getVideoamt()))
                                .setPositive("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        context.startActivity(new Intent(context, TopupRoseActivity.class));
                                    }
                                })
                                .setNegative("取消", v -> {

                                }).show(getSupportFragmentManager());
                    } else{
                        // If the price still equals the one the user confirmed, the call starts at
                        // once. If it changed, for example from 10 confirmed to 12 now, the dialog
                        // shows 12 and asks again before calling.
                        if (videoamt == videoChatBean.getVideoamt()) {
                            RongCallKit.startSingleCall(context, targetId, RongCallKit.CallMediaType.CALL_MEDIA_TYPE_VIDEO);
                            // A sticky post is kept by EventBus, so a subscriber that registers
                            // after the call screen opens still receives this call's details.
                            EventBus.getDefault().postSticky(new VideoChatBean(videoChatBean.getVideoid(), videoChatBean.getUserid(), videoChatBean.getAcceptuserid(), videoChatBean.getNickname(), videoChatBean.getPhotograph(), videoChatBean.getBirthday(), videoChatBean.getLongitude(), videoChatBean.getLatitude()));
                        } else {
                            new CircleDialog.Builder()
                                    .setTitle("提示")
                                    .setText(String.format("与TA视频通话每分钟需要%s玫瑰\n您当前账户余额 %s 玫瑰",videoChatBean.getVideoamt(),videoChatBean.getBalance()))
                                    .setPositive("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            RongCallKit.startSingleCall(context, targetId, RongCallKit.CallMediaType.CALL_MEDIA_TYPE_VIDEO);
                                            EventBus.getDefault().postSticky(new VideoChatBean(videoChatBean.getVideoid(), videoChatBean.getUserid(), videoChatBean.getAcceptuserid(), videoChatBean.getNickname(), videoChatBean.getPhotograph(), videoChatBean.getBirthday(), videoChatBean.getLongitude(), videoChatBean.getLatitude()));
                                        }
                                    })
                                    .setNegative("取消", v -> {

                                    }).show(getSupportFragmentManager());
                        }
                    }
                }
            }

            @Override
            public void onFailure(String code, Throwable e, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    /**
     * This replaces the one static listener for every instance of this adapter.
     */
    public static void setOnClick(OnClick onClick) {
        InviteVideoListAdapter.onClick = onClick;
    }

    static class ViewHolder extends BaseRecyclerViewAdapter.ViewHolder<ActivityInviteVideoListItemBinding>{


        public ViewHolder(View rootView) {
            super(rootView);
        }
    }

    /**
     * Implementations receive the user id (hisid) of the selected row.
     */
    public interface OnClick{
         void  onclick(String hisid);
    }
}
