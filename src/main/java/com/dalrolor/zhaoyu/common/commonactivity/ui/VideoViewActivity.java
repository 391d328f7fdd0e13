package com.dalrolor.zhaoyu.common.commonactivity.ui;

import android.os.Bundle;

import com.dalrolor.zhaoyu.base.BaseActivity;
import com.dalrolor.zhaoyu.databinding.ActivityVideoViewBinding;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

/**
 * Full-screen player for the video at the "url" extra; it starts at once, loops, and stops when the
 * screen leaves the front.
 */
public class VideoViewActivity extends BaseActivity<ActivityVideoViewBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("url");
        if (url == null) {
            finish();
            return;
        }
        JZDataSource source = new JZDataSource(url);
        source.looping = true;
        binding.videoplayer.setUp(source, Jzvd.SCREEN_NORMAL);
        binding.videoplayer.startVideo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) return;
        super.onBackPressed();
    }
}
