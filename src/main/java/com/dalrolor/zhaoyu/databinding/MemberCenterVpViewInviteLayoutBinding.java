/*
 * Gives typed access to the four child views of the member_center_vp_view_invite_layout resource
 * under a RelativeLayout root. The inflate overloads build that layout and pass its root to bind,
 * which looks up an image view and three text views in turn, throws a NullPointerException naming
 * the first one absent, and otherwise hands all of them to the private constructor.
 */
package com.dalrolor.zhaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrolor.zhaoyu.R;

public final class MemberCenterVpViewInviteLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImageview;

  @NonNull
  public final TextView tvContont;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  private MemberCenterVpViewInviteLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivImageview, @NonNull TextView tvContont, @NonNull TextView tvSubmit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImageview = ivImageview;
    this.tvContont = tvContont;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberCenterVpViewInviteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberCenterVpViewInviteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here; attaching, when asked, is done by
    // the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.member_center_vp_view_invite_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberCenterVpViewInviteLayoutBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its field name.
    String missingId;
    // A break jumps past the return to the throw, with missingId naming the lookup that failed;
    // for example, if only tv_submit is absent, the message ends in tvSubmit and tv_title is never
    // searched.
    missingId: {
      missingId = "ivImageview";
      ImageView ivImageview = rootView.findViewById(R.id.iv_imageview);
      if (ivImageview == null) {
        break missingId;
      }

      missingId = "tvContont";
      TextView tvContont = rootView.findViewById(R.id.tv_contont);
      if (tvContont == null) {
        break missingId;
      }

      missingId = "tvSubmit";
      TextView tvSubmit = rootView.findViewById(R.id.tv_submit);
      if (tvSubmit == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout or this cast throws ClassCastException after all
      // four lookups have succeeded.
      return new MemberCenterVpViewInviteLayoutBinding((RelativeLayout) rootView, ivImageview,
          tvContont, tvSubmit, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
