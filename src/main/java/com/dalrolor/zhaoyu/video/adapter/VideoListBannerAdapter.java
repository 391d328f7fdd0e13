/*
 * Feeds banner entries to a banner carousel. Each page is a full-size, center-cropped ImageView
 * built in onCreateHolder, and onBindView loads the entry's image and makes a tap open the entry's
 * link in the common web view screen.
 */
package com.dalrolor.zhaoyu.video.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvonex.baselibrary.ImageViewUtil;
import com.torvonex.retrofit2.bean.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.dalrolor.zhaoyu.base.ZFApplication;
import com.dalrolor.zhaoyu.common.commonactivity.ui.CommonWebViewActivity;

import java.util.List;

public class VideoListBannerAdapter extends BannerAdapter<Banner.BannerBean.ViobannerBean, VideoListBannerAdapter.BannerViewHolder> {
    public VideoListBannerAdapter(List<Banner.BannerBean.ViobannerBean> mData) {
        super(mData);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new VideoListBannerAdapter.BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, Banner.BannerBean.ViobannerBean data, int position, int size) {
        // The click listener is replaced on every bind, so a recycled page opens the link of the
        // entry it shows now, not the one it showed before.
        ImageViewUtil.LoadImage(data.getImg(),holder.imageView);
        holder.imageView.setOnClickListener(view -> {
            CommonWebViewActivity.loadCommonWebViewActivity(ZFApplication.topactivity,data.getLink());
        });
    }


    /**
     * Holds the ImageView that is itself the item's root view, so binding needs no view lookup.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
