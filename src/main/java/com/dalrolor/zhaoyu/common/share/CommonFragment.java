/*
 * Renders one invite poster page from the invite config. It fills the layout with the share entry
 * at position index: its picture and text, the stored nickname, and a QR code for the user's
 * invite link. The hosting pager creates one instance per list entry.
 */
package com.dalrolor.zhaoyu.common.share;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.torvonex.baselibrary.ImageViewUtil;
import com.torvonex.baselibrary.SharedUtils;
import com.torvonex.retrofit2.bean.InviteFriendBean;
import com.king.zxing.util.CodeUtils;
import com.dalrolor.zhaoyu.base.BaseFragment;
import com.dalrolor.zhaoyu.databinding.InviteFriendLayoutBinding;

public class CommonFragment extends BaseFragment<InviteFriendLayoutBinding> {

    private InviteFriendBean sharelistBean;
    private int index;

    public CommonFragment() {
    }

    public CommonFragment(InviteFriendBean sharelistBean, int index) {
        this.sharelistBean = sharelistBean;
        this.index = index;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The no-argument constructor leaves the bean null, and then the views keep their layout
        // contents.
        if (sharelistBean != null) {
            initView();
        }
    }

    private void initView() {
        String imgUrl = sharelistBean.getShareimg().getSharelist().get(index).getImgurl();
        String sharetext = sharelistBean.getShareimg().getSharelist().get(index).getSharetext();
        // the last character of the image url is the share type
        Bitmap qrCode = CodeUtils.createQRCode(new StringBuffer().append(sharelistBean.getShareimg().getShareurl()).append("?userid=" + SharedUtils.getString(SharedUtils.userID)).append("&type=" + imgUrl.substring(imgUrl.length() - 1, imgUrl.length())).toString(), 600);
        // For an image URL ending in "3", the QR text is shareurl?userid=<stored id>&type=3, drawn
        // at size 600.
        binding.ivCode.setImageBitmap(qrCode);
        binding.tvUsername.setText(SharedUtils.getString(SharedUtils.NickName));
        binding.tvCopywriting.setText(sharetext);
        ImageViewUtil.LoadImage(imgUrl, binding.ivInviteFriend);
    }
}
