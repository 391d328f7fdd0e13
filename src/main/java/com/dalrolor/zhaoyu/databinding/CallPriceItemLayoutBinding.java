/*
 * Binds call_price_item_layout: a LinearLayout root holding an ImageView, a nested LinearLayout
 * and two TextViews, exposed as final fields. inflate builds a new tree on each call and hands it
 * to bind. bind finds the four views in declaration order and either builds the binding or throws
 * NullPointerException naming the first absent field.
 */
package com.dalrolor.zhaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrolor.zhaoyu.R;

public final class CallPriceItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewCheck;

  @NonNull
  public final LinearLayout llCondition;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvPrice;

  private CallPriceItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewCheck, @NonNull LinearLayout llCondition,
      @NonNull TextView tvCondition, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.imageViewCheck = imageViewCheck;
    this.llCondition = llCondition;
    this.tvCondition = tvCondition;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallPriceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallPriceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Without a parent the root gets no LayoutParams from a container; with one, the params match
    // that parent, while attaching waits for the check below.
    View root = inflater.inflate(R.layout.call_price_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallPriceItemLayoutBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, used in the error message.
    String missingId;
    // Worked case: if imageView_check is found but ll_condition is not, missingId was last set to
    // llCondition, so the message reads "Missing required view with ID: llCondition".
    missingId: {
      missingId = "imageViewCheck";
      ImageView imageViewCheck = rootView.findViewById(R.id.imageView_check);
      if (imageViewCheck == null) {
        break missingId;
      }

      missingId = "llCondition";
      // llCondition and the root share the LinearLayout type but are separate views; findViewById
      // checks rootView itself first, so it returns the root only if the root carries this id.
      LinearLayout llCondition = rootView.findViewById(R.id.ll_condition);
      if (llCondition == null) {
        break missingId;
      }

      missingId = "tvCondition";
      TextView tvCondition = rootView.findViewById(R.id.tv_condition);
      if (tvCondition == null) {
        break missingId;
      }

      missingId = "tvPrice";
      TextView tvPrice = rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CallPriceItemLayoutBinding((LinearLayout) rootView, imageViewCheck, llCondition,
          tvCondition, tvPrice);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
