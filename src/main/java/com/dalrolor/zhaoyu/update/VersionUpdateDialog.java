package com.dalrolor.zhaoyu.update;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.databinding.DialogVersionUpdateBinding;
import com.torvonex.retrofit2.bean.CheckVersionBean;

/**
 * New-version dialog: version, notes, "update now" (downloads the apk) and "later". A forced update
 * (isforceupdate 1) hides "later", cannot be dismissed, and stays up while the apk downloads.
 */
public class VersionUpdateDialog extends DialogFragment {
    private CheckVersionBean bean;

    public VersionUpdateDialog() {
        setStyle(STYLE_NO_TITLE, R.style.dialog_custom);
    }

    public VersionUpdateDialog(Context context) {
        this();
    }

    public void setBean(CheckVersionBean bean) {
        this.bean = bean;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogVersionUpdateBinding vb = DialogVersionUpdateBinding.inflate(inflater, container, false);
        // Recreated by the system without a bean (nothing to show): close again.
        if (bean == null) {
            dismissAllowingStateLoss();
            return vb.getRoot();
        }
        boolean forced = bean.getIsforceupdate() == 1;
        setCancelable(!forced);
        vb.versionUpdateTv.setText("发现新版本 " + (bean.getVersion() == null ? "" : bean.getVersion()));
        vb.versionContentTv.setText(bean.getContent());
        vb.updateLaterTv.setVisibility(forced ? View.GONE : View.VISIBLE);
        vb.divider3.setVisibility(forced ? View.GONE : View.VISIBLE);
        vb.updateLaterTv.setOnClickListener(v -> dismiss());
        vb.updateNowTv.setOnClickListener(v -> {
            DownloadUtil.download(requireContext(), bean.getDownloadurl());
            // A forced update keeps the dialog; tapping again after a failed download retries.
            if (forced) vb.updateNowTv.setText("正在下载…");
            else dismiss();
        });
        return vb.getRoot();
    }
}
