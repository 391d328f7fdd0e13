/*
 * Binds the recycle_item_list_son_dialog layout: a LinearLayout root with an avatar of the app's
 * RoundedOnclickImageView type and three text views. The inflate overloads build the tree and call
 * bind, which looks up ivAvator, tvContent, tvName and tvTime in that order and constructs the
 * binding only when all four exist. It uses the same ID names iv_avator, tv_content, tv_name and
 * tv_time as RecycleItemListDialogBinding, but each class binds its own layout resource.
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
import com.dalrolor.zhaoyu.common.customview.RoundedOnclickImageView;

public final class RecycleItemListSonDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundedOnclickImageView ivAvator;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTime;

    private RecycleItemListSonDialogBinding(@NonNull LinearLayout rootView,
            @NonNull RoundedOnclickImageView ivAvator, @NonNull TextView tvContent,
            @NonNull TextView tvName, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivAvator = ivAvator;
        this.tvContent = tvContent;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecycleItemListSonDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is false the parent may be null. When it is true, the parent must not be
     * null, because addView is called on it after inflation.
     */
    @NonNull
    public static RecycleItemListSonDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.recycle_item_list_son_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecycleItemListSonDialogBinding bind(@NonNull View rootView) {
        // The field name of each view is recorded before its lookup so a missing view can be reported.
        String missingId;
        // A failed lookup jumps past the return to the throw below, carrying the field name set
        // just before it. Example: a tree missing only tv_name is reported as tvName.
        missingId: {
            missingId = "ivAvator";
            RoundedOnclickImageView ivAvator = rootView.findViewById(R.id.iv_avator);
            if (ivAvator == null) {
                break missingId;
            }

            missingId = "tvContent";
            TextView tvContent = rootView.findViewById(R.id.tv_content);
            if (tvContent == null) {
                break missingId;
            }

            missingId = "tvName";
            TextView tvName = rootView.findViewById(R.id.tv_name);
            if (tvName == null) {
                break missingId;
            }

            missingId = "tvTime";
            TextView tvTime = rootView.findViewById(R.id.tv_time);
            if (tvTime == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws.
            return new RecycleItemListSonDialogBinding((LinearLayout) rootView, ivAvator, tvContent,
                    tvName, tvTime);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
