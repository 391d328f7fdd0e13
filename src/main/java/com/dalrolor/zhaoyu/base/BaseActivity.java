/*
 * Base screen for activities that extend it with a concrete binding type: it locks portrait
 * orientation, applies the app theme and bar colours, and inflates the layout by reflection.
 * onCreate reads the stored "darkmode" flag, styles the window, then finds the binding class from
 * the subclass's generic type argument and calls its static inflate method to set the content
 * view. Touch-downs pass the focused view to OtherUtil.hideKeyboard, and clicks call
 * OtherUtil.hideSystemKeyBoard. A lazily created ProgressDialog backs the IBaseView progress
 * methods.
 */
package com.dalrolor.zhaoyu.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.torvonex.baselibrary.SharedUtils;
import com.google.gson.Gson;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.common.customview.ProgressDialog;
import com.dalrolor.zhaoyu.common.utils.NavigationBarUtil;
import com.dalrolor.zhaoyu.common.utils.OtherUtil;
import com.dalrolor.zhaoyu.common.utils.StatusBarUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

public class BaseActivity<ViewBinding extends androidx.viewbinding.ViewBinding> extends AppCompatActivity implements View.OnClickListener, IBaseView {
    protected Gson gson;
    protected ProgressDialog progressDialog;
    /**
     * Null until onCreate inflates it, and it stays null if the generic type argument cannot be
     * resolved.
     */
    public   ViewBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // A stored true flag skips the system night-mode check below entirely.
        boolean isNightMode = SharedUtils.getBoolean("darkmode");
        if (isNightMode) {
            setTheme(R.style.tool_lite_class);
        } else {
            // Masking uiMode keeps only the night bits; an undefined value matches neither case
            // and sets no theme here.
            int currentNightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            switch (currentNightMode) {
                case Configuration.UI_MODE_NIGHT_NO: // 夜间模式未激活，使用白天模式
                    setTheme(R.style.tool_lite_class);
                    StatusBarUtil.setStatusBarColor(this, R.color.color_common_white);
                    break;
                case Configuration.UI_MODE_NIGHT_YES: // 夜间模式激活
                    setTheme(R.style.tool_lite_class);
                    StatusBarUtil.setStatusBarColor(this, R.color.color_common_white);
                    break;
            }
        }
        StatusBarUtil.StatusBarLightMode(this);
        // 初始化导航栏
        if (NavigationBarUtil.hasNavigationBar(this)) {
            NavigationBarUtil.initActivity(findViewById(android.R.id.content));
        }
        // setNavigationBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.color_common_black));
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        gson = new Gson();
        try {
            // Works only when the runtime class's direct superclass carries the binding type
            // argument; otherwise the cast fails, the generic catch below prints it, and no
            // content view is set.
            Class<ViewBinding> viewBindingClass = (Class<ViewBinding>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            if (viewBindingClass != null) {
                // Generated binding classes expose a static inflate(LayoutInflater), so invoke is
                // given null as its target.
                Method m = viewBindingClass.getMethod("inflate", LayoutInflater.class);
                //实列化
                binding = (ViewBinding) m.invoke(null, getLayoutInflater());
                setContentView(binding.getRoot());
            }
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View v) {
        // Every click handled here first hides the soft keyboard.
        OtherUtil.hideSystemKeyBoard(this);
        if (OtherUtil.judgeTooQuick()) return;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Checked once per gesture on ACTION_DOWN; super is still called so normal touch dispatch
        // continues.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            OtherUtil.hideKeyboard(event, view, this);//调用方法判断是否需要隐藏键盘
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int currentNightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        switch (currentNightMode) {
            case Configuration.UI_MODE_NIGHT_NO: // 夜间模式未激活，使用白天模式
                setTheme(R.style.tool_lite_class);
                break;
            case Configuration.UI_MODE_NIGHT_YES: // 夜间模式激活
                setTheme(R.style.tool_lite_class);
                break;
        }
    }

    @Override
    public void showProgress() {
        // The dialog is built once and reused, so repeated calls show the same instance.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context());
            progressDialog.show();
        } else {
            progressDialog.show();
        }
    }

    @Override
    public void hideProgress() {
        // Does nothing if showProgress was never called.
        if (progressDialog != null) progressDialog.dismiss();
    }

    @Override
    public Context context() {
        return this;
    }
}
