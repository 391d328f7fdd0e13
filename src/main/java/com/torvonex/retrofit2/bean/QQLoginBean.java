package com.torvonex.retrofit2.bean;

/**
 * The QQ SDK login result; access_token is the key the SDK's JSON carries.
 */
public class QQLoginBean {

    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
