/*
 * Wraps the gift_list_item_view tree, which is a LinearLayout root holding an ImageView, an inner
 * LinearLayout and two TextViews, all kept in public final fields for callers to reach directly.
 * inflate builds the tree and delegates to bind. bind looks up the four children in a fixed order
 * and either returns a complete binding or throws, so a returned binding never holds a null child.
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

public final class GiftListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView giftIamge;

  @NonNull
  public final LinearLayout giftOnclick;

  @NonNull
  public final TextView giftPrice;

  @NonNull
  public final TextView giftText;

  private GiftListItemViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView giftIamge,
      @NonNull LinearLayout giftOnclick, @NonNull TextView giftPrice, @NonNull TextView giftText) {
    this.rootView = rootView;
    this.giftIamge = giftIamge;
    this.giftOnclick = giftOnclick;
    this.giftPrice = giftPrice;
    this.giftText = giftText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gift_list_item_view, parent, false);
    // The root was inflated with attach false, so it is added exactly once, here. parent must be
    // non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftListItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    String missingId;
    // Lookup order decides which name is reported. If both gift_price and gift_text are absent,
    // the message ends in giftPrice, because the first failure breaks out.
    missingId: {
      ImageView giftIamge = rootView.findViewById(R.id.gift_iamge);
      if (giftIamge == null) {
        missingId = "giftIamge";
        break missingId;
      }
      LinearLayout giftOnclick = rootView.findViewById(R.id.gift_onclick);
      if (giftOnclick == null) {
        missingId = "giftOnclick";
        break missingId;
      }
      TextView giftPrice = rootView.findViewById(R.id.gift_price);
      if (giftPrice == null) {
        missingId = "giftPrice";
        break missingId;
      }
      TextView giftText = rootView.findViewById(R.id.gift_text);
      if (giftText == null) {
        missingId = "giftText";
        break missingId;
      }
      // The root cast assumes the layout's top element is a LinearLayout.
      return new GiftListItemViewBinding((LinearLayout) rootView, giftIamge, giftOnclick, giftPrice,
          giftText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
