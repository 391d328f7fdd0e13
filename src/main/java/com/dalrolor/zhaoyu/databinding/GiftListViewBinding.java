/*
 * Wraps the gift_list_view tree, which is a LinearLayout root with a RecyclerView, a TextView and
 * an inner LinearLayout. inflate inflates the layout without attaching, optionally adds the root
 * to the parent itself, then hands it to bind. bind resolves the three children by ID and stores
 * them in final fields.
 */
package com.dalrolor.zhaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalrolor.zhaoyu.R;

public final class GiftListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView giftList;

  @NonNull
  public final TextView sendGiftBt;

  @NonNull
  public final LinearLayout tvInputText;

  private GiftListViewBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView giftList,
      @NonNull TextView sendGiftBt, @NonNull LinearLayout tvInputText) {
    this.rootView = rootView;
    this.giftList = giftList;
    this.sendGiftBt = sendGiftBt;
    this.tvInputText = tvInputText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form is the detached case: there is no parent and nothing is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gift_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftListViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    String missingId;
    // Each lookup searches the root and its descendants. For example, a layout lacking
    // send_gift_bt yields the message Missing required view with ID: sendGiftBt.
    missingId: {
      RecyclerView giftList = rootView.findViewById(R.id.gift_list);
      if (giftList == null) {
        missingId = "giftList";
        break missingId;
      }
      TextView sendGiftBt = rootView.findViewById(R.id.send_gift_bt);
      if (sendGiftBt == null) {
        missingId = "sendGiftBt";
        break missingId;
      }
      LinearLayout tvInputText = rootView.findViewById(R.id.tv_input_text);
      if (tvInputText == null) {
        missingId = "tvInputText";
        break missingId;
      }
      // Reached only when all three lookups succeeded.
      return new GiftListViewBinding((LinearLayout) rootView, giftList, sendGiftBt, tvInputText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
