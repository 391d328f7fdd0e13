/*
 * Shows a user-agreement dialog that cannot be cancelled by outside taps or the back key. Its body
 * text gets two clickable link ranges, each opening a web page in CommonWebViewActivity. The
 * confirm and cancel buttons report the user's choice through an OnclickItemListen callback.
 * onCreate inflates the binding, and initView then sizes the window and wires the text and
 * buttons.
 */
package com.dalrolor.zhaoyu.login.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.torvonex.retrofit2.Utils.WebViewUrl;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.common.commonactivity.ui.CommonWebViewActivity;
import com.dalrolor.zhaoyu.databinding.ZyUserAgreementDialogLayoutBinding;

public class ZYUserAgreementDialog extends Dialog {
    /**
     * Kept for the span click handlers, which need an Activity to start the web view screen.
     */
    private Activity activity;
    public interface OnclickItemListen{
        void OnitemClick(boolean isConfirmed);
    }
    public void SetOnCLickListen(OnclickItemListen onclickItemListen){
        this.onclickItemListen = onclickItemListen;
    }
    public OnclickItemListen onclickItemListen;
    public ZYUserAgreementDialog(Activity activity) {
        super(activity, R.style.dialog_custom);
        this.activity = activity;
    }
    private ZyUserAgreementDialogLayoutBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ZyUserAgreementDialogLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // With both cancel paths off, only the buttons react, and the dialog never dismisses
        // itself, so the listener must.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView();
    }

    private void initView() {
        WindowManager.LayoutParams layoutParams = getWindow()
                .getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        // setGravity runs after setAttributes, so the window ends up centred, at full width and
        // wrapped height.
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);

        // Fixed character ranges of the policy and protocol links within the dialog text
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(binding.diologContont.getText().toString());
        // End indices are exclusive, so the spans cover characters 60–63 and 65–68; the text must
        // be at least 69 characters long or setSpan throws.
        spanBuilder.setSpan(new TextClickpolicy(), 60, 64, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanBuilder.setSpan(new TextClickprotocol(), 65, 69, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps to the spans' onClick
        // methods.
        binding.diologContont.setMovementMethod(LinkMovementMethod.getInstance());
        binding.diologContont.setText(spanBuilder);
        // Confirm reports true and cancel reports false; if no listener is set, a tap does
        // nothing.
        binding.comfirmChoose.setOnClickListener(view -> {
            if (onclickItemListen!=null){
                onclickItemListen.OnitemClick(true);
            }
        });

        binding.cancleChoose.setOnClickListener(view -> {
            if (onclickItemListen!=null){
                onclickItemListen.OnitemClick(false);
            }
        });
    }

    class TextClickprotocol extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            CommonWebViewActivity.loadCommonWebViewActivity(activity, WebViewUrl.USER_PRIVACY);
        }
        @Override
        public void updateDrawState(TextPaint ds) {
            // Not calling super skips ClickableSpan's default link styling, so the text is blue
            // with no underline.
            ds.setColor(Color.BLUE);
        }
    }
    class TextClickpolicy extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            CommonWebViewActivity.loadCommonWebViewActivity(activity, WebViewUrl.PROTOCOL);

        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.BLUE);
        }
    }
}
