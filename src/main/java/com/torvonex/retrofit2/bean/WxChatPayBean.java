package com.torvonex.retrofit2.bean;

/**
 * WeChat prepay fields from charge.submit, handed to PayReq. "package" is a Java keyword, so that
 * field is packageX and its JSON key is "packageX".
 */
public class WxChatPayBean {

    private String partnerid;
    private String prepayid;
    private String packageX;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
