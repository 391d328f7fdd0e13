/*
 * Mutable search filter covering paging, gender, location and GPS state, sort mode, start date,
 * and height, age and income bounds. Each field is set separately, and the range bounds are
 * strings with no check that a start is below its end.
 */
package com.torvonex.retrofit2.bean;

/**
 * The home search filter: kept as JSON under SharedUtils.filterBean and sent as is to
 * exposure.getexposurelist.
 */
public class FilterBean {

    /**
     * Both paging fields start at 0; pagesize has a setter but no getter, so the only way to read
     * it back is through the stored JSON.
     */
    private int pageindex;
    private int pagesize;
    private String gender; //0 全部 1 男 2 女
    /**
     * Latitude and longitude are strings with setters only; of the location fields, only
     * locationname can be read back.
     */
    private String latitude;
    private String longitude;
    private String locationname;
    /**
     * isopengps has a setter but no getter.
     */
    private boolean isopengps;
    private boolean active; //true 按活跃 false 按距离
    private String startdate;
    private String startheight;
    private String endheight;
    private String startage;
    private String endage;
    /**
     * Income has only a start bound, while height and age each have a start and an end.
     */
    private String startincome;

    public int getPageindex() {
        return pageindex;
    }

    public void setPageindex(int pageindex) {
        this.pageindex = pageindex;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLocationname() {
        return locationname;
    }

    public void setLocationname(String locationname) {
        this.locationname = locationname;
    }

    public void setIsopengps(boolean isopengps) {
        this.isopengps = isopengps;
    }

    public boolean getActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getStartheight() {
        return startheight;
    }

    public void setStartheight(String startheight) {
        this.startheight = startheight;
    }

    public void setEndheight(String endheight) {
        this.endheight = endheight;
    }

    public String getStartage() {
        return startage;
    }

    public String getEndage() {
        return endage;
    }

    public String getEndheight() {
        return endheight;
    }

    public String getStartincome() {
        return startincome;
    }

    public void setStartage(String startage) {
        this.startage = startage;
    }

    public void setEndage(String endage) {
        this.endage = endage;
    }

    public void setStartincome(String startincome) {
        this.startincome = startincome;
    }
}
