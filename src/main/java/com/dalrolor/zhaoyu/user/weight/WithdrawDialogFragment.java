/*
 * Shows a bottom-anchored dialog for choosing where a withdrawal goes, either the bank card or
 * WeChat, using a BankList passed in the fragment arguments under "data". onAttach reads that list
 * before onCreateDialog inflates the layout and initView binds it, so the list is in place before
 * any view reads it. Each option either reports a type string to the registered SelectType
 * callback or opens a screen to set up the missing method, and then the dialog closes.
 */
package com.dalrolor.zhaoyu.user.weight;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.torvonex.retrofit2.bean.BankList;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.common.commonactivity.Routing;
import com.dalrolor.zhaoyu.common.commonactivity.ui.JsBridgePayActivity;
import com.dalrolor.zhaoyu.user.ui.CertificationBindActivity;

public class WithdrawDialogFragment extends DialogFragment {
    private BankList bankList;
    public SelectType selectType ;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The custom style comes first, and the window attributes are applied after
        // setContentView: the dialog sits at the bottom, fills the width and wraps its content
        // height.
        Dialog dialog = new Dialog(getActivity(), R.style.BottomFragmentDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = getActivity().getLayoutInflater().inflate(R.layout.withdraw_dialogfragment_layout,null);
        initView(view);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;

        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        return dialog;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The arguments must hold a Serializable BankList under "data". Without arguments,
        // getArguments() returns null and this line throws.
        bankList = (BankList) getArguments().getSerializable("data");
    }

    private void  initView(View view){
        if (bankList.getList().size() != 0) {
            // The label uses only the first card: its name plus the last four characters of its
            // number, so "X" with number "6222001234" shows "X(1234)". The number must be at least
            // four characters long.
            BankList.ListBean listBean = bankList.getList().get(0);
            ((TextView)(view.findViewById(R.id.withdraw_buttom_bank_name))).setText(listBean.getCardname() + "("+listBean.getCardno().substring(listBean.getCardno().length()-4)+")");
        }
        view.findViewById(R.id.withdraw_buttom_close).setOnClickListener(v -> {
            dismiss();
        });
        // With no cards saved, this opens the bank-card entry page instead of notifying the
        // callback. With cards saved, it reports "2". Both paths dismiss the dialog.
        view.findViewById(R.id.selectBank).setOnClickListener(v -> {
            if (bankList.getList().size() == 0){
                JsBridgePayActivity.loadJsActivity(getActivity(), Routing.BANKCARDINFORMATION);
            }else {
                if (selectType != null){
                    selectType.selectType("2");
                }
            }
            dismiss();
        });

        view.findViewById(R.id.selectWx).setOnClickListener(v -> {
            // Only iswechat "1" reports type "1" to the callback. Any other value, including null,
            // opens CertificationBindActivity.
            if ("1".equals(bankList.getIswechat())){
                if (selectType != null){
                    selectType.selectType("1");
                }
            }else {
                startActivity(new Intent(getActivity(), CertificationBindActivity.class));
            }
            dismiss();
        });
    }

    /**
     * This may never be called. Both click handlers check for null before they use the callback.
     */
    public void setSelectType(SelectType selectType){
        this.selectType = selectType;
    }

    public interface SelectType{
        public void selectType(String type);
    }
}
