/*
 * Holds the single upload token string from the reply.
 */
package com.torvonex.retrofit2.bean;

public class QNYToken {

    private String token;//七牛上传凭证

    public String getToken() {
        return token;
    }
}
