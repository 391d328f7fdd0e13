/*
 * Binds barrage_layout, a LinearLayout root holding one TextView. inflate builds the tree and
 * delegates to bind. bind finds that TextView by id and throws NullPointerException when it is
 * absent.
 */
package com.dalrolor.zhaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrolor.zhaoyu.R;

public final class BarrageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBarrageContont;

  private BarrageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBarrageContont) {
    this.rootView = rootView;
    this.tvBarrageContont = tvBarrageContont;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarrageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarrageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached by the inflater; parent serves only for LayoutParams, and attaching
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.barrage_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarrageLayoutBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, used in the error message.
    String missingId;
    // With a single lookup there is only one break, so a failure message can only end in
    // tvBarrageContont.
    missingId: {
      missingId = "tvBarrageContont";
      TextView tvBarrageContont = rootView.findViewById(R.id.tv_barrage_contont);
      if (tvBarrageContont == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though the
      // TextView was found.
      return new BarrageLayoutBinding((LinearLayout) rootView, tvBarrageContont);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
