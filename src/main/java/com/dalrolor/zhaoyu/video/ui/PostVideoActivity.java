/*
 * Lets the user describe a recorded video, tag it and publish it. The video address comes from the
 * launching intent and is used for the cover preview, the cover field and the video field. On
 * creation a category list is fetched once and kept in a field. The three tag rows read that list
 * when tapped and open pickers that write the chosen name into text views. Publishing reads those
 * text views and the inputs, checks them, and sends a release request, closing the screen on
 * success.
 */
package com.dalrolor.zhaoyu.video.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.torvonex.baselibrary.ImageViewUtil;
import com.torvonex.baselibrary.StringUtils;
import com.torvonex.retrofit2.ApiWrapper;
import com.torvonex.retrofit2.Utils.MyObserver;
import com.torvonex.retrofit2.bean.PostVideoBaen;
import com.torvonex.retrofit2.bean.RequestBody;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.reflect.TypeToken;
import com.dalrolor.zhaoyu.base.BaseActivity;
import com.dalrolor.zhaoyu.common.utils.SensitiveWords;
import com.dalrolor.zhaoyu.common.utils.ToastUtil;
import com.dalrolor.zhaoyu.common.utils.UploadFilesUtils;
import com.dalrolor.zhaoyu.databinding.ActivityPostVideoBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PostVideoActivity extends BaseActivity<ActivityPostVideoBinding> {

    /**
     * Video address from the intent; appending UploadFilesUtils.VIDEO_VFRAME to it gives the cover
     * image address, both for the preview and in the publish request.
     */
    private String url;
    /**
     * Stays null until the category request succeeds, so every tag click handler returns early
     * while it is null; taps before the response arrives, or after a failed request, do nothing.
     */
    private List<PostVideoBaen> postVideoBaenList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any publish, because postVideo builds both the cover and videourl fields
        // from url; initView only registers listeners and initData only starts an asynchronous
        // request.
        getIntentData();
        initView();
        initData();
    }

    private void getIntentData() {
        url = getIntent().getStringExtra("url");
        // The preview loads the same cover string that postVideo later sends as "cover", so both
        // show the same frame.
        ImageViewUtil.LoadImageAvator(url + UploadFilesUtils.VIDEO_VFRAME, binding.ivVideoCover);
    }

    private void initData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", "7");
        RequestBody body = new RequestBody();
        body.setService("user.getcategory");
        body.setData(map);
        // The response content is Base64-decoded before Gson parses it into the category list.
        ApiWrapper.request(context(), body, new MyObserver<String>(context()) {
            @Override
            public void onSuccess(String retCode, String msg, String info, String content) {
                // Replaces the whole list; the tag handlers read it only when tapped, so they
                // always see the latest response.
                postVideoBaenList = gson.fromJson(StringUtils.decodingBase64(content), new TypeToken<List<PostVideoBaen>>() {
                }.getType());
            }

            @Override
            public void onFailure(String retCode, Throwable e, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    private void initView() {
        binding.rlBack.setOnClickListener(view -> finish());
        binding.tvPost.setOnClickListener(view -> postVideo());

        // 职业 标签
        binding.rlOccupation.setOnClickListener(view -> {
            if (postVideoBaenList == null) {
                return;
            }
            // Occupation keeps every entry whose type is "15", producing a two-level picker: entry
            // names in the first column and their children in the second.
            List<PostVideoBaen> postVideoBaenListFilter = new ArrayList<>();
            for (int i = 0; i < postVideoBaenList.size(); i++) {
                if ("15".equals(postVideoBaenList.get(i).getType())) {
                    postVideoBaenListFilter.add(postVideoBaenList.get(i));
                }
            }
            initOptionPickerOccupation(postVideoBaenListFilter);
        });

        // 性格 标签
        binding.rlChar.setOnClickListener(view -> {
            if (postVideoBaenList == null) {
                return;
            }
            // Only one entry is kept, and the loop does not break, so if several entries have type
            // "11" the last one wins; if none match, the freshly built PostVideoBaen is passed
            // instead.
            PostVideoBaen itemVideoBaen = new PostVideoBaen();
            for (int i = 0; i < postVideoBaenList.size(); i++) {
                if ("11".equals(postVideoBaenList.get(i).getType())) {
                    itemVideoBaen = postVideoBaenList.get(i);
                }
            }
            initOptionPickerchars(itemVideoBaen);
        });

        // 兴趣 标签
        binding.rlInterest.setOnClickListener(view -> {
            if (postVideoBaenList == null) {
                return;
            }
            // Same rule as the character row, with type "13": the last matching entry is used, or
            // a new empty PostVideoBaen if none matches.
            PostVideoBaen itemVideoBaen = new PostVideoBaen();
            for (int i = 0; i < postVideoBaenList.size(); i++) {
                if ("13".equals(postVideoBaenList.get(i).getType())) {
                    itemVideoBaen = postVideoBaenList.get(i);
                }
            }
            initOptionPickerInterest(itemVideoBaen);
        });

        // 视频描述 作用: 显示字符个数
        binding.etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the full current text, so "hello" shows "5/60"; the 60 is only displayed
                // and is not enforced here.
                binding.tvInputNumber.setText(String.valueOf(binding.etInput.getText().toString().length()) + "/60");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * 选择兴趣
     */
    private void initOptionPickerInterest(PostVideoBaen mPostVideo) {

        // Filled after the picker is built but before setPicker; the selection listener reads it
        // by index, so options1 names the child at the same position in getChildlist.
        List<String> items = new ArrayList<>();
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                binding.tvInterest.setText(items.get(options1));
            }
        }).setTitleText("请选择兴趣").setTitleSize(16).setSubCalSize(16).setContentTextSize(20).setDividerColor(Color.parseColor("#ff797979")).setSelectOptions(0, 0).setBgColor(Color.WHITE).setTitleBgColor(Color.WHITE).setTitleColor(Color.GRAY).setCancelColor(Color.GRAY).setSubmitColor(Color.GRAY).setTextColorCenter(Color.parseColor("#669AFF")).isRestoreItem(true).isCenterLabel(false).setOutSideColor(0x66000000).build();

        for (int i = 0; i < mPostVideo.getChildlist().size(); i++) {
            items.add(mPostVideo.getChildlist().get(i).getName());
        }
        pvOptions.setPicker((items));
        pvOptions.show();
    }


    /**
     * 选择性格
     */
    private void initOptionPickerchars(PostVideoBaen mPostVideo) {

        List<String> items = new ArrayList<>();
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                binding.tvChar.setText(items.get(options1));
            }
        }).setTitleText("请选择性格").setTitleSize(16).setSubCalSize(16).setContentTextSize(20).setDividerColor(Color.parseColor("#ff797979")).setSelectOptions(0, 0).setBgColor(Color.WHITE).setTitleBgColor(Color.WHITE).setTitleColor(Color.GRAY).setCancelColor(Color.GRAY).setSubmitColor(Color.GRAY).setTextColorCenter(Color.parseColor("#669AFF")).isRestoreItem(true).isCenterLabel(false).setOutSideColor(0x66000000).build();

        for (int i = 0; i < mPostVideo.getChildlist().size(); i++) {
            items.add(mPostVideo.getChildlist().get(i).getName());
        }
        pvOptions.setPicker((items));
        pvOptions.show();
    }

    /**
     * 选择职业
     */
    private void initOptionPickerOccupation(List<PostVideoBaen> postVideoBaens) {
        // First picker column; index j here matches index j of items, which holds that entry's
        // child names.
        List<String> mPostVideoStringList = new ArrayList<>();
        List<List<String>> items = new ArrayList<>();
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                binding.tvOccupation.setText(items.get(options1).get(option2));
            }
        }).setTitleText("请选择职业").setTitleSize(16).setSubCalSize(16).setContentTextSize(20).setDividerColor(Color.parseColor("#ff797979")).setSelectOptions(0, 0).setBgColor(Color.WHITE).setTitleBgColor(Color.WHITE).setTitleColor(Color.GRAY).setCancelColor(Color.GRAY).setSubmitColor(Color.GRAY).setTextColorCenter(Color.parseColor("#669AFF")).isRestoreItem(true).isCenterLabel(false).setOutSideColor(0x66000000).build();

        for (int j = 0; j < postVideoBaens.size(); j++) {
            mPostVideoStringList.add(postVideoBaens.get(j).getName());
        }
        for (int j = 0; j < postVideoBaens.size(); j++) {
            List<String> childstring = new ArrayList<>();
            for (int k = 0; k < postVideoBaens.get(j).getChildlist().size(); k++) {
                childstring.add(postVideoBaens.get(j).getChildlist().get(k).getName());
            }
            items.add(childstring);
        }
        pvOptions.setPicker((mPostVideoStringList), (items));
        pvOptions.show();
    }

    /**
     * 发布视频
     */
    private void postVideo() {
        // Experience is the only required field and is checked after trimming, so whitespace alone
        // counts as empty; skill and description may be empty.
        if (TextUtils.isEmpty(binding.etExperience.getText().toString().trim())) {
            ToastUtil.showToast("请填写您的经验");
            return;
        }
        // All three trimmed texts go through the sensitive-word check, and a true result from any
        // of them stops the publish with a toast.
        boolean etExperience = SensitiveWords.checkString(binding.etExperience.getText().toString().trim());
        boolean etSkill = SensitiveWords.checkString(binding.etSkill.getText().toString().trim());
        boolean etInput = SensitiveWords.checkString(binding.etInput.getText().toString().trim());
        if (etExperience || etSkill || etInput) {
            ToastUtil.showToast("内容涉及敏感词，请重新编辑后提交！");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        // The description is sent untrimmed, unlike the text that was checked above.
        params.put("body", binding.etInput.getText().toString());
        params.put("cover", url + UploadFilesUtils.VIDEO_VFRAME);
        // Joins five values with "|", e.g. occupation "A", character "B", interest "C", skill "D",
        // experience "E" give "A|B|C|D|E"; a tag never picked contributes whatever its text view
        // currently shows.
        params.put("resources", binding.tvOccupation.getText().toString() + "|" + binding.tvChar.getText().toString() + "|" + binding.tvInterest.getText().toString() + "|" + binding.etSkill.getText().toString() + "|" + binding.etExperience.getText());
        params.put("videourl", url);
        RequestBody body = new RequestBody();
        body.setService("shortvideo.release");
        body.setData(params);
        ApiWrapper.request(context(), body, new MyObserver<String>(context()) {
            @Override
            public void onSuccess(String retCode, String msg, String info, String content) {
                // Success shows the review notice and closes the screen; a failure leaves it open
                // with the server message so the user can retry.
                ToastUtil.showToast("发布成功\n该视频正在审核,请耐心等候");
                finish();
            }

            @Override
            public void onFailure(String retCode, Throwable e, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }
}
