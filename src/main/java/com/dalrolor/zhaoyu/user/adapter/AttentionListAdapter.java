/*
 * Binds each AttentionBean into a follow or fan list row, showing the avatar (or a default), the
 * gender icon, age, nickname, the vip and svip badges and one of two follow buttons. The types
 * value given to the constructor only decides the text of the single-direction button. Tapping
 * either button calls attention, which sends the row's user id to the "userother.operatefollow"
 * service. On success it posts the string "attention" on the default EventBus, which
 * AttentionListActivity receives to reload page 1. A failure only shows the server's message.
 */
package com.dalrolor.zhaoyu.user.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvonex.baselibrary.ImageViewUtil;
import com.torvonex.retrofit2.ApiWrapper;
import com.torvonex.retrofit2.Utils.MyObserver;
import com.torvonex.retrofit2.bean.AttentionBean;
import com.torvonex.retrofit2.bean.RequestBody;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.base.BaseRecyclerViewAdapter;
import com.dalrolor.zhaoyu.common.utils.ToastUtil;
import com.dalrolor.zhaoyu.databinding.ActivityAttentionListItemBinding;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class AttentionListAdapter extends BaseRecyclerViewAdapter<AttentionBean, AttentionListAdapter.ViewHolder> {
    /**
     * Read only in bindView: 1 labels the single button "取消关注", and any other value labels it
     * "关注".
     */
    public int types; //1：我关注的人 其他：我的粉丝
    public AttentionListAdapter(Context context,int type) {
        super(context);
        types =type;
    }

    @Override
    protected ViewHolder createView(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_attention_list_item,viewGroup,false));
    }

    @Override
    protected void bindView(ViewHolder viewHolder, AttentionBean attentionBean, int i) {
        // A null or empty photograph sets the default drawable explicitly, so a recycled holder
        // never keeps the previous row's avatar.
        if (!TextUtils.isEmpty(attentionBean.getPhotograph())) {
            ImageViewUtil.LoadImageAvator(attentionBean.getPhotograph(), viewHolder.binding.ivAvator);
        }else{
            viewHolder.binding.ivAvator.setImageResource(R.drawable.default_avator);
        }

        // The cast means the adapter must be built with an Activity context, or binding throws
        // ClassCastException.
        viewHolder.binding.ivAvator.setDat((Activity) context, attentionBean.getHisid());

        // Gender "1" shows the man icon and "2" the woman icon. Any other value, null included,
        // hides the icon with GONE so it takes no space.
        if("1".equals(attentionBean.getGender())){
            viewHolder.binding.ivGender.setVisibility(View.VISIBLE);
            viewHolder.binding.ivGender.setImageResource(R.mipmap.attention_man);
        }else if("2".equals(attentionBean.getGender())){
            viewHolder.binding.ivGender.setVisibility(View.VISIBLE);
            viewHolder.binding.ivGender.setImageResource(R.mipmap.attention_woman);
        }else{
            viewHolder.binding.ivGender.setVisibility(View.GONE);
        }

        // %s takes the age in whatever type the bean returns; age 25 becomes "25岁".
        viewHolder.binding.tvAge.setText(String.format("%s岁",attentionBean.getAge()));

        viewHolder.binding.tvName.setText(attentionBean.getNickname());

        // The vip and svip badges are decided separately, so a row can show both, one or neither.
        if("1".equals(attentionBean.getIsvip())){
            viewHolder.binding.ivVip.setVisibility(View.VISIBLE);
        }else{
            viewHolder.binding.ivVip.setVisibility(View.GONE);
        }

        if("1".equals(attentionBean.getIssvip())){
            viewHolder.binding.ivSvip.setVisibility(View.VISIBLE);
        }else{
            viewHolder.binding.ivSvip.setVisibility(View.GONE);
        }
        // An isfollow of "1" always shows the mutual-follow button whatever types is; only the "0"
        // case depends on types, for the button label.
        if(1 == types){
            if("1".equals(attentionBean.getIsfollow())){
                viewHolder.binding.tvFocusEachOther.setVisibility(View.VISIBLE);
                viewHolder.binding.tvFocus.setVisibility(View.GONE);
            }else if("0".equals(attentionBean.getIsfollow())){
                viewHolder.binding.tvFocusEachOther.setVisibility(View.GONE);
                viewHolder.binding.tvFocus.setText("取消关注");
                viewHolder.binding.tvFocus.setVisibility(View.VISIBLE);
            }
        }else{
            if("1".equals(attentionBean.getIsfollow())){
                viewHolder.binding.tvFocusEachOther.setVisibility(View.VISIBLE);
                viewHolder.binding.tvFocus.setVisibility(View.GONE);
            }else if("0".equals(attentionBean.getIsfollow())){
                viewHolder.binding.tvFocusEachOther.setVisibility(View.GONE);
                viewHolder.binding.tvFocus.setText("关注");
                viewHolder.binding.tvFocus.setVisibility(View.VISIBLE);
            }
        }

        // Both buttons send the same request, carrying only the target id and no follow or
        // unfollow flag.
        viewHolder.binding.tvFocus.setOnClickListener(view -> attention(attentionBean.getHisid()));
        viewHolder.binding.tvFocusEachOther.setOnClickListener(view -> attention(attentionBean.getHisid()));

    }

    /**
     * Adds nothing to the base holder, whose generic parameter fixes the binding type used as
     * viewHolder.binding.
     */
    static class ViewHolder extends BaseRecyclerViewAdapter.ViewHolder<ActivityAttentionListItemBinding>{

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The request goes out right away for each tap; the list itself changes only after the success
     * event makes the screen reload.
     */
    public void attention(String destUserId){
        HashMap<String, Object> map = new HashMap<>();
        map.put("DestUserId", destUserId);
        RequestBody requestBody = new RequestBody();
        requestBody.setService("userother.operatefollow");
        requestBody.setData(map);
        ApiWrapper.request(context, requestBody, new MyObserver<String>(context) {
            @Override
            public void onSuccess(String code, String message, String extra, String data) {
                // Subscribers compare this exact string, so renaming it here breaks the reload.
                EventBus.getDefault().post("attention");
            }

            @Override
            public void onFailure(String code, Throwable e, String message) {
                ToastUtil.showToast(message);
            }
        });
    }
}
