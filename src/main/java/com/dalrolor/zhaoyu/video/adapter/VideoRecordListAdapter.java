/*
 * Binds video-call history rows and drives the flow for calling the other user back. Tapping
 * invite calls startSingVideo, which asks the video.gettoken service, with iscreateroom 0, for the
 * caller's VIP flag, balance and per-minute price, then shows one of three dialogs. Confirming the
 * price dialog calls creatRoom, which repeats the request with iscreateroom 1. If its checks pass,
 * it starts a RongCallKit video call and posts the call data as a sticky EventBus event. Delete
 * and follow taps go to listeners held in static fields, so every instance reports to whichever
 * listener was set last.
 */
package com.dalrolor.zhaoyu.video.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.torvonex.baselibrary.ImageViewUtil;
import com.torvonex.baselibrary.StringUtils;
import com.torvonex.baselibrary.TimeUtils;
import com.torvonex.retrofit2.ApiWrapper;
import com.torvonex.retrofit2.Utils.MyObserver;
import com.torvonex.retrofit2.bean.RequestBody;
import com.torvonex.retrofit2.bean.VideoChatBean;
import com.torvonex.retrofit2.bean.VideoRecordListBean;
import com.google.gson.Gson;
import com.mylhyl.circledialog.CircleDialog;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.base.BaseRecyclerViewAdapter;
import com.dalrolor.zhaoyu.common.utils.DialVideoStatus;
import com.dalrolor.zhaoyu.common.utils.ToastUtil;
import com.dalrolor.zhaoyu.databinding.VideoRecordListFragmentItemLayoutBinding;
import com.dalrolor.zhaoyu.user.ui.MemberCentreActivity;
import com.dalrolor.zhaoyu.user.ui.TopupRoseActivity;
import com.dalrolor.zhaoyu.video.ui.VideoRecordingActivity;

import io.rong.callkit.RongCallKit;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class VideoRecordListAdapter extends BaseRecyclerViewAdapter<VideoRecordListBean.ListBean, VideoRecordListAdapter.ViewHolder> {

    /**
     * Static, so it is shared by all adapter instances and keeps the last listener passed to
     * deleteVideo until it is replaced. While it is null, delete taps do nothing.
     */
    public static Delete deletes;
    /**
     * The same rule applies to follow taps, with the listener set through setattention.
     */
    public static Attention attentions;

    public VideoRecordListAdapter(Context context) {
        super(context);
    }

    @Override
    protected VideoRecordListAdapter.ViewHolder createView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.video_record_list_fragment_item_layout, parent, false);
        return new VideoRecordListAdapter.ViewHolder(view);
    }

    static class ViewHolder extends BaseRecyclerViewAdapter.ViewHolder<VideoRecordListFragmentItemLayoutBinding> {

        public ViewHolder(View view) {
            super(view);

        }
    }

    @Override
    protected void bindView(VideoRecordListAdapter.ViewHolder holder, VideoRecordListBean.ListBean beans, int position) {
        // The adapter's context must be a VideoRecordingActivity, or this cast throws. Its
        // isdelete flag sets the delete icon on each row, and in this adapter that visibility only
        // changes when rows are rebound.
        if (((VideoRecordingActivity) context).isdelete){
            holder.binding.ivDelete.setVisibility(View.VISIBLE);
        }else {
            holder.binding.ivDelete.setVisibility(View.INVISIBLE);
        }
        ImageViewUtil.LoadImage(beans.getOtherimgurl(),holder.binding.backgroundIamge);
        ImageViewUtil.LoadImageAvator(beans.getOtherimgurl(),holder.binding.ivAvator);
        holder.binding.ivAvator. setDat((Activity) context,beans.getOtheruserid());
        // Connect type "1" shows as an inbound call, with total income in coins. Any other value,
        // including null, shows as an outbound call, with total spend in roses. allincome is
        // formatted exactly as given.
        if ("1".equals(beans.getConnecttype())){
            holder.binding.ivRecordType.setImageResource(R.mipmap.video_record_list_inbound_icon);
            holder.binding.tvIncomeTitle.setText("本次总收益");
            holder.binding.tvIncome.setText(String.format("%s 找鱼币", beans.getAllincome()));
        }else {
            holder.binding.ivRecordType.setImageResource(R.mipmap.video_record_list_breathe_out_icon);
            holder.binding.tvIncomeTitle.setText("本次总消费");
            holder.binding.tvIncome.setText(String.format("%s 玫瑰", beans.getAllincome()));
        }
        holder.binding.tvTime.setText(beans.getEnddate());
        holder.binding.tvName.setText(beans.getOthername());
       // talktime is parsed as an int before formatting. A null or non-numeric value throws
       // NumberFormatException, leaving the rest of the row unbound.
       String time = TimeUtils.secondTo(Integer.parseInt(beans.getTalktime()));
        holder.binding.tvCallTime.setText(String.format("通话时长： %s", time));
        // Only isfollow == 1 shows the unfollow label. The attention listener receives the whole
        // bean, so it can read this state itself.
        if (1 == beans.getIsfollow()) {
            holder.binding.tvOnclickAttention.setText("取消关注");
        }else {
            holder.binding.tvOnclickAttention.setText("关注TA");
        }
        // The invite button's visibility and label come from DialVideoStatus, given the row's
        // video, online and busy flags plus the default label.
        DialVideoStatus.Data data = DialVideoStatus.DialVideoInviteText(beans.getIsvideo(), beans.getOnline(), beans.getIsbusy(),"发起聊天");
        holder.binding.tvOnclickInviteVideo.setVisibility(data.getVisible());
        holder.binding.tvOnclickInviteVideo.setText(data.getText());
        // Listeners are set again on every bind, so a recycled row acts on the entry it now shows.
        holder.binding.ivDelete.setOnClickListener(view -> {
            if (deletes!=null)
                deletes.delete(beans.getVideoid());
        });
        holder.binding.tvOnclickAttention.setOnClickListener(view -> {
            if (attentions!=null)
                attentions.attention(beans);
        });
        holder.binding.tvOnclickInviteVideo.setOnClickListener(view -> startSingVideo(beans.getOtheruserid()));

    }

    /**
     * First step of the call flow, a price check only (iscreateroom 0). The reply's data is
     * Base64-decoded, then parsed by Gson into VideoChatBean. A non-VIP flag of "0" leads to a
     * membership dialog. A balance below the per-minute price leads to a top-up dialog: with price
     * 10, a balance of 8 tops up, while a balance of 10 passes because the test is strict.
     * Otherwise, a dialog shows price and balance, and only its confirm button moves on to
     * creatRoom.
     */
    private void startSingVideo(String userid) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("AcceptUserId", userid);
        map.put("iscreateroom",0);
        RequestBody body = new RequestBody();
        body.setService("video.gettoken");
        body.setData(map);
        ApiWrapper.request(context, body, new MyObserver<String>(context) {
            @Override
            public void onSuccess(String code, String message, String extra, String data) {
                String decodingBase64 = StringUtils.decodingBase64(data);
                Gson gson = new Gson();
                VideoChatBean videoBean = gson.fromJson(decodingBase64, VideoChatBean.class);
                if ("0".equals(videoBean.getIsvip())) {
                    new CircleDialog.Builder()
                            .setTitle("提示")
                            .setText("您还不是多功能会员\n立即开通！")
                            .setPositive("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // CurrentItem is sent as the string "0", not an int, so the
                                    // receiving screen must read it as a string extra.
                                    context.startActivity(new Intent(context, MemberCentreActivity.class).putExtra("CurrentItem", "0"));
                                }
                            })
                            .setNegative("取消", view2 -> {
                            })
                            .show(getSupportFragmentManager());
                } else {
                    if (videoBean.getBalance() < videoBean.getVideoamt()) {
                        new CircleDialog.Builder()
                                .setTitle("提示")
                                .setText(String.format("与TA视频通话每分钟需要 %s 玫瑰\n您的玫瑰不足,请购买玫瑰", videoBean.getVideoamt()))
                                .setPositive("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        context.startActivity(new Intent(context, TopupRoseActivity.class));
                                    }
                                })
                                .setNegative("取消", view2 -> {
                                })
                                .show(getSupportFragmentManager());
                    } else {
                        new CircleDialog.Builder()
                                .setTitle("提示")
                                .setText(String.format("与TA视频通话每分钟需要%s玫瑰\n您当前账户余额 %s 玫瑰", videoBean.getVideoamt(), videoBean.getBalance()))
                                .setPositive("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Passes the price the user just agreed to, so creatRoom
                                        // can detect a price change on the server.
                                        creatRoom(userid,videoBean.getVideoamt());
                                    }
                                })
                                .setNegative("取消", view2 -> {
                                })
                                .show(getSupportFragmentManager());
                    }
                }
            }

            @Override
            public void onFailure(String code, Throwable throwable, String message) {
                // On a failed request, only the message is shown and the flow stops here.
                ToastUtil.showToast(message);
            }
        });
    }

    /**
     * CircleDialog is shown through this fragment manager, so the adapter's context must be an
     * AppCompatActivity; the cast throws otherwise.
     */
    private FragmentManager getSupportFragmentManager() {
        return ((AppCompatActivity) context).getSupportFragmentManager();
    }

    /**
     * Second step (iscreateroom 1). It repeats the VIP and balance checks on fresh server data,
     * which may differ from what the first dialog showed. If the price still equals videoamt, the
     * call starts at once. Otherwise, the new price and balance are shown, and the call starts
     * only on confirm. For example, if the user agreed to 10 and the server now says 12 with a
     * balance of 20, a second dialog asks about 12.
     */
    private void creatRoom(String userid, int videoamt) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("AcceptUserId", userid);
        map.put("iscreateroom",1);
        RequestBody body = new RequestBody();
        body.setService("video.gettoken");
        body.setData(map);
        ApiWrapper.request(context, body, new MyObserver<String>(context) {
            @Override
            public void onSuccess(String code, String message, String extra, String data) {
                String decodingBase64 = StringUtils.decodingBase64(data);
                Gson gson = new Gson();
                VideoChatBean videoBean = gson.fromJson(decodingBase64, VideoChatBean.class);
                if ("0".equals(videoBean.getIsvip())) {
                    new CircleDialog.Builder()
                            .setTitle("提示")
                            .setText("您还不是多功能会员\n立即开通！")
                            .setPositive("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    context.startActivity(new Intent(context, MemberCentreActivity.class).putExtra("CurrentItem", "0"));
                                }
                            })
                            .setNegative("取消", view2 -> {
                            })
                            .show(getSupportFragmentManager());
                } else {
                    if (videoBean.getBalance() < videoBean.getVideoamt()) {
                        new CircleDialog.Builder()
                                .setTitle("提示")
                                .setText(String.format("与TA视频通话每分钟需要 %s 玫瑰\n您的玫瑰不足,请购买玫瑰", videoBean.getVideoamt()))
                                .setPositive("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        context.startActivity(new Intent(context, TopupRoseActivity.class));
                                    }
                                })
                                .setNegative("取消", view2 -> {
                                })
                                .show(getSupportFragmentManager());
                    } else {
                        if (videoamt == videoBean.getVideoamt()) {
                                // Starts a one-to-one video call to the other user, then posts the
                                // call details as a sticky event, so a subscriber that registers
                                // later still receives the latest one.
                                RongCallKit.startSingleCall(context, userid, RongCallKit.CallMediaType.CALL_MEDIA_TYPE_VIDEO);
                            EventBus.getDefault().postSticky(new VideoChatBean(videoBean.getVideoid(), videoBean.getUserid(),
                                    videoBean.getAcceptuserid(), videoBean.getNickname(), videoBean.getPhotograph(),
                                    videoBean.getBirthday(), videoBean.getLongitude(), videoBean.getLatitude()));
                        } else {
                            new CircleDialog.Builder()
                                    .setTitle("提示")
                                    .setText(String.format("与TA视频通话每分钟需要%s玫瑰\n您当前账户余额 %s 玫瑰", videoBean.getVideoamt(), videoBean.getBalance()))
                                    .setPositive("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                                // This is the same call start as the unchanged-price
                                                // path, reached only after the user accepts the new
                                                // price.
                                                RongCallKit.startSingleCall(context, userid, RongCallKit.CallMediaType.CALL_MEDIA_TYPE_VIDEO);
                                            EventBus.getDefault().postSticky(new VideoChatBean(videoBean.getVideoid(), videoBean.getUserid(),
                                                    videoBean.getAcceptuserid(), videoBean.getNickname(), videoBean.getPhotograph(),
                                                    videoBean.getBirthday(), videoBean.getLongitude(), videoBean.getLatitude()));
                                        }
                                    })
                                    .setNegative("取消", view2 -> {
                                    })
                                    .show(getSupportFragmentManager());
                        }
                    }
                }
            }

            @Override
            public void onFailure(String code, Throwable throwable, String message) {
                // As in the first step, a failure only shows the message; no dialog opens and no
                // call starts.
                ToastUtil.showToast(message);
            }
        });
    }

    /**
     * Registers the delete listener for all instances at once. Passing null turns delete taps into
     * no-ops.
     */
    public static void deleteVideo(Delete delete){
        deletes=delete;
    }
    /**
     * Registers the follow listener for all instances. Passing null turns follow taps into no-ops.
     */
    public static void setattention(Attention attention){
        attentions=attention;
    }

    /**
     * Receives the video id of the row whose delete icon was tapped.
     */
    public interface Delete{
        void delete(String videoID);
    }

    /**
     * Receives the full row bean for a follow or unfollow tap, including its current isfollow
     * value.
     */
    public interface Attention{
        void attention(VideoRecordListBean.ListBean bean);
    }
}
