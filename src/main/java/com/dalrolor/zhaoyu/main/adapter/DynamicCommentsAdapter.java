/*
 * Binds comments on a post (DynamicCommentsBean.ListBean) into RecyclerView rows showing time,
 * nickname, avatar, text and a like counter. Tapping the like icon sends a "dynamic.comment"
 * request keyed by the comment id, then flips the icon and count at once. The bean is updated too,
 * so a rebind shows the same state. Both response callbacks are empty, so the shown state does not
 * depend on the server's reply. The context must be an Activity, since it is cast for the avatar's
 * setDat.
 */
package com.dalrolor.zhaoyu.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvonex.baselibrary.ImageViewUtil;
import com.torvonex.retrofit2.ApiWrapper;
import com.torvonex.retrofit2.Utils.MyObserver;
import com.torvonex.retrofit2.bean.DynamicCommentsBean;
import com.torvonex.retrofit2.bean.RequestBody;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.base.BaseRecyclerViewAdapter;
import com.dalrolor.zhaoyu.databinding.DynamicCommentsItemLayoutBinding;

import java.util.HashMap;

public class DynamicCommentsAdapter extends BaseRecyclerViewAdapter<DynamicCommentsBean.ListBean, DynamicCommentsAdapter.ViewHolder> {
    public DynamicCommentsAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder createView(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.dynamic_comments_item_layout, parent, false));
    }

    @Override
    protected void bindView(ViewHolder holder, DynamicCommentsBean.ListBean bean, int position) {
        holder.binding.userTimer.setText(bean.getShowtime());
        holder.binding.userName.setText(bean.getNickname());

        ImageViewUtil.LoadImageAvator(bean.getPhoto(),holder.binding.userAvator);

        // The avatar is given the commenter's hisid, with the context cast to Activity as in the
        // feed adapter.
        holder.binding.userAvator.setDat((Activity) context,bean.getHisid());
        holder.binding.userContent.setText(bean.getContent());
        if (1 == bean.getIsfabulous()) {
            holder.binding.ivLikeIcon.setImageResource(R.mipmap.like_icon);
        } else {
            holder.binding.ivLikeIcon.setImageResource(R.mipmap.unlike_icon);
        }
        // The label starts from fabulouscount, so the click handler can always parse it back as an
        // int.
        holder.binding.tvLikeNumber.setText(String.valueOf(bean.getFabulouscount()));

        // This is the same optimistic toggle as in the feed. The request goes out, then the count
        // read from the TextView moves by one, e.g. 0 to 1. The bean's flag and count change so a
        // rebind keeps the state. The listener is reassigned on every bind, so a recycled holder acts on
        // its current bean.
        holder.binding.ivLikeIcon.setOnClickListener(v->{
            likeDynamic(bean.getId());
            if (1 == bean.getIsfabulous()) {
                String  TvLikesNumber = holder.binding.tvLikeNumber.getText().toString();
                // Unliking subtracts one and stores 0 with the new count, e.g. a count of 1
                // becomes 0.
                int i = Integer.parseInt(TvLikesNumber) - 1;
                holder.binding.tvLikeNumber.setText(String.valueOf(i));
                holder.binding.ivLikeIcon.setImageResource(R.mipmap.unlike_icon);
                bean.setIsfabulous(0);
                bean.setFabulouscount(i);
            } else {
                String  TvLikesNumber = holder.binding.tvLikeNumber.getText().toString();
                int i = Integer.parseInt(TvLikesNumber) + 1;
                holder.binding.tvLikeNumber.setText(String.valueOf(i));
                holder.binding.ivLikeIcon.setImageResource(R.mipmap.like_icon);
                bean.setIsfabulous(1);
                bean.setFabulouscount(i);
            }

        });

    }

    static class ViewHolder extends BaseRecyclerViewAdapter.ViewHolder<DynamicCommentsItemLayoutBinding> {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * The id given is sent under the key "commentid" to service "dynamic.comment". The same
     * request serves both like and unlike, and the reply, whether success or failure, is ignored.
     */
    public void likeDynamic(String dynamicId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("commentid", dynamicId);

        RequestBody requestBody = new RequestBody();
        requestBody.setService("dynamic.comment");
        requestBody.setData(map);
        ApiWrapper.request(context, requestBody, new MyObserver<String>(context) {
            @Override
            public void onFailure(String code, Throwable throwable, String msg) {

            }

            @Override
            public void onSuccess(String code, String data, String msg, String total) {

            }
        });
    }
}
