/*
 * Shows a banner carousel at the top and three swipeable pages of lists below. Each page is a
 * DynamicViewpagerFragment, told its kind by a "type" argument. onActivityCreated runs initView,
 * which sizes the status-bar spacer and links the three tab headers to the pager, and then
 * initData, which requests the banner config, styles and starts the banner, and builds the pages.
 * Headers and pager stay in step both ways: tapping a header moves the pager, and each page change
 * enlarges the chosen tab's text, shrinks the previous one and shows only the chosen tab's
 * underline view.
 */
package com.dalrolor.zhaoyu.main.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.dalrolor.zhaoyu.base.BaseFragment;
import com.dalrolor.zhaoyu.camer.utils.ScreenUtils;
import com.dalrolor.zhaoyu.common.customview.VPchangeListence;
import com.dalrolor.zhaoyu.common.utils.StatusBarUtil;
import com.dalrolor.zhaoyu.common.utils.ToastUtil;
import com.dalrolor.zhaoyu.databinding.DynamicLayoutBinding;
import com.dalrolor.zhaoyu.main.adapter.DynamicBannerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DynamicFragment extends BaseFragment<DynamicLayoutBinding> {
    /**
     * Holds the three pages in tab order. The inner Adapter reads both its count and its items
     * from this list, so the list must be filled before the adapter is set.
     */
    private List<Fragment> fragmentList = new ArrayList<>();


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run before initData so the page-change listener is already attached when
        // initData selects the starting page.
        initView();
        initData();
    }

    private void initData() {
        // Asks the sysconf.getsysconf service for conftype "10". The reply data comes back
        // Base64-encoded and is decoded, then parsed by Gson into a Banner.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("conftype", "10");
        RequestBody body = new RequestBody();
        body.setService("sysconf.getsysconf");
        body.setData(hashMap);
        ApiWrapper.request(getActivity(), body, new MyObserver<String>(getActivity()) {
            @Override
            public void onSuccess(String code, String msg, String sign, String data) {
                String decodingBase64 = StringUtils.decodingBase64(data);
                Banner banner = gson.fromJson(decodingBase64, Banner.class);
                // Only the dycbanner list from the parsed config feeds the carousel, and the
                // adapter is attached here once the data has arrived.
                List<Banner.BannerBean.DycbannerBean> dycbanner = banner.getBanner().getDycbanner();

                binding.dynamicBanner.setAdapter(new DynamicBannerAdapter(dycbanner));
            }

            @Override
            public void onFailure(String code, Throwable e, String msg) {
                // On failure the banner gets no adapter and only the message is toasted; the pages
                // below are still built.
                ToastUtil.showToast(msg);
            }
        });

        // These indicator and layout settings do not depend on the response, so they are applied
        // right after the request is issued.
        ScreenUtils.setBannerThree(binding.dynamicBanner);
        binding.dynamicBanner.setIndicator(new CircleIndicator(getActivity()));
        binding.dynamicBanner.setIndicatorSelectedColorRes(R.color.colorAccent);
        binding.dynamicBanner.setIndicatorNormalColorRes(R.color.color_common_white);

        binding.dynamicBanner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        binding.dynamicBanner.setIndicatorSpace(BannerUtils.dp2px(5));
        binding.dynamicBanner.setIndicatorMargins(new IndicatorConfig.Margins(BannerUtils.dp2px(5)));
        //设置指示器的宽度和高度 ， 宽和高一样的话就是正方形，WrapContent时候给出的是间隔
        binding.dynamicBanner.setIndicatorWidth(25, 25);
        binding.dynamicBanner.start();

        // Pages are built in tab order: position 0 (attention) gets type "1", position 1 (popular)
        // gets "3" and position 2 (update) gets "2". Position and type therefore do not match
        // numerically.
        DynamicViewpagerFragment fragment_1 = new DynamicViewpagerFragment();
        Bundle bundle_1 = new Bundle();
        bundle_1.putString("type", "1");
        fragment_1.setArguments(bundle_1);

        DynamicViewpagerFragment fragment_2 = new DynamicViewpagerFragment();
        Bundle bundle_2 = new Bundle();
        bundle_2.putString("type", "3");
        fragment_2.setArguments(bundle_2);
        DynamicViewpagerFragment fragment_3 = new DynamicViewpagerFragment();
        Bundle bundle_3 = new Bundle();
        bundle_3.putString("type", "2");
        fragment_3.setArguments(bundle_3);

        // Clearing first keeps the list at exactly three pages if initData runs again for a
        // recreated view, since the list is a field that outlives the view.
        fragmentList.clear();
        fragmentList.add(fragment_1);
        fragmentList.add(fragment_2);
        fragmentList.add(fragment_3);

        binding.dynamicViewpager.setAdapter(new Adapter(getChildFragmentManager()));
        // Opens on the middle page. The listener from initView turns this selection into the
        // popular tab's highlighted state.
        binding.dynamicViewpager.setCurrentItem(1);

    }

    private void initView() {
        //将顶部空出来
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.viewBar.getLayoutParams();
        // The spacer's height is set to the status bar height so the tab row starts below the
        // status bar.
        layoutParams.height = StatusBarUtil.getStatusBarHeight(getActivity());

        binding.dynamicViewpager.addOnPageChangeListener(new VPchangeListence() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Each branch enlarges the chosen tab, shrinks whichever other tab is currently
                // large, and leaves only the chosen tab's underline view visible. Any position
                // other than 0 or 1 is treated as the third tab.
                if (0 == position) {
                    anim_checked(binding.tvAttention);
                    anim_un_checked(binding.tvPopular, binding.tvUpdate);
                    binding.viewAttention.setVisibility(View.VISIBLE);
                    binding.viewPopular.setVisibility(View.INVISIBLE);
                    binding.viewUpdate.setVisibility(View.INVISIBLE);
                } else if (1 == position) {
                    anim_checked(binding.tvPopular);
                    anim_un_checked(binding.tvUpdate, binding.tvAttention);
                    binding.viewAttention.setVisibility(View.INVISIBLE);
                    binding.viewPopular.setVisibility(View.VISIBLE);
                    binding.viewUpdate.setVisibility(View.INVISIBLE);
                } else {
                    anim_checked(binding.tvUpdate);
                    anim_un_checked(binding.tvPopular, binding.tvAttention);
                    binding.viewAttention.setVisibility(View.INVISIBLE);
                    binding.viewPopular.setVisibility(View.INVISIBLE);
                    binding.viewUpdate.setVisibility(View.VISIBLE);
                }
            }
        });
        // Header taps only move the pager; the text and underline changes come from onPageSelected
        // above.
        binding.llAttention.setOnClickListener(v -> {
            binding.dynamicViewpager.setCurrentItem(0);
        });
        binding.llPopular.setOnClickListener(v -> {
            binding.dynamicViewpager.setCurrentItem(1);
        });
        binding.llUpdate.setOnClickListener(v -> {
            binding.dynamicViewpager.setCurrentItem(2);
        });
    }

    /**
     * Animates the text size from 15 to 20 over 200 ms. The start value is always 15, even if the
     * view is already at 20.
     */
    private void anim_checked(TextView view) {
        ObjectAnimator animator_size = ObjectAnimator.ofFloat(view, "textSize", 15, 20);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(200);
        set.playTogether(animator_size);
        set.start();
    }

    /**
     * Shrinks whichever of the two tabs is larger. getTextSize returns pixels, but only the
     * comparison matters here: equal sizes mean neither tab was enlarged, so nothing runs. For
     * example, moving from tab 0 to tab 1 passes tvUpdate and tvAttention; tvAttention is larger,
     * so it animates from 20 down to 15 while tvUpdate stays unchanged.
     */
    private void anim_un_checked(TextView view, TextView new_view) {
        float old_size = view.getTextSize();
        float new_size = new_view.getTextSize();
        if (old_size == new_size) {
            return;
        }
        ObjectAnimator animator_size = ObjectAnimator.ofFloat(old_size > new_size ? view : new_view, "textSize", 20, 15);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(200);
        set.playTogether(animator_size);
        set.start();
    }

    /**
     * Serves the pages straight from fragmentList, so getCount is 3 once initData has filled the
     * list.
     */
    class Adapter extends FragmentPagerAdapter {
        public Adapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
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
