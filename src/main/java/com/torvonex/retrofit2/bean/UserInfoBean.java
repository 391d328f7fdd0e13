/*
 * Holds one user's profile as plain fields, each with a getter and setter that read or write the
 * field directly, with no checks, copying or conversion. Field types are mixed: flags appear as
 * String (isvip), int (isvideo, isspeak) and boolean (ismobileaudit, wechat), and counts and
 * amounts are kept as text. The class is Serializable and holds a list of nested ShortvideoBean
 * objects, which are Serializable too, so Java serialization can write the whole object graph.
 * Unset fields keep Java defaults: null for String and the list, 0 for int, false for boolean.
 */
package com.torvonex.retrofit2.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape.
 * Adding, removing or retyping a field changes that value, and bytes written before the change
 * then fail to load with InvalidClassException. The fields carry no annotations, so anything that
 * binds by field name depends on these exact spellings, including the mixed case of
 * identifierKeyOnly.
 */
public class UserInfoBean implements Serializable {

    /**
     * userid is text, so comparisons must use equals rather than ==; two separately built strings
     * with the same digits are not == equal.
     */
    private String userid;
    private String nickname;
    private String mobile;
    private String photograph;
    private String gender;
    /**
     * UserInfoBeanew has no token, thirdid or thirdtoken, so copying a profile into that class
     * drops them, along with isfirstlogin, merstatus, empstatus, shortvideo and identifierKeyOnly.
     */
    private String token;
    private String isemployee;
    private String ismerchant;
    private String isperfect;
    /**
     * isvideo and isspeak are int here, but UserInfoBeanew keeps the same names as String. Moving
     * a value between them needs Integer.parseInt in one direction, which throws
     * NumberFormatException on null or non-numeric text, and String.valueOf in the other.
     */
    private int isvideo;
    private String online;
    private int isspeak;
    private String createdate;
    /**
     * Amounts such as goldcoin, speakgoldcoin and videoamount are stored as text, so they must be
     * parsed before any arithmetic, and a null field, the default until set, cannot be parsed.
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
     * dynamiccount, followcount and fanscount are text as well. Comparing them as strings orders
     * by characters, so "9" sorts after "10"; parse them before comparing sizes.
     */
    private String dynamiccount;
    private String followcount;
    private String fanscount;
    private String mergoldcoin;
    private String isaudithead;
    private String isfirstlogin;
    private String thirdid;
    private String thirdtoken;
    /**
     * incount is a String here but an int in WithDrawbean, so the same name does not share a type
     * across these beans.
     */
    private String incount;
    private String merstatus;
    private String empstatus;
    private String merchantid;
    private String levelpercent;
    private String scorelevel;
    /**
     * Stays null until set, so callers must check before iterating. Serializing this object writes
     * the list as well, so the concrete List implementation must itself be serializable.
     */
    private List<ShortvideoBean> shortvideo;
    /**
     * These five audit flags are primitive booleans, so an absent value reads as false and cannot
     * be told apart from an explicit false.
     */
    private boolean iscardaudit;
    private boolean iswechataudit;
    private boolean isqqaudit;
    private boolean isvideoaudit;
    private boolean ismobileaudit;
    private String identifierKeyOnly;
    private String iscustomamt;
    private boolean wechat;

    public String getMerstatus() {
        return merstatus;
    }

    public void setMerstatus(String merstatus) {
        this.merstatus = merstatus;
    }

    public String getEmpstatus() {
        return empstatus;
    }

    public void setEmpstatus(String empstatus) {
        this.empstatus = empstatus;
    }

    public List<ShortvideoBean> getShortvideo() {
        return shortvideo;
    }

    public void setShortvideo(List<ShortvideoBean> shortvideo) {
        this.shortvideo = shortvideo;
    }

    public boolean isWechat() {
        return wechat;
    }

    public void setWechat(boolean wechat) {
        this.wechat = wechat;
    }

    public String getIscustomamt() {
        return iscustomamt;
    }

    public void setIscustomamt(String iscustomamt) {
        this.iscustomamt = iscustomamt;
    }

    public String getIdentifierKeyOnly() {
        return identifierKeyOnly;
    }

    public void setIdentifierKeyOnly(String identifierKeyOnly) {
        this.identifierKeyOnly = identifierKeyOnly;
    }

    /**
     * The is prefix is added to a field name that already starts with is, giving isIsmobileaudit.
     * JavaBeans introspection still names the property ismobileaudit, so renaming the getter
     * changes the property name that reflection-based tools see.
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

    public String getIncount() {
        return incount;
    }

    public void setIncount(String incount) {
        this.incount = incount;
    }

    public String getIsfirstlogin() {
        return isfirstlogin;
    }

    public void setIsfirstlogin(String isfirstlogin) {
        this.isfirstlogin = isfirstlogin;
    }

    public String getThirdid() {
        return thirdid;
    }

    public void setThirdid(String thirdid) {
        this.thirdid = thirdid;
    }

    public String getThirdtoken() {
        return thirdtoken;
    }

    public void setThirdtoken(String thirdtoken) {
        this.thirdtoken = thirdtoken;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPhotograph() {
        return photograph;
    }

    public void setPhotograph(String photograph) {
        this.photograph = photograph;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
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
     * Returns 0 when the value was never set, the int default, which callers cannot tell apart
     * from an explicit 0.
     */
    public int getIsvideo() {
        return isvideo;
    }

    public void setIsvideo(int isvideo) {
        this.isvideo = isvideo;
    }

    public String getOnline() {
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public int getIsspeak() {
        return isspeak;
    }

    public void setIsspeak(int isspeak) {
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

    /**
     * Being a static nested class, it can be created without an enclosing UserInfoBean. It
     * implements Serializable because serializing the shortvideo list writes every element, and a
     * non-serializable element would raise NotSerializableException.
     */
    public static class ShortvideoBean implements Serializable{
        private String cover;

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }
    }
}
