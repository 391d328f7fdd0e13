/*
 * Binds the eighteen required views of the dynamic_vp_item_layout layout under a LinearLayout
 * root. The types mix platform widgets with ExpandableTextView, RoundedImageView, NineGridView and
 * the app's RoundedOnclickImageView. Both inflate overloads feed the inflated root to bind. bind
 * resolves each ID in field order and passes all eighteen views plus the root to the private
 * constructor. If any lookup returns null, bind throws a NullPointerException naming the first
 * missing field.
 */
package com.dalrolor.zhaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.dalrolor.ninegridview.NineGridView;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.common.customview.RoundedOnclickImageView;

public final class DynamicVpItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dynamicStatus;

  /**
   * An ImageButton; bind fails with a ClassCastException if expand_collapse holds a different view
   * class.
   */
  @NonNull
  public final ImageButton expandCollapse;

  /**
   * ExpandableTextView comes from the com.ms.square library, and the view at expand_text_view must
   * be an instance of it.
   */
  @NonNull
  public final ExpandableTextView expandTextView;

  /**
   * Looked up from the root like every other ID; findViewById searches all descendants, so
   * expandable_text is found at any depth below the root.
   */
  @NonNull
  public final TextView expandableText;

  /**
   * ivAvator and ivGender use different rounded image classes, and each lookup needs its own
   * class, so the two views cannot be swapped in the layout without breaking bind.
   */
  @NonNull
  public final RoundedOnclickImageView ivAvator;

  @NonNull
  public final RoundedImageView ivGender;

  @NonNull
  public final ImageView ivLikeIcon;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivSvip;

  @NonNull
  public final ImageView ivVip;

  /**
   * NineGridView comes from the com.dalrolor.ninegridview package; the view at ninegridview must
   * be that class or a subclass.
   */
  @NonNull
  public final NineGridView ninegridview;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvLikeNumber;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSpeakNumber;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUsername;

  /**
   * Nineteen parameters, mostly same-typed TextViews and ImageViews; bind's call must keep this
   * order, because swapping, for example, tvAge and tvDistance would compile but bind each field
   * to the other view.
   */
  private DynamicVpItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dynamicStatus, @NonNull ImageButton expandCollapse,
      @NonNull ExpandableTextView expandTextView, @NonNull TextView expandableText,
      @NonNull RoundedOnclickImageView ivAvator, @NonNull RoundedImageView ivGender,
      @NonNull ImageView ivLikeIcon, @NonNull ImageView ivMenu, @NonNull ImageView ivSvip,
      @NonNull ImageView ivVip, @NonNull NineGridView ninegridview, @NonNull TextView tvAge,
      @NonNull TextView tvDistance, @NonNull TextView tvLikeNumber, @NonNull TextView tvLocation,
      @NonNull TextView tvSpeakNumber, @NonNull TextView tvTime, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.dynamicStatus = dynamicStatus;
    this.expandCollapse = expandCollapse;
    this.expandTextView = expandTextView;
    this.expandableText = expandableText;
    this.ivAvator = ivAvator;
    this.ivGender = ivGender;
    this.ivLikeIcon = ivLikeIcon;
    this.ivMenu = ivMenu;
    this.ivSvip = ivSvip;
    this.ivVip = ivVip;
    this.ninegridview = ninegridview;
    this.tvAge = tvAge;
    this.tvDistance = tvDistance;
    this.tvLikeNumber = tvLikeNumber;
    this.tvLocation = tvLocation;
    this.tvSpeakNumber = tvSpeakNumber;
    this.tvTime = tvTime;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicVpItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so the parent only shapes the root's LayoutParams, and the root
   * is added afterwards only when attachToParent is true.
   */
  @NonNull
  public static DynamicVpItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation creates every view in the layout before any lookup, so a missing ID is reported
    // only after the whole tree is built.
    View root = inflater.inflate(R.layout.dynamic_vp_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicVpItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup first records the field name reported if that view is missing.
    String missingId;
    // Each break skips the return below and reaches the throw, with missingId naming the lookup
    // that just returned null.
    missingId: {
      missingId = "dynamicStatus";
      // Eighteen lookups follow in field order; their order only decides which name is reported
      // when more than one view is missing.
      TextView dynamicStatus = rootView.findViewById(R.id.dynamic_status);
      if (dynamicStatus == null) {
        break missingId;
      }

      missingId = "expandCollapse";
      ImageButton expandCollapse = rootView.findViewById(R.id.expand_collapse);
      if (expandCollapse == null) {
        break missingId;
      }

      missingId = "expandTextView";
      ExpandableTextView expandTextView = rootView.findViewById(R.id.expand_text_view);
      if (expandTextView == null) {
        break missingId;
      }

      missingId = "expandableText";
      TextView expandableText = rootView.findViewById(R.id.expandable_text);
      if (expandableText == null) {
        break missingId;
      }

      missingId = "ivAvator";
      RoundedOnclickImageView ivAvator = rootView.findViewById(R.id.iv_avator);
      if (ivAvator == null) {
        break missingId;
      }

      missingId = "ivGender";
      RoundedImageView ivGender = rootView.findViewById(R.id.iv_gender);
      if (ivGender == null) {
        break missingId;
      }

      missingId = "ivLikeIcon";
      ImageView ivLikeIcon = rootView.findViewById(R.id.iv_like_icon);
      if (ivLikeIcon == null) {
        break missingId;
      }

      missingId = "ivMenu";
      ImageView ivMenu = rootView.findViewById(R.id.iv_menu);
      if (ivMenu == null) {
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

      missingId = "ninegridview";
      NineGridView ninegridview = rootView.findViewById(R.id.ninegridview);
      if (ninegridview == null) {
        break missingId;
      }

      missingId = "tvAge";
      TextView tvAge = rootView.findViewById(R.id.tv_age);
      if (tvAge == null) {
        break missingId;
      }

      missingId = "tvDistance";
      TextView tvDistance = rootView.findViewById(R.id.tv_distance);
      if (tvDistance == null) {
        break missingId;
      }

      missingId = "tvLikeNumber";
      TextView tvLikeNumber = rootView.findViewById(R.id.tv_like_number);
      if (tvLikeNumber == null) {
        break missingId;
      }

      missingId = "tvLocation";
      TextView tvLocation = rootView.findViewById(R.id.tv_location);
      if (tvLocation == null) {
        break missingId;
      }

      missingId = "tvSpeakNumber";
      TextView tvSpeakNumber = rootView.findViewById(R.id.tv_speak_number);
      if (tvSpeakNumber == null) {
        break missingId;
      }

      missingId = "tvTime";
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      missingId = "tvUsername";
      TextView tvUsername = rootView.findViewById(R.id.tv_username);
      if (tvUsername == null) {
        break missingId;
      }

      // Runs only after all eighteen lookups succeed; the root is then cast, and this throws a
      // ClassCastException if it is not a LinearLayout.
      return new DynamicVpItemLayoutBinding((LinearLayout) rootView, dynamicStatus, expandCollapse,
          expandTextView, expandableText, ivAvator, ivGender, ivLikeIcon, ivMenu, ivSvip, ivVip,
          ninegridview, tvAge, tvDistance, tvLikeNumber, tvLocation, tvSpeakNumber, tvTime,
          tvUsername);
    }
    // For example, if only tv_username is absent, the seventeen earlier lookups succeed and the
    // message ends in "tvUsername".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
