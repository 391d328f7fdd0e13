package com.dalrolor.zhaoyu.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.danikula.videocache.HttpProxyCacheServer;
import com.dalrolor.zhaoyu.chatim.wight.MyExtensionModule;
import com.dalrolor.zhaoyu.video.MyFileNameGenerator;
import com.torvonex.baselibrary.SharedUtils;
import com.torvonex.retrofit2.Constans;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;

/**
 * App-wide set-up (preferences, chat SDK, push), the stack of open activities and the one in front,
 * and the shared video cache proxy. Incoming chat messages go to the listener set last, on the main
 * thread.
 */
public class ZFApplication extends Application {
    /** The resumed (foreground) activity; null once it is destroyed. */
    public static Activity topactivity;
    private static ZFApplication instance;
    private static final List<Activity> activities = new ArrayList<>();
    private static HttpProxyCacheServer proxy;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnNewMessageListener onNewMessageListener;

    public interface OnNewMessageListener {
        void onMessage(Message message);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SharedUtils.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                topactivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
                if (topactivity == activity) topactivity = null;
            }
        });

        RongIM.init(this, Constans.rongAppKey);
        RongIM.registerExtensionModule(new MyExtensionModule());
        RongIM.setOnReceiveMessageListener((message, left) -> {
            mainHandler.post(() -> {
                OnNewMessageListener l = onNewMessageListener;
                if (l != null) l.onMessage(message);
            });
            return false;
        });
        JPushInterface.init(this);
    }

    public static Context getContext() {
        return instance;
    }

    public static ZFApplication getInstance() {
        return instance;
    }

    /** Replaces the previous listener; MainActivity sets a fresh one on every resume. */
    public void setOnNewMessageListener(OnNewMessageListener listener) {
        onNewMessageListener = listener;
    }

    /** Finishes every open activity, e.g. before the main screen opens after a login. */
    public static void exitAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) activity.finish();
        }
    }

    /** One cache proxy per process; cached files are named by MyFileNameGenerator. */
    public static synchronized HttpProxyCacheServer getProxy(Context context) {
        if (proxy == null) {
            proxy = new HttpProxyCacheServer.Builder(context).fileNameGenerator(new MyFileNameGenerator()).build();
        }
        return proxy;
    }
}
