/*
 * Member centre screen with two pager pages: regular VIP at position 0 and invite VIP at position
 * 1. onCreate makes the window draw under the status bar. It then reads the start page and user
 * info from the intent, builds the pager and tab headers, and fires an asynchronous sysconf
 * request. That request stores the membership config in the public memberCenterBean field, which
 * both fragments read when their buy button is clicked. Intent reading must come before view
 * setup, because the pager's start page and the fragments' constructor argument come from it.
 */
package com.dalrolor.zhaoyu.user.ui;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.torvonex.baselibrary.StringUtils;
import com.torvonex.retrofit2.ApiWrapper;
import com.torvonex.retrofit2.Utils.MyObserver;
import com.torvonex.retrofit2.bean.MemberCenterBean;
import com.torvonex.retrofit2.bean.RequestBody;
import com.torvonex.retrofit2.bean.UserInfoBean;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.base.BaseActivity;
import com.dalrolor.zhaoyu.common.commonactivity.Routing;
import com.dalrolor.zhaoyu.common.commonactivity.ui.JsBridgeActivity;
import com.dalrolor.zhaoyu.common.customview.VPchangeListence;
import com.dalrolor.zhaoyu.common.utils.StatusBarUtil;
import com.dalrolor.zhaoyu.common.utils.ToastUtil;
import com.dalrolor.zhaoyu.databinding.ActivityMemberCentreBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MemberCentreActivity extends BaseActivity<ActivityMemberCentreBinding> {
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Start page as text, parsed with Integer.parseInt in initView. It stays "0" unless the intent
     * supplies CurrentItem.
     */
    private String intExtra = "0";
    private UserInfoBean userInfoBean;
    /**
     * Public so the hosted fragments can read it. It is null until the sysconf reply arrives and
     * is replaced by each successful reply.
     */
    public MemberCenterBean memberCenterBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Clearing the translucent flags and asking for a stable fullscreen layout lets content
        // extend under a transparent status bar. initView then pushes the title bar down by the
        // status bar height.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.color_common_transparent));
        StatusBarUtil.setAndroidNativeLightStatusBar(this, false);
        // This runs before initView, because initView passes userInfoBean to the fragments and
        // selects the page in intExtra.
        getIntentData();

        initView();

        initData();
    }

    private void getIntentData() {
        String currentItem = getIntent().getStringExtra("CurrentItem");
        // keep the first page when no page is passed in
        if (currentItem != null) {
            intExtra = currentItem;
        }
        // This may be null if the intent carries no DataIntent. It is passed on unchanged to both
        // fragments.
        userInfoBean = (UserInfoBean) getIntent().getSerializableExtra("DataIntent");
    }

    private void initData() {
        HashMap<String, Object> setData = new HashMap<>();
        // This request runs after the pager is built, so the fragments exist before the config
        // does. Their click handlers cover that gap with a null check.
        setData.put("conftype", "2");
        RequestBody body = new RequestBody();
        body.setService("sysconf.getsysconf");
        body.setData(setData);
        ApiWrapper.request(this, body, new MyObserver<String>(this) {
            @Override
            public void onSuccess(String maps, String code, String desc, String data) {
                // The reply is Base64 text wrapping JSON. It is decoded, parsed, and stored for
                // the fragments.
                memberCenterBean = gson.fromJson(StringUtils.decodingBase64(data), MemberCenterBean.class);
            }

            @Override
            public void onFailure(String code, Throwable e, String error) {
                ToastUtil.showToast(error);
            }
        });
    }

    private void initView() {
        // The cast assumes the title bar's parent is a RelativeLayout. The top margin equal to the
        // status bar height keeps the bar clear of the status bar under the fullscreen layout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.titleBar.getLayoutParams();
        layoutParams.topMargin = StatusBarUtil.getStatusBarHeight(this);
        binding.titleBar.setLayoutParams(layoutParams);
        binding.rlBack.setOnClickListener(v -> finish());

        binding.tvRight.setOnClickListener(v -> JsBridgeActivity.loadJsActivity(this, Routing.MYVIP));

        // The tab headers switch pages directly. The listener below then restyles the tabs, so tab
        // styling follows the pager whether it changes by swipe or by tap.
        binding.llMultifunction.setOnClickListener(v -> binding.memberCenterViewpager.setCurrentItem(0));
        binding.llInvite.setOnClickListener(v -> binding.memberCenterViewpager.setCurrentItem(1));

        binding.memberCenterViewpager.addOnPageChangeListener(new VPchangeListence() {
            @Override
            public void onPageSelected(int i) {
                super.onPageSelected(i);
                // Page 0 gets the 14sp highlighted label and visible indicator. Every other index
                // is treated as the invite page and gets the opposite styling.
                if (i == 0) {
                    binding.tvMultifunction.setTextSize(14);
                    binding.tvInvite.setTextSize(13);
                    binding.tvMultifunction.setTextColor(getResources().getColor(R.color.color_menber_center_vp_text));
                    binding.tvInvite.setTextColor(getResources().getColor(R.color.color_menber_center_vp_text_defult));
                    binding.viewMultifunction.setVisibility(View.VISIBLE);
                    binding.viewInvite.setVisibility(View.INVISIBLE);
                } else {
                    binding.tvMultifunction.setTextSize(13);
                    binding.tvInvite.setTextSize(14);
                    binding.tvMultifunction.setTextColor(getResources().getColor(R.color.color_menber_center_vp_text_defult));
                    binding.tvInvite.setTextColor(getResources().getColor(R.color.color_menber_center_vp_text));
                    binding.viewMultifunction.setVisibility(View.INVISIBLE);
                    binding.viewInvite.setVisibility(View.VISIBLE);
                }
            }
        });

        // Insertion order fixes the page indices: 0 is regular VIP and 1 is invite VIP. The tab
        // handlers, the onPageSelected branches and the fragments' card indices all use these
        // indices.
        fragmentList.add(new MemberCenterFragment(userInfoBean));
        fragmentList.add(new MemberCenterInviteFragment(userInfoBean));

        binding.memberCenterViewpager.setAdapter(new Adapter(getSupportFragmentManager()));
        // Applied after the adapter is set. For example, CurrentItem "1" opens on the invite page.
        binding.memberCenterViewpager.setCurrentItem(Integer.parseInt(intExtra));
    }

    /**
     * Serves the prebuilt fragments from fragmentList rather than creating new ones, so the page
     * count equals the list size, which is 2.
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
