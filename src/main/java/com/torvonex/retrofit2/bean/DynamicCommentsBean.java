/*
 * Holds one page of comments on a post; each row carries the commenter's ids, nickname and photo,
 * the text, a display time and the like state.
 */
package com.torvonex.retrofit2.bean;

import java.util.List;

public class DynamicCommentsBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String id;
        private String hisid;
        private String nickname;
        private String photo;
        private String content;
        private String showtime;
        private int isfabulous; //1 已点赞
        private int fabulouscount;

        public String getId() {
            return id;
        }

        public String getHisid() {
            return hisid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhoto() {
            return photo;
        }

        public String getContent() {
            return content;
        }

        public String getShowtime() {
            return showtime;
        }

        public int getIsfabulous() {
            return isfabulous;
        }

        /**
         * Only the like flag and the like count have setters, so these are the only fields that
         * can change after the row is filled; all others stay as received.
         */
        public void setIsfabulous(int isfabulous) {
            this.isfabulous = isfabulous;
        }

        public int getFabulouscount() {
            return fabulouscount;
        }

        public void setFabulouscount(int fabulouscount) {
            this.fabulouscount = fabulouscount;
        }
    }
}
