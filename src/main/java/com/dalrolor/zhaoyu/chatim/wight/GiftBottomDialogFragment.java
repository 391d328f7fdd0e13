/*
 * Shows a bottom sheet with a three-column grid of gifts taken from the "giftData" list in the
 * fragment's arguments. Tapping a cell clears the check flag on every gift, sets it on the tapped
 * one and redraws, and the adapter draws the flagged gift with a highlight background. The send
 * button passes each flagged gift to the SendGift callback. The caller must set that callback
 * before the user taps, or the tap does nothing.
 */
package com.dalrolor.zhaoyu.chatim.wight;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvonex.baselibrary.ImageViewUtil;
import com.torvonex.retrofit2.bean.GiftRemoteList;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.base.BaseRecyclerViewAdapter;
import com.dalrolor.zhaoyu.databinding.GiftListItemViewBinding;

import java.util.List;

public class GiftBottomDialogFragment extends BottomSheetDialogFragment {
    /**
     * The selection lives in the check flag on these items, which the adapter reads when binding.
     */
    private List<GiftRemoteList> data ;

    public   GiftBottomDialogFragment() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must be called before the dialog is built, so it is called here and not in
        // onCreateDialog.
        setStyle(STYLE_NO_FRAME, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        @SuppressLint("InflateParams")
        View view = inflater.inflate(R.layout.gift_list_view, container, false);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        initView(view);

    }

    private void initView(View view) {
        // Must run first: it fills data from the arguments, and every line below uses that list.
        getIntentData();
        RecyclerView giftlList = view.findViewById(R.id.gift_list);
        giftlList.setLayoutManager(new GridLayoutManager(getActivity(),3));
        Adapter giftAdapter = new Adapter(getActivity());
        giftlList.setAdapter(giftAdapter);
        giftAdapter.addData(data);
        // Example: with three gifts and cell 1 tapped, the flags become false, true, false and the
        // whole grid binds again.
        giftAdapter.setOnItemClickListener((item, position) -> {
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setIscheck(false);
            }
            data.get(position).setIscheck(true);
            giftAdapter.notifyDataSetChanged();
        });

        TextView sendGiftButton = view.findViewById(R.id.send_gift_bt);
        sendGiftButton.setOnClickListener(view1 -> {
            if (sendGift!=null){
                // Every flagged item is sent. After any tap exactly one flag is set, so the
                // callback fires once. With no flag set, nothing is sent.
                for (int j = 0; j < data.size(); j++) {
                    if (data.get(j).isIscheck()){
                        sendGift.setSendGift(data.get(j));
                    }
                }
            }
        });


    }

    private void getIntentData() {
        Bundle bundle = getArguments();
        data = (List<GiftRemoteList>)bundle.getSerializable("giftData");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A touch outside the sheet dismisses it.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.getAttributes();
        //软键盘弹出时不调整窗口
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // Applies the DialogBottomAnim animations to the dialog window.
        window.setWindowAnimations(R.style.DialogBottomAnim);
        return dialog;
    }

    public void setSendGift(SendGift sendGift){
        this.sendGift = sendGift;
    }
    /**
     * Set through setSendGift and stays null if that is never called.
     */
    public SendGift sendGift;
    public interface SendGift{
        void setSendGift(GiftRemoteList giftRemoteList);
    }

    /**
     * Fills each grid cell with the gift's image, name and price, and a background that shows
     * whether it is selected.
     */
    class Adapter extends BaseRecyclerViewAdapter<GiftRemoteList, GiftBottomDialogFragment.Adapter.ViewHolder> {

        public Adapter(Context context) {
            super(context);
        }

        @Override
        protected GiftBottomDialogFragment.Adapter.ViewHolder createView(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(context).inflate(R.layout.gift_list_item_view, parent, false);
            return new GiftBottomDialogFragment.Adapter.ViewHolder(view);
        }

        @Override
        protected void bindView(GiftBottomDialogFragment.Adapter.ViewHolder holder, GiftRemoteList mData, int position) {
            // Both branches set the background because a recycled cell may still carry the
            // previous item's highlight.
            if (mData.isIscheck()){
                holder.binding.giftOnclick.setBackgroundResource(R.drawable.gift_check_background);
            }else {
                holder.binding.giftOnclick.setBackgroundResource(R.color.color_common_transparent);
            }
            ImageViewUtil.LoadImage(mData.getImg(), holder.binding.giftIamge);
            holder.binding.giftText.setText(mData.getName());
            // The price label is the worth followed by 玫瑰; for example, a worth of 10 shows
            // "10玫瑰".
            holder.binding.giftPrice.setText(String.format("%s玫瑰", mData.getWorth()));

        }


        class ViewHolder extends BaseRecyclerViewAdapter.ViewHolder<GiftListItemViewBinding> {

            public ViewHolder(View itemRootView) {
                super(itemRootView);
            }
        }
    }
}
