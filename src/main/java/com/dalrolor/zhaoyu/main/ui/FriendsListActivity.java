/*
 * Loads the friends list page by page into FriendsListAdapter. pageindex is the one cursor shared
 * by the first load, pull-to-refresh and load-more. Refresh resets it to 1 and replaces the list,
 * while load-more increments it before requesting and appends the reply.
 */
package com.dalrolor.zhaoyu.main.ui;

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
import com.dalrolor.zhaoyu.databinding.ActivityFriendsListBinding;
import com.dalrolor.zhaoyu.main.adapter.FriendsListAdapter;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.List;

/**
 * 好友: the mutual follows (userother.getminelist type 3), 20 a page; a row opens the chat with
 * that friend.
 */
public class FriendsListActivity extends BaseActivity<ActivityFriendsListBinding> {
    private FriendsListAdapter adapter;
    /**
     * Counts from 1; page 1 is the one that replaces the list instead of appending to it.
     */
    private int pageindex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleBar.rlBack.setOnClickListener(v -> finish());
        binding.titleBar.tvTitle.setText("好友");
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FriendsListAdapter(this);
        adapter.setOnItemClickListener((bean, position) ->
                RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE, bean.getHisid(), bean.getNickname(), null));
        binding.recyclerview.setAdapter(adapter);
        binding.smartrefresh.setOnRefreshListener(refreshLayout -> {
            pageindex = 1;
            initData();
        });
        binding.smartrefresh.setOnLoadMoreListener(refreshLayout -> {
            // Incremented before the request so the request carries the next page; onFailure rolls
            // it back.
            pageindex++;
            initData();
        });
        initData();
    }

    private void initData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageindex", pageindex);
        map.put("pagesize", 20);
        map.put("type", "3");
        RequestBody body = new RequestBody();
        body.setService("userother.getminelist");
        body.setData(map);
        ApiWrapper.request(this, body, new MyObserver<String>(this) {
            @Override
            public void onSuccess(String code, String msg, String sign, String data) {
                // Both indicators are finished on every reply because one callback serves both
                // refresh and load-more.
                binding.smartrefresh.finishRefresh();
                binding.smartrefresh.finishLoadMore();
                List<AttentionBean> list = gson.fromJson(StringUtils.decodingBase64(data), new TypeToken<List<AttentionBean>>() {
                }.getType());
                // Reads pageindex when the reply arrives, not when the request was sent, so the
                // branch follows whatever the field holds at that moment.
                if (1 == pageindex) {
                    adapter.setObjectList(list);
                } else {
                    adapter.addData(list);
                }
            }

            @Override
            public void onFailure(String code, Throwable e, String msg) {
                binding.smartrefresh.finishRefresh();
                binding.smartrefresh.finishLoadMore();
                // Example: load-more moves the index from 2 to 3 and the request fails, so the
                // index drops back to 2 and the next load-more asks for page 3 again. Page 1 is
                // never decremented.
                if (pageindex > 1) {
                    pageindex--;
                }
                ToastUtil.showToast(msg);
            }
        });
    }
}
