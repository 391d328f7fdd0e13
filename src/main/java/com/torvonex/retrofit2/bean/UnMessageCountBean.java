/*
 * Holds six unread-message counters as ints with plain accessors, and implements Serializable so
 * the counts can go through Java object serialization.
 */
package com.torvonex.retrofit2.bean;

import java.io.Serializable;

public class UnMessageCountBean implements Serializable {

    /**
     * systemcount : 0
     * interactioncount : 0
     * singleactcount : 2
     * sayhellocount : 0
     * appreciatecount : 0
     * othercount : 0
     */

    private int systemcount;//系统通知
    private int interactioncount;//心动
    /**
     * singleactcount and othercount have no note beside them; like the rest they are 0 until set.
     */
    private int singleactcount;
    private int sayhellocount;//打招呼
    private int appreciatecount;//视频
    private int othercount;

    /**
     * With the sample values above only singleactcount is nonzero, so adding up all six getters
     * gives 2; ints leave no null case to handle.
     */
    public int getSystemcount() {
        return systemcount;
    }

    public void setSystemcount(int systemcount) {
        this.systemcount = systemcount;
    }

    public int getInteractioncount() {
        return interactioncount;
    }

    public void setInteractioncount(int interactioncount) {
        this.interactioncount = interactioncount;
    }

    public int getSingleactcount() {
        return singleactcount;
    }

    public void setSingleactcount(int singleactcount) {
        this.singleactcount = singleactcount;
    }

    public int getSayhellocount() {
        return sayhellocount;
    }

    public void setSayhellocount(int sayhellocount) {
        this.sayhellocount = sayhellocount;
    }

    public int getAppreciatecount() {
        return appreciatecount;
    }

    public void setAppreciatecount(int appreciatecount) {
        this.appreciatecount = appreciatecount;
    }

    public int getOthercount() {
        return othercount;
    }

    public void setOthercount(int othercount) {
        this.othercount = othercount;
    }
}
