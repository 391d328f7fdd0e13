/*
 * Extends the SDK's conversation fragment only to expose its message input box. The box is looked
 * up inside the rc_extension view after the parent has built the layout, so the hosting activity
 * can put blocked text back into it.
 */
package com.dalrolor.zhaoyu.chatim.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dalrolor.zhaoyu.R;

import io.rong.imkit.RongExtension;
import io.rong.imkit.fragment.ConversationFragment;

public class ConversationCustomerFragment extends ConversationFragment {
     /**
      * Null until onCreateView has run.
      */
     public EditText inputEditText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        RongExtension rongExtension = view.findViewById(R.id.rc_extension);
        inputEditText = rongExtension.getInputEditText();
        return view;
    }
}
