/*
 * Holds one picker row as plain mutable fields, each with a getter and setter. The coordinates are
 * doubles that stay 0.0 until set, and the title keeps the spelling titile in both the field and
 * its accessors.
 */
package com.dalrolor.zhaoyu.dynamic;

/**
 * A place row of the post-location picker (title, address line, coordinates).
 */
public class ListBean {

    private String titile;
    private String content;
    private double latitude;
    private double longitude;

    public String getTitile() {
        return titile;
    }

    public void setTitile(String titile) {
        this.titile = titile;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
