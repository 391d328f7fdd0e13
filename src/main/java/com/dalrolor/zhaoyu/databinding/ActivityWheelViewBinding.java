/*
 * Binds the activity_wheel_view layout, giving direct access to five WheelView pickers under a
 * RelativeLayout root. The inflate overloads create the tree and pass its root to bind, which
 * looks up wheelview_1 through wheelview_5 in numeric order. Field names drop the underscore from
 * the IDs, so wheelview_3 becomes wheelview3. That field name is what the NullPointerException
 * reports when it is the first view missing.
 */
package com.dalrolor.zhaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.dalrolor.zhaoyu.R;

public final class ActivityWheelViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WheelView wheelview1;

  @NonNull
  public final WheelView wheelview2;

  @NonNull
  public final WheelView wheelview3;

  @NonNull
  public final WheelView wheelview4;

  @NonNull
  public final WheelView wheelview5;

  /**
   * Stores the five wheels in the order bind found them; bind has already rejected nulls.
   */
  private ActivityWheelViewBinding(@NonNull RelativeLayout rootView,
      @NonNull WheelView wheelview1, @NonNull WheelView wheelview2, @NonNull WheelView wheelview3,
      @NonNull WheelView wheelview4, @NonNull WheelView wheelview5) {
    this.rootView = rootView;
    this.wheelview1 = wheelview1;
    this.wheelview2 = wheelview2;
    this.wheelview3 = wheelview3;
    this.wheelview4 = wheelview4;
    this.wheelview5 = wheelview5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWheelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWheelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params without attaching, so the returned root is the layout's
    // own RelativeLayout. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_wheel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWheelViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    String missingId;
    missingId: {
      WheelView wheelview1 = rootView.findViewById(R.id.wheelview_1);
      if (wheelview1 == null) {
        missingId = "wheelview1";
        break missingId;
      }

      WheelView wheelview2 = rootView.findViewById(R.id.wheelview_2);
      if (wheelview2 == null) {
        missingId = "wheelview2";
        break missingId;
      }

      WheelView wheelview3 = rootView.findViewById(R.id.wheelview_3);
      if (wheelview3 == null) {
        missingId = "wheelview3";
        break missingId;
      }

      WheelView wheelview4 = rootView.findViewById(R.id.wheelview_4);
      if (wheelview4 == null) {
        missingId = "wheelview4";
        break missingId;
      }

      WheelView wheelview5 = rootView.findViewById(R.id.wheelview_5);
      if (wheelview5 == null) {
        missingId = "wheelview5";
        break missingId;
      }

      // The cast fails with ClassCastException if the top view of the layout has another type.
      return new ActivityWheelViewBinding((RelativeLayout) rootView, wheelview1, wheelview2,
          wheelview3, wheelview4, wheelview5);
    }
    // Example: if wheelview_1 and wheelview_2 are found but wheelview_3 is not, the lookups stop
    // there and the message ends in wheelview3.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
