/*
 * Shows a paged list of either followed users or fans, chosen by the intent extra "type" (default
 * 0). initView reads the type, builds the adapter and wires refresh to reset to page 1 and
 * load-more to step the page up. Both then call initData, which requests "userother.getminelist"
 * with pageindex, pagesize 20 and type. The Base64-encoded JSON reply replaces the rows for page 1
 * and is appended for later pages. The activity registers on EventBus in onCreate and reloads page
 * 1 whenever an adapter posts "attention".
 */
package com.dalrolor.zhaoyu.user.ui;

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
import com.dalrolor.zhaoyu.databinding.ActivityAttentionListBinding;
import com.dalrolor.zhaoyu.user.adapter.AttentionListAdapter;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AttentionListActivity extends BaseActivity<ActivityAttentionListBinding> {
    public int type;//1：我关注的人 其他：我的粉丝
    private AttentionListAdapter attentionListAdapter;
    private int pageindex = 1;
    private int pagesize = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the first request so an "attention" post during loading is not missed;
        // onDestroy undoes this.
        EventBus.getDefault().register(this);
        // initView must run first, because initData sends the type it reads and fills the adapter
        // it creates.
        initView();
        initData();
    }

    private void initData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageindex", pageindex);
        map.put("pagesize", pagesize);
        map.put("type", type);
        // Captures the page this request is for, so a late reply can be recognised as stale after
        // pageindex has moved on.
        final int requestPage = pageindex;

        RequestBody requestBody = new RequestBody();
        requestBody.setService("userother.getminelist");
        requestBody.setData(map);
        ApiWrapper.request(this, requestBody, new MyObserver<String>(this) {
            @Override
            public void onSuccess(String code, String message, String extra, String data) {
                // Both indicators are stopped before the stale check, so a dropped reply still
                // ends the spinner.
                binding.attentionSmart.finishRefresh();
                binding.attentionSmart.finishLoadMore();
                // If load-more sets pageindex to 2 and a refresh resets it to 1 before page 2
                // returns, page 2's reply sees 2 != 1 and is discarded instead of being appended
                // to the new page 1.
                if (requestPage != pageindex) {
                    return;
                }

                List<AttentionBean> list = gson.fromJson(StringUtils.decodingBase64(data), new TypeToken<List<AttentionBean>>() {
                }.getType());
                if (1 == requestPage) {
                    attentionListAdapter.setObjectList(list);
                } else {
                    attentionListAdapter.addData(list);
                }
            }

            @Override
            public void onFailure(String code, Throwable e, String message) {
                binding.attentionSmart.finishRefresh();
                binding.attentionSmart.finishLoadMore();
                // Rolls back a failed later page so the next load-more asks for it again: a
                // failure on page 3 sets pageindex to 2, and load-more then requests 3 again. A
                // failure on page 1 leaves it at 1.
                if (requestPage > 1 && requestPage == pageindex) {
                    pageindex--;
                }
                ToastUtil.showToast(message);
            }
        });
    }

    private void initView() {
        // Must be read before the adapter is built and before any request, since both use type.
        type = getIntent().getIntExtra("type", 0);

        if(1 == type){
            binding.titleBar.tvTitle.setText("我关注的人");
        }else{
            binding.titleBar.tvTitle.setText("我的粉丝");
        }
        binding.titleBar.rlBack.setOnClickListener(view -> finish());
        binding.attentionList.setLayoutManager(new LinearLayoutManager(this));
        attentionListAdapter = new AttentionListAdapter(this,type);
        binding.attentionList.setAdapter(attentionListAdapter);
        binding.attentionSmart.setOnRefreshListener(refreshLayout -> {
            pageindex = 1;
            initData();
        });
        binding.attentionSmart.setOnLoadMoreListener(refreshLayout -> {
            pageindex++;
            initData();
        });
    }

    /**
     * MAIN thread delivery keeps initData and the adapter updates it triggers on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receive(String notice) {
        if ("attention".equals(notice)) {
            pageindex = 1;
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
