/*
 * The constructor builds the view from the binding and keeps only the input box and the listener.
 * The send button routes through send, which checks, notifies, clears and dismisses in that order.
 * Callers set the listener and may prefill text with setEditextContent before showing.
 */
package com.dalrolor.zhaoyu.common.customview;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatDialog;

import com.dalrolor.zhaoyu.common.utils.ToastUtil;
import com.dalrolor.zhaoyu.databinding.DialogInputTextMsgBinding;

/**
 * Comment input at the bottom of the screen, above the keyboard. Send hands the trimmed text to the
 * listener, clears the box and closes; a tap above the input closes it and keeps the text.
 */
public class InputTextMsgDialog extends AppCompatDialog {
    public EditText messageTextView;
    private OnTextSendListener mOnTextSendListener;

    public interface OnTextSendListener {
        void onTextSend(String msg);
    }

    public InputTextMsgDialog(Context context, int theme) {
        super(context, theme);
        DialogInputTextMsgBinding vb = DialogInputTextMsgBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());
        // The window covers the whole screen, so the outside view above the input can receive the
        // tap that dismisses.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.BOTTOM);
        messageTextView = vb.etInputMessage;
        vb.rlOutsideView.setOnClickListener(v -> dismiss());
        vb.confrimBtn.setOnClickListener(v -> send());
    }

    private void send() {
        String msg = messageTextView.getText().toString().trim();
        // Blank or space-only text shows a toast and keeps the dialog open; the listener is not
        // called.
        if (TextUtils.isEmpty(msg)) {
            ToastUtil.showToast("请输入评论内容");
            return;
        }
        // With no listener set, the text is still cleared and the dialog still closes.
        if (mOnTextSendListener != null) mOnTextSendListener.onTextSend(msg);
        messageTextView.setText("");
        dismiss();
    }

    public void setmOnTextSendListener(OnTextSendListener listener) {
        mOnTextSendListener = listener;
    }

    public void setEditextContent(String content) {
        messageTextView.setText(content);
        // Puts the cursor at the end of the prefilled text.
        messageTextView.setSelection(messageTextView.getText().length());
    }
}
