/*
 * Shows a list of report entries taken from the server configuration. onCreate sets up the
 * RecyclerView with an empty adapter and then requests conftype "8" from sysconf.getsysconf. On
 * success the Base64 reply is decoded and parsed by Gson, and its dynamicreport list is handed to
 * the adapter.
 */
package com.dalrolor.zhaoyu.main.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvonex.baselibrary.StringUtils;
import com.torvonex.retrofit2.ApiWrapper;
import com.torvonex.retrofit2.Utils.MyObserver;
import com.torvonex.retrofit2.bean.DynamicReportBean;
import com.torvonex.retrofit2.bean.RequestBody;
import com.dalrolor.zhaoyu.base.BaseActivity;
import com.dalrolor.zhaoyu.common.utils.ToastUtil;
import com.dalrolor.zhaoyu.databinding.ActivityDynamicReportBinding;
import com.dalrolor.zhaoyu.main.adapter.DynamicReportAdapter;

import java.util.HashMap;
import java.util.List;

public class DynamicReportActivity extends BaseActivity<ActivityDynamicReportBinding> {
    /**
     * Created in initView and filled later by the request callback, so initView must run before
     * initData or the callback would find no adapter.
     */
    private  DynamicReportAdapter adapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initData() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("conftype", "8");
        RequestBody body = new RequestBody();
        body.setService("sysconf.getsysconf");
        body.setData(hashMap);
        ApiWrapper.request(context(), body, new MyObserver<String>(context()) {
            @Override
            public void onSuccess(String code, String msg, String sign, String data) {
                String decodingBase64 = StringUtils.decodingBase64(data);
                // The reply data is Base64-encoded JSON: it is decoded first, then parsed into
                // DynamicReportBean.
                DynamicReportBean dynamicReportBean = gson.fromJson(decodingBase64, DynamicReportBean.class);
                List<DynamicReportBean.DynamicreportBean> dynamicreport = dynamicReportBean.getDynamicreport();
                adapter.setObjectList(dynamicreport);
            }

            @Override
            public void onFailure(String code, Throwable e, String msg) {
                // On failure the list keeps whatever it held, and only the message is shown.
                ToastUtil.showToast(msg);
            }
        });
    }

    private void initView() {
        binding.dynamicReportList.setLayoutManager(new LinearLayoutManager(context()));
        adapter = new DynamicReportAdapter(context());
        binding.dynamicReportList.setAdapter(adapter);
    }
}
