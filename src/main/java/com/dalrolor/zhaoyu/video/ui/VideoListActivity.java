/*
 * Builds the video chat screen: a title bar, four buttons that open other screens, a banner, and a
 * two-tab ViewPager of VideoListVpFragment pages built with type "1" and "2". initView runs before
 * initData, so the banner gets an empty adapter and its indicator first; initData later replaces
 * the adapter with the fetched banners. A page listener mirrors the selected tab in the header's
 * text weight and underline and shows the filter button only on the second tab. The screen opens
 * on that second tab.
 */
package com.dalrolor.zhaoyu.video.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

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
import com.dalrolor.zhaoyu.camer.utils.ScreenUtils;
import com.dalrolor.zhaoyu.common.customview.VPchangeListence;
import com.dalrolor.zhaoyu.common.utils.ToastUtil;
import com.dalrolor.zhaoyu.databinding.ActivityVideoListBinding;
import com.dalrolor.zhaoyu.video.adapter.VideoListBannerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoListActivity extends BaseActivity<ActivityVideoListBinding> {
    /**
     * List order is tab order: index 0 holds the type "1" fragment and index 1 the type "2"
     * fragment; Adapter reads pages from here.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initData() {
        Map<String, Object> header = new HashMap<>();
        // Asks sysconf.getsysconf for conftype "10"; only the viobanner list is read from the
        // reply.
        header.put("conftype", "10");
        RequestBody requestBody = new RequestBody();
        requestBody.setService("sysconf.getsysconf");
        requestBody.setData(header);
        ApiWrapper.request(VideoListActivity.this, requestBody, new MyObserver<String>(VideoListActivity.this) {
            @Override
            public void onSuccess(String code, String message, String tip, String data) {
                // The data string is Base64-encoded JSON and is decoded before Gson parses it into
                // a Banner.
                Banner banner = gson.fromJson(StringUtils.decodingBase64(data), Banner.class);
                List<Banner.BannerBean.ViobannerBean> banners = banner.getBanner().getViobanner();
                binding.videoListBanner.setAdapter(new VideoListBannerAdapter(banners));
            }

            @Override
            public void onFailure(String code, Throwable e, String message) {
                // On failure only the message is shown; the banner keeps the empty adapter set in
                // initView.
                ToastUtil.showToast(message);
            }
        });
    }

    private void initView() {
        binding.titleBar.tvTitle.setText("视频聊");
        binding.titleBar.rlBack.setOnClickListener(view -> finish());
        binding.llVideoPrice.setOnClickListener(view -> startActivity(new Intent(context(), CallPriceActivity.class)));
        binding.llVideoInvite.setOnClickListener(view -> startActivity(new Intent(context(), InviteVideoActivity.class)));
        binding.llVideoRecord.setOnClickListener(view -> startActivity(new Intent(context(), VideoRecordingActivity.class)));
        binding.videolistFilter.setOnClickListener(view -> startActivity(new Intent(context(), FilterVideoActivity.class)));
        ScreenUtils.setBannerFour(binding.videoListBanner);
        // A placeholder adapter with no items, so the banner can be configured and started before
        // the request returns.
        binding.videoListBanner.setAdapter(new VideoListBannerAdapter(null));
        binding.videoListBanner.setIndicator(new CircleIndicator(this));
        binding.videoListBanner.setIndicatorSelectedColorRes(R.color.colorAccent);
        binding.videoListBanner.setIndicatorNormalColorRes(R.color.color_common_white);
        binding.videoListBanner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        binding.videoListBanner.setIndicatorSpace(BannerUtils.dp2px(5));
        binding.videoListBanner.setIndicatorMargins(new IndicatorConfig.Margins(BannerUtils.dp2px(5)));
        binding.videoListBanner.setIndicatorWidth(25, 25);
        binding.videoListBanner.start();
        VideoListVpFragment f1 = new VideoListVpFragment();
        Bundle b1 = new Bundle();
        b1.putString("type", "1");
        f1.setArguments(b1);
        VideoListVpFragment f2 = new VideoListVpFragment();
        Bundle b2 = new Bundle();
        b2.putString("type", "2");
        f2.setArguments(b2);
        fragmentList.add(f1);
        fragmentList.add(f2);
        binding.videoListViewpager.setAdapter(new Adapter(getSupportFragmentManager()));
        // The listener is added before the final setCurrentItem so that the switch to tab 1 also
        // applies that tab's header style.
        binding.videoListViewpager.addOnPageChangeListener(new VPchangeListence() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Tab 0 hides the filter button with INVISIBLE, so it keeps its layout space and
                // the header does not shift.
                if (position == 0) {
                    binding.videolistFilter.setVisibility(View.INVISIBLE);
                    binding.tvAttention.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    binding.tvPopular.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    binding.viewAttention.setVisibility(View.VISIBLE);
                    binding.viewPopular.setVisibility(View.INVISIBLE);
                } else {
                    binding.videolistFilter.setVisibility(View.VISIBLE);
                    binding.tvAttention.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    binding.tvPopular.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    binding.viewAttention.setVisibility(View.INVISIBLE);
                    binding.viewPopular.setVisibility(View.VISIBLE);
                }
            }
        });
        // Tapping a header only changes the page; the styling is applied by the page listener
        // above.
        binding.llAttention.setOnClickListener(view -> binding.videoListViewpager.setCurrentItem(0));
        binding.llPopular.setOnClickListener(view -> binding.videoListViewpager.setCurrentItem(1));
        // The pager starts at 0, so this moves to tab 1 and fires onPageSelected, which shows the
        // filter button and bolds the popular title.
        binding.videoListViewpager.setCurrentItem(1);
    }

    /**
     * Serves the pre-built fragments from fragmentList by index, so the page count always equals
     * that list's size, two here.
     */
    class Adapter extends FragmentPagerAdapter {
        public Adapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }
}
