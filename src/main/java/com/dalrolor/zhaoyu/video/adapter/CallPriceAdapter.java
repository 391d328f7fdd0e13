/*
 * Binds each video-call price tier into a row showing the price per minute in 找鱼币, a required
 * number of minutes and a check mark when the tier is selected. Rows are inflated from
 * call_price_item_layout and reached through the holder's generated binding.
 */
package com.dalrolor.zhaoyu.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvonex.retrofit2.bean.VideoPriceBean;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.base.BaseRecyclerViewAdapter;
import com.dalrolor.zhaoyu.databinding.CallPriceItemLayoutBinding;

public class CallPriceAdapter extends BaseRecyclerViewAdapter<VideoPriceBean.AmtconflistBean,CallPriceAdapter.ViewHolder> {

    public CallPriceAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder createView(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.call_price_item_layout,parent,false));
    }

    @Override
    protected void bindView(ViewHolder holder, VideoPriceBean.AmtconflistBean item, int position) {
        // A null item leaves the row unchanged, so it keeps whatever an earlier item bound to that
        // holder.
        if (item != null) {
            // Each visibility branch is set both ways because holders are reused. Setting only one
            // way would carry the previous item's state into this row.
            if (item.isIscheck()) {
                holder.binding.imageViewCheck.setVisibility(View.VISIBLE);
            } else {
                holder.binding.imageViewCheck.setVisibility(View.GONE);
            }
            holder.binding.tvPrice.setText(item.getPrice() + " 找鱼币/分钟");
            holder.binding.tvCondition.setText(item.getTimerequire() + " 分钟");
            // A requirement of "0" hides the condition block. A value such as "30" shows "30 分钟".
            if ("0".equals(item.getTimerequire())) {
                holder.binding.llCondition.setVisibility(View.GONE);
            }else {
                holder.binding.llCondition.setVisibility(View.VISIBLE);
            }

        }
    }

    static class ViewHolder extends BaseRecyclerViewAdapter.ViewHolder<CallPriceItemLayoutBinding>{

        public ViewHolder(View rootView) {
            super(rootView);
        }
    }
}
