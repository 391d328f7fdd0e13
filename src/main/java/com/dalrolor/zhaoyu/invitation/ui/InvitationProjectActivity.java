/*
 * Fetches the categories of type "2" from "user.getcategory", decodes the base64 JSON list and
 * shows it. When a child item is chosen, it is returned to the caller under the extra "type" with
 * RESULT_OK, and the screen closes. The caller supplies the title through the extra "title".
 */
package com.dalrolor.zhaoyu.invitation.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvonex.baselibrary.StringUtils;
import com.torvonex.retrofit2.ApiWrapper;
import com.torvonex.retrofit2.Utils.MyObserver;
import com.torvonex.retrofit2.bean.RequestBody;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalrolor.zhaoyu.base.BaseActivity;
import com.dalrolor.zhaoyu.common.utils.ToastUtil;
import com.dalrolor.zhaoyu.databinding.ActivityInvitationProjectBinding;
import com.dalrolor.zhaoyu.invitation.adapter.InvitationProjectAdapter;
import com.dalrolor.zhaoyu.invitation.bean.PostInvitationTagBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvitationProjectActivity extends BaseActivity<ActivityInvitationProjectBinding> {

    private InvitationProjectAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        binding.titleBar.rlBack.setOnClickListener(v -> finish());

        // Shows whatever "title" the caller passed; the plaza screen passes "筛选".
        binding.titleBar.tvTitle.setText(getIntent().getStringExtra("title"));

        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InvitationProjectAdapter(context());
        binding.recyclerview.setAdapter(adapter);
        // Return the chosen project to the caller
        adapter.setSelectType(new InvitationProjectAdapter.SelectType() {
            @Override
            public void selecttype(PostInvitationTagBean.ChildlistBean type) {
                // Reuses the launching intent as the result, so the caller's extras, such as
                // "title", are returned too.
                Intent intent = getIntent();
                intent.putExtra("type", type);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void initData() {
        Map<String, Object> parma = new HashMap<>();
        parma.put("type", "2");
        RequestBody requestBody = new RequestBody();
        requestBody.setService("user.getcategory");
        requestBody.setData(parma);
        ApiWrapper.request(context(), requestBody, new MyObserver<String>(context()) {
            @Override
            public void onSuccess(String url, String message, String code, String data) {
                // The response data is base64-encoded JSON; it is decoded before Gson parses it.
                String s = StringUtils.decodingBase64(data);
                Gson gson = new Gson();
                // TypeToken keeps the generic type so that Gson builds PostInvitationTagBean
                // elements rather than maps.
                List<PostInvitationTagBean> postInvitation = gson.fromJson(s, new TypeToken<List<PostInvitationTagBean>>() {
                }.getType());

                // The list appears only after a successful response; on failure it stays empty and
                // a toast shows the message.
                adapter.setObjectList(postInvitation);
            }

            @Override
            public void onFailure(String url, Throwable e, String message) {
                ToastUtil.showToast(message);
            }
        });
    }
}
