/*
 * Gives typed access to the eleven views of the activity_bind_phone_code layout: one EditText, one
 * LinearLayout and nine TextViews, six of them numbered tvInput1 to tvInput6. Callers inflate the
 * layout or bind an existing root, and bind resolves every id in the order the fields are
 * declared. The constructor receives only views that were found, so every public field is non-null
 * once a binding exists. If any id is absent, bind throws a NullPointerException naming the first
 * missing field, and no partial binding is returned.
 */
package com.dalrolor.zhaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrolor.zhaoyu.R;

public final class ActivityBindPhoneCodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etInput;

    /**
     * This is a LinearLayout found by id inside the root, separate from the root LinearLayout held
     * in rootView.
     */
    @NonNull
    public final LinearLayout llBack;

    @NonNull
    public final TextView tvAgainSend;

    /**
     * The six numbered text views are separate fields bound from tv_input_1 to tv_input_6; the
     * code treats them as six independent views, not an array, so any ordering among them lives in
     * the code that uses them.
     */
    @NonNull
    public final TextView tvInput1;

    @NonNull
    public final TextView tvInput2;

    @NonNull
    public final TextView tvInput3;

    @NonNull
    public final TextView tvInput4;

    @NonNull
    public final TextView tvInput5;

    @NonNull
    public final TextView tvInput6;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final TextView tvPhone;

    private ActivityBindPhoneCodeBinding(@NonNull LinearLayout rootView,
                                         @NonNull EditText etInput,
                                         @NonNull LinearLayout llBack,
                                         @NonNull TextView tvAgainSend,
                                         @NonNull TextView tvInput1,
                                         @NonNull TextView tvInput2,
                                         @NonNull TextView tvInput3,
                                         @NonNull TextView tvInput4,
                                         @NonNull TextView tvInput5,
                                         @NonNull TextView tvInput6,
                                         @NonNull TextView tvLogin,
                                         @NonNull TextView tvPhone) {
        this.rootView = rootView;
        this.etInput = etInput;
        this.llBack = llBack;
        this.tvAgainSend = tvAgainSend;
        this.tvInput1 = tvInput1;
        this.tvInput2 = tvInput2;
        this.tvInput3 = tvInput3;
        this.tvInput4 = tvInput4;
        this.tvInput5 = tvInput5;
        this.tvInput6 = tvInput6;
        this.tvLogin = tvLogin;
        this.tvPhone = tvPhone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout instance that bind received, narrowed from ViewBinding's
        // View.
        return rootView;
    }

    @NonNull
    public static ActivityBindPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the three-argument overload with a null parent; attachToParent is false, so the
        // null parent is never dereferenced.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBindPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Inflating with attachToRoot false, then calling addView below, gives the root the
        // parent's layout params while the attach step stays under this method's control;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_bind_phone_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBindPhoneCodeBinding bind(@NonNull View rootView) {
        int id;
        String missingName;
        // Each step records the field name before searching, so on a break missingName names the
        // view that failed. For example, if only tv_input_4 is absent, the first six lookups
        // succeed, the seventh breaks, the message ends with tvInput4, and the last four ids are
        // never searched.
        missingId: {
            id = R.id.et_input;
            missingName = "etInput";
            // The generic findViewById casts at this assignment, so a view with et_input that is
            // not an EditText throws ClassCastException instead of taking the null path.
            EditText etInput = rootView.findViewById(id);
            if (etInput == null) {
                break missingId;
            }
            id = R.id.ll_back;
            missingName = "llBack";
            LinearLayout llBack = rootView.findViewById(id);
            if (llBack == null) {
                break missingId;
            }
            id = R.id.tv_again_send;
            missingName = "tvAgainSend";
            TextView tvAgainSend = rootView.findViewById(id);
            if (tvAgainSend == null) {
                break missingId;
            }
            id = R.id.tv_input_1;
            missingName = "tvInput1";
            TextView tvInput1 = rootView.findViewById(id);
            if (tvInput1 == null) {
                break missingId;
            }
            id = R.id.tv_input_2;
            missingName = "tvInput2";
            TextView tvInput2 = rootView.findViewById(id);
            if (tvInput2 == null) {
                break missingId;
            }
            id = R.id.tv_input_3;
            missingName = "tvInput3";
            TextView tvInput3 = rootView.findViewById(id);
            if (tvInput3 == null) {
                break missingId;
            }
            id = R.id.tv_input_4;
            missingName = "tvInput4";
            TextView tvInput4 = rootView.findViewById(id);
            if (tvInput4 == null) {
                break missingId;
            }
            id = R.id.tv_input_5;
            missingName = "tvInput5";
            TextView tvInput5 = rootView.findViewById(id);
            if (tvInput5 == null) {
                break missingId;
            }
            id = R.id.tv_input_6;
            missingName = "tvInput6";
            TextView tvInput6 = rootView.findViewById(id);
            if (tvInput6 == null) {
                break missingId;
            }
            id = R.id.tv_login;
            missingName = "tvLogin";
            TextView tvLogin = rootView.findViewById(id);
            if (tvLogin == null) {
                break missingId;
            }
            id = R.id.tv_phone;
            missingName = "tvPhone";
            TextView tvPhone = rootView.findViewById(id);
            if (tvPhone == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a LinearLayout; the arguments follow the
            // constructor's parameter order, which matches the field order.
            return new ActivityBindPhoneCodeBinding((LinearLayout) rootView, etInput, llBack,
                    tvAgainSend, tvInput1, tvInput2, tvInput3, tvInput4, tvInput5, tvInput6,
                    tvLogin, tvPhone);
        }
        // The message carries the field name only; the numeric id assigned alongside it does not
        // appear.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
