/*
 * Holds a user profile as plain fields with direct getters and setters and no logic, in the same
 * style as UserInfoBean but with 37 fields instead of 45. It omits token, isfirstlogin, thirdid,
 * thirdtoken, merstatus, empstatus, shortvideo and identifierKeyOnly. It keeps isvideo and isspeak
 * as String, where UserInfoBean uses int. Unset String fields read as null and boolean fields as
 * false.
 */
package com.torvonex.retrofit2.bean;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the computed value changes whenever fields
 * are added, removed or retyped, and bytes serialized earlier then fail to load. The fields are
 * declared in a different order than in UserInfoBean, which does not matter to anything that binds
 * by field name.
 */
public class UserInfoBeanew implements Serializable{

    private String userid;
    private String mobile;
    private String nickname;
    private String gender;
    private String photograph;
    private String online;
    private String isemployee;
    private String ismerchant;
    private String isperfect;
    /**
     * isvideo and isspeak are text here. A value copied from UserInfoBean needs String.valueOf,
     * and the reverse needs Integer.parseInt, which throws NumberFormatException on null or
     * non-digit text.
     */
    private String isvideo;
    private String isspeak;
    private String createdate;
    /**
     * goldcoin and the other amounts are text, so a null default or non-numeric content must be
     * handled before any arithmetic.
     */
    private String goldcoin;
    private String speakgoldcoin;
    private String rose;
    private String minrewardamount;
    private String videoamount;
    private String score;
    private String isvip;
    private String issvip;
    private String age;
    /**
     * The counts are text too; string comparison orders "9" after "10", so parse them before
     * comparing sizes.
     */
    private String dynamiccount;
    private String followcount;
    private String fanscount;
    private String mergoldcoin;
    private String isaudithead;
    private String merchantid;
    /**
     * incount is text here and in UserInfoBean but an int in WithDrawbean.
     */
    private String incount;
    /**
     * The audit flags are primitive booleans, so a missing value reads as false, the same as an
     * explicit false.
     */
    private boolean ismobileaudit;
    private boolean iswechataudit;
    private boolean isqqaudit;
    private boolean isvideoaudit;
    private boolean iscardaudit;
    private String scorelevel;
    private String levelpercent;
    private String iscustomamt;
    /**
     * Its getter is isWechat, the JavaBeans form for a primitive boolean, so introspection exposes
     * the property as wechat.
     */
    private boolean wechat;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    public String getPhotograph() {
        return photograph;
    }

    public void setPhotograph(String photograph) {
        this.photograph = photograph;
    }

    public String getOnline() {
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public String getIsemployee() {
        return isemployee;
    }

    public void setIsemployee(String isemployee) {
        this.isemployee = isemployee;
    }

    public String getIsmerchant() {
        return ismerchant;
    }

    public void setIsmerchant(String ismerchant) {
        this.ismerchant = ismerchant;
    }

    public String getIsperfect() {
        return isperfect;
    }

    public void setIsperfect(String isperfect) {
        this.isperfect = isperfect;
    }

    /**
     * Returns the raw text, or null when unset; unlike UserInfoBean.getIsvideo, there is no 0
     * default.
     */
    public String getIsvideo() {
        return isvideo;
    }

    public void setIsvideo(String isvideo) {
        this.isvideo = isvideo;
    }

    public String getIsspeak() {
        return isspeak;
    }

    public void setIsspeak(String isspeak) {
        this.isspeak = isspeak;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getGoldcoin() {
        return goldcoin;
    }

    public void setGoldcoin(String goldcoin) {
        this.goldcoin = goldcoin;
    }

    public String getSpeakgoldcoin() {
        return speakgoldcoin;
    }

    public void setSpeakgoldcoin(String speakgoldcoin) {
        this.speakgoldcoin = speakgoldcoin;
    }

    public String getRose() {
        return rose;
    }

    public void setRose(String rose) {
        this.rose = rose;
    }

    public String getMinrewardamount() {
        return minrewardamount;
    }

    public void setMinrewardamount(String minrewardamount) {
        this.minrewardamount = minrewardamount;
    }

    public String getVideoamount() {
        return videoamount;
    }

    public void setVideoamount(String videoamount) {
        this.videoamount = videoamount;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getScorelevel() {
        return scorelevel;
    }

    public void setScorelevel(String scorelevel) {
        this.scorelevel = scorelevel;
    }

    public String getLevelpercent() {
        return levelpercent;
    }

    public void setLevelpercent(String levelpercent) {
        this.levelpercent = levelpercent;
    }

    public boolean isWechat() {
        return wechat;
    }

    public void setWechat(boolean wechat) {
        this.wechat = wechat;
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

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getDynamiccount() {
        return dynamiccount;
    }

    public void setDynamiccount(String dynamiccount) {
        this.dynamiccount = dynamiccount;
    }

    public String getFollowcount() {
        return followcount;
    }

    public void setFollowcount(String followcount) {
        this.followcount = followcount;
    }

    public String getFanscount() {
        return fanscount;
    }

    public void setFanscount(String fanscount) {
        this.fanscount = fanscount;
    }

    public String getMergoldcoin() {
        return mergoldcoin;
    }

    public void setMergoldcoin(String mergoldcoin) {
        this.mergoldcoin = mergoldcoin;
    }

    public String getIsaudithead() {
        return isaudithead;
    }

    public void setIsaudithead(String isaudithead) {
        this.isaudithead = isaudithead;
    }

    public String getMerchantid() {
        return merchantid;
    }

    public void setMerchantid(String merchantid) {
        this.merchantid = merchantid;
    }

    public String getIncount() {
        return incount;
    }

    public void setIncount(String incount) {
        this.incount = incount;
    }

    /**
     * Named isIsmobileaudit because the is prefix is added to a field that already starts with is.
     * JavaBeans introspection reads the property as ismobileaudit, and the other audit getters
     * follow the same pattern.
     */
    public boolean isIsmobileaudit() {
        return ismobileaudit;
    }

    public void setIsmobileaudit(boolean ismobileaudit) {
        this.ismobileaudit = ismobileaudit;
    }

    public boolean isIswechataudit() {
        return iswechataudit;
    }

    public void setIswechataudit(boolean iswechataudit) {
        this.iswechataudit = iswechataudit;
    }

    public boolean isIsqqaudit() {
        return isqqaudit;
    }

    public void setIsqqaudit(boolean isqqaudit) {
        this.isqqaudit = isqqaudit;
    }

    public boolean isIsvideoaudit() {
        return isvideoaudit;
    }

    public void setIsvideoaudit(boolean isvideoaudit) {
        this.isvideoaudit = isvideoaudit;
    }

    public boolean isIscardaudit() {
        return iscardaudit;
    }

    public void setIscardaudit(boolean iscardaudit) {
        this.iscardaudit = iscardaudit;
    }

    /**
     * iscustomamt is text in both user beans, unlike the boolean audit flags, so its truth value
     * depends on how the caller checks the string content.
     */
    public String getIscustomamt() {
        return iscustomamt;
    }

    public void setIscustomamt(String iscustomamt) {
        this.iscustomamt = iscustomamt;
    }
}
