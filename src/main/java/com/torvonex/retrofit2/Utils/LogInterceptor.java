/*
 * Logs each request body as UTF-8 after copying it into a buffer, times the call through the rest
 * of the chain, and logs the reply before returning it.
 */
package com.torvonex.retrofit2.Utils;

import android.util.Log;

import com.torvonex.retrofit2.Constans;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * Logs each request (method, URL, body) and its reply (code, time, body) under the Constans.Klog tag.
 */
public class LogInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String body = "";
        if (request.body() != null) {
            Buffer buffer = new Buffer();
            // The body is written into a separate Buffer so it can be read as text for the log
            // line.
            request.body().writeTo(buffer);
            body = buffer.readUtf8();
        }
        Log.d(Constans.Klog, "--> " + request.method() + " " + request.url() + " " + body);
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        long ms = (System.nanoTime() - start) / 1000000;
        // peekBody copies at most 1 MiB without consuming the response, so later readers still get
        // the full body.
        Log.d(Constans.Klog, "<-- " + response.code() + " " + request.url() + " (" + ms + "ms) " + response.peekBody(1024 * 1024).string());
        return response;
    }
}
