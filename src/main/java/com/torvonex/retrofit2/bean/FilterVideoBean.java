/*
 * Holds the settings for a filtered listing query, each preloaded with a default so a fresh
 * instance is already complete: type 2, page 1 of 20 items, active 0, and -10 in every int filter
 * slot. Setters overwrite single values without checks or range limits.
 */
package com.torvonex.retrofit2.bean;

public class FilterVideoBean {

    private int querytype=2;
    /**
     * PageIndex and PageSize start with a capital letter, and their setters assign without this.,
     * which works only because the parameters are spelled in lower case; naming a parameter
     * PageIndex would make the assignment set the parameter itself.
     */
    private int PageIndex=1;
    private int PageSize=20;
    private int active=0;
    private int startheight=-10;//-10 起始年龄
    private int endheight =-10;//-10 截至年龄
    private int gender=-10;//-10 -- 1 男 2 女
    /**
     * latitude and longitude are Strings defaulting to "0", so an instance never set keeps "0" in
     * both rather than null.
     */
    private String latitude="0";//纬度
    private String longitude="0";//经度
    private String startdate="0001-01-01";//选择日期
    private int distance=-10;//距离

    public int getQuerytype() {
        return querytype;
    }

    public void setQuerytype(int querytype) {
        this.querytype = querytype;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public int getStartheight() {
        return startheight;
    }

    public void setStartheight(int startheight) {
        this.startheight = startheight;
    }

    public int getEndheight() {
        return endheight;
    }

    public void setEndheight(int endheight) {
        this.endheight = endheight;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }
}
