/*
 * Binds each video-list entry to a recycled row: a status badge, a cover image with a fixed
 * fallback, the nickname, one highlighted tag, and a strip of tag bubbles that scrolls across the
 * row without end. Because rows are recycled, each bind first clears what the previous entry left
 * behind (tag text, bubble views, the running animator) before filling in the new item. The
 * animator is kept on the ViewHolder so that the next bind of the same holder can cancel it.
 */
package com.dalrolor.zhaoyu.video.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvonex.baselibrary.ImageViewUtil;
import com.torvonex.baselibrary.ScreenUtils;
import com.torvonex.retrofit2.bean.VideoListBean;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.base.BaseRecyclerViewAdapter;
import com.dalrolor.zhaoyu.databinding.VideoListFragmentItemLayoutBinding;

public class VideoListAdapter extends BaseRecyclerViewAdapter<VideoListBean.ListBean,VideoListAdapter.ViewHolder> {
    public VideoListAdapter(Context context) {
        super(context);
    }

    @Override
    protected VideoListAdapter.ViewHolder createView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.video_list_fragment_item_layout, parent, false);
        return new VideoListAdapter.ViewHolder(view);
    }

    static class ViewHolder extends BaseRecyclerViewAdapter.ViewHolder<VideoListFragmentItemLayoutBinding> {
        /**
         * Scrolling animation for this row's tag strip, kept here so a later bind of the same
         * holder can cancel it before starting a new one.
         */
        ObjectAnimator animator;


        public ViewHolder(View view) {
            super(view);

        }
    }
    @Override
    protected void bindView(VideoListAdapter.ViewHolder holder, VideoListBean.ListBean beans, int position) {
        // Only online == 1 counts as online, and every other value falls to the offline badge.
        // Online with isbusy == 1 gets the busy badge (black text, status_2 background); otherwise
        // it gets the available badge (white text, status_1 background).
        if (1==beans.getOnline() ){
            //用户在线
            if (1==beans.getIsbusy()){
                //忙碌
                holder.binding.tvStatus.setText("忙碌");
                holder.binding.tvStatus.setTextColor(context.getResources().getColor(R.color.color_common_black));
                holder.binding.tvStatus.setBackgroundResource(R.drawable.video_list_user_online_status_2_bg);
            }else {
                //可聊
                holder.binding.tvStatus.setText("在线");
                holder.binding.tvStatus.setTextColor(context.getResources().getColor(R.color.color_common_white));
                holder.binding.tvStatus.setBackgroundResource(R.drawable.video_list_user_online_status_1_bg);
            }
        }else {
            //用户离线
            holder.binding.tvStatus.setText("离线");
            holder.binding.tvStatus.setTextColor(context.getResources().getColor(R.color.color_common_white));
            holder.binding.tvStatus.setBackgroundResource(R.drawable.video_list_user_online_status_3_bg);
        }
        // TextUtils.isEmpty is true for both null and "", and either case loads the fixed fallback
        // URL, so the cover view is always given an image to load.
        if (TextUtils.isEmpty(beans.getCover())){
            ImageViewUtil.LoadImageVideoCover("http://img.example/416414fa5dbb415aa7e542299a76d704?vframe/jpg/offset/15",holder.binding.coverIamge);
        }else {
            ImageViewUtil.LoadImageVideoCover(beans.getCover(),holder.binding.coverIamge);
        }
        holder.binding.coverName.setText(beans.getNickname());
        // When several tags match text_experience, the last match wins.
        holder.binding.coverTag.setText("");
        for(int j = 0; j < beans.getTags().size(); j++){
            if (context.getString(R.string.text_experience).equals(beans.getTags().get(j).getContent())){
                holder.binding.coverTag.setText(beans.getTags().get(j).getContent());
            }
        }

        // A recycled row still holds the previous item's bubbles, so they are removed before one
        // bubble per tag is added.
        holder.binding.llBarrage.removeAllViews();
        for(int m = 0; m < beans.getTags().size(); m++) {
            TextView barrage = new TextView(context);
            LinearLayout.LayoutParams lp = null;
            barrage.setText(beans.getTags().get(m).getContent());
            barrage.setTextSize(14f);
            barrage.setTextColor(context.getResources().getColor(R.color.color_common_white));
            barrage.setPadding(50,5,50,5);
            barrage.setBackgroundResource(R.drawable.barrage_bg);
            // The view must be added before its layout params are read. LinearLayout.addView gives
            // it LinearLayout.LayoutParams, while a freshly created TextView has none, so reading
            // them earlier would yield null.
            holder.binding.llBarrage.addView(barrage);
            lp = (LinearLayout.LayoutParams) barrage
                    .getLayoutParams();
            lp.rightMargin = 100;
            barrage.setLayoutParams(lp);
        }

        // Posted so it runs after layout, when getMeasuredWidth reflects the bubbles just added.
        // The strip moves from half the screen width to minus its own width. For example, a 500 px
        // strip on a 1080 px screen goes from 540 to -500 over 500 * 20 = 10000 ms, then repeats.
        holder.binding.llBarrage.post(() -> {
            // A recycled holder may still be running the previous item's animator, and cancelling
            // it keeps two animators from driving the same strip.
            if (holder.animator != null) {
                holder.animator.cancel();
            }
            int width = holder.binding.llBarrage.getMeasuredWidth();  //获取控件的宽度
            ObjectAnimator mAnimator = new ObjectAnimator();
            mAnimator = ObjectAnimator.ofFloat(holder.binding.llBarrage, "translationX", ScreenUtils.getScreenWidth(context) / 2, -width);
            mAnimator.setDuration(width * 20);//时间也可自行更改，以速度相等为标准
            mAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            holder.animator = mAnimator;
            mAnimator.start();
        });

        // The strip shows only when isshow is the string "1" and there is at least one tag.
        // INVISIBLE rather than GONE keeps its space in the row.
        if ("1".equals(beans.getIsshow()) && beans.getTags().size()!=0){
            holder.binding.llBarrage.setVisibility(View.VISIBLE);
        }else {
            holder.binding.llBarrage.setVisibility(View.INVISIBLE);
        }


    }
}
