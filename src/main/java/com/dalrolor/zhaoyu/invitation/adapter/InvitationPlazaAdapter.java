/*
 * Binds each invitation post in the plaza list into one row: publisher avatar, name, gender icon,
 * age, constellation, VIP badges, post text, head count, payment mode, address, coloured distance,
 * start date, declaration, reward type and reward amount. Most fields are copied straight into
 * text views. Flags arrive as strings and are compared against literals such as "1". Every
 * conditional view gets an explicit state in each branch, so a recycled row carries nothing over
 * from the item it showed before.
 */
package com.dalrolor.zhaoyu.invitation.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvonex.baselibrary.ImageViewUtil;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.base.BaseRecyclerViewAdapter;
import com.dalrolor.zhaoyu.databinding.InvitationPlazaItemLayoutBinding;
import com.dalrolor.zhaoyu.invitation.bean.PostInviteBean;

public class    InvitationPlazaAdapter extends BaseRecyclerViewAdapter<PostInviteBean.ListBean,InvitationPlazaAdapter.Viewholder> {
    public InvitationPlazaAdapter(Context context) {
        super(context);
    }

    @Override
    protected InvitationPlazaAdapter.Viewholder createView(ViewGroup parent, int viewType) {
        return new Viewholder(LayoutInflater.from(context).inflate(R.layout.invitation_plaza_item_layout,parent,false));
    }

    @Override
    protected void bindView(InvitationPlazaAdapter.Viewholder holder, PostInviteBean.ListBean item, int position) {

        //用户头像
        if(TextUtils.isEmpty(item.getPhotograph()))
        {
            // TextUtils.isEmpty is true for both null and empty, so either case shows the bundled
            // default avatar without calling the image loader.
            holder.binding.userAvator.setImageResource(R.drawable.default_avator);
        }else {
            ImageViewUtil.LoadImageAvator(item.getPhotograph(),holder.binding.userAvator);
        }
        // The context is cast to Activity, so this adapter must be constructed with an Activity
        // context or binding throws ClassCastException.
        holder.binding.userAvator.setDat((Activity) context,item.getPublisherid());
        //用户名字

        holder.binding.userName.setText(item.getNickname());
        //用户性别
        if("1".equals(item.getGender())) //男

        {
            // Only gender "1" gets the male icon; any other value, including null, shows the
            // female icon.
            holder.binding.userGender.setImageResource(R.mipmap.attention_man);

        }else{
            holder.binding.userGender.setImageResource(R.mipmap.attention_woman);

        }
        //用户年龄
        holder.binding.userAge.setText(String.format("%s岁", item.getAge()));

        //用户星座
        holder.binding.userConstellation.setText(item.getConstellation());

        //用户vip
        if("1".equals(item.getIsvip())){
            // The VIP and SVIP badges are toggled independently, so both can show at the same
            // time.
            holder.binding.ivVip.setVisibility(View.VISIBLE);
        }else{
            holder.binding.ivVip.setVisibility(View.GONE);
        }
        if("1".equals(item.getIssvip())){
            holder.binding.ivSvip.setVisibility(View.VISIBLE);
        }else{
            holder.binding.ivSvip.setVisibility(View.GONE);
        }
        //发帖内容
        holder.binding.postContent.setText(item.getProjectdetail());

        //加入人数
        holder.binding.postJoinNumber.setText(item.getMostnumber());

        //消费方式
        if("0".equals(item.getConsumptionform())){

            // Values other than "0", "1" and "2" clear the text, so a recycled row shows no stale
            // label.
            holder.binding.postPayType.setText("AA");
        }else if("1".equals(item.getConsumptionform()))
        {
            holder.binding.postPayType.setText("我请客");

        }else if("2".equals(item.getConsumptionform())){
            holder.binding.postPayType.setText("求请客");

        }else{
            holder.binding.postPayType.setText("");
        }

        //位置
        holder.binding.postLocation.setText(item.getAddress());

        //距离
        holder.binding.postLocationDistance.setText(String.format("距您：%s Km",item.getDistance()));
        // The text just set is read back and wrapped in a spannable, so a colour span can be laid
        // over part of it.
        SpannableStringBuilder builder = new SpannableStringBuilder(holder.binding.postLocationDistance.getText().toString());
        // The span runs from index 3, just after the three-character prefix 距您：, to length minus
        // 2, which leaves Km uncoloured. For a distance of 1.5 the text 距您：1.5 Km has 9
        // characters, so indices 3 to 6, "1.5 ", are coloured.
        ForegroundColorSpan greenSpan = new ForegroundColorSpan(Color.parseColor("#E5557E"));
        // 设置属性
        builder.setSpan(greenSpan,3,holder.binding.postLocationDistance.getText().toString().length()-2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Replacing the plain text with the builder is what makes the colour show.
        holder.binding.postLocationDistance.setText(builder);
        //时间
        holder.binding.postTime.setText(item.getStartdate());

        //签名内容
        holder.binding.postSignature.setText(item.getDeclaration());

        //求赏  打赏
        holder.binding.postMoneryType.setText("1".equals(item.getType()) ?"求赏 ":"打赏");


        //金额
        holder.binding.postMonery.setText(String.format("%s 玫瑰",item.getMoneyreward()));
    }

    /**
     * Narrows the base holder to the plaza row binding that bindView reads through holder.binding.
     */
    static class Viewholder extends BaseRecyclerViewAdapter.ViewHolder<InvitationPlazaItemLayoutBinding>{

        public Viewholder(View itemView) {
            super(itemView);
        }
    }
}
