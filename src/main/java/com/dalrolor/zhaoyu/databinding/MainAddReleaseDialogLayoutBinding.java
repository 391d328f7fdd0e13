/*
 * Binds main_add_release_dialog_layout, a LinearLayout root with four required LinearLayout
 * children that are exposed as fields. inflate creates the tree and hands it to bind, which
 * resolves the four IDs in a fixed order and is the only caller of the private constructor.
 * Callers therefore get either a binding whose four child fields are all non-null or a
 * NullPointerException naming the first child not found.
 */
package com.dalrolor.zhaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrolor.zhaoyu.R;

public final class MainAddReleaseDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ivClosePopwind;

  @NonNull
  public final LinearLayout llRelreseDynamic;

  @NonNull
  public final LinearLayout llRelreseInvite;

  @NonNull
  public final LinearLayout llRelreseVideo;

  private MainAddReleaseDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ivClosePopwind, @NonNull LinearLayout llRelreseDynamic,
      @NonNull LinearLayout llRelreseInvite, @NonNull LinearLayout llRelreseVideo) {
    this.rootView = rootView;
    this.ivClosePopwind = ivClosePopwind;
    this.llRelreseDynamic = llRelreseDynamic;
    this.llRelreseInvite = llRelreseInvite;
    this.llRelreseVideo = llRelreseVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainAddReleaseDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainAddReleaseDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; if attachToParent is true it is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.main_add_release_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainAddReleaseDialogLayoutBinding bind(@NonNull View rootView) {
    String missingName;
    // Lookups stop at the first absent ID; e.g. if ll_relrese_invite is absent the message ends in
    // "llRelreseInvite" and ll_relrese_video is never checked.
    missingId: {
      missingName = "ivClosePopwind";
      // Every child here is declared LinearLayout, so a view with this ID of another type throws
      // ClassCastException on assignment rather than reporting it as absent.
      LinearLayout ivClosePopwind = rootView.findViewById(R.id.iv_close_popwind);
      if (ivClosePopwind == null) {
        break missingId;
      }

      missingName = "llRelreseDynamic";
      LinearLayout llRelreseDynamic = rootView.findViewById(R.id.ll_relrese_dynamic);
      if (llRelreseDynamic == null) {
        break missingId;
      }

      missingName = "llRelreseInvite";
      LinearLayout llRelreseInvite = rootView.findViewById(R.id.ll_relrese_invite);
      if (llRelreseInvite == null) {
        break missingId;
      }

      missingName = "llRelreseVideo";
      LinearLayout llRelreseVideo = rootView.findViewById(R.id.ll_relrese_video);
      if (llRelreseVideo == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the bound view is a LinearLayout.
      return new MainAddReleaseDialogLayoutBinding((LinearLayout) rootView, ivClosePopwind,
          llRelreseDynamic, llRelreseInvite, llRelreseVideo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
