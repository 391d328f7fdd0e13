/*
 * Wraps the invitation_add_image_layout tree, which is a RelativeLayout root with a
 * RoundedImageView and an ImageView. inflate builds the tree and defers to bind. bind resolves
 * both children by ID and returns a binding only if both exist.
 */
package com.dalrolor.zhaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dalrolor.zhaoyu.R;

public final class InvitationAddImageLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView invitationAddImage;

  @NonNull
  public final ImageView invitationDeleteImage;

  /**
   * The constructor is private, so bind is the only path that builds a binding, and it does so
   * after its null checks.
   */
  private InvitationAddImageLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView invitationAddImage, @NonNull ImageView invitationDeleteImage) {
    this.rootView = rootView;
    this.invitationAddImage = invitationAddImage;
    this.invitationDeleteImage = invitationDeleteImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvitationAddImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvitationAddImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.invitation_add_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvitationAddImageLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    String missingId;
    missingId: {
      // The generic findViewById casts to the declared type, so a view of another class under this
      // ID fails with ClassCastException rather than being reported missing.
      RoundedImageView invitationAddImage = rootView.findViewById(R.id.invitation_add_image);
      if (invitationAddImage == null) {
        missingId = "invitationAddImage";
        break missingId;
      }
      ImageView invitationDeleteImage = rootView.findViewById(R.id.invitation_delete_image);
      if (invitationDeleteImage == null) {
        missingId = "invitationDeleteImage";
        break missingId;
      }
      return new InvitationAddImageLayoutBinding((RelativeLayout) rootView, invitationAddImage,
          invitationDeleteImage);
    }
    // Reached only via break. missingId then holds the first absent field name, for example
    // invitationDeleteImage when only the delete image is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
