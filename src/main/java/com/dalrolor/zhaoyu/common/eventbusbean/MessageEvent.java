/*
 * Event object that carries one login flag, read through the public field or the getter.
 */
package com.dalrolor.zhaoyu.common.eventbusbean;

/**
 * 发消息
 */
public class MessageEvent {
    public boolean isLogin;

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }
}
