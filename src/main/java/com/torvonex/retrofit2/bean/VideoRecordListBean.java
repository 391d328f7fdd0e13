/*
 * Models a paged result: a total held as text in allrows and a list of ListBean rows, each row a
 * set of plain fields with accessors. Every accessor reads or writes its field directly; nothing
 * validates or derives values. Unlike the other beans shown, neither class implements
 * Serializable.
 */
package com.torvonex.retrofit2.bean;

import java.util.List;

public class VideoRecordListBean {

    /**
     * allrows is text, so reading it as a count needs Integer.parseInt, which throws
     * NumberFormatException on null or non-digit content. It is set separately from list, so
     * nothing keeps it equal to list.size().
     */
    private String allrows;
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
     * Being static, it lets rows be built without an enclosing VideoRecordListBean instance.
     */
    public static class ListBean {

        private String videoid;
        private String otheruserid;
        private String othername;
        private String otherimgurl;
        private String talktime;
        private String allincome;
        private String connecttype;
        /**
         * online, isvideo, isbusy and isfollow are int here, so a field never set reads as 0, the
         * same as an explicit 0; UserInfoBean stores online as String.
         */
        private int online;
        private int isvideo;
        private int isbusy;
        private int isfollow;
        /**
         * rowcount is per-row text, and no code in this class ties it to allrows.
         */
        private String rowcount;
        private String enddate;
        private String othervideoamt;
        /**
         * Declared List<?>, so callers can read elements only as Object and can add nothing but
         * null; the element type is left open.
         */
        private List<?> rwlist;

        public int getOnline() {
            return online;
        }

        public void setOnline(int online) {
            this.online = online;
        }

        public int getIsvideo() {
            return isvideo;
        }

        public void setIsvideo(int isvideo) {
            this.isvideo = isvideo;
        }

        public int getIsbusy() {
            return isbusy;
        }

        public void setIsbusy(int isbusy) {
            this.isbusy = isbusy;
        }

        public int getIsfollow() {
            return isfollow;
        }

        public void setIsfollow(int isfollow) {
            this.isfollow = isfollow;
        }

        public String getRowcount() {
            return rowcount;
        }

        public void setRowcount(String rowcount) {
            this.rowcount = rowcount;
        }

        public String getEnddate() {
            return enddate;
        }

        public void setEnddate(String enddate) {
            this.enddate = enddate;
        }

        public String getOthervideoamt() {
            return othervideoamt;
        }

        public void setOthervideoamt(String othervideoamt) {
            this.othervideoamt = othervideoamt;
        }

        public String getOtheruserid() {
            return otheruserid;
        }

        public void setOtheruserid(String otheruserid) {
            this.otheruserid = otheruserid;
        }

        public String getOthername() {
            return othername;
        }

        public void setOthername(String othername) {
            this.othername = othername;
        }

        public String getOtherimgurl() {
            return otherimgurl;
        }

        public void setOtherimgurl(String otherimgurl) {
            this.otherimgurl = otherimgurl;
        }

        public String getTalktime() {
            return talktime;
        }

        public void setTalktime(String talktime) {
            this.talktime = talktime;
        }

        public String getAllincome() {
            return allincome;
        }

        public void setAllincome(String allincome) {
            this.allincome = allincome;
        }

        public String getConnecttype() {
            return connecttype;
        }

        public void setConnecttype(String connecttype) {
            this.connecttype = connecttype;
        }

        public String getVideoid() {
            return videoid;
        }

        public void setVideoid(String videoid) {
            this.videoid = videoid;
        }

        public List<?> getRwlist() {
            return rwlist;
        }

        public void setRwlist(List<?> rwlist) {
            this.rwlist = rwlist;
        }
    }
}
