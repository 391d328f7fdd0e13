/*
 * Base fragment that inflates its layout from the binding type given as its generic argument and
 * hides the soft keyboard on clicks. onCreate prepares a Gson instance. onCreateView resolves the
 * binding class by reflection, calls its static three-argument inflate, and returns the binding
 * root as the fragment view.
 */
package com.dalrolor.zhaoyu.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.dalrolor.zhaoyu.common.utils.OtherUtil;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

public class BaseFragment <ViewBinding extends androidx.viewbinding.ViewBinding> extends Fragment implements View.OnClickListener {
    protected Gson gson;
    protected   ViewBinding binding;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gson = new Gson();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // Requires the runtime class's direct superclass to carry the binding type argument;
            // any failure is wrapped with the class name and rethrown.
            Class<ViewBinding> viewBindingClass = (Class<ViewBinding>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            if (viewBindingClass != null) {
                Method m = viewBindingClass.getMethod("inflate", LayoutInflater.class,ViewGroup.class,boolean.class);
                //实列化
                binding = (ViewBinding) m.invoke(null, inflater,container,false);
                return binding.getRoot();
            }
        } catch (Exception e) {
            throw new RuntimeException("Failed to inflate view binding for " + getClass().getName(), e);
        }
        // Reached only when no binding class is found; the fragment then has no view.
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        OtherUtil.hideSystemKeyBoard(this.getActivity());
        if (OtherUtil.judgeTooQuick()) return;
    }
}
