/*
 * Binds the member centre layout, a RelativeLayout root, to twelve final fields: three linear
 * layouts, a ViewPager, two relative layouts, four text views and two plain views. Instances are
 * built only through bind, which is reached either directly on an existing tree or through
 * inflate, which inflates the layout and then calls bind. bind checks the twelve IDs one after
 * another and throws on the first that does not resolve, so every field of a built instance is
 * non-null.
 */
package com.dalrolor.zhaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalrolor.zhaoyu.R;

public final class ActivityMemberCentreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llInvite;

  @NonNull
  public final LinearLayout llMultifunction;

  @NonNull
  public final LinearLayout llMultifunctionParent;

  @NonNull
  public final ViewPager memberCenterViewpager;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvMultifunction;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so the lookup in bind accepts any view class under view_Invite; the same
   * holds for viewMultifunction.
   */
  @NonNull
  public final View viewInvite;

  @NonNull
  public final View viewMultifunction;

  /**
   * Only stores references and checks nothing, because bind has already ruled out nulls before
   * calling it.
   */
  private ActivityMemberCentreBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llInvite, @NonNull LinearLayout llMultifunction,
      @NonNull LinearLayout llMultifunctionParent, @NonNull ViewPager memberCenterViewpager,
      @NonNull RelativeLayout rlBack, @NonNull RelativeLayout titleBar, @NonNull TextView tvInvite,
      @NonNull TextView tvMultifunction, @NonNull TextView tvRight, @NonNull TextView tvTitle,
      @NonNull View viewInvite, @NonNull View viewMultifunction) {
    this.rootView = rootView;
    this.llInvite = llInvite;
    this.llMultifunction = llMultifunction;
    this.llMultifunctionParent = llMultifunctionParent;
    this.memberCenterViewpager = memberCenterViewpager;
    this.rlBack = rlBack;
    this.titleBar = titleBar;
    this.tvInvite = tvInvite;
    this.tvMultifunction = tvMultifunction;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.viewInvite = viewInvite;
    this.viewMultifunction = viewMultifunction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that neither supplies a parent for layout parameters nor attaches the root.
   */
  @NonNull
  public static ActivityMemberCentreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach is always false in the inflater call, so the addView below is the only attach step.
   * With attachToParent true, parent must be non-null or addView throws.
   */
  @NonNull
  public static ActivityMemberCentreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_member_centre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberCentreBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its field name.
    String missingId;
    // missingId is reassigned before each lookup, so at any break it names the child just sought.
    // For example, if tv_Invite and tv_right are both absent, the block breaks at tvInvite and
    // tv_right is never looked up.
    missingId: {
      missingId = "llInvite";
      LinearLayout llInvite = rootView.findViewById(R.id.ll_Invite);
      if (llInvite == null) {
        break missingId;
      }

      missingId = "llMultifunction";
      LinearLayout llMultifunction = rootView.findViewById(R.id.ll_Multifunction);
      if (llMultifunction == null) {
        break missingId;
      }

      missingId = "llMultifunctionParent";
      LinearLayout llMultifunctionParent = rootView.findViewById(R.id.ll_Multifunction_parent);
      if (llMultifunctionParent == null) {
        break missingId;
      }

      missingId = "memberCenterViewpager";
      ViewPager memberCenterViewpager = rootView.findViewById(R.id.member_center_viewpager);
      if (memberCenterViewpager == null) {
        break missingId;
      }

      missingId = "rlBack";
      RelativeLayout rlBack = rootView.findViewById(R.id.rl_back);
      if (rlBack == null) {
        break missingId;
      }

      missingId = "titleBar";
      RelativeLayout titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      missingId = "tvInvite";
      TextView tvInvite = rootView.findViewById(R.id.tv_Invite);
      if (tvInvite == null) {
        break missingId;
      }

      missingId = "tvMultifunction";
      TextView tvMultifunction = rootView.findViewById(R.id.tv_Multifunction);
      if (tvMultifunction == null) {
        break missingId;
      }

      missingId = "tvRight";
      TextView tvRight = rootView.findViewById(R.id.tv_right);
      if (tvRight == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "viewInvite";
      View viewInvite = rootView.findViewById(R.id.view_Invite);
      if (viewInvite == null) {
        break missingId;
      }

      missingId = "viewMultifunction";
      View viewMultifunction = rootView.findViewById(R.id.view_Multifunction);
      if (viewMultifunction == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The RelativeLayout cast assumes the
      // layout's root is that class and throws ClassCastException otherwise.
      return new ActivityMemberCentreBinding((RelativeLayout) rootView, llInvite, llMultifunction,
          llMultifunctionParent, memberCenterViewpager, rlBack, titleBar, tvInvite, tvMultifunction,
          tvRight, tvTitle, viewInvite, viewMultifunction);
    }
    // An absent view is reported as a NullPointerException whose message carries the name from the
    // failed step, for example Missing required view with ID: rlBack.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
