/*
 * Gives typed access to the views of the activity_attention_list layout, so callers do not repeat
 * findViewById lookups. Either inflate overload builds the layout's root and hands it to bind.
 * bind looks up the list, the refresh layout and the title bar by id and passes them to the
 * private constructor. The title bar is found as a plain View and wrapped by
 * NavigationLayoutBinding.bind, so its children are reached through that nested binding.
 */
package com.dalrolor.zhaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalrolor.zhaoyu.R;

public final class ActivityAttentionListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView attentionList;

    @NonNull
    public final SmartRefreshLayout attentionSmart;

    /**
     * Holds the nested binding built from the included title bar view, not the raw view.
     */
    @NonNull
    public final NavigationLayoutBinding titleBar;

    private ActivityAttentionListBinding(@NonNull LinearLayout rootView,
                                         @NonNull RecyclerView attentionList,
                                         @NonNull SmartRefreshLayout attentionSmart,
                                         @NonNull NavigationLayoutBinding titleBar) {
        this.rootView = rootView;
        this.attentionList = attentionList;
        this.attentionSmart = attentionSmart;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The return type is narrowed from ViewBinding's View to LinearLayout, so callers get the
        // root without a cast.
        return rootView;
    }

    @NonNull
    public static ActivityAttentionListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root gets no layout params from a container and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAttentionListBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // attachToRoot is always false here, so the inflater uses parent only to build layout
        // params; the addView below does the attaching. A true attachToParent therefore needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_attention_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAttentionListBinding bind(@NonNull View rootView) {
        int id;
        String missingName;
        // missingName is set before each lookup, so a break leaves it naming the first view not
        // found. For example, a layout lacking attention_smart ends with a message naming
        // attentionSmart, and title_bar is never searched.
        missingId: {
            id = R.id.attention_list;
            missingName = "attentionList";
            RecyclerView attentionList = rootView.findViewById(id);
            if (attentionList == null) {
                break missingId;
            }
            id = R.id.attention_smart;
            missingName = "attentionSmart";
            SmartRefreshLayout attentionSmart = rootView.findViewById(id);
            if (attentionSmart == null) {
                break missingId;
            }
            id = R.id.title_bar;
            missingName = "titleBar";
            View titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }
            NavigationLayoutBinding titleBarBinding = NavigationLayoutBinding.bind(titleBar);
            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new ActivityAttentionListBinding((LinearLayout) rootView, attentionList,
                    attentionSmart, titleBarBinding);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
