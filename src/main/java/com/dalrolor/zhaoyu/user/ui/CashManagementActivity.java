/*
 * Cash management screen with a title, back button and a refreshable, load-more list. Rows are
 * generated locally, not fetched, and the page counter only decides whether new rows replace or
 * extend the list.
 */
package com.dalrolor.zhaoyu.user.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalrolor.zhaoyu.base.BaseActivity;
import com.dalrolor.zhaoyu.databinding.ActivityCashManagementBinding;
import com.dalrolor.zhaoyu.user.adapter.CashManagementAdapter;

import java.util.ArrayList;
import java.util.List;

public class CashManagementActivity extends BaseActivity<ActivityCashManagementBinding> {

    private CashManagementAdapter adapter;
    /**
     * Compared only against 1; load-more keeps raising it with no upper bound.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs first because initData uses the adapter and the refresh layout that
        // initView sets up.
        initView();
        initData();
    }

    private void initView() {
        binding.titleBar.rlBack.setOnClickListener(view -> finish());
        binding.titleBar.tvTitle.setText("提现管理");

        // A refresh resets to page 1 so initData replaces the rows instead of appending.
        binding.smartrefresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            initData();
        });

        binding.smartrefresh.setOnLoadMoreListener(refreshLayout -> {
            page = page + 1;
            initData();
        });
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CashManagementAdapter(context());
        binding.recyclerview.setAdapter(adapter);
    }

    /**
     * Each call gives 100 empty strings, one per row: page 1 (first load, refresh) replaces the
     * rows, later pages append. Both indicators are finished.
     */
    private void initData() {
        List<String> list = new ArrayList<>();
        for(int i = 0;i<100;i++){
            list.add("");
        }
        if (page == 1) adapter.setObjectList(list); else adapter.addData(list);
        binding.smartrefresh.finishRefresh();
        binding.smartrefresh.finishLoadMore();
    }
}
