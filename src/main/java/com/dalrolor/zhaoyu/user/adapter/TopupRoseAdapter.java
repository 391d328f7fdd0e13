/*
 * Renders rose top-up packages with BaseQuickAdapter. Each RoseconfigBean fills a name and a price
 * text, and its ischeck flag chooses either a blue background with white text or a gray background
 * with black text. Selection lives on the beans, so code that changes ischeck must refresh the
 * adapter for the highlight to move.
 */
package com.dalrolor.zhaoyu.user.adapter;

import android.widget.LinearLayout;

import com.torvonex.retrofit2.bean.RoseList;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrolor.zhaoyu.R;

import java.util.List;

public class TopupRoseAdapter extends BaseQuickAdapter<RoseList.RoseconfigBean, BaseViewHolder> {
    public TopupRoseAdapter(int layoutResId, List<RoseList.RoseconfigBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoseList.RoseconfigBean item) {
        LinearLayout linearLayout = helper.getView(R.id.top_up_item_layout);
        // Both branches set the background and both text colors, so a recycled view never keeps
        // the previous item's selected look.
        if (item.isIscheck()) {
            linearLayout.setBackgroundResource(R.drawable.common_button_blue_10_bg);
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_common_white));
            helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.color_common_white));
        } else {
            linearLayout.setBackgroundResource(R.drawable.common_button_gray_10_bg);
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_common_black));
            helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.color_common_black));

        }

        // For rose 100 and price 6 this shows "100玫瑰" and "售价：6RMB".
        helper.setText(R.id.tv_name, item.getRose() + "玫瑰");
        helper.setText(R.id.tv_price, "售价：" + item.getPrice() + "RMB");


    }
}
