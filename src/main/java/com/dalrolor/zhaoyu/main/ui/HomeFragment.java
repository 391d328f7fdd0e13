/*
 * Shows a paged, filterable list of online users from the "exposure.getexposurelist" service,
 * along with the user's location and gender filter labels. On creation it wires the views, fetches
 * the user's base info and loads the first page. The filter comes from the stored filter
 * preference, or otherwise from homeonline.json, and is reloaded when FilterActivity returns
 * RESULT_OK. Pull-to-refresh, load-more and filter changes all go through searchData. They share
 * the fields filterBean (which holds the page index), isrefresh and allrows, while dataonline is
 * the list the adapter renders.
 */
package com.dalrolor.zhaoyu.main.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.torvonex.baselibrary.SharedUtils;
import com.torvonex.baselibrary.StringUtils;
import com.torvonex.retrofit2.ApiWrapper;
import com.torvonex.retrofit2.Utils.MyObserver;
import com.torvonex.retrofit2.bean.FilterBean;
import com.torvonex.retrofit2.bean.HomeOnlineBean;
import com.torvonex.retrofit2.bean.RequestBody;
import com.torvonex.retrofit2.bean.UserInfoBean;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.base.BaseFragment;
import com.dalrolor.zhaoyu.base.ZFApplication;
import com.dalrolor.zhaoyu.common.commonactivity.Routing;
import com.dalrolor.zhaoyu.common.commonactivity.ui.JsBridgePayActivity;
import com.dalrolor.zhaoyu.common.utils.ManagUserInfoUtils;
import com.dalrolor.zhaoyu.common.utils.StatusBarUtil;
import com.dalrolor.zhaoyu.common.utils.ToastUtil;
import com.dalrolor.zhaoyu.databinding.HomeLayoutBinding;
import com.dalrolor.zhaoyu.invitation.ui.InvitationPlazaActivity;
import com.dalrolor.zhaoyu.main.adapter.HomeOnLinePeopleAdapter;
import com.dalrolor.zhaoyu.video.ui.VideoListActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomeFragment extends BaseFragment<HomeLayoutBinding> {
    /**
     * Request code for FilterActivity, matched in onActivityResult.
     */
    private static final int FILTERER=10001;
    private HomeOnLinePeopleAdapter adapter;
    /**
     * Handed to the adapter at creation. The code only changes it in place with clear, addAll and
     * swap, followed by notifyDataSetChanged.
     */
    public List<HomeOnlineBean.ListBean> dataonline = new ArrayList<>();
    private FilterBean filterBean=new FilterBean();
    /**
     * Total row count from the last successful response, kept as text. Load-more parses it with
     * Integer.parseInt, so it must hold a decimal integer. With the initial "0", load-more stops
     * without sending a request.
     */
    private String allrows="0";
    /**
     * Set true by pull-to-refresh and false by load-more. It decides whether searchData swaps the
     * first two items.
     */
    private boolean isrefresh=true;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run before the requests, because the searchData callbacks use the adapter
        // it creates.
        initView();
        onClickView();
        initData();
        // Loads the first page with the stored filter. initData's callback may load it again if
        // the gender changed.
        updateUserOnline();
    }

    private void initData() {
//        更新用户资料
        RequestBody requestBody = new RequestBody();
        requestBody.setService("user.GetBaseInfo");
        requestBody.setData();
        ApiWrapper.request(getActivity(), requestBody, new MyObserver<String>(getActivity()) {
            @Override
            public void onSuccess(String code, String msg, String serviceName, String data) {
                // The decoded user info is cached under "userinfo". The filter gender follows the
                // user's own only when that changed (e.g. first set after sign-up), so a gender
                // chosen in FilterActivity is kept.
                UserInfoBean userInfoBean = gson.fromJson(StringUtils.decodingBase64(data), UserInfoBean.class);
                if (!TextUtils.equals(userInfoBean.getGender(), SharedUtils.getString(SharedUtils.Gender))) {
                    ManagUserInfoUtils.updateSearchParameter(userInfoBean);
                    updateUserOnline();
                }
                SharedUtils.putString("userinfo", gson.toJson(userInfoBean));
            }

            @Override
            public void onFailure(String code, Throwable throwable, String message) {
                ToastUtil.showToast(message);
            }
        });

    }

    private void onClickView() {
        binding.llExposure.setOnClickListener(v->{
            JsBridgePayActivity.loadJsActivity(getActivity(), Routing.EXPOSURE);
        });
    }

    private void initView() {
        // Pushes the title row down by the status bar height so it starts below the status bar.
        binding.rlTitle.setPadding(0, StatusBarUtil.getStatusBarHeight(getActivity()),0,0);
        binding.llFilter.setOnClickListener(v -> {
            startActivityForResult(new Intent(getActivity(), FilterActivity.class),FILTERER);
        });
        // Three columns by default. searchData drops to one column when page 1 returns a single
        // item.
        binding.onlinePeople.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        adapter = new HomeOnLinePeopleAdapter(R.layout.home_online_people_item_layout, dataonline);
        binding.onlinePeople.setAdapter(adapter);
        binding.chat.setOnClickListener(v->{
            startActivity(new Intent(getActivity(),VideoListActivity.class));
        });
        binding.jsbridge.setOnClickListener(v->{
            startActivity(new Intent(getActivity(), InvitationPlazaActivity.class));
        });
        binding.measure.setOnClickListener(v->{
            JsBridgePayActivity.loadJsActivity(getActivity(), Routing.USERTEST);
        });

        binding.onlineSmart.setOnRefreshListener(refreshLayout -> {
            isrefresh=true;
            // Refresh always restarts at page 1 with 20 rows, whatever page size the stored filter
            // had.
            filterBean.setPageindex(1);
            filterBean.setPagesize(20);
            searchData(filterBean);

        });
        binding.onlineSmart.setOnLoadMoreListener(refreshLayout -> {
            isrefresh=false;
            // For example, with allrows "45" and 40 rows loaded, page 3 is requested. Once 45 rows
            // are loaded, the layout shows no more data.
            if (dataonline.size()< Integer.parseInt(allrows)){
                int i = filterBean.getPageindex() + 1;
                filterBean.setPageindex(i);
                filterBean.setPagesize(20);
                searchData(filterBean);
            }else {
                refreshLayout.finishLoadMore(); //传入false表示加载失败
                binding.onlineSmart.finishLoadMoreWithNoMoreData();
            }
        });

    }

    public void searchData(FilterBean filterBean) {
//        在线用户进行筛选
        RequestBody requestBody = new RequestBody();
        requestBody.setService("exposure.getexposurelist");
        // The filter is sent as Base64-encoded JSON. The response data is decoded the same way
        // below.
        requestBody.setDataHome(StringUtils.getBase64(gson.toJson(filterBean)).trim());
        ApiWrapper.request(getActivity(), requestBody, new MyObserver<String>(getActivity()) {
            @Override
            public void onSuccess(String code, String msg, String serviceName, String data) {
                HomeOnlineBean homeOnlineBean = gson.fromJson(StringUtils.decodingBase64(data), HomeOnlineBean.class);
                allrows = homeOnlineBean.getAllrows();
                binding.tvOnlineNumer.setText(allrows);
                List<HomeOnlineBean.ListBean> list = homeOnlineBean.getList();
                // Page 1 replaces the list and later pages append to it. The page check reads the
                // parameter, which every shown caller passes as the filterBean field.
                if (1==filterBean.getPageindex()){
                    dataonline.clear();
                }
                dataonline.addAll(list);
                // Only on refresh or initial loads, and only with at least two items: the first
                // two trade places, so [A,B,C] becomes [B,A,C]. Appended pages are left unswapped.
                if (dataonline.size()>1){
                    if (isrefresh){
                        Collections.swap(dataonline, 0, 1);
                    }
                }
                // The column count is only reconsidered on page 1. A single result fills the
                // width, and any other count uses three columns.
                if (1==filterBean.getPageindex()){
                    if (1==dataonline.size()){
                        binding.onlinePeople.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
                    }else {
                        binding.onlinePeople.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
                    }
                }
                adapter.notifyDataSetChanged();
                // Both are called because the same callback serves refresh and load-more, and only
                // one of them is in progress.
                binding.onlineSmart.finishLoadMore();
                binding.onlineSmart.finishRefresh();
            }

            @Override
            public void onFailure(String code, Throwable throwable, String message) {
                ToastUtil.showToast(message);
                // A failed page 1 empties the list and the counter. A failed load-more keeps the
                // list and steps the page index back so the same page is requested again.
                if (1==filterBean.getPageindex()){
                    binding.tvOnlineNumer.setText("0");
                    dataonline.clear();
                    adapter.notifyDataSetChanged();
                }else {
                    filterBean.setPageindex(filterBean.getPageindex() - 1);
                }
                // Passing false ends whichever indicator is active and marks it as failed.
                binding.onlineSmart.finishRefresh(false);
                binding.onlineSmart.finishLoadMore(false);
            }
        });

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, or one without a data intent, leaves the list unchanged. The
        // intent's extras are never read; the new filter is read back from preferences.
        if (resultCode==Activity.RESULT_OK){
            if (data==null){
                return;
            }
            if (requestCode==FILTERER){
                updateUserOnline();
            }

        }
    }

    private void updateUserOnline() {

        String string = SharedUtils.getString(SharedUtils.filterBean);
        // A stored filter takes precedence. Without one, the filter is built from homeonline.json.
        if (!TextUtils.isEmpty(string)) {
            filterBean = gson.fromJson(string, FilterBean.class);
            // The request goes out before the labels update. Both use the filterBean just assigned
            // here.
            searchData(filterBean);
        }else {
            String json = StringUtils.getJson("homeonline.json", ZFApplication.getContext());
            filterBean = gson.fromJson(json, FilterBean.class);
            searchData(filterBean);
        }
        // The location label falls back in order: the filter's location name, then the stored
        // "currentcityname", then "全国".
        if (TextUtils.isEmpty(filterBean.getLocationname())){
            if (TextUtils.isEmpty(SharedUtils.getString("currentcityname"))){
                binding.homeUserLocation.setText("全国");
            }else {
                binding.homeUserLocation.setText(SharedUtils.getString("currentcityname"));
            }
        }else {
            binding.homeUserLocation.setText(filterBean.getLocationname());
        }
        // Gender code "1" shows "男" and "2" shows "女". Any other value, including null, shows
        // "全部".
        if ("1".equals(filterBean.getGender())){
            binding.homeUserGender.setText("男");
        }else if ("2".equals(filterBean.getGender())){
            binding.homeUserGender.setText("女");
        }else {
            binding.homeUserGender.setText("全部");
        }
    }

}
