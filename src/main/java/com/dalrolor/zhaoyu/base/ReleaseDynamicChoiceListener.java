/*
 * Turns the choice in the dynamic-release dialog into a PostNewsActivity launch. Position 0 (add
 * photos) opens it in image mode, and any other position opens it in video mode. Returning true
 * marks the click as handled; MainActivity has already dismissed the popup.
 */
package com.dalrolor.zhaoyu.base;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.mylhyl.circledialog.view.listener.OnLvItemClickListener;
import com.dalrolor.zhaoyu.dynamic.ui.PostNewsActivity;

class ReleaseDynamicChoiceListener implements OnLvItemClickListener {
    final MainActivity activity;

    ReleaseDynamicChoiceListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (0 == position) {
            activity.startActivity(new Intent(activity,PostNewsActivity.class).putExtra(PostNewsActivity.postType, PostNewsActivity.iamge));
        } else {
            activity.startActivity(new Intent(activity,PostNewsActivity.class).putExtra(PostNewsActivity.postType, PostNewsActivity.video));
        }
        return true;
    }
}
