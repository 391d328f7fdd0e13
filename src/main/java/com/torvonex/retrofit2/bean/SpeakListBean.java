/*
 * Models a page of comments: an allrows String and a list of top-level comments, each ListBean
 * holding author, text and counters plus a nested list of replies typed as
 * SpeakSonListBean.ListBean. Neither this class nor its nested classes implement Serializable. All
 * members are plain getters and setters with no logic.
 */
package com.torvonex.retrofit2.bean;

import java.util.List;

public class SpeakListBean {

    private String allrows;
    /**
     * The list stays null until setList runs, so callers iterating it need a null check.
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

    public static class ListBean {

        /**
         * isshow is the only boolean field and defaults to false; its getter is named isIsshow,
         * the JavaBean form for a boolean property called isshow.
         */
        private boolean isshow;
        private String userid;
        private String nickname;
        private String photograph;
        private String commentid;
        private String commentbody;
        private String commentdate;
        /**
         * replycount, fabulouscount and islike are Strings, so counting a new like means parsing,
         * adding and writing back text, e.g. "4" becomes 5 and is stored as "5".
         */
        private String replycount;
        private String fabulouscount;
        private String islike;
        private String commenttimedesc;
        /**
         * Replies reuse SpeakSonListBean.ListBean, so a change to that class's fields changes what
         * each comment here carries; the list is null until setList is called.
         */
        private List<SpeakSonListBean.ListBean> list;

        /**
         * Returns the flag as stored; nothing in this class sets it besides setIsshow, so it stays
         * false unless a caller sets it.
         */
        public boolean isIsshow() {
            return isshow;
        }

        public void setIsshow(boolean isshow) {
            this.isshow = isshow;
        }

        public List<SpeakSonListBean.ListBean> getList() {
            return list;
        }

        public void setList(List<SpeakSonListBean.ListBean> list) {
            this.list = list;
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

        public String getPhotograph() {
            return photograph;
        }

        public void setPhotograph(String photograph) {
            this.photograph = photograph;
        }

        public String getCommentid() {
            return commentid;
        }

        public void setCommentid(String commentid) {
            this.commentid = commentid;
        }

        public String getCommentbody() {
            return commentbody;
        }

        public void setCommentbody(String commentbody) {
            this.commentbody = commentbody;
        }

        public String getCommentdate() {
            return commentdate;
        }

        public void setCommentdate(String commentdate) {
            this.commentdate = commentdate;
        }

        public String getReplycount() {
            return replycount;
        }

        public void setReplycount(String replycount) {
            this.replycount = replycount;
        }

        public String getFabulouscount() {
            return fabulouscount;
        }

        public void setFabulouscount(String fabulouscount) {
            this.fabulouscount = fabulouscount;
        }

        public String getIslike() {
            return islike;
        }

        public void setIslike(String islike) {
            this.islike = islike;
        }

        public String getCommenttimedesc() {
            return commenttimedesc;
        }

        public void setCommenttimedesc(String commenttimedesc) {
            this.commenttimedesc = commenttimedesc;
        }

        /**
         * Holds one reply's author nickname and photograph, the reply body, date and display time
         * text, and the isme marker, all as Strings with plain accessors.
         */
        public static class ListBeanSon {
            private String nickname;
            private String photograph;

            private String replybody;
            private String replydate;
            private String replytimedesc;
            /**
             * isme is a String, so a test for it compares text, and an unset value is null.
             */
            private String isme;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getPhotograph() {
                return photograph;
            }

            public void setPhotograph(String photograph) {
                this.photograph = photograph;
            }

            public String getIsme() {
                return isme;
            }

            public void setIsme(String isme) {
                this.isme = isme;
            }

            public String getReplybody() {
                return replybody;
            }

            public void setReplybody(String replybody) {
                this.replybody = replybody;
            }

            public String getReplydate() {
                return replydate;
            }

            public void setReplydate(String replydate) {
                this.replydate = replydate;
            }

            public String getReplytimedesc() {
                return replytimedesc;
            }

            public void setReplytimedesc(String replytimedesc) {
                this.replytimedesc = replytimedesc;
            }
        }
    }
}
