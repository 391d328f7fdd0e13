package com.torvonex.retrofit2.bean;

/**
 * video.gettoken reply: the caller's vip flag and rose balance, the callee's price per minute and,
 * when a room is created, the call's details (also posted as a sticky event when the call starts).
 */
public class VideoChatBean {

    private String isvip;
    private int balance;
    private int videoamt;
    private String videoid;
    private String userid;
    private String acceptuserid;
    private String nickname;
    private String photograph;
    private String birthday;
    private String longitude;
    private String latitude;

    public VideoChatBean() {
    }

    public VideoChatBean(String videoid, String userid, String acceptuserid, String nickname, String photograph, String birthday, String longitude, String latitude) {
        this.videoid = videoid;
        this.userid = userid;
        this.acceptuserid = acceptuserid;
        this.nickname = nickname;
        this.photograph = photograph;
        this.birthday = birthday;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public String getIsvip() {
        return isvip;
    }

    public int getBalance() {
        return balance;
    }

    public int getVideoamt() {
        return videoamt;
    }

    public String getVideoid() {
        return videoid;
    }

    public String getUserid() {
        return userid;
    }

    public String getAcceptuserid() {
        return acceptuserid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhotograph() {
        return photograph;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }
}
