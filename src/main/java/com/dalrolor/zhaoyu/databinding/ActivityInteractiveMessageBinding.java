/*
 * Binds the activity_interactive_message layout: three sets named appreciate, chat and other, each
 * with an ImageView, a LinearLayout and a TextView, plus the title bar. inflate builds the tree
 * from the resource and passes its root to bind. bind looks up ten views by ID and calls the
 * private constructor only if all are present; otherwise it throws a NullPointerException naming
 * the first missing field. The root is cast to LinearLayout, so the layout's root must be one.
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

/**
 * Each of the three names appears in three fields of different view types. The binding links them
 * only by name; how image, text and container relate on screen is set by the layout.
 */
public final class ActivityInteractiveMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivInteractivemessageAppreciate;

  @NonNull
  public final ImageView ivInteractivemessageChat;

  @NonNull
  public final ImageView ivInteractivemessageOther;

  /**
   * The ll fields are LinearLayouts found by their own IDs, independently of the iv and tv views,
   * so bind never checks that those views sit inside them.
   */
  @NonNull
  public final LinearLayout llInteractivemessageAppreciate;

  @NonNull
  public final LinearLayout llInteractivemessageChat;

  @NonNull
  public final LinearLayout llInteractivemessageOther;

  /**
   * Holds a NavigationLayoutBinding built from the title_bar view, not the view itself.
   */
  @NonNull
  public final NavigationLayoutBinding titleBar;

  @NonNull
  public final TextView tvInteractivemessageAppreciate;

  @NonNull
  public final TextView tvInteractivemessageChat;

  @NonNull
  public final TextView tvInteractivemessageOther;

  private ActivityInteractiveMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivInteractivemessageAppreciate,
      @NonNull ImageView ivInteractivemessageChat, @NonNull ImageView ivInteractivemessageOther,
      @NonNull LinearLayout llInteractivemessageAppreciate,
      @NonNull LinearLayout llInteractivemessageChat,
      @NonNull LinearLayout llInteractivemessageOther, @NonNull NavigationLayoutBinding titleBar,
      @NonNull TextView tvInteractivemessageAppreciate,
      @NonNull TextView tvInteractivemessageChat, @NonNull TextView tvInteractivemessageOther) {
    this.rootView = rootView;
    this.ivInteractivemessageAppreciate = ivInteractivemessageAppreciate;
    this.ivInteractivemessageChat = ivInteractivemessageChat;
    this.ivInteractivemessageOther = ivInteractivemessageOther;
    this.llInteractivemessageAppreciate = llInteractivemessageAppreciate;
    this.llInteractivemessageChat = llInteractivemessageChat;
    this.llInteractivemessageOther = llInteractivemessageOther;
    this.titleBar = titleBar;
    this.tvInteractivemessageAppreciate = tvInteractivemessageAppreciate;
    this.tvInteractivemessageChat = tvInteractivemessageChat;
    this.tvInteractivemessageOther = tvInteractivemessageOther;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate with a null parent and no attachment.
   */
  @NonNull
  public static ActivityInteractiveMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInteractiveMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the returned view the layout's root instead of the parent, so bind gets the
    // view it must cast. Attaching happens on the next line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_interactive_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInteractiveMessageBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its field name for the error below.
    int id;
    String name;
    // Lookups follow field declaration order: images first, then containers, the title bar, and
    // the texts last. The first null decides which name reaches the error.
    missingId: {
      id = R.id.iv_interactivemessage_appreciate;
      name = "ivInteractivemessageAppreciate";
      ImageView ivInteractivemessageAppreciate = rootView.findViewById(id);
      if (ivInteractivemessageAppreciate == null) {
        break missingId;
      }

      id = R.id.iv_interactivemessage_chat;
      name = "ivInteractivemessageChat";
      ImageView ivInteractivemessageChat = rootView.findViewById(id);
      if (ivInteractivemessageChat == null) {
        break missingId;
      }

      id = R.id.iv_interactivemessage_other;
      name = "ivInteractivemessageOther";
      ImageView ivInteractivemessageOther = rootView.findViewById(id);
      if (ivInteractivemessageOther == null) {
        break missingId;
      }

      id = R.id.ll_interactivemessage_appreciate;
      name = "llInteractivemessageAppreciate";
      LinearLayout llInteractivemessageAppreciate = rootView.findViewById(id);
      if (llInteractivemessageAppreciate == null) {
        break missingId;
      }

      id = R.id.ll_interactivemessage_chat;
      name = "llInteractivemessageChat";
      LinearLayout llInteractivemessageChat = rootView.findViewById(id);
      if (llInteractivemessageChat == null) {
        break missingId;
      }

      id = R.id.ll_interactivemessage_other;
      name = "llInteractivemessageOther";
      LinearLayout llInteractivemessageOther = rootView.findViewById(id);
      if (llInteractivemessageOther == null) {
        break missingId;
      }

      id = R.id.title_bar;
      name = "titleBar";
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar is bound as soon as it is found, before the three TextView lookups.
      NavigationLayoutBinding binding_titleBar = NavigationLayoutBinding.bind(titleBar);

      id = R.id.tv_interactivemessage_appreciate;
      name = "tvInteractivemessageAppreciate";
      TextView tvInteractivemessageAppreciate = rootView.findViewById(id);
      if (tvInteractivemessageAppreciate == null) {
        break missingId;
      }

      id = R.id.tv_interactivemessage_chat;
      name = "tvInteractivemessageChat";
      TextView tvInteractivemessageChat = rootView.findViewById(id);
      if (tvInteractivemessageChat == null) {
        break missingId;
      }

      id = R.id.tv_interactivemessage_other;
      name = "tvInteractivemessageOther";
      TextView tvInteractivemessageOther = rootView.findViewById(id);
      if (tvInteractivemessageOther == null) {
        break missingId;
      }

      return new ActivityInteractiveMessageBinding((LinearLayout) rootView,
          ivInteractivemessageAppreciate, ivInteractivemessageChat, ivInteractivemessageOther,
          llInteractivemessageAppreciate, llInteractivemessageChat, llInteractivemessageOther,
          binding_titleBar, tvInteractivemessageAppreciate, tvInteractivemessageChat,
          tvInteractivemessageOther);
    }
    // Example: with iv_interactivemessage_chat and tv_interactivemessage_other both absent, the
    // block stops at the chat image. The message ends with ivInteractivemessageChat, and the
    // missing text view goes unreported.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
