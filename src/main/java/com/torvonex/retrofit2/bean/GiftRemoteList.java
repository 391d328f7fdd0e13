/*
 * Serializable gift item: image, name and a worth string, plus an ischeck flag that exists only on
 * the client and is the only settable field.
 */
package com.torvonex.retrofit2.bean;

import java.io.Serializable;

public class GiftRemoteList implements Serializable {

    private String img;
    private String name;
    private String worth; //玫瑰数
    private boolean ischeck; //本地选中状态

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getWorth() {
        return worth;
    }

    public boolean isIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }
}
