/*
 * Binds the recycle_item_list_dialog layout, which mixes framework widgets with a LikeButton from
 * com.like, an AndroidX RecyclerView and the app's own RoundedOnclickImageView. Both inflate
 * overloads produce the tree and delegate to bind, which resolves nine child IDs in a fixed order
 * and stops at the first one absent. The private constructor only stores the results, and getRoot
 * returns the LinearLayout root that bind was given, so every field points into that one tree.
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

import com.like.LikeButton;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.common.customview.RoundedOnclickImageView;

public final class RecycleItemListDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundedOnclickImageView ivAvator;

    @NonNull
    public final LikeButton ivIslike;

    @NonNull
    public final LinearLayout llLookMoreSpeak;

    @NonNull
    public final TextView llLookMoreSpeakNumeber;

    /**
     * This class sets no adapter or layout manager on the nested RecyclerView; configuring it is
     * left to the code that uses the binding.
     */
    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvLikeNumber;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTime;

    /**
     * Argument order must match the call in bind. Several parameters share the TextView type, so a
     * swapped pair would still compile.
     */
    private RecycleItemListDialogBinding(@NonNull LinearLayout rootView,
            @NonNull RoundedOnclickImageView ivAvator, @NonNull LikeButton ivIslike,
            @NonNull LinearLayout llLookMoreSpeak, @NonNull TextView llLookMoreSpeakNumeber,
            @NonNull RecyclerView recyclerview, @NonNull TextView tvContent,
            @NonNull TextView tvLikeNumber, @NonNull TextView tvName, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivAvator = ivAvator;
        this.ivIslike = ivIslike;
        this.llLookMoreSpeak = llLookMoreSpeak;
        this.llLookMoreSpeakNumeber = llLookMoreSpeakNumeber;
        this.recyclerview = recyclerview;
        this.tvContent = tvContent;
        this.tvLikeNumber = tvLikeNumber;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecycleItemListDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only shapes the root's layout params during inflation. Adding the root to it
     * happens afterwards and needs a non-null parent when attachToParent is true.
     */
    @NonNull
    public static RecycleItemListDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.recycle_item_list_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecycleItemListDialogBinding bind(@NonNull View rootView) {
        // The field name of each view is recorded before its lookup so a missing view can be reported.
        String missingId;
        missingId: {
            missingId = "ivAvator";
            // The generic findViewById casts to RoundedOnclickImageView on assignment, so a plain
            // ImageView under iv_avator fails with ClassCastException rather than reaching the
            // null check.
            RoundedOnclickImageView ivAvator = rootView.findViewById(R.id.iv_avator);
            if (ivAvator == null) {
                break missingId;
            }

            missingId = "ivIslike";
            LikeButton ivIslike = rootView.findViewById(R.id.iv_islike);
            if (ivIslike == null) {
                break missingId;
            }

            missingId = "llLookMoreSpeak";
            LinearLayout llLookMoreSpeak = rootView.findViewById(R.id.ll_look_more_speak);
            if (llLookMoreSpeak == null) {
                break missingId;
            }

            missingId = "llLookMoreSpeakNumeber";
            // The reported string is the field name, so a missing ll_look_more_speak_numeber shows
            // up as llLookMoreSpeakNumeber.
            TextView llLookMoreSpeakNumeber = rootView.findViewById(R.id.ll_look_more_speak_numeber);
            if (llLookMoreSpeakNumeber == null) {
                break missingId;
            }

            missingId = "recyclerview";
            RecyclerView recyclerview = rootView.findViewById(R.id.recyclerview);
            if (recyclerview == null) {
                break missingId;
            }

            missingId = "tvContent";
            TextView tvContent = rootView.findViewById(R.id.tv_content);
            if (tvContent == null) {
                break missingId;
            }

            missingId = "tvLikeNumber";
            TextView tvLikeNumber = rootView.findViewById(R.id.tv_like_number);
            if (tvLikeNumber == null) {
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

            // Example: a tree holding every ID except tv_time passes eight checks and then throws
            // naming tvTime. With all nine present, the root still has to be a LinearLayout for
            // this cast to succeed.
            return new RecycleItemListDialogBinding((LinearLayout) rootView, ivAvator, ivIslike,
                    llLookMoreSpeak, llLookMoreSpeakNumeber, recyclerview, tvContent, tvLikeNumber,
                    tvName, tvTime);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
