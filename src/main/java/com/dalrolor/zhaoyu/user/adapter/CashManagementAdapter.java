/*
 * Supplies rows for the cash management list. Each String item inflates
 * cash_management_item_layout, and bindView leaves the row exactly as inflated, so the item values
 * never reach the screen.
 */
package com.dalrolor.zhaoyu.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.base.BaseRecyclerViewAdapter;
import com.dalrolor.zhaoyu.databinding.CashManagementItemLayoutBinding;

public class CashManagementAdapter extends BaseRecyclerViewAdapter<String, CashManagementAdapter.ViewHolder> {
    public CashManagementAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder createView(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.cash_management_item_layout, viewGroup, false));
    }

    /**
     * Empty body: the String item and position are ignored, and each row shows only the layout's
     * static content.
     */
    @Override
    protected void bindView(ViewHolder viewHolder, String s, int i) {

    }

    /**
     * Adds nothing to the base holder beyond fixing the binding type to
     * CashManagementItemLayoutBinding.
     */
    static class ViewHolder extends BaseRecyclerViewAdapter.ViewHolder<CashManagementItemLayoutBinding> {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }


}
