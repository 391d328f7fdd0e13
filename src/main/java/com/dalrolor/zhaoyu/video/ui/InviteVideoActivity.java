/*
 * Shows a paged list of video invitations requested from "userother.getminelist" with type "3".
 * Pull-to-refresh resets pageindex to 1, and load-more increments it before requesting. On
 * success, page 1 replaces the adapter's list and later pages are appended. On failure, the
 * increment is rolled back so the next load-more asks for the same page again.
 */
package com.dalrolor.zhaoyu.video.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvonex.baselibrary.StringUtils;
import com.torvonex.retrofit2.ApiWrapper;
import com.torvonex.retrofit2.Utils.MyObserver;
import com.torvonex.retrofit2.bean.AttentionBean;
import com.torvonex.retrofit2.bean.RequestBody;
import com.google.gson.reflect.TypeToken;
import com.dalrolor.zhaoyu.base.BaseActivity;
import com.dalrolor.zhaoyu.common.utils.ToastUtil;
import com.dalrolor.zhaoyu.databinding.ActivityInviteVideoBinding;
import com.dalrolor.zhaoyu.video.adapter.InviteVideoListAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description:    邀请视频
 */
public class InviteVideoActivity extends BaseActivity<ActivityInviteVideoBinding> {
    /**
     * One-based page number shared by the refresh listeners and the response callbacks.
     */
    private int pageindex = 1;
    private int pagesize = 20;
    private InviteVideoListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        binding.titleBar.rlBack.setOnClickListener(v -> finish());
        binding.titleBar.tvTitle.setText("邀请视频");

        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InviteVideoListAdapter(context());
        binding.recyclerview.setAdapter(adapter);

        //刷新
        binding.smartrefresh.setOnRefreshListener(refreshLayout -> {
            pageindex = 1;
            initData();
        });

        //更多
        binding.smartrefresh.setOnLoadMoreListener(refreshLayout -> {
            pageindex++;
            initData();
        });

        // The click handler is registered statically on the adapter class, not on this adapter
        // instance.
        InviteVideoListAdapter.setOnClick(html -> ToastUtil.showToast(html + "参数错误"));
    }

    /**
     * 获取视频邀请列表
     */
    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageindex", pageindex);
        map.put("pagesize", pagesize);
        map.put("type", "3");
        RequestBody body = new RequestBody();
        body.setService("userother.getminelist");
        body.setData(map);
        ApiWrapper.request(context(), body, new MyObserver<String>(context()) {
            @Override
            public void onSuccess(String status, String msg, String version, String data) {
                // Both spinners are stopped whichever gesture started the request.
                binding.smartrefresh.finishRefresh();
                binding.smartrefresh.finishLoadMore();
                List<AttentionBean> list = gson.fromJson(StringUtils.decodingBase64(data), new TypeToken<List<AttentionBean>>() {
                }.getType());
                // pageindex is read when the response arrives; after a refresh it is 1, so the
                // list is replaced rather than appended.
                if (1 == pageindex) {
                    adapter.setObjectList(list);
                } else {
                    adapter.addData(list);
                }
            }

            @Override
            public void onFailure(String status, Throwable e, String msg) {
                // For example, load-more moves 2 to 3; a failure returns it to 2, while page 1 is
                // never decremented.
                if (pageindex > 1) {
                    pageindex--;
                }
                binding.smartrefresh.finishRefresh();
                binding.smartrefresh.finishLoadMore();
                ToastUtil.showToast(msg);
            }
        });
    }
}
