/*
 * Carries the square filter mostly as write-only state: gender is the only field with a getter, so
 * the other values are read by serializing the object, not through accessors. Amount, height and
 * weight each split into a start and end pair. Implementing Serializable lets the filter be put
 * into an Intent or Bundle.
 */
package com.dalrolor.zhaoyu.invitation.bean;

import java.io.Serializable;

/**
 * The invitation square filter, sent as JSON to activity.GetSquare; "-10" marks an unset value.
 */
public class InvitationPlazaBean implements Serializable {

    private String amtstart;
    private String amtend;
    private String conform;
    private String distance;
    private String invtype;
    private String latitude;
    private String longitude;
    private String projectid;
    private String gender;
    private String age;
    private String heightStart;
    private String heightEnd;
    private String weightStart;
    private String weightEnd;
    /**
     * The page size is a String while the page index is an int, so in JSON the size appears quoted
     * and the index as a number.
     */
    private String pagesize;
    /**
     * Defaults to 0 when never set, while the string fields default to null.
     */
    private int pageindex;

    public void setAmtstart(String amtstart) {
        this.amtstart = amtstart;
    }

    public void setAmtend(String amtend) {
        this.amtend = amtend;
    }

    public void setConform(String conform) {
        this.conform = conform;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setInvtype(String invtype) {
        this.invtype = invtype;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setProjectid(String projectid) {
        this.projectid = projectid;
    }

    /**
     * The one value that can be read back from this object.
     */
    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setHeightStart(String heightStart) {
        this.heightStart = heightStart;
    }

    public void setHeightEnd(String heightEnd) {
        this.heightEnd = heightEnd;
    }

    public void setWeightStart(String weightStart) {
        this.weightStart = weightStart;
    }

    public void setWeightEnd(String weightEnd) {
        this.weightEnd = weightEnd;
    }

    public void setPagesize(String pagesize) {
        this.pagesize = pagesize;
    }

    public void setPageindex(int pageindex) {
        this.pageindex = pageindex;
    }
}
