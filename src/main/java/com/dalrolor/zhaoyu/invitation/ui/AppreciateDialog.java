/*
 * Shows a dialog where the user types a rose reward amount, checks that it lies between 100 and
 * 20000 inclusive, and passes the trimmed text to a registered AppreciateNumber callback before
 * closing. The host must call setAppreciateNumber before confirm is pressed; with no callback, a
 * valid amount is accepted but the dialog stays open.
 */
package com.dalrolor.zhaoyu.invitation.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.common.utils.ToastUtil;

/**
 * 打赏弹窗
 */
public class AppreciateDialog extends DialogFragment {

    public AppreciateNumber appreciateNumber;

    @Override
    public void onStart() {
        super.onStart();
        // A transparent window background lets the inflated layout's own shape show, and the input
        // mode asks for the keyboard to be visible when the dialog opens.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Dialog dialog = getDialog();
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.appreciate_input_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    private void initView(View view) {
        view.findViewById(R.id.appreciate_close).setOnClickListener(v -> {
            dismiss();
        });
        EditText appreciate_input = view.findViewById(R.id.appreciate_input);

        view.findViewById(R.id.appreciate_confirm).setOnClickListener(v -> {
            if (TextUtils.isEmpty(appreciate_input.getText().toString().trim())) {
                ToastUtil.showToast("请填写打赏玫瑰数量");
                return;
            }
            // Both limits are inclusive: 20000 and 100 pass, while 20001 and 99 are rejected with
            // a toast and the dialog stays open.
            if (Integer.parseInt(appreciate_input.getText().toString().trim()) > 20000) {
                ToastUtil.showToast("打赏玫瑰数量不能大于20000");
                return;
            }
            if (Integer.parseInt(appreciate_input.getText().toString().trim()) < 100) {
                ToastUtil.showToast("打赏玫瑰数量不能小于100");
                return;
            }
            if (appreciateNumber != null) {
                // The trimmed text is handed over, not the parsed int, so an input of " 500 "
                // reaches the callback as "500".
                appreciateNumber.setnumber(appreciate_input.getText().toString().trim());
                dismiss();
            }
        });
        // Focus is requested here together with the visible input mode set in onStart, so the
        // keyboard opens on this field.
        appreciate_input.setFocusable(true);
        appreciate_input.setFocusableInTouchMode(true);
        appreciate_input.requestFocus();
    }


    public interface AppreciateNumber {
        void setnumber(String number);
    }

    public void setAppreciateNumber(AppreciateNumber appreciateNumber) {
        this.appreciateNumber = appreciateNumber;
    }


}
