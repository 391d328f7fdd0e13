package com.dalrolor.zhaoyu.common.customview;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.databinding.WeightDialogProgressBinding;

/**
 * Loading dialog shown while a request runs (BaseActivity.showProgress / hideProgress). Back cancels
 * it; a touch outside does not.
 */
public class ProgressDialog extends AppCompatDialog {

    public ProgressDialog(Context context) {
        super(context, R.style.style_dialog_un_background);
        WeightDialogProgressBinding vb = WeightDialogProgressBinding.inflate(getLayoutInflater());
        vb.getRoot().setBackgroundResource(R.drawable.common_background_radius_10);
        setContentView(vb.getRoot());
        setCanceledOnTouchOutside(false);
    }
}
