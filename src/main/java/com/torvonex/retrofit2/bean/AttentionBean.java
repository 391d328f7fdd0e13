/*
 * Holds one user entry from a list of people, carrying profile fields (photo, names, gender, age,
 * constellation) together with status codes and flag strings, reached only through plain getters
 * and setters with no logic between them. Implementing Serializable lets a whole entry go through
 * Java object serialization, since every field is a String or an int.
 */
package com.torvonex.retrofit2.bean;

import java.io.Serializable;

public class AttentionBean implements Serializable {

    private String createtime;
    private String hisid;
    private String photograph;
    private String nickname;
    private String gender;
    /**
     * The three int status fields stay 0 until set; for isvideo and online, 0 matches none of the
     * codes listed beside them, while for isbusy 0 reads as the not-busy case.
     */
    private int isvideo; //1 视频 2 私信 3 心动 4附近
    private int online; //1 在线 2 离线
    /**
     * isvip, issvip and isfollow are Strings while isvideo, online and isbusy are ints, so flag
     * checks on these three must compare text with equals rather than numbers, and an unset flag
     * is null rather than a value.
     */
    private String isvip;
    private String issvip;
    private String aliasname;
    private String age;
    private String constellation;
    private String isfollow;
    private int isbusy;  //0不忙线 1刚接通 2通话中
    /**
     * allrows sits on each entry and is a String, so any numeric use needs parsing plus handling
     * of null.
     */
    private String allrows;

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getHisid() {
        return hisid;
    }

    public void setHisid(String hisid) {
        this.hisid = hisid;
    }

    public String getPhotograph() {
        return photograph;
    }

    public void setPhotograph(String photograph) {
        this.photograph = photograph;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }



    public int getIsvideo() {
        return isvideo;
    }

    public void setIsvideo(int isvideo) {
        this.isvideo = isvideo;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public String getIsvip() {
        return isvip;
    }

    public void setIsvip(String isvip) {
        this.isvip = isvip;
    }

    public String getIssvip() {
        return issvip;
    }

    public void setIssvip(String issvip) {
        this.issvip = issvip;
    }

    public String getAliasname() {
        return aliasname;
    }

    public void setAliasname(String aliasname) {
        this.aliasname = aliasname;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getIsfollow() {
        return isfollow;
    }

    public void setIsfollow(String isfollow) {
        this.isfollow = isfollow;
    }

    public int getIsbusy() {
        return isbusy;
    }

    public void setIsbusy(int isbusy) {
        this.isbusy = isbusy;
    }

    public String getAllrows() {
        return allrows;
    }

    public void setAllrows(String allrows) {
        this.allrows = allrows;
    }
}
