/*
 * Does its static wiring once in initView, then initData refetches the data on each return with
 * two independent requests. The base-info reply fills the header, the counts and both banner pages
 * through setView. The video reply refills the cached videos list and the cover strip. The click
 * handlers read this shared state, so openMember passes the last loaded profile, which is null
 * until the first reply. The two requests can finish in either order, and neither depends on the
 * other.
 */
package com.dalrolor.zhaoyu.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.torvonex.baselibrary.ImageViewUtil;
import com.torvonex.baselibrary.SharedUtils;
import com.torvonex.baselibrary.StringUtils;
import com.torvonex.retrofit2.ApiWrapper;
import com.torvonex.retrofit2.Utils.MyObserver;
import com.torvonex.retrofit2.bean.RequestBody;
import com.torvonex.retrofit2.bean.UserInfoBean;
import com.torvonex.retrofit2.bean.VideoListBean;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.base.BaseFragment;
import com.dalrolor.zhaoyu.common.commonactivity.Routing;
import com.dalrolor.zhaoyu.common.commonactivity.ui.JsBridgeActivity;
import com.dalrolor.zhaoyu.common.commonactivity.ui.JsBridgePayActivity;
import com.dalrolor.zhaoyu.common.share.InviterFriendActivity;
import com.dalrolor.zhaoyu.common.utils.StatusBarUtil;
import com.dalrolor.zhaoyu.common.utils.ToastUtil;
import com.dalrolor.zhaoyu.common.zxing.ZXingActivity;
import com.dalrolor.zhaoyu.databinding.MeBannerVpView1LayoutBinding;
import com.dalrolor.zhaoyu.databinding.MeBannerVpView2LayoutBinding;
import com.dalrolor.zhaoyu.databinding.MeLayoutBinding;
import com.dalrolor.zhaoyu.databinding.MyShortvideoViewLayoutBinding;
import com.dalrolor.zhaoyu.main.adapter.MefragmentBannerAdapter;
import com.dalrolor.zhaoyu.user.ui.AttentionListActivity;
import com.dalrolor.zhaoyu.user.ui.CertificationCenterActivity;
import com.dalrolor.zhaoyu.user.ui.MemberCentreActivity;
import com.dalrolor.zhaoyu.user.ui.MySettingActivity;
import com.dalrolor.zhaoyu.user.ui.MyWalletActivity;
import com.dalrolor.zhaoyu.video.ui.VerticalRecyclerViewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的: the profile and counts (user.GetBaseInfo), the user's own short videos (ShortVideo.GetHis)
 * and the entries to the user's screens and H5 pages. Reloaded whenever the tab comes back.
 */
public class MeFragment extends BaseFragment<MeLayoutBinding> {
    /**
     * Null until user.GetBaseInfo first succeeds; replaced on each later success and passed on to
     * the member centre.
     */
    private UserInfoBean userInfoBean;
    /**
     * A final list reused across reloads: it is cleared and refilled in place, so the handlers
     * always read the latest page.
     */
    private final ArrayList<VideoListBean.ListBean> videos = new ArrayList<>();
    /**
     * The banner page bindings are kept so setView can update their status text after the page
     * views go to the pager.
     */
    private MeBannerVpView1LayoutBinding bannerVip;
    private MeBannerVpView2LayoutBinding bannerSvip;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Wiring runs here, once the binding is available.
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers coming back from another activity. A hidden tab skips the reload, and
        // onHiddenChanged picks it up when the tab is shown.
        if (!isHidden()) initData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Switching tabs shows or hides the fragment without resuming it, so this is the other
        // reload trigger. The binding check skips calls made before the view exists.
        if (!hidden && binding != null) initData();
    }

    private void initView() {
        // A top padding equal to the status bar height keeps the title below the status bar.
        binding.rlTitle.setPadding(0, StatusBarUtil.getStatusBarHeight(getActivity()), 0, 0);
        binding.ivScan.setOnClickListener(v -> open(ZXingActivity.class));
        binding.ivMeCode.setOnClickListener(v -> open(InviterFriendActivity.class));
        binding.ivMeSetting.setOnClickListener(v -> open(MySettingActivity.class));
        binding.ivAvator.setOnClickListener(v -> JsBridgePayActivity.loadJsActivity(getActivity(), Routing.TAHOME, SharedUtils.getString(SharedUtils.userID)));
        binding.llUserInfo.setOnClickListener(v -> JsBridgeActivity.loadJsActivity(getActivity(), Routing.MYSET));
        binding.llDynamic.setOnClickListener(v -> JsBridgePayActivity.loadJsActivityDynamicVideo(getActivity(), Routing.DNA, Routing.JSBRIDGE_DYNAMIC_TYPE));
        // AttentionListActivity: type 1 lists the people I follow, any other type my fans.
        binding.llAttention.setOnClickListener(v -> startActivity(new Intent(getActivity(), AttentionListActivity.class).putExtra("type", 1)));
        // Type 2 falls under the fans case of the rule above.
        binding.llFocus.setOnClickListener(v -> startActivity(new Intent(getActivity(), AttentionListActivity.class).putExtra("type", 2)));
        binding.onclickWallet.setOnClickListener(v -> open(MyWalletActivity.class));
        binding.onclickInvite.setOnClickListener(v -> open(InviterFriendActivity.class));
        binding.rlInviteFriend.setOnClickListener(v -> open(InviterFriendActivity.class));
        binding.llMember.setOnClickListener(v -> openMember("0"));
        binding.llCertifictionCenter.setOnClickListener(v -> open(CertificationCenterActivity.class));
        binding.llMyShortVideoOnclcik.setOnClickListener(v -> openVideos(0));
        binding.rlSpokesperson.setOnClickListener(v -> JsBridgePayActivity.loadJsActivity(getActivity(), Routing.CENTREDYR));
        binding.rlMyStore.setOnClickListener(v -> JsBridgeActivity.loadJsActivity(getActivity(), Routing.MYSTORE));
        binding.rlMyJoinStore.setOnClickListener(v -> JsBridgeActivity.loadJsActivity(getActivity(), Routing.MYENTERSTOP));

        // Banner: one page per membership, each opening its page of the member centre.
        bannerVip = MeBannerVpView1LayoutBinding.inflate(getLayoutInflater());
        bannerVip.tvBannerTitle.setText("多功能会员");
        bannerVip.rlJoinMembership.setOnClickListener(v -> openMember("0"));
        bannerSvip = MeBannerVpView2LayoutBinding.inflate(getLayoutInflater());
        bannerSvip.tvBannerTitle.setText("邀约会员");
        bannerSvip.rlJoinMembership.setOnClickListener(v -> openMember("1"));
        // The order of the pages sets the banner order: the multifunction page first, the invite
        // page second.
        ArrayList<View> pages = new ArrayList<>();
        pages.add(bannerVip.getRoot());
        pages.add(bannerSvip.getRoot());
        binding.meBannerViewpager.setAdapter(new MefragmentBannerAdapter(pages));
    }

    private void initData() {
        RequestBody body = new RequestBody();
        body.setService("user.GetBaseInfo");
        body.setData();
        ApiWrapper.request(getActivity(), body, new MyObserver<String>(getActivity()) {
            @Override
            public void onSuccess(String code, String msg, String sign, String data) {
                // Stored before setView, so member-centre clicks carry this profile.
                userInfoBean = gson.fromJson(StringUtils.decodingBase64(data), UserInfoBean.class);
                setView(userInfoBean);
            }

            @Override
            public void onFailure(String code, Throwable e, String msg) {
                ToastUtil.showToast(msg);
            }
        });

        HashMap<String, Object> map = new HashMap<>();
        // Only page 1, with 20 videos, is fetched here; the pager continues from pageindex 1.
        map.put("PageIndex", 1);
        map.put("PageSize", 20);
        map.put("userid", SharedUtils.getString(SharedUtils.userID));
        RequestBody videoBody = new RequestBody();
        videoBody.setService("ShortVideo.GetHis");
        videoBody.setData(map);
        ApiWrapper.request(getActivity(), videoBody, new MyObserver<String>(getActivity()) {
            @Override
            public void onSuccess(String code, String msg, String sign, String data) {
                List<VideoListBean.ListBean> list = gson.fromJson(StringUtils.decodingBase64(data), VideoListBean.class).getList();
                // Cleared before adding, so a reload replaces the list instead of duplicating it;
                // a null list leaves it empty.
                videos.clear();
                if (list != null) videos.addAll(list);
                // The first covers, each opening the pager on its video.
                binding.llMyShortVideo.removeAllViews();
                LayoutInflater inflater = LayoutInflater.from(binding.llMyShortVideo.getContext());
                // At most four covers are shown even when up to 20 videos are cached. For example,
                // 7 videos give 4 covers and 2 videos give 2.
                for (int i = 0; i < Math.min(4, videos.size()); i++) {
                    // Inflated with attach set to true, so inflate itself adds each cover to the
                    // strip.
                    MyShortvideoViewLayoutBinding item = MyShortvideoViewLayoutBinding.inflate(inflater, binding.llMyShortVideo, true);
                    ImageViewUtil.LoadImageVideoCover(videos.get(i).getCover(), item.imageView);
                    // Copied into an effectively final local, so the lambda captures this
                    // iteration's index.
                    int position = i;
                    item.getRoot().setOnClickListener(v -> openVideos(position));
                }
            }

            @Override
            public void onFailure(String code, Throwable e, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    private void setView(UserInfoBean bean) {
        if (TextUtils.isEmpty(bean.getPhotograph())) {
            binding.ivAvator.setImageResource(R.drawable.default_avator);
        } else {
            ImageViewUtil.LoadImageAvator(bean.getPhotograph(), binding.ivAvator);
        }
        binding.tvUsername.setText(bean.getNickname());
        // 0 as a drawable id means no icon, so an unknown gender clears the drawable to the left
        // of the text.
        int genderIcon = "1".equals(bean.getGender()) ? R.mipmap.attention_man : "2".equals(bean.getGender()) ? R.mipmap.attention_woman : 0;
        binding.tvUserGender.setCompoundDrawablesWithIntrinsicBounds(genderIcon, 0, 0, 0);
        // An empty age leaves the text blank instead of showing a bare suffix.
        binding.tvUserGender.setText(TextUtils.isEmpty(bean.getAge()) ? "" : bean.getAge() + "岁");
        boolean vip = "1".equals(bean.getIsvip()), svip = "1".equals(bean.getIssvip());
        binding.ivVip.setVisibility(vip ? View.VISIBLE : View.GONE);
        binding.ivSvip.setVisibility(svip ? View.VISIBLE : View.GONE);
        binding.tvDongtai.setText(bean.getDynamiccount());
        binding.tvAttention.setText(bean.getFollowcount());
        binding.tvFensi.setText(bean.getFanscount());
        // Both banner texts follow the same flags that show the badges, so the header and the
        // banner agree.
        bannerVip.tvBannerContont.setText(vip ? "已开通" : "未开通");
        bannerSvip.tvBannerContont.setText(svip ? "已开通" : "未开通");
    }

    private void open(Class<?> activity) {
        startActivity(new Intent(getActivity(), activity));
    }

    /** page "0" is the multifunction membership, "1" the invite membership. */
    private void openMember(String page) {
        // DataIntent carries the last loaded profile, which is null if the base info hasn't
        // arrived yet.
        startActivity(new Intent(getActivity(), MemberCentreActivity.class).putExtra("CurrentItem", page).putExtra("DataIntent", userInfoBean));
    }

    /** The video pager over the loaded first page; it loads the next pages of ShortVideo.GetHis itself. */
    private void openVideos(int position) {
        // With nothing cached, a toast is shown instead of an empty pager; this also covers taps
        // made before the video reply arrives.
        if (videos.isEmpty()) {
            ToastUtil.showToast("暂无短视频");
            return;
        }
        Bundle bundle = new Bundle();
        // A new ArrayList copy goes into the bundle, so later reloads of videos don't change what
        // the pager received.
        bundle.putSerializable("list", new ArrayList<>(videos));
        bundle.putInt("position", position);
        // url and userid tell the pager which service and user to page through; pageindex 1 is the
        // page already included.
        bundle.putString("url", "ShortVideo.GetHis");
        bundle.putString("userid", SharedUtils.getString(SharedUtils.userID));
        bundle.putInt("pageindex", 1);
        startActivity(new Intent(getActivity(), VerticalRecyclerViewActivity.class).putExtras(bundle));
    }
}
