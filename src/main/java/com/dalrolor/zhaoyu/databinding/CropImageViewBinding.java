/*
 * Binds crop_image_view by inflating its views directly into a parent supplied by the caller, and
 * that parent then becomes the binding's root. bind finds an ImageView and a CropOverlayView by id
 * and throws if either is absent.
 */
package com.dalrolor.zhaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.camer.cropper.CropOverlayView;

public final class CropImageViewBinding implements ViewBinding {
  /**
   * Typed as View because the root is whatever ViewGroup the caller passed to inflate, or whatever
   * view was handed to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgCrop;

  @NonNull
  public final CropOverlayView overlayCrop;

  private CropImageViewBinding(@NonNull View rootView, @NonNull ImageView imgCrop,
      @NonNull CropOverlayView overlayCrop) {
    this.rootView = rootView;
    this.imgCrop = imgCrop;
    this.overlayCrop = overlayCrop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CropImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this inflate overload attaches the inflated views to parent, so the
    // lookups in bind search parent's subtree, and parent is the stored root.
    inflater.inflate(R.layout.crop_image_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CropImageViewBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, used in the error message.
    String missingId;
    missingId: {
      missingId = "imgCrop";
      ImageView imgCrop = rootView.findViewById(R.id.img_crop);
      if (imgCrop == null) {
        break missingId;
      }

      missingId = "overlayCrop";
      CropOverlayView overlayCrop = rootView.findViewById(R.id.overlay_crop);
      if (overlayCrop == null) {
        break missingId;
      }

      // No cast is needed, since rootView is stored as a plain View.
      return new CropImageViewBinding(rootView, imgCrop, overlayCrop);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
