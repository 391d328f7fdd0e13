/*
 * Gives typed access to the views of the activity_call_price layout, including a RecyclerView, the
 * library's SwitchButton and a nested title bar binding. inflate creates the root, and bind
 * resolves seven ids in field order. bind wraps the title bar view with
 * NavigationLayoutBinding.bind as soon as that view is found, before the last lookup runs. The
 * constructor stores only views that were found, so a returned binding has every field set.
 * Otherwise bind throws, naming the first missing field.
 */
package com.dalrolor.zhaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.suke.widget.SwitchButton;
import com.dalrolor.zhaoyu.R;

public final class ActivityCallPriceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final ImageView imageView4;

    /**
     * Typed only as View, so the view with ll_switch_status may be of any class and needs a cast
     * to use anything beyond View methods.
     */
    @NonNull
    public final View llSwitchStatus;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final SwitchButton switchStatus;

    /**
     * Holds the nested binding from NavigationLayoutBinding.bind, not the included view.
     */
    @NonNull
    public final NavigationLayoutBinding titleBar;

    @NonNull
    public final TextView tvCallTime;

    private ActivityCallPriceBinding(@NonNull LinearLayout rootView,
                                     @NonNull EditText etInput,
                                     @NonNull ImageView imageView4,
                                     @NonNull View llSwitchStatus,
                                     @NonNull RecyclerView recyclerview,
                                     @NonNull SwitchButton switchStatus,
                                     @NonNull NavigationLayoutBinding titleBar,
                                     @NonNull TextView tvCallTime) {
        this.rootView = rootView;
        this.etInput = etInput;
        this.imageView4 = imageView4;
        this.llSwitchStatus = llSwitchStatus;
        this.recyclerview = recyclerview;
        this.switchStatus = switchStatus;
        this.titleBar = titleBar;
        this.tvCallTime = tvCallTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCallPriceBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with attachToParent false, so no attach and no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCallPriceBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // attachToRoot is always false, so the root is added by the addView below, and only when
        // requested; that path needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_call_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCallPriceBinding bind(@NonNull View rootView) {
        int id;
        String missingName;
        // Each step sets missingName before searching, so a break reports the first view not
        // found. The seven lookups always run in field order, so with both switch_status and
        // tv_call_time missing only switchStatus is named.
        missingId: {
            id = R.id.et_input;
            missingName = "etInput";
            EditText etInput = rootView.findViewById(id);
            if (etInput == null) {
                break missingId;
            }
            id = R.id.imageView_4;
            missingName = "imageView4";
            ImageView imageView4 = rootView.findViewById(id);
            if (imageView4 == null) {
                break missingId;
            }
            id = R.id.ll_switch_status;
            missingName = "llSwitchStatus";
            View llSwitchStatus = rootView.findViewById(id);
            if (llSwitchStatus == null) {
                break missingId;
            }
            id = R.id.recyclerview;
            missingName = "recyclerview";
            RecyclerView recyclerview = rootView.findViewById(id);
            if (recyclerview == null) {
                break missingId;
            }
            id = R.id.switch_status;
            missingName = "switchStatus";
            // SwitchButton comes from the com.suke.widget library; the generic findViewById casts
            // at this assignment, so the view with switch_status must be that class.
            SwitchButton switchStatus = rootView.findViewById(id);
            if (switchStatus == null) {
                break missingId;
            }
            id = R.id.title_bar;
            missingName = "titleBar";
            View titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }
            // The nested binding is created before tv_call_time is checked. If tvCallTime is
            // missing, this binding is discarded and bind still throws, naming tvCallTime.
            NavigationLayoutBinding titleBarBinding = NavigationLayoutBinding.bind(titleBar);
            id = R.id.tv_call_time;
            missingName = "tvCallTime";
            TextView tvCallTime = rootView.findViewById(id);
            if (tvCallTime == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a LinearLayout; the arguments follow the
            // constructor's parameter order.
            return new ActivityCallPriceBinding((LinearLayout) rootView, etInput, imageView4,
                    llSwitchStatus, recyclerview, switchStatus, titleBarBinding, tvCallTime);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
