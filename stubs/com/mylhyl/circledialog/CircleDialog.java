// Stand-in for CircleDialog (com.mylhyl.circledialog): a rounded dialog built in code with title,
// subtitle, text, an item list and negative/positive buttons, shown as a DialogFragment. A button
// runs its listener (may be null) and closes the dialog; an item tap closes it when the item
// listener returns true.
package com.mylhyl.circledialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.mylhyl.circledialog.view.listener.OnLvItemClickListener;

import java.util.Arrays;
import java.util.List;

public final class CircleDialog {
    private CircleDialog() {
    }

    public static class Builder {
        private String title, subTitle, text, positive, negative;
        private View.OnClickListener positiveListener, negativeListener;
        private List<String> items;
        private OnLvItemClickListener itemListener;
        private boolean cancelOutside = true;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setSubTitle(String subTitle) {
            this.subTitle = subTitle;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setItems(String[] items, OnLvItemClickListener listener) {
            return setItems(Arrays.asList(items), listener);
        }

        public Builder setItems(List<String> items, OnLvItemClickListener listener) {
            this.items = items;
            this.itemListener = listener;
            return this;
        }

        public Builder setPositive(String text, View.OnClickListener listener) {
            positive = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegative(String text, View.OnClickListener listener) {
            negative = text;
            negativeListener = listener;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            cancelOutside = cancel;
            return this;
        }

        public void show(FragmentManager manager) {
            CircleDialogFragment f = new CircleDialogFragment();
            f.builder = this;
            manager.beginTransaction().add(f, "CircleDialog").commitAllowingStateLoss();
        }
    }

    public static class CircleDialogFragment extends DialogFragment {
        Builder builder;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (builder == null) { // recreated by the system without its builder
                setShowsDialog(false);
                dismissAllowingStateLoss();
            }
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Context c = requireContext();
            Dialog d = new Dialog(c);
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Builder b = builder;
            float dp = c.getResources().getDisplayMetrics().density;
            LinearLayout root = new LinearLayout(c);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setMinimumWidth((int) (280 * dp));
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setCornerRadius(12 * dp);
            root.setBackground(bg);
            if (b.title != null) root.addView(text(c, b.title, 18, Color.BLACK, true));
            if (b.subTitle != null) root.addView(text(c, b.subTitle, 14, Color.GRAY, false));
            if (b.text != null) root.addView(text(c, b.text, 16, Color.DKGRAY, false));
            if (b.items != null) {
                ListView list = new ListView(c);
                list.setAdapter(new ArrayAdapter<String>(c, android.R.layout.simple_list_item_1, b.items) {
                    @NonNull
                    @Override
                    public View getView(int position, View convertView, @NonNull android.view.ViewGroup parent) {
                        TextView v = (TextView) super.getView(position, convertView, parent);
                        v.setGravity(Gravity.CENTER);
                        v.setTextColor(Color.rgb(0x33, 0x99, 0xFF));
                        return v;
                    }
                });
                list.setOnItemClickListener((parent, view, position, id) -> {
                    if (b.itemListener == null || b.itemListener.onItemClick(parent, view, position, id)) dismissAllowingStateLoss();
                });
                root.addView(list);
            }
            LinearLayout buttons = new LinearLayout(c);
            if (b.negative != null) buttons.addView(button(c, b.negative, b.negativeListener), new LinearLayout.LayoutParams(0, -2, 1));
            if (b.positive != null) buttons.addView(button(c, b.positive, b.positiveListener), new LinearLayout.LayoutParams(0, -2, 1));
            if (buttons.getChildCount() > 0) root.addView(buttons);
            d.setContentView(root);
            d.setCanceledOnTouchOutside(b.cancelOutside);
            if (d.getWindow() != null) d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            return d;
        }

        private static TextView text(Context c, String s, int sp, int color, boolean bold) {
            TextView v = new TextView(c);
            int pad = (int) (12 * c.getResources().getDisplayMetrics().density);
            v.setPadding(pad, pad, pad, pad / 2);
            v.setGravity(Gravity.CENTER);
            v.setText(s);
            v.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            v.setTextColor(color);
            if (bold) v.setTypeface(Typeface.DEFAULT_BOLD);
            return v;
        }

        private TextView button(Context c, String s, View.OnClickListener l) {
            TextView v = text(c, s, 16, Color.rgb(0x33, 0x99, 0xFF), false);
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), v.getPaddingTop());
            v.setOnClickListener(view -> {
                if (l != null) l.onClick(view);
                dismissAllowingStateLoss();
            });
            return v;
        }
    }
}
