/*
 * Holds the single connection token string from the reply.
 */
package com.torvonex.retrofit2.bean;

public class RongTokenBean {

    private String token;//融云连接token

    public String getToken() {
        return token;
    }
}
