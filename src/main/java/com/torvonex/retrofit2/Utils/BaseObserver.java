/*
 * Turns a BaseResponse stream into two callbacks: code "0" calls onSuccess with the unwrapped
 * data, while any other code, or an error from the stream, calls onFailure; on an error the code
 * is "0000" and the message comes from RxExceptionUtil.
 */
package com.torvonex.retrofit2.Utils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<BaseResponse<T>> {


    private static final String TAG = "BaseObserver";

    private static final String ERRPRCODE = "0000";

    public BaseObserver() {

    }


    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<T> response) {//服务器正常返回了
        // Because the literal is the receiver, a null code counts as a failure rather than
        // throwing.
        if ("0".equals(response.getCode())) {
            onSuccess(response.getCode(), response.getMessage(), response.getSign(), response.getData());
        } else {
            onFailure(response.getCode(), null, response.getMessage());

        }
    }

    @Override
    public void onError(Throwable e) {
        onFailure(ERRPRCODE, e, RxExceptionUtil.exceptionHandler(e));
    }


    public abstract void onSuccess(String code, String message, String sign, T data);


    public abstract void onFailure(String code, Throwable e, String errorMsg);

    @Override
    public void onComplete() {

    }
}
