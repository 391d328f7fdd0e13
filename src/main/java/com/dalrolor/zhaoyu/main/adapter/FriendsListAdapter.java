/*
 * Binds each mutual-follow row to an AttentionBean and starts two server flows from it. The swipe
 * menu sends message.REMOVEFRIEND and drops the row locally once the server accepts. The invite
 * label runs dial, which can request video.gettoken twice. The first request fetches the
 * per-minute price, membership and balance. After the user confirms, a second request creates the
 * room, and call starts the call and publishes the details. A failure in either flow only shows
 * the server message as a toast.
 */
package com.dalrolor.zhaoyu.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.torvonex.baselibrary.ImageViewUtil;
import com.torvonex.baselibrary.StringUtils;
import com.torvonex.retrofit2.ApiWrapper;
import com.torvonex.retrofit2.Constans;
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
import com.dalrolor.zhaoyu.databinding.MessageFriendsListItemLayoutBinding;
import com.dalrolor.zhaoyu.user.ui.MemberCentreActivity;
import com.dalrolor.zhaoyu.user.ui.TopupRoseActivity;

import io.rong.callkit.RongCallKit;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Friends (mutual follows): swipe a row to remove the friend, or invite them to a video call. The
 * context must be an AppCompatActivity for the dialogs.
 */
public class FriendsListAdapter extends BaseRecyclerViewAdapter<AttentionBean, FriendsListAdapter.ViewHolder> {

    public FriendsListAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder createView(ViewGroup parent, int viewType) {
        // Inflated without attaching, since the RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.message_friends_list_item_layout, parent, false));
    }

    @Override
    protected void bindView(ViewHolder holder, AttentionBean bean, int position) {
        // A recycled row may still have its menu swiped open.
        holder.itemView.scrollTo(0, 0);
        // An empty photo falls back to the default avatar, so a recycled row never keeps the
        // previous friend's picture.
        if (!TextUtils.isEmpty(bean.getPhotograph())) {
            ImageViewUtil.LoadImageAvator(bean.getPhotograph(), holder.binding.ivAvator);
        } else {
            holder.binding.ivAvator.setImageResource(R.drawable.default_avator);
        }
        // Casts the adapter context to Activity, so building the adapter with a non-Activity
        // context fails here at bind time.
        holder.binding.ivAvator.setDat((Activity) context, bean.getHisid());
        // "1" and "2" pick the male or female icon; any other value, null included, hides the
        // icon.
        if ("1".equals(bean.getGender())) {
            holder.binding.ivGender.setVisibility(View.VISIBLE);
            holder.binding.ivGender.setImageResource(R.mipmap.attention_man);
        } else if ("2".equals(bean.getGender())) {
            holder.binding.ivGender.setVisibility(View.VISIBLE);
            holder.binding.ivGender.setImageResource(R.mipmap.attention_woman);
        } else {
            holder.binding.ivGender.setVisibility(View.GONE);
        }
        holder.binding.tvAge.setText(String.format("%s岁", bean.getAge()));
        holder.binding.tvName.setText(bean.getNickname());
        holder.binding.ivVip.setVisibility("1".equals(bean.getIsvip()) ? View.VISIBLE : View.GONE);
        holder.binding.ivSvip.setVisibility("1".equals(bean.getIssvip()) ? View.VISIBLE : View.GONE);

        // The label's visibility and text come from the friend's video, online and busy flags. The
        // click listener is set either way, so a hidden label simply can't be tapped.
        DialVideoStatus.Data data = DialVideoStatus.DialVideoInviteText(bean.getIsvideo(), bean.getOnline(), bean.getIsbusy(), "视频聊");
        holder.binding.tvOnclickInviteVideo.setVisibility(data.getVisible());
        holder.binding.tvOnclickInviteVideo.setText(data.getText());
        // -1 marks the first request, which only fetches the price.
        holder.binding.tvOnclickInviteVideo.setOnClickListener(v -> dial(bean.getHisid(), -1));
        holder.binding.rightMenu.setOnClickListener(v -> removeFriend(bean));
    }

    private void removeFriend(AttentionBean bean) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("DestUserId", bean.getHisid());
        RequestBody requestBody = new RequestBody();
        requestBody.setService(Constans.message.REMOVEFRIEND);
        requestBody.setData(map);
        ApiWrapper.request(context, requestBody, new MyObserver<String>(context) {
            @Override
            public void onSuccess(String code, String msg, String sign, String data) {
                // Removes the bound bean by equality, then redraws the whole list because no
                // position is tracked.
                getObjectList().remove(bean);
                notifyDataSetChanged();
            }

            @Override
            public void onFailure(String code, Throwable e, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    /**
     * Video invitation as on the invite-video list: video.gettoken without a room (quoted < 0)
     * quotes the price; after the user confirms it, the room is created and the call starts, asking
     * again only if the price changed. Non-members go to the member centre, a short balance to top-up.
     */
    private void dial(String userid, int quoted) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("AcceptUserId", userid);
        // iscreateroom is 0 on the price request and 1 once a confirmed price is passed in.
        map.put("iscreateroom", quoted < 0 ? 0 : 1);
        RequestBody requestBody = new RequestBody();
        requestBody.setService(Constans.onetoOnevideo.VIDEOGETTOKEN);
        requestBody.setData(map);
        ApiWrapper.request(context, requestBody, new MyObserver<String>(context) {
            @Override
            public void onSuccess(String code, String msg, String sign, String data) {
                // data is Base64 text that wraps JSON, so it is decoded before Gson parses it.
                VideoChatBean bean = new Gson().fromJson(StringUtils.decodingBase64(data), VideoChatBean.class);
                // Checks run in order: non-member, then short balance, then unchanged price. Each
                // of the first two ends the flow with a dialog that leaves this screen.
                if ("0".equals(bean.getIsvip())) {
                    confirm("您还不是多功能会员\n立即开通！", () -> context.startActivity(new Intent(context, MemberCentreActivity.class).putExtra("CurrentItem", "0")));
                } else if (bean.getBalance() < bean.getVideoamt()) {
                    confirm(String.format("与TA视频通话每分钟需要 %s 玫瑰\n您的玫瑰不足,请购买玫瑰", bean.getVideoamt()), () -> context.startActivity(new Intent(context, TopupRoseActivity.class)));
                } else if (quoted == bean.getVideoamt()) {
                    call(userid, bean);
                } else {
                    confirm(String.format("与TA视频通话每分钟需要%s玫瑰\n您当前账户余额 %s 玫瑰", bean.getVideoamt(), bean.getBalance()),
                            () -> {
                                if (quoted < 0) dial(userid, bean.getVideoamt());
                                else call(userid, bean);
                            });
                }
            }

            @Override
            public void onFailure(String code, Throwable e, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    private void call(String userid, VideoChatBean bean) {
        RongCallKit.startSingleCall(context, userid, RongCallKit.CallMediaType.CALL_MEDIA_TYPE_VIDEO);
        // Sticky, so the call screen gets the call details even though it subscribes later.
        EventBus.getDefault().postSticky(bean);
    }

    /**
     * The negative button has no action, so cancelling just closes the dialog.
     */
    private void confirm(String text, Runnable onEnsure) {
        new CircleDialog.Builder()
                .setTitle("提示")
                .setText(text)
                .setPositive("确定", v -> onEnsure.run())
                .setNegative("取消", null)
                .show(((AppCompatActivity) context).getSupportFragmentManager());
    }

    /**
     * The binding type comes from the base ViewHolder's type parameter; this class adds nothing of
     * its own.
     */
    static class ViewHolder extends BaseRecyclerViewAdapter.ViewHolder<MessageFriendsListItemLayoutBinding> {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
