/*
 * Two-level tag picker: each outer row shows a tag group's name above a four-column grid of that
 * group's child tags. Every bind builds a fresh InvitationProjectTagAdapter for the inner grid and
 * feeds it the group's child list. A tap on a child is relayed to the SelectType listener set on
 * this outer adapter, so the caller receives only the chosen child bean and never its group.
 */
package com.dalrolor.zhaoyu.invitation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.base.BaseRecyclerViewAdapter;
import com.dalrolor.zhaoyu.databinding.InvitationProiectItemLayoutBinding;
import com.dalrolor.zhaoyu.invitation.bean.PostInvitationTagBean;

public class InvitationProjectAdapter extends BaseRecyclerViewAdapter<PostInvitationTagBean,InvitationProjectAdapter.ViewHolder> {
    public InvitationProjectAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder createView(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.invitation_proiect_item_layout,parent,false));
    }

    @Override
    protected void bindView( ViewHolder holder, PostInvitationTagBean item, int position) {
        holder.binding.tagTitle.setText(item.getName());
        // A new layout manager and inner adapter are created on every bind, so a recycled row
        // drops its old grid and shows only the current group's children.
        holder.binding.recyclerview.setLayoutManager(new GridLayoutManager(context,4));
        InvitationProjectTagAdapter projectTagAdapter = new InvitationProjectTagAdapter(context);
        holder.binding.recyclerview.setAdapter(projectTagAdapter);
        projectTagAdapter.setObjectList(item.getChildlist());
        // The inner position is ignored; only the child bean is passed on, and nothing happens
        // while selectType is null.
        projectTagAdapter.setOnItemClickListener((object, position1) -> {
                if(selectType!=null)
                {
                    selectType.selecttype(object);
                }
        });
    }


    static class ViewHolder extends BaseRecyclerViewAdapter.ViewHolder<InvitationProiectItemLayoutBinding>{

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface SelectType{
        public void selecttype(PostInvitationTagBean.ChildlistBean  item);
    }

    /**
     * This field is read when a child is tapped, not when the row is bound, so a listener set
     * after the rows appear still receives taps.
     */
    public SelectType selectType;

    public void setSelectType(SelectType selectType) {
        this.selectType = selectType;
    }
}
