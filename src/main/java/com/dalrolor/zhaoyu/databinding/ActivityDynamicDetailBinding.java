/*
 * Binds the views of the activity_dynamic_detail layout to typed final fields, so callers reach
 * them without repeated lookups. A caller either uses an inflate overload, which hands the new
 * root to bind, or calls bind on an existing root. bind finds each required view by ID in a fixed
 * order and wraps the two included layouts in their own binding classes. It throws an exception
 * naming the first view it cannot find.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalrolor.zhaoyu.R;

public final class ActivityDynamicDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dynamicCommentsContent;

  @NonNull
  public final TextView dynamicCommentsSend;

  /**
   * Not a view but the binding built from the view with ID dynamic_detail, so inner views are
   * reached through this object; titleBar below works the same way.
   */
  @NonNull
  public final DynamicVpItemLayoutBinding dynamicDetail;

  @NonNull
  public final LinearLayout llSpeakClick;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smartrefresh;

  @NonNull
  public final NavigationLayoutBinding titleBar;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ActivityDynamicDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dynamicCommentsContent, @NonNull TextView dynamicCommentsSend,
      @NonNull DynamicVpItemLayoutBinding dynamicDetail, @NonNull LinearLayout llSpeakClick,
      @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout smartrefresh,
      @NonNull NavigationLayoutBinding titleBar) {
    this.rootView = rootView;
    this.dynamicCommentsContent = dynamicCommentsContent;
    this.dynamicCommentsSend = dynamicCommentsSend;
    this.dynamicDetail = dynamicDetail;
    this.llSpeakClick = llSpeakClick;
    this.recyclerview = recyclerview;
    this.smartrefresh = smartrefresh;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params for the root
    // while still returning the root itself. With true, LayoutInflater would return parent, and
    // bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_dynamic_detail, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicDetailBinding bind(@NonNull View rootView) {
    // Name of the field whose view could not be found
    String missingId;
    // Each lookup first records its field name, then breaks out on null, skipping the return and
    // landing on the throw. If dynamic_comments_content is found but dynamic_comments_send is not,
    // the message ends in dynamicCommentsSend.
    missingId: {
      missingId = "dynamicCommentsContent";
      TextView dynamicCommentsContent = rootView.findViewById(R.id.dynamic_comments_content);
      if (dynamicCommentsContent == null) {
        break missingId;
      }

      missingId = "dynamicCommentsSend";
      TextView dynamicCommentsSend = rootView.findViewById(R.id.dynamic_comments_send);
      if (dynamicCommentsSend == null) {
        break missingId;
      }

      missingId = "dynamicDetail";
      View dynamicDetail = rootView.findViewById(R.id.dynamic_detail);
      if (dynamicDetail == null) {
        break missingId;
      }
      // Wrapped only after the null check, so the nested bind always receives a real view.
      DynamicVpItemLayoutBinding binding_dynamicDetail = DynamicVpItemLayoutBinding.bind(dynamicDetail);

      missingId = "llSpeakClick";
      LinearLayout llSpeakClick = rootView.findViewById(R.id.ll_speak_click);
      if (llSpeakClick == null) {
        break missingId;
      }

      missingId = "recyclerview";
      RecyclerView recyclerview = rootView.findViewById(R.id.recyclerview);
      if (recyclerview == null) {
        break missingId;
      }

      missingId = "smartrefresh";
      SmartRefreshLayout smartrefresh = rootView.findViewById(R.id.smartrefresh);
      if (smartrefresh == null) {
        break missingId;
      }

      missingId = "titleBar";
      View titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }
      NavigationLayoutBinding binding_titleBar = NavigationLayoutBinding.bind(titleBar);

      // The cast needs the layout root to be a LinearLayout; it runs only after all seven lookups
      // succeed.
      return new ActivityDynamicDetailBinding((LinearLayout) rootView, dynamicCommentsContent,
          dynamicCommentsSend, binding_dynamicDetail, llSpeakClick, recyclerview, smartrefresh,
          binding_titleBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
