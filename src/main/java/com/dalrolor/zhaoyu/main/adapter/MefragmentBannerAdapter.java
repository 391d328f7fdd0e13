/*
 * Pages a fixed list of prebuilt Views in a ViewPager. instantiateItem adds the view for a
 * position and returns the view itself as its key, isViewFromObject matches that key by identity,
 * and destroyItem removes the view again. A view can be in the container only once at a time.
 */
package com.dalrolor.zhaoyu.main.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class MefragmentBannerAdapter extends PagerAdapter {
    private ArrayList<View> viewLists;

    public MefragmentBannerAdapter(ArrayList<View> viewLists) {
        this.viewLists = viewLists;
    }

    @Override
    public int getCount() {
        return this.viewLists.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }


    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        //添加item作为视图
        container.addView(viewLists.get(position));
        return viewLists.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(viewLists.get(position));
    }
}
