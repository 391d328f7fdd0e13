/*
 * Verification status bean: an identity-card state code and whether WeChat, QQ and mobile are
 * bound.
 */
package com.torvonex.retrofit2.bean;

public class CentificationBean {

    private int card; //-2 未认证 -1 认证失败 0 审核中 1 已认证
    private boolean wechat;
    private boolean qq;
    private boolean mobile;

    public int getCard() {
        return card;
    }

    public boolean isWechat() {
        return wechat;
    }

    public boolean isQq() {
        return qq;
    }

    public boolean isMobile() {
        return mobile;
    }
}
