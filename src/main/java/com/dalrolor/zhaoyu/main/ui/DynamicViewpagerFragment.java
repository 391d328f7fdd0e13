/*
 * Shows one page of a paged list of posts, whose kind comes from the "type" argument set by the
 * creating fragment. initView reads that argument and wires up the list, pull-to-refresh and
 * load-more. initData fetches page currentpage from the dynamic.getlist service. Page 1 replaces
 * the list and later pages append to it, and both refresh indicators are closed on every reply,
 * success or failure.
 */
package com.dalrolor.zhaoyu.main.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvonex.baselibrary.StringUtils;
import com.torvonex.retrofit2.ApiWrapper;
import com.torvonex.retrofit2.Utils.MyObserver;
import com.torvonex.retrofit2.bean.DynamicListBean;
import com.torvonex.retrofit2.bean.RequestBody;
import com.dalrolor.zhaoyu.base.BaseFragment;
import com.dalrolor.zhaoyu.common.utils.ToastUtil;
import com.dalrolor.zhaoyu.databinding.DynamicVpLayoutBinding;
import com.dalrolor.zhaoyu.main.adapter.DynamicAdapter;

import java.util.HashMap;
import java.util.List;

public class DynamicViewpagerFragment extends BaseFragment<DynamicVpLayoutBinding> {
    /**
     * 1-based page index sent as PageIndex. Refresh and onResume reset it to 1, and load-more
     * increments it before the request is sent.
     */
    private int currentpage = 1;
    /**
     * Page size sent as PageSize; it also sets how many items each later page appends.
     */
    private int currentpagenum = 20;
    private String type;
    private DynamicAdapter adapter;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first show after onActivityCreated. It reloads page
        // 1, which replaces the list, so a new post or changed counts show on return.
        currentpage = 1;
        initData();
    }

    private void initData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("PageIndex", currentpage);
        params.put("PageSize", currentpagenum);
        // Passes the type read from the arguments in initView, so initView must have run first.
        params.put("Type", type);
        RequestBody body = new RequestBody();
        body.setService("dynamic.getlist");
        body.setData(params);
        ApiWrapper.request(getActivity(), body, new MyObserver<String>(getActivity()) {
            @Override
            public void onSuccess(String code, String msg, String sign, String data) {
                // Both indicators are finished whichever gesture started the request, because this
                // callback does not track which one it was.
                binding.dynamicRefresh.finishLoadMore();
                binding.dynamicRefresh.finishRefresh();
                String decodingBase64 = StringUtils.decodingBase64(data);
                DynamicListBean dynamicListBean = gson.fromJson(decodingBase64, DynamicListBean.class);
                List<DynamicListBean.ListBean> news = dynamicListBean.getList();

                // Page 1 replaces the list; any later page is appended. For example, page 2 adds
                // items 21 to 40 after the first 20.
                if (1 == currentpage) {
                    adapter.setObjectList(news);
                } else {
                    adapter.addData(news);
                }
            }

            @Override
            public void onFailure(String code, Throwable e, String msg) {
                // Undoes the increment made by load-more so the next attempt asks for the same
                // page. At page 2, a load-more sets 3, a failure returns it to 2, and the next
                // load-more asks for 3 again. Page 1 is never lowered.
                if (currentpage > 1) {
                    currentpage--;
                }
                binding.dynamicRefresh.finishLoadMore();
                binding.dynamicRefresh.finishRefresh();
                ToastUtil.showToast(msg);
            }
        });
    }

    private void initView() {
        // Requires arguments carrying "type"; DynamicFragment sets them on every page it creates.
        Bundle arguments = getArguments();
        type = arguments.getString("type");

        if ("1".equals(type)) {

        }
        adapter = new DynamicAdapter(getActivity());
        binding.dynamicList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.dynamicList.setAdapter(adapter);

        binding.dynamicRefresh.setOnRefreshListener(refreshLayout -> {
            currentpage = 1;
            initData();
        });
        binding.dynamicRefresh.setOnLoadMoreListener(refreshLayout -> {
            currentpage++;
            initData();
        });
        // A tap opens the detail screen, passing the tapped item's dynamicid as an extra.
        adapter.setOnItemClickListener((bean, i) -> {
            startActivity(new Intent(getActivity(), DynamicDetailActivity.class).putExtra("dynamicid", bean.getDynamicid()));
        });
    }
}
