/*
 * Holds one page of short videos; each row carries the author, counts, media URLs, presence flags
 * and tags. After loading, only the follow and like state can be changed.
 */
package com.torvonex.retrofit2.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of short videos (video.GetUserByVideo, ShortVideo.GetHis). Rows are passed between
 * screens, so they and their tags are Serializable.
 */
public class VideoListBean {

    /**
     * Only the rows and tags implement Serializable; the page object itself does not.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {

        private String intid; //视频id
        private String userid;
        private String photograph;
        private String nickname;
        /**
         * isfollow is a boolean but islike is a string flag, so islike is compared with "1" and
         * not treated as a boolean.
         */
        private boolean isfollow;
        private String islike; //1 已点赞
        /**
         * The counts are strings and have no setters, so changing islike leaves fabulouscount
         * unchanged.
         */
        private String fabulouscount;
        private String commentcount;
        private String showtime;
        private String introduction;
        private String shortvideourl;
        private String cover;
        private String isshow; //1 显示标签
        /**
         * isvideo, online and isbusy are ints while isshow is a string, so the checks differ:
         * online == 1, but "1".equals(isshow).
         */
        private int isvideo;
        private int online; //1 在线
        private int isbusy; //1 忙碌
        /**
         * Has no default and is null unless the reply fills it; its items are Serializable too, so
         * a row can be serialized with its tags.
         */
        private List<TagsBean> tags;

        public String getIntid() {
            return intid;
        }

        public String getUserid() {
            return userid;
        }

        public String getPhotograph() {
            return photograph;
        }

        public String getNickname() {
            return nickname;
        }

        public boolean isIsfollow() {
            return isfollow;
        }

        public void setIsfollow(boolean isfollow) {
            this.isfollow = isfollow;
        }

        public String getIslike() {
            return islike;
        }

        public void setIslike(String islike) {
            this.islike = islike;
        }

        public String getFabulouscount() {
            return fabulouscount;
        }

        public String getCommentcount() {
            return commentcount;
        }

        public String getShowtime() {
            return showtime;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getShortvideourl() {
            return shortvideourl;
        }

        public String getCover() {
            return cover;
        }

        public String getIsshow() {
            return isshow;
        }

        public int getIsvideo() {
            return isvideo;
        }

        public int getOnline() {
            return online;
        }

        public int getIsbusy() {
            return isbusy;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        public static class TagsBean implements Serializable {

            private String title;
            private String content;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
