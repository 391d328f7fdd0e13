/*
 * Maps a failure to a Chinese user message by testing its type in a fixed order, with an
 * unknown-error text when nothing matches.
 */
package com.torvonex.retrofit2.Utils;

import com.google.gson.JsonParseException;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.json.JSONException;

/**
 * Turns a failed gateway call into the message callers show the user.
 */
public class RxExceptionUtil {

    public static String exceptionHandler(Throwable e) {
        // Timeout is tested first because SocketTimeoutException is a subclass of IOException and
        // would otherwise get the general network message.
        if (e instanceof SocketTimeoutException) {
            return "网络连接超时，请稍后重试";
        } else if (e instanceof IOException) {
            return "网络连接异常，请检查您的网络";
        } else if (e instanceof HttpException) {
            // The HTTP status, such as 500, goes into the message.
            return "服务器异常（" + ((HttpException) e).code() + "），请稍后重试";
        } else if (e instanceof JsonParseException || e instanceof JSONException) {
            return "数据解析错误";
        }
        return "未知错误";
    }
}
