/*
 * Supplies RecyclerView rows for report entries (DynamicReportBean.DynamicreportBean). Each row is
 * inflated from dynamicreport_item_layout and held by a ViewHolder whose binding is
 * DynamicreportItemLayoutBinding.
 */
package com.dalrolor.zhaoyu.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvonex.retrofit2.bean.DynamicReportBean;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.base.BaseRecyclerViewAdapter;
import com.dalrolor.zhaoyu.databinding.DynamicreportItemLayoutBinding;

public class DynamicReportAdapter extends BaseRecyclerViewAdapter<DynamicReportBean.DynamicreportBean, DynamicReportAdapter.ViewHolder> {
    public DynamicReportAdapter(Context context) {
        super(context);
    }


    @Override
    protected ViewHolder createView(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself; the parent
        // is passed only so the row gets the right layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.dynamicreport_item_layout, parent, false));
    }

    @Override
    protected void bindView(ViewHolder holder, DynamicReportBean.DynamicreportBean bean, int position) {

    }


    static class ViewHolder extends BaseRecyclerViewAdapter.ViewHolder<DynamicreportItemLayoutBinding> {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
