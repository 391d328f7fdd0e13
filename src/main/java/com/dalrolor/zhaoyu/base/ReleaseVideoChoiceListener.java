/*
 * Handles the choice in the video-release dialog: position 0 (shoot) opens the camera recorder,
 * and any other position opens the media picker. Both branches then dismiss the release popup that
 * MainActivity left open. This relies on activity.popupWindow being set, which showPopupWindow
 * does before this dialog can be shown.
 */
package com.dalrolor.zhaoyu.base;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.mylhyl.circledialog.view.listener.OnLvItemClickListener;
import com.dalrolor.zhaoyu.video.recording.StartCameraVideoActivity;
import com.dalrolor.zhaoyu.video.ui.MediaSelectActivity;

class ReleaseVideoChoiceListener implements OnLvItemClickListener {
    final MainActivity activity;

    ReleaseVideoChoiceListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (0 == position) {

            Intent intent = new Intent(activity, StartCameraVideoActivity.class);
            // Each recording setting is passed as the recorder's own preset constant under a
            // string key, so the recorder activity must read these same keys.
            intent.putExtra("PreviewSizeRatio", StartCameraVideoActivity.PREVIEW_SIZE_RATIO_POS);
            intent.putExtra("PreviewSizeLevel", StartCameraVideoActivity.PREVIEW_SIZE_LEVEL_POS);
            intent.putExtra("EncodingMode", StartCameraVideoActivity.ENCODING_MODE_LEVEL_POS);
            intent.putExtra("EncodingSizeLevel", StartCameraVideoActivity.ENCODING_SIZE_LEVEL_POS);
            intent.putExtra("EncodingBitrateLevel", StartCameraVideoActivity.ENCODING_BITRATE_LEVEL_POS);
            intent.putExtra("AudioChannelNum", StartCameraVideoActivity.AUDIO_CHANNEL_NUM_POS);

            activity.startActivity(intent);

            activity.popupWindow.dismiss();
        } else {

            activity.startActivity(new Intent(activity, MediaSelectActivity.class));
            activity.popupWindow.dismiss();
        }
        return true;
    }
}
