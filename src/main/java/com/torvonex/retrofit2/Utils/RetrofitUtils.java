/*
 * Builds and caches one ApiService. getApiUrl creates it lazily under double-checked locking by
 * pairing an OkHttp client (timeouts, logging interceptor, retry) with a Retrofit instance on the
 * current base URL. setBaseUrl swaps the URL and drops the cache, so the next getApiUrl builds a
 * new instance.
 */
package com.torvonex.retrofit2.Utils;

import com.torvonex.retrofit2.ApiService;
import com.torvonex.retrofit2.Constans;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Function:Retrofit 封装
 */

public class RetrofitUtils {

    private static final String TAG = "RetrofitUtils";

    /**
     * volatile so the unlocked read in getApiUrl sees a fully built instance.
     */
    private static volatile ApiService mApiUrl;

    // Gateway base URL (ends with "/"): system property zhaoyu.gateway.url, or setBaseUrl, else production.
    private static String baseUrl = System.getProperty("zhaoyu.gateway.url", Constans.produce.BaseUrl);

    public static synchronized void setBaseUrl(String url) {
        baseUrl = url;
        // Clearing the cache is what makes the new URL take effect; any caller still holding an
        // earlier ApiService keeps the old address.
        mApiUrl = null;
    }

    private RetrofitUtils() {
    }

    // 单例方式获取基础配置链接
    public static ApiService getApiUrl() {

        // Reading into a local means the fast path does only one volatile read; the second check
        // inside the lock stops two threads that both saw null from each building an instance.
        ApiService api = mApiUrl;
        if (api == null) {
            synchronized (RetrofitUtils.class) {
                api = mApiUrl;
                if (api == null) {
                    api = new RetrofitUtils().getRetrofit();
                    mApiUrl = api;
                }
            }
        }
        return api;
    }


    /**
     * 获取请求Api实例
     *
     * @return ApiService
     */
    public ApiService getRetrofit() {
        // Each call builds a fresh client and Retrofit instance and does not touch the cache.
        return initRetrofit(initOkHttp()).create(ApiService.class);
    }


    /**
     * 初始化Retrofit
     */
    private Retrofit initRetrofit(OkHttpClient okHttpClient) {

        // The base URL is the baseUrl setting above; Gson converts bodies and the RxJava2
        // adapter lets methods return Observable.
        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * 设置Okhttp 各种参数
     */
    private OkHttpClient initOkHttp() {
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        builder.readTimeout(Constans.DEFAULT_TIME, TimeUnit.SECONDS);
        builder.connectTimeout(Constans.DEFAULT_TIME, TimeUnit.SECONDS);
        builder.writeTimeout(Constans.DEFAULT_TIME, TimeUnit.SECONDS);
        builder.addInterceptor(new LogInterceptor());
        builder.retryOnConnectionFailure(true);
        return builder.build();

    }
}
