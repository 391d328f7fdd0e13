/*
 * Holds typed references to the views of the me_layout resource so callers can reach them without
 * their own lookups. Either inflate overload builds the view tree from R.layout.me_layout and
 * hands its root to bind. bind finds each child by resource ID in a fixed order and stops at the
 * first absent one with a NullPointerException that names it. When every lookup succeeds, bind
 * passes the root, cast to RelativeLayout, and all found views to the private constructor, so each
 * public field is set once and is final. getRoot returns that same root.
 */
package com.dalrolor.zhaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.common.customview.BounceZoomScrollView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private,
 * so a held instance has every field non-null.
 */
public final class MeLayoutBinding implements ViewBinding {
  /**
   * Top view of the bound tree; bind casts the given root to RelativeLayout, so binding any other
   * view type fails with ClassCastException before the constructor runs.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as RoundedImageView, so the view with ID iv_avator must be that class or a subclass;
   * the generic result of findViewById is cast to this type when bind assigns it.
   */
  @NonNull
  public final RoundedImageView ivAvator;

  @NonNull
  public final ImageView ivMeCode;

  @NonNull
  public final ImageView ivMeSetting;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSvip;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llAttention;

  @NonNull
  public final LinearLayout llCertifictionCenter;

  @NonNull
  public final LinearLayout llCertifictionViewgroup;

  @NonNull
  public final LinearLayout llDynamic;

  @NonNull
  public final LinearLayout llEnterIcon;

  @NonNull
  public final LinearLayout llFocus;

  @NonNull
  public final LinearLayout llMember;

  @NonNull
  public final LinearLayout llMyShortVideo;

  @NonNull
  public final LinearLayout llMyShortVideoOnclcik;

  @NonNull
  public final LinearLayout llSpokesperson;

  @NonNull
  public final LinearLayout llTitleZoom;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final ViewPager meBannerViewpager;

  /**
   * Typed RelativeLayout; bind assigns the me_scrollview lookup to that type, so the view with
   * that ID must be a RelativeLayout or a subclass or the assignment throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout meScrollview;

  @NonNull
  public final LinearLayout onclickInvite;

  @NonNull
  public final LinearLayout onclickWallet;

  @NonNull
  public final RelativeLayout rlInviteFriend;

  @NonNull
  public final RelativeLayout rlMyJoinStore;

  @NonNull
  public final RelativeLayout rlMyStore;

  @NonNull
  public final RelativeLayout rlSpokesperson;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvDongtai;

  @NonNull
  public final TextView tvFensi;

  @NonNull
  public final TextView tvUserGender;

  @NonNull
  public final TextView tvUsername;

  /**
   * Held as a plain View, so any view class carrying the ID view_Spokesperson satisfies the
   * lookup.
   */
  @NonNull
  public final View viewSpokesperson;

  /**
   * Typed as the project's BounceZoomScrollView; the view with ID zoomScroll must be that class
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final BounceZoomScrollView zoomScroll;

  /**
   * Only stores its arguments; all null checks happen in bind before this is called, and the
   * argument order matches both the field order and the lookup order in bind.
   */
  private MeLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RoundedImageView ivAvator,
      @NonNull ImageView ivMeCode, @NonNull ImageView ivMeSetting, @NonNull ImageView ivScan,
      @NonNull ImageView ivSvip, @NonNull ImageView ivVip, @NonNull LinearLayout llAttention,
      @NonNull LinearLayout llCertifictionCenter, @NonNull LinearLayout llCertifictionViewgroup,
      @NonNull LinearLayout llDynamic, @NonNull LinearLayout llEnterIcon,
      @NonNull LinearLayout llFocus, @NonNull LinearLayout llMember,
      @NonNull LinearLayout llMyShortVideo, @NonNull LinearLayout llMyShortVideoOnclcik,
      @NonNull LinearLayout llSpokesperson, @NonNull LinearLayout llTitleZoom,
      @NonNull LinearLayout llUserInfo, @NonNull ViewPager meBannerViewpager,
      @NonNull RelativeLayout meScrollview, @NonNull LinearLayout onclickInvite,
      @NonNull LinearLayout onclickWallet, @NonNull RelativeLayout rlInviteFriend,
      @NonNull RelativeLayout rlMyJoinStore, @NonNull RelativeLayout rlMyStore,
      @NonNull RelativeLayout rlSpokesperson, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvAttention, @NonNull TextView tvDongtai, @NonNull TextView tvFensi,
      @NonNull TextView tvUserGender, @NonNull TextView tvUsername,
      @NonNull View viewSpokesperson, @NonNull BounceZoomScrollView zoomScroll) {
    this.rootView = rootView;
    this.ivAvator = ivAvator;
    this.ivMeCode = ivMeCode;
    this.ivMeSetting = ivMeSetting;
    this.ivScan = ivScan;
    this.ivSvip = ivSvip;
    this.ivVip = ivVip;
    this.llAttention = llAttention;
    this.llCertifictionCenter = llCertifictionCenter;
    this.llCertifictionViewgroup = llCertifictionViewgroup;
    this.llDynamic = llDynamic;
    this.llEnterIcon = llEnterIcon;
    this.llFocus = llFocus;
    this.llMember = llMember;
    this.llMyShortVideo = llMyShortVideo;
    this.llMyShortVideoOnclcik = llMyShortVideoOnclcik;
    this.llSpokesperson = llSpokesperson;
    this.llTitleZoom = llTitleZoom;
    this.llUserInfo = llUserInfo;
    this.meBannerViewpager = meBannerViewpager;
    this.meScrollview = meScrollview;
    this.onclickInvite = onclickInvite;
    this.onclickWallet = onclickWallet;
    this.rlInviteFriend = rlInviteFriend;
    this.rlMyJoinStore = rlMyJoinStore;
    this.rlMyStore = rlMyStore;
    this.rlSpokesperson = rlSpokesperson;
    this.rlTitle = rlTitle;
    this.tvAttention = tvAttention;
    this.tvDongtai = tvDongtai;
    this.tvFensi = tvFensi;
    this.tvUserGender = tvUserGender;
    this.tvUsername = tvUsername;
    this.viewSpokesperson = viewSpokesperson;
    this.zoomScroll = zoomScroll;
  }

  /**
   * Returns the same root object that bind received, so changes made through it show in the live
   * view tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout parameters declared on the root are not applied and the
   * root is attached nowhere; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static MeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and, if attachToParent is true, appends the root to parent; parent must
   * then be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static MeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for the
    // root from parent without attaching it, so the later addView keeps those parameters.
    View root = inflater.inflate(R.layout.me_layout, parent, false);
    if (attachToParent) {
      // Attaching here rather than through inflate keeps the returned view the layout's own root
      // instead of parent, which is the view bind must search.
      parent.addView(root);
    }
    // Any missing child surfaces here as the exception thrown by bind.
    return bind(root);
  }

  /**
   * Works on a tree that is already inflated; findViewById searches rootView and all its
   * descendants, so the views need not be direct children of the root.
   */
  @NonNull
  public static MeLayoutBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its field name.
    String missingId;
    // A break from this labeled block skips the constructor call and lands on the throw below,
    // with missingId still holding the name set just before the failed lookup.
    missingId: {
      // The name is assigned before each lookup so that, whichever lookup returns null, the
      // exception reports that exact field.
      missingId = "ivAvator";
      RoundedImageView ivAvator = rootView.findViewById(R.id.iv_avator);
      if (ivAvator == null) {
        break missingId;
      }

      missingId = "ivMeCode";
      ImageView ivMeCode = rootView.findViewById(R.id.iv_meCode);
      if (ivMeCode == null) {
        break missingId;
      }

      missingId = "ivMeSetting";
      ImageView ivMeSetting = rootView.findViewById(R.id.iv_meSetting);
      if (ivMeSetting == null) {
        break missingId;
      }

      // Worked case: if iv_avator, iv_meCode and iv_meSetting are found but iv_scan is not, ivScan
      // stays in missingId, the break exits the block, the message reads Missing required view
      // with ID: ivScan, and no later view is looked up.
      missingId = "ivScan";
      ImageView ivScan = rootView.findViewById(R.id.iv_scan);
      if (ivScan == null) {
        break missingId;
      }

      missingId = "ivSvip";
      ImageView ivSvip = rootView.findViewById(R.id.iv_svip);
      if (ivSvip == null) {
        break missingId;
      }

      missingId = "ivVip";
      ImageView ivVip = rootView.findViewById(R.id.iv_vip);
      if (ivVip == null) {
        break missingId;
      }

      missingId = "llAttention";
      LinearLayout llAttention = rootView.findViewById(R.id.ll_attention);
      if (llAttention == null) {
        break missingId;
      }

      missingId = "llCertifictionCenter";
      LinearLayout llCertifictionCenter = rootView.findViewById(R.id.ll_certifiction_center);
      if (llCertifictionCenter == null) {
        break missingId;
      }

      missingId = "llCertifictionViewgroup";
      LinearLayout llCertifictionViewgroup = rootView.findViewById(R.id.ll_certifiction_viewgroup);
      if (llCertifictionViewgroup == null) {
        break missingId;
      }

      missingId = "llDynamic";
      LinearLayout llDynamic = rootView.findViewById(R.id.ll_dynamic);
      if (llDynamic == null) {
        break missingId;
      }

      missingId = "llEnterIcon";
      LinearLayout llEnterIcon = rootView.findViewById(R.id.ll_enter_icon);
      if (llEnterIcon == null) {
        break missingId;
      }

      missingId = "llFocus";
      LinearLayout llFocus = rootView.findViewById(R.id.ll_focus);
      if (llFocus == null) {
        break missingId;
      }

      missingId = "llMember";
      LinearLayout llMember = rootView.findViewById(R.id.ll_member);
      if (llMember == null) {
        break missingId;
      }

      missingId = "llMyShortVideo";
      LinearLayout llMyShortVideo = rootView.findViewById(R.id.ll_my_shortVideo);
      if (llMyShortVideo == null) {
        break missingId;
      }

      missingId = "llMyShortVideoOnclcik";
      LinearLayout llMyShortVideoOnclcik = rootView.findViewById(R.id.ll_my_shortVideo_onclcik);
      if (llMyShortVideoOnclcik == null) {
        break missingId;
      }

      missingId = "llSpokesperson";
      LinearLayout llSpokesperson = rootView.findViewById(R.id.ll_Spokesperson);
      if (llSpokesperson == null) {
        break missingId;
      }

      missingId = "llTitleZoom";
      LinearLayout llTitleZoom = rootView.findViewById(R.id.ll_title_zoom);
      if (llTitleZoom == null) {
        break missingId;
      }

      missingId = "llUserInfo";
      LinearLayout llUserInfo = rootView.findViewById(R.id.ll_user_info);
      if (llUserInfo == null) {
        break missingId;
      }

      missingId = "meBannerViewpager";
      ViewPager meBannerViewpager = rootView.findViewById(R.id.me_banner_viewpager);
      if (meBannerViewpager == null) {
        break missingId;
      }

      missingId = "meScrollview";
      RelativeLayout meScrollview = rootView.findViewById(R.id.me_scrollview);
      if (meScrollview == null) {
        break missingId;
      }

      missingId = "onclickInvite";
      LinearLayout onclickInvite = rootView.findViewById(R.id.onclick_invite);
      if (onclickInvite == null) {
        break missingId;
      }

      missingId = "onclickWallet";
      LinearLayout onclickWallet = rootView.findViewById(R.id.onclick_wallet);
      if (onclickWallet == null) {
        break missingId;
      }

      missingId = "rlInviteFriend";
      RelativeLayout rlInviteFriend = rootView.findViewById(R.id.rl_invite_friend);
      if (rlInviteFriend == null) {
        break missingId;
      }

      missingId = "rlMyJoinStore";
      RelativeLayout rlMyJoinStore = rootView.findViewById(R.id.rl_my_join_store);
      if (rlMyJoinStore == null) {
        break missingId;
      }

      missingId = "rlMyStore";
      RelativeLayout rlMyStore = rootView.findViewById(R.id.rl_my_store);
      if (rlMyStore == null) {
        break missingId;
      }

      missingId = "rlSpokesperson";
      RelativeLayout rlSpokesperson = rootView.findViewById(R.id.rl_Spokesperson);
      if (rlSpokesperson == null) {
        break missingId;
      }

      missingId = "rlTitle";
      RelativeLayout rlTitle = rootView.findViewById(R.id.rl_title);
      if (rlTitle == null) {
        break missingId;
      }

      missingId = "tvAttention";
      TextView tvAttention = rootView.findViewById(R.id.tv_attention);
      if (tvAttention == null) {
        break missingId;
      }

      missingId = "tvDongtai";
      TextView tvDongtai = rootView.findViewById(R.id.tv_dongtai);
      if (tvDongtai == null) {
        break missingId;
      }

      missingId = "tvFensi";
      TextView tvFensi = rootView.findViewById(R.id.tv_fensi);
      if (tvFensi == null) {
        break missingId;
      }

      missingId = "tvUserGender";
      TextView tvUserGender = rootView.findViewById(R.id.tv_user_gender);
      if (tvUserGender == null) {
        break missingId;
      }

      missingId = "tvUsername";
      TextView tvUsername = rootView.findViewById(R.id.tv_username);
      if (tvUsername == null) {
        break missingId;
      }

      missingId = "viewSpokesperson";
      View viewSpokesperson = rootView.findViewById(R.id.view_Spokesperson);
      if (viewSpokesperson == null) {
        break missingId;
      }

      missingId = "zoomScroll";
      BounceZoomScrollView zoomScroll = rootView.findViewById(R.id.zoomScroll);
      if (zoomScroll == null) {
        break missingId;
      }

      // Reached only after all 34 lookups succeed; the cast applies to the root passed in, not to
      // a child, so bind works only on trees whose top view is a RelativeLayout.
      return new MeLayoutBinding((RelativeLayout) rootView, ivAvator, ivMeCode, ivMeSetting, ivScan,
          ivSvip, ivVip, llAttention, llCertifictionCenter, llCertifictionViewgroup, llDynamic,
          llEnterIcon, llFocus, llMember, llMyShortVideo, llMyShortVideoOnclcik, llSpokesperson,
          llTitleZoom, llUserInfo, meBannerViewpager, meScrollview, onclickInvite, onclickWallet,
          rlInviteFriend, rlMyJoinStore, rlMyStore, rlSpokesperson, rlTitle, tvAttention, tvDongtai,
          tvFensi, tvUserGender, tvUsername, viewSpokesperson, zoomScroll);
    }
    // Only reachable through a break, so missingId is always assigned here; a missing iv_meCode
    // gives the text ending in ivMeCode, the camel-case name rather than the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
