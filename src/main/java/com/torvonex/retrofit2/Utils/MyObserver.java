package com.torvonex.retrofit2.Utils;

import android.app.Activity;
import android.content.Context;

/**
 * The observer every gateway caller passes. A reply that arrives after the caller's activity is
 * destroyed is dropped, since its views and fragment manager are gone.
 */
public abstract class MyObserver<T> extends BaseObserver<T> {

    private final Context mContext;

    public MyObserver(Context context) {
        mContext = context;
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        if (isAlive()) super.onNext(response);
    }

    @Override
    public void onError(Throwable e) {
        if (isAlive()) super.onError(e);
    }

    private boolean isAlive() {
        return !(mContext instanceof Activity) || !((Activity) mContext).isDestroyed();
    }
}
