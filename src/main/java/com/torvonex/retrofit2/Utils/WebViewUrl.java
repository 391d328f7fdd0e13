/*
 * Holds the H5 page addresses for the service, privacy and withdrawal agreements, plus a web page
 * parameter key.
 */
package com.torvonex.retrofit2.Utils;

/**
 * description：h5链接地址配置
 */

public class WebViewUrl {

    public static String PROTOCOL = "https://img.sampleapp.example/app/fwxy.html";// 服务协议
    public static String USER_PRIVACY = "https://img.sampleapp.example/app/ysxy.html";// 隐私协议
    public static String WITHDRAWPROTOCOL = "https://img.sampleapp.example/app/clause.html";// 提现协议
    public static String WEBVIEW_KEY = "webviewkey";// 网页传参key


}
