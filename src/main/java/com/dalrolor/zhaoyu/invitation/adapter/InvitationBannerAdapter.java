/*
 * Adapter for the youth banner carousel: each banner entry becomes a full-size, center-cropped
 * ImageView built in code, with the entry's image loaded into it. Tapping a slide opens the
 * entry's link in the app's common web view activity. That activity is started from the activity
 * held in ZFApplication.topactivity, not from the view's own context.
 */
package com.dalrolor.zhaoyu.invitation.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvonex.baselibrary.ImageViewUtil;
import com.torvonex.retrofit2.bean.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.dalrolor.zhaoyu.base.ZFApplication;
import com.dalrolor.zhaoyu.common.commonactivity.ui.CommonWebViewActivity;

import java.util.List;

public class InvitationBannerAdapter extends BannerAdapter<Banner.BannerBean.ActbannerBean, InvitationBannerAdapter.BannerViewHolder> {


    public InvitationBannerAdapter(List<Banner.BannerBean.ActbannerBean> datas) {
        super(datas);
    }


    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // No layout is inflated; the bare ImageView is the whole item view and fills the banner
        // area.
        ImageView imageView=new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, Banner.BannerBean.ActbannerBean data, int position, int size) {
            ImageViewUtil.LoadImage(data.getImg(),holder.imageView);
            // The listener is replaced on every bind, so a recycled holder opens the link of the
            // entry it currently shows.
            holder.imageView.setOnClickListener(v-> CommonWebViewActivity.loadCommonWebViewActivity(ZFApplication.topactivity,data.getLink()));
    }

    /**
     * Holds the ImageView directly, so onBindView needs no view lookup.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        public BannerViewHolder(ImageView view) {
            super(view);
            this.imageView = view;
        }
    }


}
