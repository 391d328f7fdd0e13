/*
 * Models one page of posts: a String allrows value beside a list of ListBean entries, each entry
 * describing a single post together with its author's profile, the viewer's relation to it and its
 * counters. Both classes are plain holders with getters and setters and no logic, so any parsing
 * of the String-typed numbers is left to callers. Both implement Serializable, which lets a page
 * or a single post go through Java object serialization.
 */
package com.torvonex.retrofit2.bean;

import java.io.Serializable;
import java.util.List;

public class DynamicListBean implements Serializable{

    private String allrows;
    /**
     * The list stays null until setList is called, so callers must handle null as well as an empty
     * list.
     */
    private List<ListBean> list;

    public String getAllrows() {
        return allrows;
    }

    public void setAllrows(String allrows) {
        this.allrows = allrows;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * This nested class must also implement Serializable: the outer bean holds a List of it, and
     * serializing a page whose list contains a non-serializable element would throw
     * NotSerializableException.
     */
    public static class ListBean implements Serializable{

        /**
         * isyourself, isfabulous, fabulouscount, isfollow and issayhello are ints and default to 0
         * when unset, while commentcount and the VIP flags are Strings, so the counters and flags
         * of a post are not typed alike.
         */
        private int isyourself;
        private int isfabulous;
        private String photograph;
        private String nickname;
        private String aliasname;
        private String gender;
        private String age;
        private String birthday;
        /**
         * Being Strings, these flags hold 0 or 1 as text per the notes beside them, and a missing
         * value is null rather than "0".
         */
        private String isvip; //会员用户 -- 0为不是 1为是
        private String issvip; //超级会员用户 -- 0为不是 1为是
        /**
         * dynamicid names the post, while releaseuserid and loginuserid are two separate user id
         * strings; this class never compares them.
         */
        private String dynamicid;
        private String releaseuserid;
        private String loginuserid;
        private String type;
        private String content;
        /**
         * cover and urls are single Strings, unlike the soures list further down; none of them is
         * split or checked in this class.
         */
        private String cover;
        private String urls;
        private String releasetime;
        private String showtime;
        private String area;
        /**
         * distance and area are Strings, so any sorting by distance needs numeric parsing first; a
         * plain string compare puts "10" before "9".
         */
        private String distance;
        private String commentcount;
        /**
         * fabulouscount is an int while commentcount above is a String, so changing the like count
         * locally is plain arithmetic but the comment count needs Integer.parseInt, which throws
         * NumberFormatException on null or non-digit text.
         */
        private int fabulouscount;
        private int isfollow;
        private int issayhello;
        private String weather;
        /**
         * Each post also has its own allrows String, separate from the one on the outer page bean.
         */
        private String allrows;
        /**
         * soures stays null until set, and its elements are serialized along with the post, so the
         * List assigned must itself be serializable, as ArrayList is.
         */
        private List<String> soures;
        private String address;
        private String isaudit;



        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getIsaudit() {
            return isaudit;
        }

        public void setIsaudit(String isaudit) {
            this.isaudit = isaudit;
        }

        public String getReleaseuserid() {
            return releaseuserid;
        }

        public void setReleaseuserid(String releaseuserid) {
            this.releaseuserid = releaseuserid;
        }

        public String getLoginuserid() {
            return loginuserid;
        }

        public void setLoginuserid(String loginuserid) {
            this.loginuserid = loginuserid;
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

        public String getAliasname() {
            return aliasname;
        }

        public void setAliasname(String aliasname) {
            this.aliasname = aliasname;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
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

        public int getIsyourself() {
            return isyourself;
        }

        public void setIsyourself(int isyourself) {
            this.isyourself = isyourself;
        }

        public int getIsfabulous() {
            return isfabulous;
        }

        public void setIsfabulous(int isfabulous) {
            this.isfabulous = isfabulous;
        }

        public String getDynamicid() {
            return dynamicid;
        }

        public void setDynamicid(String dynamicid) {
            this.dynamicid = dynamicid;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getUrls() {
            return urls;
        }

        public void setUrls(String urls) {
            this.urls = urls;
        }

        public String getReleasetime() {
            return releasetime;
        }

        public void setReleasetime(String releasetime) {
            this.releasetime = releasetime;
        }

        public String getShowtime() {
            return showtime;
        }

        public void setShowtime(String showtime) {
            this.showtime = showtime;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getCommentcount() {
            return commentcount;
        }

        public void setCommentcount(String commentcount) {
            this.commentcount = commentcount;
        }

        public int getFabulouscount() {
            return fabulouscount;
        }

        public void setFabulouscount(int fabulouscount) {
            this.fabulouscount = fabulouscount;
        }

        public int getIsfollow() {
            return isfollow;
        }

        public void setIsfollow(int isfollow) {
            this.isfollow = isfollow;
        }

        public int getIssayhello() {
            return issayhello;
        }

        public void setIssayhello(int issayhello) {
            this.issayhello = issayhello;
        }

        public String getWeather() {
            return weather;
        }

        public void setWeather(String weather) {
            this.weather = weather;
        }

        public String getAllrows() {
            return allrows;
        }

        public void setAllrows(String allrows) {
            this.allrows = allrows;
        }

        public List<String> getSoures() {
            return soures;
        }

        public void setSoures(List<String> soures) {
            this.soures = soures;
        }
    }
}
