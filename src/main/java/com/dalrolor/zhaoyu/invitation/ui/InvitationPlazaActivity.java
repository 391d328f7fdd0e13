/*
 * Shows a paged list of invitations fetched from "activity.GetSquare", a category grid built from
 * the same response, a banner fed by "sysconf.getsysconf", and a horizontally scrolling strip of
 * the filter tags in use. All filter state sent to the server lives in invitationPlazaBean, which
 * requestData serializes to JSON, base64-encodes and posts. The field pageindex is shared by
 * pull-to-refresh, load-more, category taps and the results of the filter and project screens.
 * Page 1 replaces the list and later pages append to it. A failed load-more steps pageindex back
 * so that the same page is requested again.
 */
package com.dalrolor.zhaoyu.invitation.ui;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvonex.baselibrary.ScreenUtils;
import com.torvonex.baselibrary.SharedUtils;
import com.torvonex.baselibrary.StringUtils;
import com.torvonex.retrofit2.ApiWrapper;
import com.torvonex.retrofit2.Utils.MyObserver;
import com.torvonex.retrofit2.bean.Banner;
import com.torvonex.retrofit2.bean.RequestBody;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.util.BannerUtils;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.base.BaseActivity;
import com.dalrolor.zhaoyu.common.commonactivity.Routing;
import com.dalrolor.zhaoyu.common.commonactivity.ui.JsBridgePayActivity;
import com.dalrolor.zhaoyu.common.utils.ToastUtil;
import com.dalrolor.zhaoyu.databinding.ActivityInvitationPlazaBinding;
import com.dalrolor.zhaoyu.invitation.adapter.InvitationBannerAdapter;
import com.dalrolor.zhaoyu.invitation.adapter.InvitationPlazaAdapter;
import com.dalrolor.zhaoyu.invitation.adapter.InvitationTagAdapter;
import com.dalrolor.zhaoyu.invitation.bean.InvitationPlazaBean;
import com.dalrolor.zhaoyu.invitation.bean.PostInvitationTagBean;
import com.dalrolor.zhaoyu.invitation.bean.PostInviteBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvitationPlazaActivity extends BaseActivity<ActivityInvitationPlazaBinding> {

    /**
     * Request code for FilterInviteActivity; its result replaces the whole request bean and the
     * tag strip.
     */
    private static final int requestCodeFilter = 10001;
    /**
     * Request code for InvitationProjectActivity; its result only changes the project id in the
     * current bean.
     */
    private static final int requestCodeProject = 10002;
    private InvitationPlazaAdapter adapter;
    private InvitationTagAdapter tagAdapter;
    /**
     * Values that initData copies into the bean on create and on every refresh, so a refresh drops
     * any filter returned by the filter screen. For gender, "-10" is later replaced in requestData
     * by the gender opposite to the stored one.
     */
    private String amtstart = "-10", amtend = "-10", conform = "-10", distance = "-10", invtype = "-10" , latitude = "0", longitude = "0", projectid = "",
            gender="-10", age = "0001-01-01", heightStart = "-10", heightEnd = "-10", weightStart = "-10", weightEnd = "-10";
    /**
     * Page number starting at 1. Load-more raises it, while refresh, category taps and activity
     * results reset it to 1.
     */
    private int pageindex = 1;
    private String pagesize = "20";
    /**
     * Labels of the filters chosen on the filter screen. It can be null after a filter result, so
     * every reader checks for null.
     */
    private List<String> taglist = new ArrayList<>();
    /**
     * The one running marquee animation. It repeats forever, so it is cancelled before the strip
     * is rebuilt and in onDestroy.
     */
    private ObjectAnimator tagAnimator;

    /**
     * Request body sent on every list request; a filter result swaps in a new instance.
     */
    private InvitationPlazaBean invitationPlazaBean = new InvitationPlazaBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView must run first because the response handlers in initData use adapter,
        // tagAdapter and the refresh layout.
        initView();
        initData();
        showtag();
    }

    @Override
    protected void onDestroy() {
        if (tagAnimator != null) {
            tagAnimator.cancel();
            tagAnimator = null;
        }
        super.onDestroy();
    }

    /**
     * Rebuilds one TextView per tag and starts a marquee. A null or empty list leaves the strip
     * blank with no animation.
     */
    private void showtag() {
        binding.invitationTagShow.removeAllViews();
        if (tagAnimator != null) {
            tagAnimator.cancel();
            tagAnimator = null;
        }
        if (taglist != null && taglist.size() > 0) {
            for (int i = 0; i < taglist.size(); i++) {
                TextView textView = new TextView(this);
                textView.setText(taglist.get(i));
                textView.setTextSize(14);
                textView.setTextColor(getResources().getColor(R.color.color_home_online_text_3));
                textView.setPadding(50,5,50,5);
                textView.setBackgroundResource(R.drawable.barrage_2_bg);
                binding.invitationTagShow.addView(textView);
                // The cast holds because addView on invitationTagShow gives the child LinearLayout
                // params; the right margin of 100 spaces the tags apart.
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                linearParams.rightMargin = 100;
                textView.setLayoutParams(linearParams);
            }
            // Scroll the selected filter tags across the screen like a marquee
            binding.invitationTagShow.post(() -> {

                // Posting waits for layout, so the measured width includes the tags just added.
                int measuredWidth = binding.invitationTagShow.getMeasuredWidth();
                ObjectAnimator translationX = new ObjectAnimator();
                // Moves the strip from just past the right edge to fully past the left edge. For
                // example, a screen of 1080 px and a strip of 600 px give 1680 px of travel.
                translationX = ObjectAnimator.ofFloat(binding.invitationTagShow, "translationX",
                        ScreenUtils.getScreenWidth(context()), -measuredWidth);
                // The duration is 10 ms per pixel of travel, so the speed stays the same for any
                // number of tags; 1680 px takes 16800 ms.
                translationX.setDuration((measuredWidth + ScreenUtils.getScreenWidth(context())) * 10L);
                translationX.setRepeatCount(ObjectAnimator.INFINITE);
                // An earlier posted runnable may already have started an animator, so it is
                // cancelled before being replaced.
                if (tagAnimator != null) {
                    tagAnimator.cancel();
                }
                tagAnimator = translationX;
                translationX.start();
            });
        }
    }

    /**
     * Copies the default filter fields into the current bean, sets the page, and requests data.
     */
    private void initData() {
        invitationPlazaBean.setAmtstart(amtstart);
        invitationPlazaBean.setAmtend(amtend);
        invitationPlazaBean.setConform(conform);
        invitationPlazaBean.setDistance(distance);
        invitationPlazaBean.setInvtype(invtype);
        invitationPlazaBean.setLatitude(latitude);
        invitationPlazaBean.setLongitude(longitude);
        invitationPlazaBean.setProjectid(projectid);
        // Show invitations of the opposite gender
        String string = SharedUtils.getString(SharedUtils.Gender);
        // If the stored gender is neither "1" nor "2", the bean's gender is left as it was.
        if ("1".equals(string)){
            invitationPlazaBean.setGender("2");
        } else if ("2".equals(string)){
            invitationPlazaBean.setGender("1");
        }
        invitationPlazaBean.setAge(age);
        invitationPlazaBean.setHeightStart(heightStart);
        invitationPlazaBean.setHeightEnd(heightEnd);
        invitationPlazaBean.setWeightStart(weightStart);
        invitationPlazaBean.setWeightEnd(weightEnd);
        invitationPlazaBean.setPagesize(pagesize);
        invitationPlazaBean.setPageindex(pageindex);

        requestData(invitationPlazaBean);
    }

    /**
     * Starts two requests that do not depend on each other: the invitation page and the banner
     * config. Their callbacks may finish in any order.
     */
    private void requestData(InvitationPlazaBean invitationPlazaBean) {
        String gender1 = invitationPlazaBean.getGender();
        // A bean from the filter screen may carry "-10". It becomes the opposite of the stored
        // gender, defaulting to "1" when the stored value is not "1".
        if ("-10".equals(gender1)){
            String string = SharedUtils.getString(SharedUtils.Gender);
            if ("1".equals(string)) {
                this.invitationPlazaBean.setGender("2");
            } else {
                this.invitationPlazaBean.setGender("1");
            }
        }

        invitationPlazaBean.setPageindex(pageindex);
        // Captured so the failure handler can tell whether pageindex has changed since this
        // request was sent.
        final int requestedPage = pageindex;
        RequestBody body = new RequestBody();
        body.setService("activity.GetSquare");
        body.setDataHome(StringUtils.getBase64(gson.toJson(invitationPlazaBean)).trim());
        ApiWrapper.request(context(), body, new MyObserver<String>(context()) {
            @Override
            public void onSuccess(String url, String message, String code, String data) {
                String decodingBase64 = StringUtils.decodingBase64(data);
                PostInviteBean postInviteBean = InvitationPlazaActivity.this.gson.fromJson(decodingBase64, PostInviteBean.class);
                // Page 1 replaces the list, so a refresh or a new filter clears the old entries;
                // later pages append.
                if (1 == pageindex) {
                    adapter.setObjectList(postInviteBean.getList());
                } else {
                    adapter.addData(postInviteBean.getList());
                }
                List<PostInviteBean.CategorylistBean> categorylist = postInviteBean.getCategorylist();
                // Adds a synthetic "更多" entry so that the grid's last cell opens the project
                // screen (see the click check on tagAdapter).
                PostInviteBean.CategorylistBean categorylistBean = new PostInviteBean.CategorylistBean();
                categorylistBean.setName("更多");
                categorylistBean.setIcon("http://img.example/app/gdtb.png");
                categorylist.add(categorylistBean);
                tagAdapter.setObjectList(postInviteBean.getCategorylist());
                // The grid starts with a linear layout in initView and becomes 4 columns once
                // categories arrive.
                binding.gridViewTag.setLayoutManager(new GridLayoutManager(context(), 4));

                // Both are finished because this response may answer either a refresh or a
                // load-more.
                binding.smartrefresh.finishLoadMore();
                binding.smartrefresh.finishRefresh();

            }

            @Override
            public void onFailure(String url, Throwable e, String message) {
                ToastUtil.showToast(message);

                // For example, if load-more raised pageindex to 3 and the request fails, it goes
                // back to 2 and the next load-more asks for 3 again. Page-1 requests, or a refresh
                // that has already reset the page, are left alone.
                if (requestedPage > 1 && pageindex == requestedPage) {
                    pageindex--;
                }
                binding.smartrefresh.finishRefresh(false);
                binding.smartrefresh.finishLoadMore(false);
            }
        });

        // The banner config is fetched again on every requestData call, including each load-more.
        Map<String, Object> parma = new HashMap<>();
        parma.put("conftype", "10");
        RequestBody requestBody1 = new RequestBody();
        requestBody1.setService("sysconf.getsysconf");
        requestBody1.setData(parma);
        ApiWrapper.request(this, requestBody1, new MyObserver<String>(this) {
            @Override
            public void onSuccess(String url, String message, String code, String data) {
                String decodingBase64 = StringUtils.decodingBase64(data);
                Banner bannerBean = InvitationPlazaActivity.this.gson.fromJson(decodingBase64, Banner.class);
                List<Banner.BannerBean.ActbannerBean> actbanner = bannerBean.getBanner().getActbanner();

                binding.videoListBanner.setAdapter(new InvitationBannerAdapter(actbanner));
            }

            @Override
            public void onFailure(String url, Throwable e, String message) {
                ToastUtil.showToast(message);
            }
        });
    }

    /**
     * Wires the back button, the filter button, the banner, the list and refresh listeners, and
     * the category grid.
     */
    private void initView() {
        binding.titleBar.rlBack.setOnClickListener(v -> finish());
        binding.invitePlazaFilter.setOnClickListener(v -> {
            startActivityForResult(new Intent(this, FilterInviteActivity.class), requestCodeFilter);
        });
        binding.titleBar.tvTitle.setText("邀约广场");

        // Configures the banner's indicator: circles 25 px wide, 5 dp apart, with 5 dp margins. It
        // is then started before its adapter arrives from the config request.
        com.dalrolor.zhaoyu.camer.utils.ScreenUtils.setBannerThree(binding.videoListBanner);
        binding.videoListBanner.setIndicator(new CircleIndicator(this));
        binding.videoListBanner.setIndicatorSelectedColorRes(R.color.colorAccent);
        binding.videoListBanner.setIndicatorNormalColorRes(R.color.color_common_white);
        binding.videoListBanner.setIndicatorGravity(1);
        binding.videoListBanner.setIndicatorSpace(BannerUtils.dp2px(5));
        binding.videoListBanner.setIndicatorMargins(new IndicatorConfig.Margins(BannerUtils.dp2px(5)));
        binding.videoListBanner.setIndicatorWidth(25, 25);
        binding.videoListBanner.start();

        binding.recyclerview.setLayoutManager(new LinearLayoutManager(context()));
        adapter = new InvitationPlazaAdapter(context());
        binding.recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener((bean, pos) -> {
            // The user's own invitation opens the applicants page; anyone else's opens the details
            // page.
            if (bean.getPublisherid().equals(SharedUtils.getString(SharedUtils.userID))) {
                JsBridgePayActivity.loadJsActivityInviteDetail(this, Routing.APPLICANTS, bean.getId());
            } else {
                JsBridgePayActivity.loadJsActivityInviteDetail(this, Routing.INVITEDETAILS, bean.getId());
            }
        });

        // Refresh clears the project and tag strip, and initData rebuilds the bean from the
        // default fields.
        binding.smartrefresh.setOnRefreshListener(refreshLayout -> {
            projectid = "";
            pageindex = 1;
            if (taglist != null) {
                taglist.clear();
            }
            showtag();
            initData();
        });
        // Reuses the current bean; requestData writes the raised page number into it before
        // sending.
        binding.smartrefresh.setOnLoadMoreListener(refreshLayout -> {
            pageindex++;
            requestData(invitationPlazaBean);
        });

        binding.gridViewTag.setLayoutManager(new LinearLayoutManager(context()));
        tagAdapter = new InvitationTagAdapter(context());
        binding.gridViewTag.setAdapter(tagAdapter);
        // Category taps either open the full project list or filter by the tapped category from
        // page 1.
        tagAdapter.setOnItemClickListener((bean, pos) -> {
            // The last tag ("更多") opens the full project list
            if (tagAdapter.getItemCount() - 1 == pos) {
                startActivityForResult(new Intent(this, InvitationProjectActivity.class).putExtra("title", "筛选"), requestCodeProject);
            } else {
                projectid = bean.getId();
                invitationPlazaBean.setProjectid(projectid);
                pageindex = 1;
                requestData(invitationPlazaBean);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled screens or results without data leave the current filters untouched.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case requestCodeFilter:
                    // The filter screen's bean replaces the current one whole and restarts from
                    // page 1; taglist may come back null, which showtag accepts.
                    invitationPlazaBean = (InvitationPlazaBean) data.getSerializableExtra("bean");
                    pageindex = 1;
                    taglist = data.getStringArrayListExtra("taglist");
                    showtag();
                    requestData(invitationPlazaBean);
                    break;
                case requestCodeProject:
                    // Only the project id changes; the other filters in the current bean stay.
                    PostInvitationTagBean.ChildlistBean type = (PostInvitationTagBean.ChildlistBean) data.getSerializableExtra("type");
                    pageindex = 1;
                    projectid = type.getId();
                    invitationPlazaBean.setProjectid(projectid);
                    requestData(invitationPlazaBean);
                    break;
            }
        }
    }
}
