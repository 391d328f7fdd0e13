/*
 * Wraps a list of reply entries, each ListBean holding the replier's nickname and photograph, an
 * isme marker and the reply body, date and display time text, all as Strings with plain accessors.
 * SpeakListBean uses this nested type for the replies under each comment.
 */
package com.torvonex.retrofit2.bean;

import java.util.List;

public class SpeakSonListBean {


    /**
     * No page count sits beside this list, unlike SpeakListBean; the list is null until setList is
     * called.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String nickname;
        private String photograph;
        /**
         * isme is text, not a boolean, so compare it with equals; unset it is null.
         */
        private String isme;

        private String replybody;
        private String replydate;
        private String replytimedesc;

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
