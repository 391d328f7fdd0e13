package com.torvonex.retrofit2.Utils;

/**
 * The gateway reply: code "0" is success; data is the Base64 JSON payload when T is String.
 */
public class BaseResponse<T> {

    private String code;
    private String message;
    private String sign;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getSign() {
        return sign;
    }

    public T getData() {
        return data;
    }
}
