/*
 * Lists local videos in a four-column grid, keeps those longer than three seconds, and sends the
 * checked one to VideoTrimActivity. The static comefrom string is the extra key used both to read
 * the caller tag and to forward it. When trimming returns OK and the caller tag is
 * PostNewsActivity's simple name, the returned "url" is copied onto this activity's own intent and
 * set as its result before closing.
 */
package com.dalrolor.zhaoyu.video.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.common.utils.ToastUtil;
import com.dalrolor.zhaoyu.databinding.ActivityMediaSelectBinding;
import com.dalrolor.zhaoyu.dynamic.ui.PostNewsActivity;
import com.dalrolor.zhaoyu.video.adapter.MediaFileAdapter;
import com.dalrolor.zhaoyu.video.model.MediaFile;
import com.dalrolor.zhaoyu.video.utils.MediaUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 选择视频
 */
public class MediaSelectActivity extends Activity {
    public static final int GRID_ITEM_COUNT = 4;
    /**
     * Static and mutable, so whatever value it holds when read decides the extra key used in both
     * reading and forwarding.
     */
    public static String comefrom;
    private RecyclerView mMediaRecyclerView;
    private MediaFileAdapter mMediaFileAdapter;
    private GridLayoutManager mGridLayoutManager;
    private String selectComeFrom;
    private ActivityMediaSelectBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityMediaSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The translucent status bar is requested only on API 19 and above.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        initView();
    }

    private void initView() {
        selectComeFrom = getIntent().getStringExtra(comefrom);
        binding.tvCancal.setOnClickListener(v -> {
            finish();
        });
        // The grid is looked up by id, not through the binding.
        mMediaRecyclerView = findViewById(R.id.media_recycleView);
        mGridLayoutManager = new GridLayoutManager(this, GRID_ITEM_COUNT);
        mMediaRecyclerView.setLayoutManager(mGridLayoutManager);
        getLocalMedia();
    }

    public void onClickNext(View view) {
        MediaFile item = null;
        // The loop tolerates a missing adapter; if several items are checked, the last one is
        // used.
        for (int i = 0; mMediaFileAdapter != null && i < mMediaFileAdapter.mDataSource.size(); i++) {
            if (mMediaFileAdapter.mDataSource.get(i).isIscheck()) {
                item = mMediaFileAdapter.mDataSource.get(i);
            }
        }
        if (item == null) {
            ToastUtil.showToast("请选择视频");
            return;
        }

        Intent intent;
        //直接跳转到裁剪界面
        intent = new Intent(this, VideoTrimActivity.class);
        intent.putExtra("videoPath", item.getPath());
        if (!TextUtils.isEmpty(selectComeFrom))
            intent.putExtra(comefrom, selectComeFrom);
        // Request code 1001 is matched in onActivityResult.
        startActivityForResult(intent, 1001);
    }

    private void getLocalMedia() {
        // only keep videos longer than 3 seconds
        MediaUtils.getLocalMedia(getApplicationContext(), 1,
                videos -> runOnUiThread(() -> {
                    List<MediaFile> newVideos = new ArrayList<>();
                    for (int i = 0; i < videos.size(); i++) {
                        // Duration is compared against 3 * 1000, so a video of exactly 3000 is
                        // dropped and 3001 is kept.
                        if (videos.get(i).getDuration() > 3 * 1000) {
                            newVideos.add(videos.get(i));
                        }
                    }
                    // The first batch creates the adapter; any later callback appends to it.
                    if (mMediaFileAdapter == null) {
                        mMediaFileAdapter = new MediaFileAdapter(MediaSelectActivity.this, newVideos);
                        mMediaRecyclerView.setAdapter(mMediaFileAdapter);
                    } else {
                        mMediaFileAdapter.addMediaFiles(newVideos);
                    }
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes or a non-OK result leave this screen open.
        if (RESULT_OK == resultCode && requestCode == 1001) {
            if (!TextUtils.isEmpty(selectComeFrom)) {
                if (selectComeFrom.equals(PostNewsActivity.class.getSimpleName())) {
                    String url = data.getStringExtra("url");
                    Intent intent = getIntent();
                    intent.putExtra("url", url);
                    setResult(RESULT_OK, intent);
                }
            }

            // This screen closes after any successful trim, but only a PostNewsActivity caller
            // receives a result carrying the url.
            finish();
        }
    }
}
