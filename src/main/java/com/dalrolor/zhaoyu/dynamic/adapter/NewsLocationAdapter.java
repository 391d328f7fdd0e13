/*
 * Binds location-picker rows to the news-result row layout: each row shows a title, an optional
 * subtitle and an icon, and the first row gets a different icon from the rest. Inflation happens
 * in createView and per-row filling in bindView, the two hooks of the base adapter.
 */
package com.dalrolor.zhaoyu.dynamic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.base.BaseRecyclerViewAdapter;
import com.dalrolor.zhaoyu.databinding.ViewHolderNewsResultBinding;
import com.dalrolor.zhaoyu.dynamic.ListBean;

public class NewsLocationAdapter extends BaseRecyclerViewAdapter<ListBean ,NewsLocationAdapter.ViewHolder> {

    public NewsLocationAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder createView(ViewGroup parent, int viewType) {
        // Inflates against the parent for layout params but with attachToRoot false, because
        // RecyclerView attaches holder views itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.view_holder_news_result, parent, false));
    }

    @Override
    protected void bindView(ViewHolder holder, ListBean model, int position) {
        if(model != null){
            holder.binding.textTitle.setText(model.getTitile());
            holder.binding.textTitleSub.setText(model.getContent());
            // Visibility is set in both branches because a recycled holder keeps the state of the
            // row it showed before; null or empty content collapses the subtitle.
            if(TextUtils.isEmpty(model.getContent())){
                holder.binding.textTitleSub.setVisibility(View.GONE);
            }else {
                holder.binding.textTitleSub.setVisibility(View.VISIBLE);
            }
            // Position 0 is the hide-location row that NewsLocationActivity always puts first, so
            // only that row gets the default icon.
            if(position == 0){
                holder.binding.ivImageview.setImageResource(R.mipmap.news_location_icon_defult);
            }else {
                holder.binding.ivImageview.setImageResource(R.mipmap.news_location_icon);
            }
        }
    }

    static class ViewHolder extends BaseRecyclerViewAdapter.ViewHolder<ViewHolderNewsResultBinding> {

        public ViewHolder(View view) {
            super(view);
        }
    }

}
