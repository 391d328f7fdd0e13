/*
 * Shows the invite-friend screen. It loads the invite config from the server, pages through one
 * CommonFragment poster per share entry, and lets the user send the current invite link to WeChat
 * or save the current poster to the gallery. onCreate registers the WeChat API, starts the
 * asynchronous request and then wires the listeners, so the listeners can run before any data
 * exists. mCurrentIndex and inviteUserUrl are shared state: the page listener updates both, and
 * the share and save buttons read them.
 */
package com.dalrolor.zhaoyu.common.share;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.torvonex.baselibrary.ImageViewUtil;
import com.torvonex.baselibrary.SharedUtils;
import com.torvonex.baselibrary.StringUtils;
import com.torvonex.retrofit2.ApiWrapper;
import com.torvonex.retrofit2.Utils.MyObserver;
import com.torvonex.retrofit2.bean.InviteFriendBean;
import com.torvonex.retrofit2.bean.RequestBody;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.base.BaseActivity;
import com.dalrolor.zhaoyu.common.customview.CustPagerTransformer;
import com.dalrolor.zhaoyu.common.utils.ToastUtil;
import com.dalrolor.zhaoyu.databinding.ActivityInviterFriendBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InviterFriendActivity extends BaseActivity<ActivityInviterFriendBinding> {

    private IWXAPI iwxapi;
    /**
     * Holds one fragment per share entry, filled in setView; the adapter and doCode read it.
     */
    private List<CommonFragment> fragments = new ArrayList<>();
    /**
     * Holds the link sent by both WeChat buttons; it starts at type=1 for page 0 and is rebuilt on
     * each page change.
     */
    public String inviteUserUrl;
    private InviteFriendBean inviteFriendBean;
    /**
     * Tracks the selected page and also the indicator dot that is currently enabled.
     */
    private int mCurrentIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");

        initData();
        initView();
    }

    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("conftype", "9");

        RequestBody requestBody = new RequestBody();
        requestBody.setService("sysconf.getsysconf");
        requestBody.setData(map);
        // The result arrives asynchronously. The payload is Base64 in encryptData; it is decoded
        // to JSON, parsed with the gson instance from BaseActivity and passed to setView. On
        // failure only a toast is shown.
        ApiWrapper.request(this, requestBody, new MyObserver<String>(this) {
            @Override
            public void onSuccess(String result, String msg, String data, String encryptData) {
                String decodingBase64 = StringUtils.decodingBase64(encryptData);
                inviteFriendBean = InviterFriendActivity.this.gson.fromJson(decodingBase64, InviteFriendBean.class);
                setView(inviteFriendBean);
            }

            @Override
            public void onFailure(String result, Throwable e, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    private void setView(InviteFriendBean inviteFriendBean) {
        // Uses type=1 to match the first page, which the pager shows first.
        inviteUserUrl = new StringBuffer().append(inviteFriendBean.getShareimg().getShareurl()).append("?userid=" + SharedUtils.getString(SharedUtils.userID)).append("&type=1").toString();
        List<InviteFriendBean.ShareimgBean.SharelistBean> sharelist = inviteFriendBean.getShareimg().getSharelist();
        for (int i = 0; i < sharelist.size(); i++) {
            fragments.add(new CommonFragment(inviteFriendBean, i));
        }
        // Adds the dots before the adapter is set, so getcircle can enable dot 0 for the initial
        // page.
        getcircle(sharelist.size());
        binding.vpIamge.setAdapter(new ViewpagerAdapter(getSupportFragmentManager()));
    }

    private void initView() {
        binding.vpIamge.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pages exist only after setView, so inviteFriendBean is set by now. The type is
                // one-based: selecting position 2 gives type=3. The old dot is disabled before the
                // new one is enabled, which also works when both are the same.
                inviteUserUrl = new StringBuffer().append(inviteFriendBean.getShareimg().getShareurl()).append("?userid=" + SharedUtils.getString(SharedUtils.userID)).append("&type=" + (position + 1)).toString();
                binding.indicator.getChildAt(mCurrentIndex).setEnabled(false);
                binding.indicator.getChildAt(position).setEnabled(true);
                mCurrentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.titleBar.rlBack.setOnClickListener(v -> finish());
        binding.titleBar.tvTitle.setText("邀请好友");
        binding.titleBar.tvRight.setVisibility(View.GONE);
        binding.titleBar.tvRight.setText("邀请记录");

        binding.llWechat.setOnClickListener(v -> {
            // The listeners are attached before the request returns, so a tap before loading does
            // nothing.
            if (inviteFriendBean == null) return;
            InviteFriendBean.ShareimgBean.SharelistBean sharelistBean = inviteFriendBean.getShareimg().getSharelist().get(mCurrentIndex);

            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = inviteUserUrl;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = sharelistBean.getTitle();
            msg.description = sharelistBean.getText();
            // Uses the app's round launcher icon as the thumbnail, converted to a byte array for
            // the message.
            Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_round);
            msg.thumbData = ImageViewUtil.bmpToByteArray(thumb);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // A timestamp serves as the transaction id that identifies this request.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            // Scene 0 sends to a WeChat chat; the Moments button below uses scene 1.
            req.scene = 0;
            iwxapi.sendReq(req);
        });

        binding.llWechatCircle.setOnClickListener(v -> {
            if (inviteFriendBean == null) return;
            InviteFriendBean.ShareimgBean.SharelistBean sharelistBean = inviteFriendBean.getShareimg().getSharelist().get(mCurrentIndex);
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = inviteUserUrl;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = sharelistBean.getTitle();
            msg.description =  sharelistBean.getText();
            Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_round);
            msg.thumbData = ImageViewUtil.bmpToByteArray(thumb);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            // Scene 1 posts to WeChat Moments.
            req.scene = 1;
            iwxapi.sendReq(req);
        });

        binding.llSaveLocation.setOnClickListener(v -> {
            // From Android 6.0, writing to storage is a runtime permission. Request code 1 is
            // answered in onRequestPermissionsResult, which calls doCode when the permission is
            // granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                } else doCode();
            } else doCode();

        });

        binding.vpIamge.setPageTransformer(false, new CustPagerTransformer(this));
    }

    private void doCode() {
        // The list stays empty until the config has loaded, so saving before then does nothing.
        if (fragments.isEmpty()) return;
        // Captures the current page's rendered poster, including its QR code, as a bitmap.
        Bitmap bitmap = ImageViewUtil.loadBitmapFromView(fragments.get(mCurrentIndex).getView());
        ImageViewUtil.saveImageToGallery(this, bitmap);
        ToastUtil.showToast("保存成功");
    }

    private void getcircle(int size) {
        // Builds one 32 by 32 pixel dot per page, with a 20 pixel gap before every dot after the
        // first; all of them start disabled.
        for (int i = 0; i < size; i++) {
            View view = new View(this);
            view.setBackgroundResource(R.drawable.indicator_bg);
            view.setEnabled(false);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(32, 32);
            if (i != 0) {
                layoutParams.leftMargin = 20;
            }
            binding.indicator.addView(view, layoutParams);
        }
        // Enables dot 0 to match the starting value 0 of mCurrentIndex.
        binding.indicator.getChildAt(0).setEnabled(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Matches the request code used by the save button.
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    doCode();
                } else {
                    ToastUtil.showToast("权限申请失败");
                }
                break;
        }
    }

    /**
     * Declared as an inner class so it can read the activity's fragments list; page count and
     * order follow that list.
     */
    public class ViewpagerAdapter extends FragmentPagerAdapter {
        public ViewpagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
