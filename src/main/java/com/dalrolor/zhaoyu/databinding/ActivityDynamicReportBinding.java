/*
 * Binds the list and submit view of the activity_dynamic_report layout to final fields. The
 * inflate overloads create the layout and pass its root to bind. bind finds both views by ID, list
 * first, and throws NullPointerException naming the first one absent.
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

public final class ActivityDynamicReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView dynamicReportList;

  @NonNull
  public final TextView dynamicReportSubmit;

  /**
   * Reached only through bind, after both lookups returned non-null views.
   */
  private ActivityDynamicReportBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView dynamicReportList, @NonNull TextView dynamicReportSubmit) {
    this.rootView = rootView;
    this.dynamicReportList = dynamicReportList;
    this.dynamicReportSubmit = dynamicReportSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not parent, reaches bind. A true
    // attachToParent then adds the root to parent, which must not be null.
    View root = inflater.inflate(R.layout.activity_dynamic_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicReportBinding bind(@NonNull View rootView) {
    // Name of the field whose view could not be found
    String missingId;
    // A null lookup breaks to the throw with missingId still holding that view's field name, for
    // example dynamicReportSubmit when only the submit view is absent.
    missingId: {
      missingId = "dynamicReportList";
      RecyclerView dynamicReportList = rootView.findViewById(R.id.dynamic_report_list);
      if (dynamicReportList == null) {
        break missingId;
      }

      missingId = "dynamicReportSubmit";
      TextView dynamicReportSubmit = rootView.findViewById(R.id.dynamic_report_submit);
      if (dynamicReportSubmit == null) {
        break missingId;
      }

      // Both lookups succeeded here; the cast still requires the layout root to be a LinearLayout.
      return new ActivityDynamicReportBinding((LinearLayout) rootView, dynamicReportList,
          dynamicReportSubmit);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
