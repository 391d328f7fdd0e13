/*
 * Binds each short-video entry into a full-screen list item and wires its like, follow, comment,
 * invite and video-call controls. Visibility rules compare the entry's owner with the signed-in
 * user id read from SharedUtils. Each control updates the entry object and its views at once, then
 * sends an ApiWrapper request; the like and follow success callbacks do nothing further. A call
 * takes two "video.gettoken" requests in order: startSingVideo with iscreateroom 0 quotes the
 * price, and only after the user confirms does creatRoom repeat it with iscreateroom 1 and start
 * the RongCallKit call.
 */
package com.dalrolor.zhaoyu.video.adapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import cn.jzvd.JZDataSource;

import com.torvonex.baselibrary.ImageViewUtil;
import com.torvonex.baselibrary.SharedUtils;
import com.torvonex.baselibrary.StringUtils;
import com.torvonex.retrofit2.ApiWrapper;
import com.torvonex.retrofit2.Utils.MyObserver;
import com.torvonex.retrofit2.bean.RequestBody;
import com.torvonex.retrofit2.bean.VideoChatBean;
import com.torvonex.retrofit2.bean.VideoListBean;
import com.google.gson.Gson;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.mylhyl.circledialog.CircleDialog;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.base.BaseRecyclerViewAdapter;
import com.dalrolor.zhaoyu.base.ZFApplication;
import com.dalrolor.zhaoyu.common.utils.DialVideoStatus;
import com.dalrolor.zhaoyu.common.utils.NoDoubleClickListener;
import com.dalrolor.zhaoyu.common.utils.ToastUtil;
import com.dalrolor.zhaoyu.databinding.VerticalListItemLayoutBinding;
import com.dalrolor.zhaoyu.invitation.ui.PostInvitationActivity;
import com.dalrolor.zhaoyu.user.ui.MemberCentreActivity;
import com.dalrolor.zhaoyu.user.ui.TopupRoseActivity;
import com.dalrolor.zhaoyu.video.ui.VerticalRecyclerViewActivity;
import com.dalrolor.zhaoyu.video.wight.CommentBottomSheetDialogFragment;
import com.dalrolor.zhaoyu.video.wight.Likelayout;

import io.rong.callkit.RongCallKit;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Several paths cast the adapter's context to Activity, AppCompatActivity or
 * VerticalRecyclerViewActivity, so it must be an instance of the last one for every control to
 * work.
 */
public class VerticalRecyclerViewAdapter extends BaseRecyclerViewAdapter<VideoListBean.ListBean, VerticalRecyclerViewAdapter.ViewHolder> {

    public VerticalRecyclerViewAdapter(Context context) {
        super(context);
    }

    @Override
    protected VerticalRecyclerViewAdapter.ViewHolder createView(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the root layout params sized for the
        // parent while leaving the attach step to the RecyclerView.
        return new VerticalRecyclerViewAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.vertical_list_item_layout, parent, false));
    }

    @Override
    protected void bindView(VerticalRecyclerViewAdapter.ViewHolder holder, VideoListBean.ListBean object, int position) {
        if (object != null) {
            // Entries whose intid is zero or negative hide the like and comment controls, so "0"
            // hides them and "12" shows them. Both branches set visibility because a recycled
            // holder may still carry the previous entry's state.
            if(Integer.parseInt(object.getIntid())<=0 ){
                holder.binding.ivLikeIcon.setVisibility(View.INVISIBLE);
                holder.binding.tvLikeNumber.setVisibility(View.INVISIBLE);
                holder.binding.ivSpeak.setVisibility(View.INVISIBLE);
                holder.binding.tvSpeakNumber.setVisibility(View.INVISIBLE);
            } else {
                holder.binding.ivLikeIcon.setVisibility(View.VISIBLE);
                holder.binding.tvLikeNumber.setVisibility(View.VISIBLE);
                holder.binding.ivSpeak.setVisibility(View.VISIBLE);
                holder.binding.tvSpeakNumber.setVisibility(View.VISIBLE);
            }
            // The call button is hidden on the signed-in user's own entry, since calling oneself
            // makes no sense.
            if(object.getUserid().equals(SharedUtils.getString(SharedUtils.userID))){
                holder.binding.tvOnclickVideoInvite.setVisibility(View.INVISIBLE);
            } else {
                // DialVideoStatus picks both the visibility and the label from the entry's
                // isvideo, online and isbusy values, with "视频聊" passed as the base label.
                DialVideoStatus.Data data = DialVideoStatus.DialVideoInviteText(object.getIsvideo(), object.getOnline(), object.getIsbusy(), "视频聊");
                holder.binding.tvOnclickVideoInvite.setVisibility(data.getVisible());
                holder.binding.tvOnclickVideoInvite.setText(data.getText());
            }
            // Recycled holders still contain the chips of the entry they last showed, so the
            // container is emptied before the current tags are added.
            holder.binding.llTag.removeAllViews();
            for(int i=0;i<object.getTags().size();i++){
                // Tags with empty content are skipped even when they have a title, so no chip with
                // a blank value appears.
                if(!TextUtils.isEmpty(object.getTags().get(i).getContent())) {
                    // The chip is inflated with no parent, so its layout params stay unset until
                    // addView gives it LinearLayout params. That is why the margin is read and
                    // changed only after the view is added.
                    View view = LayoutInflater.from(context).inflate(R.layout.video_list_tag_bg, null);
                    ((TextView) view.findViewById(R.id.tv_tag_title)).setText(object.getTags().get(i).getTitle());
                    ((TextView) view.findViewById(R.id.tv_tag_content)).setText(object.getTags().get(i).getContent());
                    holder.binding.llTag.addView(view);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                    // The 15 is a raw pixel value and does not scale with screen density.
                    layoutParams.topMargin = 15;
                    view.setLayoutParams(layoutParams);
                }
            }
            // Tapping the tag button hides it and shows the chips. They slide in and fade in over
            // 2 s, stay for a 3 s delay, then slide out over 2 s, and then the button returns,
            // about 7 s in all. The button is GONE the whole time, so it cannot be tapped again
            // mid-sequence.
            holder.binding.rlStartTag.setOnClickListener(v -> {
                holder.binding.rlStartTag.setVisibility(View.GONE);
                holder.binding.llTag.setVisibility(View.VISIBLE);
                AnimatorSet showOneAnimSet = getShowAnimSetTag(holder.binding.llTag);
                AnimatorSet hideOneAnimSet = getHideAnimSetTag(holder.binding.llTag);
                showOneAnimSet.start();
                // The hide set is started only from the show set's end callback, which is what
                // chains the slide-in, the pause and the slide-out.
                showOneAnimSet.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        hideOneAnimSet.start();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
                hideOneAnimSet.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Restoring the button and hiding the chips only at the end of the
                        // slide-out leaves the item as it was before the tap.
                        holder.binding.rlStartTag.setVisibility(View.VISIBLE);
                        holder.binding.llTag.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
            });
            ImageViewUtil.LoadImageAvator(object.getPhotograph(), holder.binding.ivAvator);
            // setDat receives the hosting activity and the entry owner's id. The cast requires the
            // adapter context to be an Activity.
            holder.binding.ivAvator.setDat((Activity) context, object.getUserid());
            // The follow button shows only for other users whom the current user has not followed.
            // Its scale is reset to 1 because the follow animation leaves it at scale 0, and a
            // recycled holder would otherwise show it invisible.
            if(object.getUserid().equals(SharedUtils.getString(SharedUtils.userID))){
                holder.binding.ivIsAttention.setVisibility(View.INVISIBLE);
            } else {
                if(object.isIsfollow()){
                    holder.binding.ivIsAttention.setVisibility(View.INVISIBLE);
                } else {
                    holder.binding.ivIsAttention.setScaleX(1.0f);
                    holder.binding.ivIsAttention.setScaleY(1.0f);
                    holder.binding.ivIsAttention.setVisibility(View.VISIBLE);
                }
            }
            // The like state arrives as a string flag, and only "1" counts as liked.
            if("1".equals(object.getIslike())){
                holder.binding.ivLikeIcon.setLiked(true);
            } else {
                holder.binding.ivLikeIcon.setLiked(false);
            }
            holder.binding.tvLikeNumber.setText(object.getFabulouscount());
            holder.binding.tvSpeakNumber.setText(object.getCommentcount());
            holder.binding.tvName.setText(object.getNickname());
            holder.binding.tvTime.setText(object.getShowtime());
            holder.binding.tvContent.setText(object.getIntroduction());

            // 没有视频地址时播放默认视频
            if (TextUtils.isEmpty(object.getShortvideourl())) {
                // With no video URL of its own, the entry plays a fixed fallback clip. It still
                // goes through the proxy returned by ZFApplication.getProxy, the same as the
                // normal branch.
                String proxyUrl = ZFApplication.getProxy(context).getProxyUrl("https://media.example/video/dynamic/20200528165503_893515");
                JZDataSource jzDataSource = new JZDataSource(proxyUrl);
                // 循环播放
                jzDataSource.looping = true;
                holder.binding.videoplayer.setUp(jzDataSource, 0);
            } else {
                // The entry's own URL is handed to the player only after passing through the
                // application proxy.
                String proxyUrl = ZFApplication.getProxy(context).getProxyUrl(object.getShortvideourl());
                JZDataSource jzDataSource = new JZDataSource(proxyUrl);
                // 循环播放
                jzDataSource.looping = true;
                holder.binding.videoplayer.setUp(jzDataSource, 0);
            }
            // Tapping follow flips the local isfollow flag before the server answers. attention
            // sends the same request whichever way the flag went, and because the button is
            // visible only when not followed, the flip in practice goes from false to true.
            holder.binding.ivIsAttention.setOnClickListener(v -> {
                if(object.isIsfollow()){
                    object.setIsfollow(false);
                } else {
                    object.setIsfollow(true);
                }
                attention(object.getUserid());
                // The icon is swapped before the animation starts, so the grow-and-spin plays on
                // the new image.
                holder.binding.ivIsAttention.setImageResource(R.mipmap.video_attention_icon);
                final AnimatorSet hideAnimSet = getHideAnimSet(holder.binding.ivIsAttention);
                final AnimatorSet hideAnimSet2 = getHideAnimSet2(holder.binding.ivIsAttention);
                hideAnimSet.start();

                //两个组动画是串起来的，并且绑定了监听器，在前一个结束之后，播放下一组动画

                hideAnimSet.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The 300 ms grow-and-spin ends here and the 200 ms shrink begins, so the
                        // whole follow effect lasts about half a second.
                        hideAnimSet2.start();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
                hideAnimSet2.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The button ends INVISIBLE rather than GONE, so the surrounding layout
                        // does not shift after following.
                        holder.binding.ivIsAttention.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
            });
            // LikeButton reports taps through these callbacks after toggling itself. Each one
            // sends the matching isfabulous value and adjusts the shown count by reading the text
            // view, so "12" becomes "13" on like and "11" on unlike.
            holder.binding.ivLikeIcon.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton likeButton) {
                    isLike(object.getIntid(), 1, holder.binding.ivLikeIcon);
                    int i = Integer.parseInt(holder.binding.tvLikeNumber.getText().toString()) + 1;
                    holder.binding.tvLikeNumber.setText(String.valueOf(i));
                    // Setting islike on the shared entry object keeps the heart state correct when
                    // this position is bound again.
                    object.setIslike("1");
                }

                @Override
                public void unLiked(LikeButton likeButton) {
                    isLike(object.getIntid(), 0, holder.binding.ivLikeIcon);
                    int i = Integer.parseInt(holder.binding.tvLikeNumber.getText().toString()) - 1;
                    holder.binding.tvLikeNumber.setText(String.valueOf(i));
                    object.setIslike("0");
                }
            });
            // The comment sheet gets the whole entry as a Serializable under the key "video" and
            // is shown on the hosting VerticalRecyclerViewActivity's fragment manager.
            holder.binding.ivSpeak.setOnClickListener(new NoDoubleClickListener() {

                @Override
                protected void onNoDoubleClick(View v) {
                    CommentBottomSheetDialogFragment dialogFragment = new CommentBottomSheetDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("video", object);
                    dialogFragment.setArguments(bundle);
                    dialogFragment.show(((VerticalRecyclerViewActivity) context).getSupportFragmentManager(), "");

                    // The sheet hands back a new comment count, which replaces the counter text
                    // directly without any parsing.
                    dialogFragment.setSpeakNumber(speakNumber -> {
                        holder.binding.tvSpeakNumber.setText(speakNumber);
                    });
                }
            });
            // The invite button follows the same own-entry rule as the call button and the follow
            // button.
            if(object.getUserid().equals(SharedUtils.getString(SharedUtils.userID))){
                holder.binding.ivInvite.setVisibility(View.INVISIBLE);
            } else {
                holder.binding.ivInvite.setVisibility(View.VISIBLE);
            }
            holder.binding.ivInvite.setOnClickListener(v -> {
                // PostInvitationActivity opens in "single" mode for the entry owner's user id.
                PostInvitationActivity.startActivity((Activity) context, "single", object.getUserid());
            });

            // Likelayout reports gestures on the video surface. A like gesture can only add a
            // like, never remove one, and it repeats the same request, count and flag steps as the
            // heart's liked callback.
            holder.binding.likelayout.setOnLikeListener(new Likelayout.onLikeListener() {
                @Override
                public void onLikeListener() {
                    if (!holder.binding.ivLikeIcon.isLiked()){
                        holder.binding.ivLikeIcon.setLiked(true);
                        isLike(object.getIntid(), 1, holder.binding.ivLikeIcon);
                        int i = Integer.parseInt(holder.binding.tvLikeNumber.getText().toString()) + 1;
                        holder.binding.tvLikeNumber.setText(String.valueOf(i));
                        object.setIslike("1");
                    }
                }

                @Override
                public void onPauseListener() {
                    // The pause gesture toggles the player's control overlay instead of acting on
                    // the playback directly.
                    holder.binding.videoplayer.onClickUiToggle();
                }
            });

            // The call button only asks for a price quote, and the call itself starts later in
            // creatRoom.
            holder.binding.tvOnclickVideoInvite.setOnClickListener(v -> startSingVideo(object.getUserid()));
        }
    }

    /**
     * Sends a ShortVideo.Fabulous request with isfabulous set to 1 for like and 0 for unlike. Both
     * callbacks are empty, so the screen keeps the optimistic state set by the caller whatever the
     * server answers.
     */
    public void isLike(String id, int isfabulous, LikeButton ivLikeIcon) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("isfabulous", isfabulous );
        RequestBody requestBody = new RequestBody();
        requestBody.setService("ShortVideo.Fabulous");
        requestBody.setData(params);

        ApiWrapper.request(context, requestBody, new MyObserver<String>(context) {
            @Override
            public void onSuccess(String msg, String code, String data, String content) {

            }

            @Override
            public void onFailure(String content, Throwable e, String code) {
            }
        });
    }

    /**
     * Sends userother.operatefollow with the target user as DestUserId and no direction, so the
     * same request is used for following and unfollowing. A failure only shows the server message
     * as a toast.
     */
    public void attention(String id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("DestUserId",id);
        RequestBody requestBody = new RequestBody();
        requestBody.setService("userother.operatefollow");
        requestBody.setData(params);

        ApiWrapper.request(context, requestBody, new MyObserver<String>(context) {
            @Override
            public void onSuccess(String msg, String code, String data, String content) {

            }

            @Override
            public void onFailure(String code, Throwable e, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    /**
     * First stage of the follow effect: over 300 ms the icon grows from scale 1 to 1.2 on both
     * axes while rotating from -90 to 0 degrees.
     */
    private AnimatorSet getHideAnimSet(ImageView ivIsAttention) {
        ObjectAnimator rotate = ObjectAnimator.ofFloat(ivIsAttention, "scaleX", 1.0f, 1.2f);
        ObjectAnimator rotate1 = ObjectAnimator.ofFloat(ivIsAttention, "scaleY", 1.0f, 1.2f);
        ObjectAnimator rotate2= ObjectAnimator.ofFloat(ivIsAttention, "rotation", -90, 0);
        AnimatorSet hideAnimSet = new AnimatorSet();
        hideAnimSet.playTogether(rotate, rotate1, rotate2);
        hideAnimSet.setDuration(300);
        return hideAnimSet;
    }

    /**
     * Second stage of the follow effect: over 200 ms the icon shrinks on both axes from scale 1 to
     * 0, so it vanishes before the end callback makes it invisible.
     */
    private AnimatorSet getHideAnimSet2(ImageView ivIsAttention) {
        ObjectAnimator scalex = ObjectAnimator.ofFloat(ivIsAttention, "scaleX", 1.0f, 0.0f);
        ObjectAnimator scaley = ObjectAnimator.ofFloat(ivIsAttention, "scaleY", 1.0f, 0.0f);
        AnimatorSet hideAnimSet2 = new AnimatorSet();
        hideAnimSet2.playTogether(scalex, scaley);
        hideAnimSet2.setDuration(200);
        return hideAnimSet2;
    }

    /**
     * The chips fade from 0 to 1 alpha while sliding from 400 px left of their place to 0 over
     * 2000 ms.
     */
    private AnimatorSet getShowAnimSetTag(View llTag) {
        ObjectAnimator alphaShow = ObjectAnimator.ofFloat(llTag, "alpha", 0f, 1f);
        ObjectAnimator translationX = ObjectAnimator.ofFloat(llTag, "translationX", -400f, 0f);

        AnimatorSet showAnimSet = new AnimatorSet();
        showAnimSet.playTogether(alphaShow, translationX);
        showAnimSet.setDuration(2000);
        return showAnimSet;
    }

    /**
     * This is the reverse of the show set. Its 3000 ms start delay counts from the start call made
     * in the show set's end callback, so the chips stay fully visible for 3 s before leaving.
     */
    private AnimatorSet getHideAnimSetTag(View llTag) {
        ObjectAnimator alphaHide = ObjectAnimator.ofFloat(llTag, "alpha", 1f, 0f);
        ObjectAnimator translationX1 = ObjectAnimator.ofFloat(llTag, "translationX", 0f, -400f);

        AnimatorSet hideAnimSet = new AnimatorSet();
        hideAnimSet.playTogether(alphaHide, translationX1);
        hideAnimSet.setDuration(2000);
        hideAnimSet.setStartDelay(3000);
        return hideAnimSet;
    }
    /**
     * Asks the server for a price quote with iscreateroom 0. It gives one of three outcomes: a
     * membership prompt when isvip is "0", a top-up prompt when the balance is below the
     * per-minute price, or a confirm dialog. For example, a price of 20 with a balance of 15 leads
     * to top-up, while a balance of 50 leads to the confirm dialog.
     */
    private void startSingVideo(String userid) {
        HashMap<String,Object> params=new HashMap<>();
        params.put("AcceptUserId",userid);
        params.put("iscreateroom", 0);

        RequestBody requestBody =new RequestBody();
        requestBody.setService("video.gettoken");
        requestBody.setData(params);

        ApiWrapper.request(context, requestBody, new MyObserver<String>(context) {
            @Override
            public void onSuccess(String msg, String code, String data, String content) {
                // The quote arrives Base64-encoded in the content argument, not in data, and is
                // decoded and then parsed with Gson into a VideoChatBean.
                String decodingBase64 = StringUtils.decodingBase64(content);
                VideoChatBean videoChatBean = new Gson().fromJson(decodingBase64, VideoChatBean.class);
                if ("0".equals(videoChatBean.getIsvip())){
                    new CircleDialog.Builder()
                            .setTitle("提示")
                            .setText("您还不是多功能会员\n立即开通！")
                            .setPositive("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Opens the member centre with CurrentItem "0" passed as a
                                    // string extra.
                                    context.startActivity(new Intent(context, MemberCentreActivity.class).putExtra("CurrentItem","0"));
                                }
                            })
                            .setNegative("取消",v -> {
                            })
                            .show(getSupportFragmentManager());
                } else if(videoChatBean.getBalance() < videoChatBean.getVideoamt()) {
                    new CircleDialog.Builder()
                            .setTitle("提示")
                            .setText(String.format("与TA视频通话每分钟需要 %s 玫瑰\n您的玫瑰不足,请购买玫瑰",videoChatBean.getVideoamt()))
                            .setPositive("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    context.startActivity(new Intent(context, TopupRoseActivity.class));
                                }
                            })
                            .setNegative("取消",v -> {
                            })
                            .show(getSupportFragmentManager());
                } else {
                    new CircleDialog.Builder()
                            .setTitle("提示")
                            .setText(String.format("与TA视频通话每分钟需要%s玫瑰\n您当前账户余额 %s 玫瑰",videoChatBean.getVideoamt(),videoChatBean.getBalance()))
                            .setPositive("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The confirm passes the quoted price along, so creatRoom can
                                    // tell whether the price changed between the two requests.
                                    creatRoom(userid,videoChatBean.getVideoamt());
                                }
                            })
                            .setNegative("取消",v -> {
                            })
                            .show(getSupportFragmentManager());
                }
            }

            @Override
            public void onFailure(String code, Throwable e, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }
    /**
     * Used by every dialog. It throws ClassCastException when the adapter context is not an
     * AppCompatActivity.
     */
    private FragmentManager getSupportFragmentManager() {
        return ((AppCompatActivity) context).getSupportFragmentManager();
    }

    /**
     * Repeats the gettoken request with iscreateroom 1 and checks the fresh VIP status and balance
     * again, because they may have changed since the quote. If the new price equals the quoted
     * videoamt, say 20 and 20, the call starts at once. If it became 25, the new price is shown
     * first and the call waits for a second confirm.
     */
    private void creatRoom(String userid, int videoamt) {
        HashMap<String,Object> params=new HashMap<>();
        params.put("AcceptUserId",userid);
        params.put("iscreateroom", 1);

        RequestBody requestBody =new RequestBody();
        requestBody.setService("video.gettoken");
        requestBody.setData(params);

        ApiWrapper.request(context, requestBody, new MyObserver<String>(context) {
            @Override
            public void onSuccess(String msg, String code, String data, String content) {
                String decodingBase64 = StringUtils.decodingBase64(content);
                VideoChatBean videoChatBean = new Gson().fromJson(decodingBase64, VideoChatBean.class);
                if ("0".equals(videoChatBean.getIsvip())){
                    new CircleDialog.Builder()
                            .setTitle("提示")
                            .setText("您还不是多功能会员\n立即开通！")
                            .setPositive("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    context.startActivity(new Intent(context, MemberCentreActivity.class).putExtra("CurrentItem","0"));
                                }
                            })
                            .setNegative("取消",v -> {
                            })
                            .show(getSupportFragmentManager());
                } else if(videoChatBean.getBalance() < videoChatBean.getVideoamt()) {
                    new CircleDialog.Builder()
                            .setTitle("提示")
                            .setText(String.format("与TA视频通话每分钟需要 %s 玫瑰\n您的玫瑰不足,请购买玫瑰",videoChatBean.getVideoamt()))
                            .setPositive("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    context.startActivity(new Intent(context, TopupRoseActivity.class));
                                }
                            })
                            .setNegative("取消",v -> {
                            })
                            .show(getSupportFragmentManager());
                } else {
                    // 价格未变时直接发起通话，否则先提示新价格
                    if(videoamt == videoChatBean.getVideoamt()){
                        // Starts a one-to-one video call through RongCallKit to the entry owner.
                        // The details are then posted as a sticky event, which EventBus keeps and
                        // delivers to a subscriber that registers later, such as a screen opened
                        // by the call.
                        RongCallKit.startSingleCall(context, userid, RongCallKit.CallMediaType.CALL_MEDIA_TYPE_VIDEO);
                        EventBus.getDefault().postSticky(new VideoChatBean(videoChatBean.getVideoid(),
                                videoChatBean.getUserid(),
                                videoChatBean.getAcceptuserid(),
                                videoChatBean.getNickname(),
                                videoChatBean.getPhotograph(),
                                videoChatBean.getBirthday(),
                                videoChatBean.getLongitude(),
                                videoChatBean.getLatitude()));
                        // The return skips the repriced confirm dialog below when the price is
                        // unchanged.
                        return;
                    }
                    new CircleDialog.Builder()
                            .setTitle("提示")
                            .setText(String.format("与TA视频通话每分钟需要%s玫瑰\n您当前账户余额 %s 玫瑰",videoChatBean.getVideoamt(),videoChatBean.getBalance()))
                            .setPositive("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The call start and the sticky post here are the same as the
                                    // unchanged-price branch, but they run only after the user
                                    // accepts the new price.
                                    RongCallKit.startSingleCall(context, userid, RongCallKit.CallMediaType.CALL_MEDIA_TYPE_VIDEO);
                                    EventBus.getDefault().postSticky(new VideoChatBean(videoChatBean.getVideoid(),
                                            videoChatBean.getUserid(),
                                            videoChatBean.getAcceptuserid(),
                                            videoChatBean.getNickname(),
                                            videoChatBean.getPhotograph(),
                                            videoChatBean.getBirthday(),
                                            videoChatBean.getLongitude(),
                                            videoChatBean.getLatitude()));
                                }
                            })
                            .setNegative("取消",v -> {
                            })
                            .show(getSupportFragmentManager());
                }
            }

            @Override
            public void onFailure(String code, Throwable e, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    /**
     * The base holder class supplies the binding field typed to this item layout, and bindView
     * reaches every view through it.
     */
    static class ViewHolder extends BaseRecyclerViewAdapter.ViewHolder<VerticalListItemLayoutBinding> {
        public ViewHolder(View root) {
            super(root);
        }
    }
}
