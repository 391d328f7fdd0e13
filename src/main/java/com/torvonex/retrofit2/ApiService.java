/*
 * Declares the HTTP calls that Retrofit turns into a client when RetrofitUtils passes this
 * interface to Retrofit.create. Each method's annotations give the verb, the path relative to the
 * gateway base URL, and where each argument goes: path, query, headers, form fields, multipart
 * parts or JSON body. Every call returns an RxJava Observable that sends the request when
 * subscribed and emits the body converted by Gson, or a raw ResponseBody where bytes are wanted.
 * Methods with @Url take the address from the caller instead.
 */
package com.torvonex.retrofit2;

import com.torvonex.retrofit2.Utils.BaseResponse;
import com.torvonex.retrofit2.bean.Demo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Function: 网络请求
 */

public interface ApiService {

    /**
     * Only this method and request wrap the result in BaseResponse, so only these two fit
     * BaseObserver, which reads the code, message, sign and data from that wrapper.
     */
    @GET("retrofit.txt")
    Observable<BaseResponse<Demo>> getUser();


    /**
     * Post提交请求，@Field
     */
    @FormUrlEncoded
    @Headers({"Accept:application/json"})
    @POST("auth/login")
    Observable<Demo> postUser(@Field("username") String loginName, @Field("password") String loginPwd);

    /**
     * @Part 用于提交上传文件
     */
    @Multipart
    @POST("upload")
    Observable<ResponseBody> upload(@Part("description") RequestBody description, @Part MultipartBody.Part file);

    /**
     * FormData形式的上传文件,@PartMap
     */
    @Multipart
    @POST("register")
    Observable<ResponseBody> upload(@PartMap Map<String, RequestBody> fileList, @Part("description") RequestBody description);


    /**
     * 上传图片
     */
    @Multipart
    @POST("member/avatar")
    Observable<Demo> uploadImage(@HeaderMap Map<String, String> header, @Part MultipartBody.Part fileList);


    /**
     * Same endpoint as uploadImage, but each element of the list is written as its own part, so
     * several images go in one request.
     */
    @Multipart
    @POST("member/avatar")
    Observable<Demo> uploadImage1(@HeaderMap Map<String, String> header, @Part List<MultipartBody.Part> fileList);

    /**
     * 下载文件
     */
    @Streaming //大文件需要加入这个判断
    @GET
    Observable<ResponseBody> download(@Header("RANGE") String fileName, @Url String url);


    /**
     * DELETE
     */
    @DELETE("member_follow_member/{id}")
    Observable<Demo> delete(@Header("Authorization") String toKen, @Path("id") int id);


    /**
     * Retrofit leaves out the nickname query parameter when its value is null, so the PUT then
     * carries only the headers.
     */
    @PUT("member")
    Observable<Demo> put(@HeaderMap Map<String, String> headerMap, @Query("nickname") String nickname);


    /**
     * Works like getUser(String) below: an absolute argument replaces the base URL and a relative
     * one is resolved against it.
     */
    @GET
    Observable<Demo> getUser1(@Url String url);

    /**
     * 请求Get的URL
     */
    @GET("api/data/{type}/{count}/{page}")
    Observable<Demo> getUser(@Path("type") String type, @Path("count") int count, @Path("page") int page);

    /**
     * 模拟参数提交
     */
    @GET("users/whatever")
    Observable<Demo> getUser(@QueryMap Map<String, String> options);


    /**
     * 请求Get的URL，与本Interface里与的baseUrl没有关系
     */
    @GET
    Observable<Demo> getUser(@Url String url);

    /**
     * 请求Get方式，合并 id secret，
     */
    @GET("users/whatever")
    Observable<Demo> getUser(@Query("client_id") String clientId, @Query("client_secret") String clientSecret);

    /**
     * post请求，RequestBody
     *
     * @param body 采用requestBody的构建方式，提交json Body
     */
    @Headers({"Accept:application/json"})
    @POST("login")
    Observable<Demo> postUser(@Body RequestBody body);


    /**
     * @FieldMap 适用于多个参数提交
     */
    @FormUrlEncoded
    @Headers({"Accept:application/json"})
    @POST("auth/login")
    Observable<Demo> postUser(@FieldMap Map<String, String> map);


    /**
     * 请求
     */
    @POST(".")
    Observable<BaseResponse<String>> request(@Body com.torvonex.retrofit2.bean.RequestBody content);
}
