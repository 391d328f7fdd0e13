/*
 * Binds the certification center layout, which repeats one pattern for five entries (idcard,
 * phone, qq, video and weChat/wx). Each entry has a RelativeLayout container, an icon ImageView
 * and a TextView, and the layout also has five numbered ImageViews and the navigation bar. inflate
 * parses the layout and passes its root to bind. bind looks up all twenty-one views, wrapping the
 * title bar in its own binding, before the private constructor stores them. Any missing view stops
 * bind with a NullPointerException naming it, so the layout ids and the lookups here must stay in
 * step.
 */
package com.dalrolor.zhaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrolor.zhaoyu.R;

public final class ActivityCertificationCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Five ImageViews found by the ids imageView_1 through imageView_5. Field names drop the
   * underscore, so imageView_3 becomes imageView3.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  /**
   * Icon for the idcard entry. ivIconPhone, ivIconQq, ivIconVideo and ivIconWx fill the same role
   * for the other four entries.
   */
  @NonNull
  public final ImageView ivIconIdcard;

  @NonNull
  public final ImageView ivIconPhone;

  @NonNull
  public final ImageView ivIconQq;

  @NonNull
  public final ImageView ivIconVideo;

  @NonNull
  public final ImageView ivIconWx;

  /**
   * Containers for the five entries, found by onclick_ ids. This class only holds them and
   * registers no listeners on them.
   */
  @NonNull
  public final RelativeLayout onclickIdCard;

  @NonNull
  public final RelativeLayout onclickPhone;

  @NonNull
  public final RelativeLayout onclickQq;

  @NonNull
  public final RelativeLayout onclickVideo;

  @NonNull
  public final RelativeLayout onclickWeChat;

  /**
   * Labels for the five entries, each paired by suffix with the ivIcon and onclick fields of the
   * same entry.
   */
  @NonNull
  public final TextView textViewIdcard;

  @NonNull
  public final TextView textViewPhone;

  @NonNull
  public final TextView textViewQq;

  @NonNull
  public final TextView textViewVideo;

  @NonNull
  public final TextView textViewWx;

  @NonNull
  public final NavigationLayoutBinding titleBar;

  /**
   * Receives every view already resolved by bind. It is private, so instances come only from bind,
   * which never passes a null view.
   */
  private ActivityCertificationCenterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull ImageView ivIconIdcard,
      @NonNull ImageView ivIconPhone, @NonNull ImageView ivIconQq, @NonNull ImageView ivIconVideo,
      @NonNull ImageView ivIconWx, @NonNull RelativeLayout onclickIdCard,
      @NonNull RelativeLayout onclickPhone, @NonNull RelativeLayout onclickQq,
      @NonNull RelativeLayout onclickVideo, @NonNull RelativeLayout onclickWeChat,
      @NonNull TextView textViewIdcard, @NonNull TextView textViewPhone,
      @NonNull TextView textViewQq, @NonNull TextView textViewVideo, @NonNull TextView textViewWx,
      @NonNull NavigationLayoutBinding titleBar) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.ivIconIdcard = ivIconIdcard;
    this.ivIconPhone = ivIconPhone;
    this.ivIconQq = ivIconQq;
    this.ivIconVideo = ivIconVideo;
    this.ivIconWx = ivIconWx;
    this.onclickIdCard = onclickIdCard;
    this.onclickPhone = onclickPhone;
    this.onclickQq = onclickQq;
    this.onclickVideo = onclickVideo;
    this.onclickWeChat = onclickWeChat;
    this.textViewIdcard = textViewIdcard;
    this.textViewPhone = textViewPhone;
    this.textViewQq = textViewQq;
    this.textViewVideo = textViewVideo;
    this.textViewWx = textViewWx;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertificationCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach false gives the root layout params from parent while returning the
   * root itself. It is added only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ActivityCertificationCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_certification_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertificationCenterBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingId;
    // Twenty-one lookups run in declaration order: numbered images, icons, containers, labels,
    // then the title bar. The first null breaks out with missingId holding the field name, not the
    // id; for example, a layout without onclick_weChat reports onclickWeChat. Every lookup before
    // the failing one has already run, so a broken layout can cost up to twenty-one tree searches
    // before the throw.
    missingId: {
      missingId = "imageView1";
      ImageView imageView1 = rootView.findViewById(R.id.imageView_1);
      if (imageView1 == null) {
        break missingId;
      }

      missingId = "imageView2";
      ImageView imageView2 = rootView.findViewById(R.id.imageView_2);
      if (imageView2 == null) {
        break missingId;
      }

      missingId = "imageView3";
      ImageView imageView3 = rootView.findViewById(R.id.imageView_3);
      if (imageView3 == null) {
        break missingId;
      }

      missingId = "imageView4";
      ImageView imageView4 = rootView.findViewById(R.id.imageView_4);
      if (imageView4 == null) {
        break missingId;
      }

      missingId = "imageView5";
      ImageView imageView5 = rootView.findViewById(R.id.imageView_5);
      if (imageView5 == null) {
        break missingId;
      }

      missingId = "ivIconIdcard";
      ImageView ivIconIdcard = rootView.findViewById(R.id.iv_icon_idcard);
      if (ivIconIdcard == null) {
        break missingId;
      }

      missingId = "ivIconPhone";
      ImageView ivIconPhone = rootView.findViewById(R.id.iv_icon_phone);
      if (ivIconPhone == null) {
        break missingId;
      }

      missingId = "ivIconQq";
      ImageView ivIconQq = rootView.findViewById(R.id.iv_icon_qq);
      if (ivIconQq == null) {
        break missingId;
      }

      missingId = "ivIconVideo";
      ImageView ivIconVideo = rootView.findViewById(R.id.iv_icon_video);
      if (ivIconVideo == null) {
        break missingId;
      }

      missingId = "ivIconWx";
      ImageView ivIconWx = rootView.findViewById(R.id.iv_icon_wx);
      if (ivIconWx == null) {
        break missingId;
      }

      missingId = "onclickIdCard";
      // The id onclick_idCard mixes case, and resource ids are case-sensitive, so the layout must
      // spell it exactly this way or bind stops here with onclickIdCard.
      RelativeLayout onclickIdCard = rootView.findViewById(R.id.onclick_idCard);
      if (onclickIdCard == null) {
        break missingId;
      }

      missingId = "onclickPhone";
      RelativeLayout onclickPhone = rootView.findViewById(R.id.onclick_phone);
      if (onclickPhone == null) {
        break missingId;
      }

      missingId = "onclickQq";
      RelativeLayout onclickQq = rootView.findViewById(R.id.onclick_qq);
      if (onclickQq == null) {
        break missingId;
      }

      missingId = "onclickVideo";
      RelativeLayout onclickVideo = rootView.findViewById(R.id.onclick_video);
      if (onclickVideo == null) {
        break missingId;
      }

      missingId = "onclickWeChat";
      RelativeLayout onclickWeChat = rootView.findViewById(R.id.onclick_weChat);
      if (onclickWeChat == null) {
        break missingId;
      }

      missingId = "textViewIdcard";
      TextView textViewIdcard = rootView.findViewById(R.id.textView_idcard);
      if (textViewIdcard == null) {
        break missingId;
      }

      missingId = "textViewPhone";
      TextView textViewPhone = rootView.findViewById(R.id.textView_phone);
      if (textViewPhone == null) {
        break missingId;
      }

      missingId = "textViewQq";
      TextView textViewQq = rootView.findViewById(R.id.textView_qq);
      if (textViewQq == null) {
        break missingId;
      }

      missingId = "textViewVideo";
      TextView textViewVideo = rootView.findViewById(R.id.textView_video);
      if (textViewVideo == null) {
        break missingId;
      }

      missingId = "textViewWx";
      TextView textViewWx = rootView.findViewById(R.id.textView_wx);
      if (textViewWx == null) {
        break missingId;
      }

      missingId = "titleBar";
      // The title bar is looked up last and, unlike the other views, stored as a nested
      // NavigationLayoutBinding instead of a View.
      View titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }
      NavigationLayoutBinding binding_titleBar = NavigationLayoutBinding.bind(titleBar);

      // The root is cast to LinearLayout. A layout whose root is another type throws
      // ClassCastException here, even though every lookup succeeded.
      return new ActivityCertificationCenterBinding((LinearLayout) rootView, imageView1, imageView2,
          imageView3, imageView4, imageView5, ivIconIdcard, ivIconPhone, ivIconQq, ivIconVideo,
          ivIconWx, onclickIdCard, onclickPhone, onclickQq, onclickVideo, onclickWeChat,
          textViewIdcard, textViewPhone, textViewQq, textViewVideo, textViewWx, binding_titleBar);
    }
    // Only reached by a break from the block above, never after the return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
