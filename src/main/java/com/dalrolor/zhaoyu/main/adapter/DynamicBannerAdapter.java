/*
 * Feeds banner entries (DycbannerBean) into the youth Banner widget. Each page is a full-size,
 * center-cropped ImageView built in code and loaded from the entry's image URL, and a tap opens
 * CommonWebViewActivity on the entry's link.
 */
package com.dalrolor.zhaoyu.main.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvonex.baselibrary.ImageViewUtil;
import com.torvonex.retrofit2.bean.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.dalrolor.zhaoyu.base.ZFApplication;
import com.dalrolor.zhaoyu.common.commonactivity.ui.CommonWebViewActivity;

import java.util.List;

public class DynamicBannerAdapter extends BannerAdapter<Banner.BannerBean.DycbannerBean, DynamicBannerAdapter.BannerViewHolder> {
    public DynamicBannerAdapter(List<Banner.BannerBean.DycbannerBean> mDatas) {
        super(mDatas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // MATCH_PARENT in both directions makes the image fill the whole banner page.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, Banner.BannerBean.DycbannerBean bean, int position, int size) {
        ImageViewUtil.LoadImage(bean.getImg(),holder.imageView);
        holder.imageView.setOnClickListener(v->{
            // The activity is launched from ZFApplication.topactivity rather than from the view's
            // context, so that field must point at a live activity when the banner is tapped.
            CommonWebViewActivity.loadCommonWebViewActivity(ZFApplication.topactivity,bean.getLink());
        });
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
