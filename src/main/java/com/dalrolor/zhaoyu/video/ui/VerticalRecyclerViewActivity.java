/*
 * Shows a full-screen vertical video pager that is opened with a list, a start position and paging
 * state from the intent, and plays the item at the top of the pager. getIntentData must run before
 * initView, because initView hands the list to the adapter and scrolls to the start position.
 * ViewPagerLayoutManager callbacks start playback through a delayed Handler message and release
 * players when the current page leaves. They also call initData to append the next page once the
 * user is within two items of the end. onPause and onResume cancel and re-post a pending start,
 * and initData picks one of two services from the url extra.
 */
package com.dalrolor.zhaoyu.video.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.torvonex.baselibrary.StringUtils;
import com.torvonex.retrofit2.ApiWrapper;
import com.torvonex.retrofit2.Utils.MyObserver;
import com.torvonex.retrofit2.bean.FilterVideoBean;
import com.torvonex.retrofit2.bean.RequestBody;
import com.torvonex.retrofit2.bean.VideoListBean;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.base.BaseActivity;
import com.dalrolor.zhaoyu.common.utils.StatusBarUtil;
import com.dalrolor.zhaoyu.databinding.ActivityVerticalRecyclerViewBinding;
import com.dalrolor.zhaoyu.video.adapter.VerticalRecyclerViewAdapter;
import com.dalrolor.zhaoyu.video.jzvd.JzvdStdTikTok;
import com.dalrolor.zhaoyu.video.wight.OnViewPagerListener;
import com.dalrolor.zhaoyu.video.wight.ViewPagerLayoutManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VerticalRecyclerViewActivity extends BaseActivity<ActivityVerticalRecyclerViewBinding> {
    /**
     * Index to scroll to on open; it defaults to 0 when the extra is missing.
     */
    private int position;
    private List<VideoListBean.ListBean> data;
    private VerticalRecyclerViewAdapter adapter;
    private String type;
    private String url;
    /**
     * The last page already loaded by the caller; initData pre-increments it, so an opening value
     * of 1 makes the first request here ask for page 2.
     */
    private int pageindex;
    private String userid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent status flag needs API 19; content then draws under the status bar, which
        // is why initView moves rlBack down by its height.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        StatusBarUtil.setAndroidNativeLightStatusBar
                (VerticalRecyclerViewActivity.this, false);
        // Order matters: position, data and the paging extras must be read before initView uses
        // them.
        getIntentData();
        initView();
    }
    private void getIntentData() {
        Intent intent = getIntent();
        position = intent.getIntExtra("position", 0);
        type = intent.getStringExtra("type");
        url = intent.getStringExtra("url");
        userid = intent.getStringExtra("userid");
        pageindex = intent.getIntExtra("pageindex", 0);
        data = (List<VideoListBean.ListBean>) intent.getSerializableExtra("list");
    }
    private void initView() {
        //把布局往下方移动状态栏高度的距离
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(context());
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.rlBack.getLayoutParams();
        layoutParams.topMargin = statusBarHeight;
        binding.rlBack.setLayoutParams(layoutParams);
        binding.rlBack.setOnClickListener(view -> finish());
        ViewPagerLayoutManager viewPagerLayoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        binding.recyclerview.setLayoutManager(viewPagerLayoutManager);
        adapter = new VerticalRecyclerViewAdapter(context());
        binding.recyclerview.setAdapter(adapter);
        // The list is set before scrolling so that the start position exists in the adapter when
        // scrollToPosition runs.
        adapter.setObjectList(data);
        binding.recyclerview.scrollToPosition(position);
        viewPagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                //初始化完成
                autoPlayVideo();
            }
            @Override
            public void onPageRelease(boolean isNext, int position) {
                //释放视频
                if (mCurrentPosition == position) {
                    Jzvd.releaseAllVideos();
                }
            }
            @Override
            public void onPageSelected(int position, boolean bottom) {
                //播放视频
                if (mCurrentPosition == position) {
                    return;
                }
                autoPlayVideo();
                mCurrentPosition = position;
                // With 20 items, selecting position 18 gives 18 + 2 = 20 >= 20 and fetches the
                // next page, while position 17 gives 19 and does not.
                if (position + 2 >= adapter.getObjectList().size()) {
                    initData();
                }


            }
        });
        binding.recyclerview.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                Jzvd jzvdStd = view.findViewById(R.id.videoplayer);
                // If a detached item holds the URL that Jzvd.CURRENT_JZVD is playing, every player
                // is released so the page scrolled away stops; a player in full screen is left
                // running.
                if (jzvdStd != null && Jzvd.CURRENT_JZVD != null && jzvdStd.jzDataSource != null &&
                        jzvdStd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });
    }
    /**
     * -1 means nothing has been selected yet, so the first onPageSelected call proceeds for any
     * position, including 0.
     */
    private int mCurrentPosition = -1;

    private void autoPlayVideo() {
        // Playback is only scheduled when the pager has a child; which child plays is decided when
        // the message runs, not now.
        if (binding.recyclerview != null&& binding.recyclerview.getChildAt(0) != null) {
            handler.sendEmptyMessageDelayed(0, 200);
        }
    }

    /**
     * Created on the main thread during activity construction, so messages run there; what 0 is
     * the only message used and means "start child 0".
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Child 0 is the top laid-out item, which is the current page when the pager shows one
            // page per screen.
            View child = binding.recyclerview.getChildAt(0);
            if (child == null) {
                return;
            }
            JzvdStdTikTok jzvd = child.findViewById(R.id.videoplayer);
            if (jzvd != null) {
                jzvd.startVideoAfterPreloading();
            }
        }
    };

    @Override
    public void onBackPressed() {
        // When the player consumes the back press itself, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }

            super.onBackPressed();


    }

    @Override
    protected void onPause() {
        super.onPause();
        // A queued start is remembered and then removed so it cannot fire while paused; all
        // players are released either way.
        playPending = handler.hasMessages(0);
        handler.removeMessages(0);
        Jzvd.releaseAllVideos();
    }

    private boolean playPending;

    @Override
    protected void onResume() {
        super.onResume();
        // Playback is only rescheduled if a start was still queued at pause time; otherwise the
        // released player stays stopped after resume.
        if (playPending) {
            playPending = false;
            autoPlayVideo();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home action finishes the activity but is still passed to super.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Page size for every request made by initData.
     */
    private int currentpagenum = 20;
    public void initData() {
                // Any other url, including null, falls through to ShortVideo.GetHis with the
                // userid extra.
                if ("video.GetUserByVideo".equals(url)) {
                    Map<String, Object> header = new HashMap<>();
                    // The counter advances before the request and is rolled back on failure.
                    header.put("PageIndex", ++pageindex);
                    header.put("PageSize", currentpagenum);
                    header.put("querytype", type);
                    RequestBody requestBody = new RequestBody();
                    requestBody.setService("video.GetUserByVideo");
                    requestBody.setData(header);
                    // The filtered tab's later pages keep the filter it was opened with.
                    FilterVideoBean filter = gson.fromJson(getIntent().getStringExtra("filter"), FilterVideoBean.class);
                    // With no filter extra, gson.fromJson on null returns null and only the plain
                    // PageIndex, PageSize and querytype data is sent.
                    if (filter != null) {
                        // The filter's page index is set to the one just incremented so the
                        // encoded filter and the plain data ask for the same page.
                        filter.setPageIndex(pageindex);
                        requestBody.setDataHome(StringUtils.getBase64(gson.toJson(filter)).trim());
                    }
                    ApiWrapper.request(VerticalRecyclerViewActivity.this, requestBody, new MyObserver<String>(VerticalRecyclerViewActivity.this) {
                        @Override
                        public void onSuccess(String code, String message, String status, String data) {
                            // The reply is Base64-encoded JSON; the decoded list is appended after
                            // the items already shown.
                            VideoListBean videoListbean = gson.fromJson(StringUtils.decodingBase64(data), VideoListBean.class);
                            adapter.addData(videoListbean.getList());
                        }

                        @Override
                        public void onFailure(String code, Throwable e, String status) {
                            pageindex--;
                        }
                    });
                } else {
                    Map<String, Object> header = new HashMap<>();
                    // The same pre-increment rule applies: the page index advances before the
                    // request and is rolled back on failure.
                    header.put("PageIndex", ++pageindex);
                    header.put("PageSize", currentpagenum);
                    header.put("userid", userid);
                    RequestBody requestBody = new RequestBody();
                    requestBody.setService("ShortVideo.GetHis");
                    requestBody.setData(header);
                    ApiWrapper.request(VerticalRecyclerViewActivity.this, requestBody, new MyObserver<String>(VerticalRecyclerViewActivity.this) {
                        @Override
                        public void onSuccess(String code, String message, String status, String data) {
                            VideoListBean videoListbean = gson.fromJson(StringUtils.decodingBase64(data), VideoListBean.class);
                            adapter.addData(videoListbean.getList());
                        }

                        @Override
                        public void onFailure(String code, Throwable e, String status) {
                            pageindex--;
                        }
                    });

                }
    }
}
