/*
 * Binds users (HomeOnlineBean.ListBean) through BaseQuickAdapter, with each row showing an avatar,
 * a nickname and either the online time or a formatted distance. The choice between the two comes
 * from the active flag of the saved filter, which is re-read from SharedUtils as JSON on every
 * bind. A top margin on rl_bg staggers certain positions when the list holds more than one item.
 */
package com.dalrolor.zhaoyu.main.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.torvonex.baselibrary.ImageViewUtil;
import com.torvonex.baselibrary.SharedUtils;
import com.torvonex.baselibrary.StringUtils;
import com.torvonex.retrofit2.bean.FilterBean;
import com.torvonex.retrofit2.bean.HomeOnlineBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.common.customview.RoundedOnclickImageView;

import java.util.List;

public class HomeOnLinePeopleAdapter extends BaseQuickAdapter<HomeOnlineBean.ListBean, BaseViewHolder> {

    /**
     * Holds the last filter value read. When no filter string is saved it keeps its previous
     * value, which is false at first.
     */
    private boolean active;
    /**
     * The list reference passed to the constructor; only its size is read, to choose the margin
     * layout.
     */
    private List<HomeOnlineBean.ListBean> datalist;

    public HomeOnLinePeopleAdapter(int layoutResId, List<HomeOnlineBean.ListBean> data) {
        super(layoutResId, data);
        this.datalist = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeOnlineBean.ListBean item) {

        String filterstring = SharedUtils.getString(SharedUtils.filterBean);
        if (!TextUtils.isEmpty(filterstring)) {
            FilterBean filterBean = new Gson().fromJson(filterstring, FilterBean.class);
            active = filterBean.getActive();
        }
        // With exactly one item, every branch zeroes the margin. Otherwise layout positions 0 and
        // 2 get a 150 px top margin and the rest get 0, e.g. position 1 stays level. Each branch
        // sets a margin because recycled rows keep their last params, and the cast requires rl_bg
        // to sit inside a LinearLayout.
        if (1 == datalist.size()) {
            //这里需要判断rl
            int adapterPosition = helper.getLayoutPosition();

            if (0 == adapterPosition || 2 == adapterPosition) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) helper.<RelativeLayout>getView(R.id.rl_bg).getLayoutParams();//取控件rl_bg当前的布局参数
                layoutParams.setMargins(0, 0, 0, 0);
            } else {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) helper.<RelativeLayout>getView(R.id.rl_bg).getLayoutParams();//取控件rl_bg当前的布局参数
                layoutParams.setMargins(0, 0, 0, 0);// 设置间隔

            }
        } else {
            //这里需要判断rl
            int adapterPosition = helper.getLayoutPosition();
            if (0 == adapterPosition || 2 == adapterPosition) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) helper.<RelativeLayout>getView(R.id.rl_bg).getLayoutParams();//取控件rl_bg当前的布局参数
                layoutParams.setMargins(0, 150, 0, 0);
            } else {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) helper.<RelativeLayout>getView(R.id.rl_bg).getLayoutParams();//取控件rl_bg当前的布局参数
                layoutParams.setMargins(0, 0, 0, 0);// 设置间隔

            }
        }
        ImageViewUtil.LoadImageAvator(item.getPhotograph(), helper.<ImageView>getView(R.id.iv_avator));
        helper.<RoundedOnclickImageView>getView(R.id.iv_avator).setDat((Activity) mContext, item.getUserid());
        helper.setText(R.id.tv_name, item.getNickname());
        // When active is true the row shows onlinetime; otherwise it shows the distance formatted
        // by StringUtils.setDistance.
        if (active) {
            helper.setText(R.id.tv_time, item.getOnlinetime());
        } else {
            helper.setText(R.id.tv_time, StringUtils.setDistance(item.getDistance()));
        }
    }
}
