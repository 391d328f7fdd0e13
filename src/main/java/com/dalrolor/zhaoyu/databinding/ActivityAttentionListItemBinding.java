/*
 * Gives typed access to the eight views of the activity_attention_list_item layout: one avatar
 * image, one rounded image, two image views and four text views. inflate builds the layout's root,
 * and bind resolves each id in field order and stores the results in final fields through the
 * private constructor. Lookup stops at the first id that is absent and throws, so a returned
 * binding always has every field non-null. Nothing is cached across calls, so each bind call
 * searches the hierarchy again.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.common.customview.RoundedOnclickImageView;

public final class ActivityAttentionListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as the app's RoundedOnclickImageView, so the view with iv_avator must be that class or
     * a subclass.
     */
    @NonNull
    public final RoundedOnclickImageView ivAvator;

    /**
     * Typed as the library's RoundedImageView rather than a plain ImageView, unlike ivSvip and
     * ivVip.
     */
    @NonNull
    public final RoundedImageView ivGender;

    @NonNull
    public final ImageView ivSvip;

    @NonNull
    public final ImageView ivVip;

    @NonNull
    public final TextView tvAge;

    @NonNull
    public final TextView tvFocus;

    @NonNull
    public final TextView tvFocusEachOther;

    @NonNull
    public final TextView tvName;

    private ActivityAttentionListItemBinding(@NonNull LinearLayout rootView,
                                             @NonNull RoundedOnclickImageView ivAvator,
                                             @NonNull RoundedImageView ivGender,
                                             @NonNull ImageView ivSvip,
                                             @NonNull ImageView ivVip,
                                             @NonNull TextView tvAge,
                                             @NonNull TextView tvFocus,
                                             @NonNull TextView tvFocusEachOther,
                                             @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivAvator = ivAvator;
        this.ivGender = ivGender;
        this.ivSvip = ivSvip;
        this.ivVip = ivVip;
        this.tvAge = tvAge;
        this.tvFocus = tvFocus;
        this.tvFocusEachOther = tvFocusEachOther;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAttentionListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the item root keeps only the params declared
        // in its own XML.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAttentionListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater take layout params from the
        // container without adding the view; addView below attaches only on request, and that path
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_attention_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAttentionListItemBinding bind(@NonNull View rootView) {
        int id;
        String missingName;
        // The labeled block lets any failed lookup jump straight to the throw with a single break.
        // The eight checks run in field order, so when two views are missing only the earlier one
        // is reported.
        missingId: {
            id = R.id.iv_avator;
            missingName = "ivAvator";
            // findViewById is generic, so the cast to the target type happens at this assignment;
            // a view with this id but another class throws ClassCastException here rather than
            // returning null.
            RoundedOnclickImageView ivAvator = rootView.findViewById(id);
            if (ivAvator == null) {
                break missingId;
            }
            id = R.id.iv_gender;
            missingName = "ivGender";
            RoundedImageView ivGender = rootView.findViewById(id);
            if (ivGender == null) {
                break missingId;
            }
            id = R.id.iv_svip;
            missingName = "ivSvip";
            ImageView ivSvip = rootView.findViewById(id);
            if (ivSvip == null) {
                break missingId;
            }
            id = R.id.iv_vip;
            missingName = "ivVip";
            ImageView ivVip = rootView.findViewById(id);
            if (ivVip == null) {
                break missingId;
            }
            id = R.id.tv_age;
            missingName = "tvAge";
            TextView tvAge = rootView.findViewById(id);
            if (tvAge == null) {
                break missingId;
            }
            id = R.id.tv_focus;
            missingName = "tvFocus";
            TextView tvFocus = rootView.findViewById(id);
            if (tvFocus == null) {
                break missingId;
            }
            // The id keeps the capital F of tv_Focus_each_other, while the field name is
            // camel-cased; renaming the id in the layout must be matched on this line.
            id = R.id.tv_Focus_each_other;
            missingName = "tvFocusEachOther";
            TextView tvFocusEachOther = rootView.findViewById(id);
            if (tvFocusEachOther == null) {
                break missingId;
            }
            id = R.id.tv_name;
            missingName = "tvName";
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }
            // The cast requires the item layout's root to be a LinearLayout.
            return new ActivityAttentionListItemBinding((LinearLayout) rootView, ivAvator,
                    ivGender, ivSvip, ivVip, tvAge, tvFocus, tvFocusEachOther, tvName);
        }
        // Reached only through a break; the message carries the field name held in missingName,
        // not the numeric id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
