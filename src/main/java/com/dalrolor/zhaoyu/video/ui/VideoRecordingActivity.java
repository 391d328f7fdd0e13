/*
 * Shows a paged list of the user's video records from the "video.getlist" service, with
 * pull-to-refresh and load-more. The title bar's right button toggles a delete mode. Per-row
 * delete and follow actions reach this activity through static callbacks on
 * VideoRecordListAdapter, which are registered in initView and cleared in onDestroy. After a
 * successful delete, the list reloads from page one. After a successful follow or unfollow, the
 * local rows are patched in place.
 */
package com.dalrolor.zhaoyu.video.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvonex.baselibrary.StringUtils;
import com.torvonex.retrofit2.ApiWrapper;
import com.torvonex.retrofit2.Utils.MyObserver;
import com.torvonex.retrofit2.bean.RequestBody;
import com.torvonex.retrofit2.bean.VideoRecordListBean;
import com.mylhyl.circledialog.CircleDialog;
import com.dalrolor.zhaoyu.base.BaseActivity;
import com.dalrolor.zhaoyu.common.utils.ToastUtil;
import com.dalrolor.zhaoyu.databinding.ActivityVideoRecordingBinding;
import com.dalrolor.zhaoyu.video.adapter.VideoRecordListAdapter;

import java.util.HashMap;

public class VideoRecordingActivity extends BaseActivity<ActivityVideoRecordingBinding> {


    /**
     * Page index sent as PageIndex. It starts at 1, is reset to 1 on refresh, is incremented
     * before each load-more, and is stepped back when a later page fails.
     */
    private int currentpage = 1;
    /**
     * Page size sent as PageSize on every list request.
     */
    private int currentpagenum = 20;
    private VideoRecordListAdapter adapter;
    /**
     * Set to true while the title button reads "完成" and false while it reads "删除". Each change is
     * followed by notifyDataSetChanged so the rows rebind.
     */
    public boolean isdelete = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView must run first, because it creates the adapter that initData's callbacks read
        // and write.
        initView();

        initData();
    }

    @Override
    protected void onDestroy() {
        // The callbacks registered in initView are lambdas that capture this activity. Nulling the
        // static slots stops them from holding a finished activity.
        VideoRecordListAdapter.deleteVideo(null);
        VideoRecordListAdapter.setattention(null);
        super.onDestroy();
    }


    private void initData() {
        HashMap<String, Object> mapliving = new HashMap<>();
        mapliving.put("PageIndex", currentpage);
        mapliving.put("PageSize", currentpagenum);
        RequestBody body = new RequestBody();
        body.setService("video.getlist");
        body.setData(mapliving);
        ApiWrapper.request(VideoRecordingActivity.this, body, new MyObserver<String>(VideoRecordingActivity.this) {
            @Override
            public void onSuccess(String code, String msg, String traceId, String data) {
                binding.smartrefresh.finishLoadMore();
                binding.smartrefresh.finishRefresh();
                VideoRecordListBean livingSquareBean = gson.fromJson(StringUtils.decodingBase64(data), VideoRecordListBean.class);

                // Page 1 replaces the whole list and picks the layout. An empty result gets a
                // single-column LinearLayoutManager; any rows get a two-column grid. Later pages
                // only append.
                if (1 == currentpage) {
                    adapter.setObjectList(livingSquareBean.getList());
                    if (adapter.getObjectList().size() == 0) {
                        binding.recyclerview.setLayoutManager(new LinearLayoutManager(context()));
                    } else {
                        binding.recyclerview.setLayoutManager(new GridLayoutManager(context(), 2));
                    }
                } else {
                    adapter.addData(livingSquareBean.getList());
                }
                // The delete-mode toggle is hidden whenever there is nothing to delete.
                if (adapter.getObjectList().size() == 0) {
                    binding.titleBar.tvRight.setVisibility(View.INVISIBLE);
                } else {
                    binding.titleBar.tvRight.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String code, Throwable e, String msg) {
                binding.smartrefresh.finishLoadMore();
                binding.smartrefresh.finishRefresh();
                // Undoes the increment made by load-more, so the same page is asked for again. For
                // example, page 3 fails, the counter goes back to 2, and the next load-more
                // requests 3 again.
                if (currentpage > 1) {
                    currentpage--;
                }
                // With no rows loaded, a fresh adapter is installed in a one-column grid. Rows
                // already shown are left as they are.
                if (adapter.getObjectList().size() == 0) {
                    binding.titleBar.tvRight.setVisibility(View.INVISIBLE);
                    binding.recyclerview.setLayoutManager(new GridLayoutManager(VideoRecordingActivity.this, 1));
                    adapter = new VideoRecordListAdapter(VideoRecordingActivity.this);
                    binding.recyclerview.setAdapter(adapter);
                } else {
                    binding.titleBar.tvRight.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initView() {

        binding.titleBar.rlBack.setOnClickListener(view -> finish());
        binding.titleBar.tvTitle.setText("视频记录");
        binding.titleBar.tvRight.setText("删除");

        // The button's own text holds the mode. Each tap flips the text and isdelete together.
        binding.titleBar.tvRight.setOnClickListener(v -> {
            if (binding.titleBar.tvRight.getText().toString().trim().equals("删除")) {
                binding.titleBar.tvRight.setText("完成");
                isdelete = true;
                adapter.notifyDataSetChanged();
            } else {
                binding.titleBar.tvRight.setText("删除");
                isdelete = false;
                adapter.notifyDataSetChanged();
            }
        });
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(context()));
        adapter = new VideoRecordListAdapter(this);
        // Each row's delete asks for confirmation first. Only the positive button calls delete;
        // the negative button does nothing.
        VideoRecordListAdapter.deleteVideo(videoId -> {
            new CircleDialog.Builder().setTitle("提示")
                    .setText("确定删除改条视频记录")
                    .setPositive("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            delete(videoId);
                        }
                    })
                    .setNegative("取消", v -> {
                    })
                    .show(getSupportFragmentManager());
        });

        VideoRecordListAdapter.setattention(bean -> {
            attentions(bean);
        });


        binding.recyclerview.setAdapter(adapter);

        binding.smartrefresh.setOnRefreshListener(refreshLayout -> {
            currentpage = 1;
            initData();
        });
        // The page is incremented before the request. onFailure relies on this when it steps the
        // counter back.
        binding.smartrefresh.setOnLoadMoreListener(refreshLayout -> {
            currentpage++;
            initData();
        });

    }

    /**
     * 删除
     */
    final void delete(String videoId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("videoid", videoId);
        RequestBody body = new RequestBody();
        body.setService("video.delvideo");
        body.setData(map);
        ApiWrapper.request(context(), body, new MyObserver<String>(context()) {
            @Override
            public void onSuccess(String code, String msg, String traceId, String data) {
                // The server list is reloaded from the first page instead of removing the row
                // locally.
                currentpage = 1;
                initData();
            }

            @Override
            public void onFailure(String code, Throwable e, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    /**
     * 关注
     */
    public void attentions(VideoRecordListBean.ListBean listBean) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("DestUserId", listBean.getOtheruserid());
        RequestBody body = new RequestBody();
        body.setService("userother.operatefollow");
        body.setData(map);
        ApiWrapper.request(context(), body, new MyObserver<String>(context()) {
            @Override
            public void onSuccess(String code, String msg, String traceId, String data) {
                // The clicked row's state is read before the loop. The clicked bean may itself be
                // one of the rows the loop rewrites, so reading it first keeps every match flipped
                // the same way.
                int isfollow = listBean.getIsfollow();
                // Every row for the same other user is updated, not just the clicked one. An
                // isfollow of 1 becomes 0; any other value becomes 1.
                for (int i = 0; i < adapter.getObjectList().size(); i++) {
                    if (listBean.getOtheruserid().equals(adapter.getObjectList().get(i).getOtheruserid())) {
                        if (1 == isfollow) {
                            adapter.getObjectList().get(i).setIsfollow(0);
                        } else {
                            adapter.getObjectList().get(i).setIsfollow(1);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String code, Throwable e, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

}
