package com.torvonex.retrofit2;

import android.content.Context;

import com.torvonex.retrofit2.Utils.MyObserver;
import com.torvonex.retrofit2.Utils.RetrofitUtils;
import com.torvonex.retrofit2.bean.RequestBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends one gateway request: the call runs on an io thread and the reply is delivered on the main
 * thread, where callers touch their views.
 */
public class ApiWrapper {

    public static void request(Context context, RequestBody body, MyObserver<String> observer) {
        RetrofitUtils.getApiUrl().request(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
