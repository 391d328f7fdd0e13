/*
 * Grid cell adapter for the child tags of one tag group: each cell loads the child's icon and
 * shows its name, using the shared post tag layout. It sets up no tap handling of its own.
 * InvitationProjectAdapter supplies its list through setObjectList and attaches the item click
 * listener from the base class.
 */
package com.dalrolor.zhaoyu.invitation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvonex.baselibrary.ImageViewUtil;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.base.BaseRecyclerViewAdapter;
import com.dalrolor.zhaoyu.databinding.PostTagItemLayoutBinding;
import com.dalrolor.zhaoyu.invitation.bean.PostInvitationTagBean;

public class InvitationProjectTagAdapter extends BaseRecyclerViewAdapter<PostInvitationTagBean.ChildlistBean,InvitationProjectTagAdapter.Viewholder> {
    public InvitationProjectTagAdapter(Context context) {
        super(context);
    }

    @Override
    protected Viewholder createView(ViewGroup parent, int viewType) {
        return new Viewholder(LayoutInflater.from(context).inflate(R.layout.post_tag_item_layout,parent,false));
    }

    @Override
    protected void bindView(Viewholder holder, PostInvitationTagBean.ChildlistBean item, int position) {
        // Icon and name are both set on every bind, so a recycled cell keeps nothing from the tag
        // it showed before.
        ImageViewUtil.LoadImage(item.getIcon(),holder.binding.postTagIamge);
        holder.binding.postTagContent.setText(item.getName());
    }

    static class Viewholder  extends BaseRecyclerViewAdapter.ViewHolder<PostTagItemLayoutBinding>{

        public Viewholder(View itemView) {
            super(itemView);
        }
    }
}
