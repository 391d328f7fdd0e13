/*
 * RecyclerView adapter for a list of image strings, loading each into a row's image view with a
 * delete button beside it. The adapter never removes anything itself: a delete tap only passes the
 * row's bound position to the DeletaImage listener registered through setDeletaImage, and that
 * listener's owner does the removal and the list refresh.
 */
package com.dalrolor.zhaoyu.invitation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvonex.baselibrary.ImageViewUtil;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.base.BaseRecyclerViewAdapter;
import com.dalrolor.zhaoyu.databinding.InvitationAddImageLayoutBinding;

public class InvitationAddImageAdapter extends BaseRecyclerViewAdapter<String,InvitationAddImageAdapter.ViewHolder> {
    public InvitationAddImageAdapter(Context context) {
        super(context);
    }

    @Override
    protected InvitationAddImageAdapter.ViewHolder createView(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.invitation_add_image_layout,parent,false));
    }

    @Override
    protected void bindView(InvitationAddImageAdapter.ViewHolder holder, String item, final int position) {
       ImageViewUtil.LoadImage(item,holder.binding.invitationAddImage);
       // The lambda captures the position passed at bind time, not the holder's current position;
       // while no listener is set, the tap does nothing.
       holder.binding.invitationDeleteImage.setOnClickListener(v-> {
           if(deletaImage!=null)
           {
               deletaImage.deletaImage(position);
           }
       });
    }

    static class ViewHolder extends BaseRecyclerViewAdapter.ViewHolder<InvitationAddImageLayoutBinding>
    {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Stays null until setDeletaImage is called; being public, it can also be assigned directly.
     */
    public DeletaImage deletaImage;


    public interface DeletaImage {

        public void deletaImage(int position);


    }

    public void setDeletaImage(DeletaImage deletaImage) {
        this.deletaImage = deletaImage;
    }
}
