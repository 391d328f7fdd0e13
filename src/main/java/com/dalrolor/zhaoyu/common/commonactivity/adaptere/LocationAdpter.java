/*
 * Gives BaseQuickAdapter a row layout and a list of strings for a RecyclerView; the library calls
 * convert once per shown row with that row's holder and its string.
 */
package com.dalrolor.zhaoyu.common.commonactivity.adaptere;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LocationAdpter extends BaseQuickAdapter<String, BaseViewHolder> {

    public LocationAdpter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {


    }
}
