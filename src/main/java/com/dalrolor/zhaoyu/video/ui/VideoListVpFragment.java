/*
 * Lists videos for one tab, fetched page by page from video.GetUserByVideo, with the tab picked by
 * the "type" argument. Type "1" sends page, size and querytype as plain data; any other type sends
 * a FilterVideoBean as Base64 JSON through setDataHome. onActivityCreated registers with EventBus
 * and runs initView, which reads the type, wires refresh and load-more and builds the default
 * filter, before onResume reloads page 1. A FilterVideoBean event replaces the filter used by the
 * next request. Tapping an item opens VerticalRecyclerViewActivity with the list, position, page
 * and filter so paging can continue there.
 */
package com.dalrolor.zhaoyu.video.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvonex.baselibrary.SharedUtils;
import com.torvonex.baselibrary.StringUtils;
import com.torvonex.retrofit2.ApiWrapper;
import com.torvonex.retrofit2.Utils.MyObserver;
import com.torvonex.retrofit2.bean.FilterVideoBean;
import com.torvonex.retrofit2.bean.RequestBody;
import com.torvonex.retrofit2.bean.VideoListBean;
import com.dalrolor.zhaoyu.base.BaseFragment;
import com.dalrolor.zhaoyu.databinding.VideoListVpFragmentLayoutBinding;
import com.dalrolor.zhaoyu.video.adapter.VideoListAdapter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoListVpFragment extends BaseFragment<VideoListVpFragmentLayoutBinding> {
    private VideoListAdapter adapter;
    private String type;
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration here is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume resets to page 1, so returning to the tab replaces the list with a fresh
        // first page.
        currentpage = 1;
        initData();
    }

    /**
     * The page most recently requested: load-more increments it before the request and failure
     * decrements it.
     */
    private int currentpage = 1;
    private int currentpagenum = 20;
    /**
     * Replaced in initRequestData with one holding gender and location, and later by any filter
     * received through receive.
     */
    private FilterVideoBean filterVideoBeans = new FilterVideoBean();
    private void initData() {
        if ("1".equals(type)) {
            Map<String, Object> header = new HashMap<>();
            header.put("PageIndex",  currentpage);
            header.put("PageSize", currentpagenum);
            header.put("querytype", type);
            RequestBody requestBody = new RequestBody();
            requestBody.setService("video.GetUserByVideo");
            requestBody.setData(header);
            ApiWrapper.request(getActivity(), requestBody, new MyObserver<String>(getActivity()) {
                @Override
                public void onSuccess(String code, String message, String status, String data) {
                    VideoListBean videoListbean = gson.fromJson(StringUtils.decodingBase64(data), VideoListBean.class);
                    // Page 1 replaces the list and later pages are appended.
                    if (1 == currentpage) {
                        adapter.setObjectList(videoListbean.getList());
                        // An empty first page switches to a single-column linear layout; any
                        // results switch to a two-column grid.
                        if (adapter.getObjectList().size() == 0) {
                            binding.recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
                        } else {
                            binding.recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 2));
                        }

                    } else {
                        adapter.addData(videoListbean.getList());
                    }
                    // Both finish calls run, so whichever indicator is active, refresh or
                    // load-more, is stopped.
                    binding.smartrefresh.finishLoadMore();
                    binding.smartrefresh.finishRefresh();
                }

                // currentpage is rolled back here, so the next load-more asks for the failed page again.
                @Override
                public void onFailure(String code, Throwable e, String status) {
                    if (currentpage > 1) currentpage--;
                    binding.smartrefresh.finishLoadMore();
                    binding.smartrefresh.finishRefresh();
                }
            });
        } else {
            // The current page and size are written into the filter before every request,
            // including a filter that arrived by event.
            filterVideoBeans.setPageIndex(currentpage);
            filterVideoBeans.setPageSize(currentpagenum);
            RequestBody requestBody = new RequestBody();
            requestBody.setService("video.GetUserByVideo");
            // Only the encoded filter is sent; no plain data map is set for this type.
            requestBody.setDataHome(StringUtils.getBase64(gson.toJson(filterVideoBeans)).trim());
            ApiWrapper.request(getActivity(), requestBody, new MyObserver<String>(getActivity()) {
                @Override
                public void onSuccess(String code, String message, String status, String data) {
                    VideoListBean videoListbean = gson.fromJson(StringUtils.decodingBase64(data), VideoListBean.class);
                    if (1 == currentpage) {
                        adapter.setObjectList(videoListbean.getList());
                        if (adapter.getObjectList().size() == 0) {
                            binding.recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
                        } else {
                            binding.recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 2));
                        }
                    } else {
                        adapter.addData(videoListbean.getList());
                    }
                    binding.smartrefresh.finishLoadMore();
                    binding.smartrefresh.finishRefresh();
                }

                @Override
                public void onFailure(String code, Throwable e, String status) {
                    // Same rollback as in the other branch, never going below page 1.
                    if (currentpage > 1) currentpage--;
                    binding.smartrefresh.finishLoadMore();
                    binding.smartrefresh.finishRefresh();
                }
            });
        }


    }

    private void initView() {
        // The arguments must carry "type"; VideoListActivity sets "1" or "2".
        type = getArguments().getString("type");
        binding.smartrefresh.setOnRefreshListener(refreshLayout -> {
            // A pull-to-refresh reloads page 1 with the current filter, including one received by event.
            currentpage = 1;
            initData();
        });
        binding.smartrefresh.setOnLoadMoreListener(refreshLayout -> {
            // On page 3, load-more requests page 4; if that fails, currentpage returns to 3.
            currentpage++;
            initData();
        });
        adapter = new VideoListAdapter(getContext());
        adapter.setOnItemClickListener((bean, position) -> {
            Intent intent = new Intent();
            intent.setClass(getContext(), VerticalRecyclerViewActivity.class);
            Bundle bundle = new Bundle();
            // The adapter's current list is passed as the opening data of the vertical pager.
            bundle.putSerializable("list", (Serializable) adapter.getObjectList());
            bundle.putInt("position", position);
            bundle.putString("url", "video.GetUserByVideo");
            bundle.putString("type", type);
            bundle.putString("userid", bean.getUserid());
            // The vertical activity pre-increments this value, so it continues from the page after
            // the last one loaded here.
            bundle.putInt("pageindex", currentpage);
            // Only the filtered tab passes its filter, which the vertical activity reuses for its
            // later pages.
            if (!"1".equals(type)) bundle.putString("filter", gson.toJson(filterVideoBeans));
            intent.putExtras(bundle);
            startActivity(intent);
        });
        // Linear at first; the first response then picks linear or grid.
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerview.setAdapter(adapter);
        initRequestData();
    }

    private void initRequestData() {
        filterVideoBeans = new FilterVideoBean();

        // Integer.parseInt throws NumberFormatException if the stored gender string is not an
        // integer.
        int gender = Integer.parseInt(SharedUtils.getString(SharedUtils.Gender));
        // Stored gender 1 sets the filter to 2 and stored 2 sets it to 1; any other value leaves
        // gender unset.
        if (1 == gender) {
            filterVideoBeans.setGender(2);
        } else if (2 == gender) {
            filterVideoBeans.setGender(1);
        }
        String latitude = SharedUtils.getString("latitude");
        // Latitude and longitude are copied as the stored strings, without parsing.
        filterVideoBeans.setLatitude(latitude);
        String longitude = SharedUtils.getString("longitude");
        filterVideoBeans.setLongitude(longitude);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receive(FilterVideoBean filterVideoBeans) {
        // The whole filter object is replaced, not merged, so the defaults from initRequestData
        // are dropped; it takes effect on the next resume, refresh or load-more.
        this.filterVideoBeans = filterVideoBeans;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
