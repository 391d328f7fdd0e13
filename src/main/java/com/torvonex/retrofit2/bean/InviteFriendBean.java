/*
 * Invite-sharing config: one share URL and a list of share cards, each with an image URL, share
 * text, a title and a text.
 */
package com.torvonex.retrofit2.bean;

import java.util.List;

public class InviteFriendBean {

    private ShareimgBean shareimg;

    public ShareimgBean getShareimg() {
        return shareimg;
    }

    public static class ShareimgBean {

        private String shareurl;
        /**
         * Has no empty default, so it is null when the reply leaves it out.
         */
        private List<SharelistBean> sharelist;

        public String getShareurl() {
            return shareurl;
        }

        public List<SharelistBean> getSharelist() {
            return sharelist;
        }

        public static class SharelistBean {

            private String imgurl; //最后一位是分享类型
            private String sharetext;
            private String title;
            private String text;

            public String getImgurl() {
                return imgurl;
            }

            public String getSharetext() {
                return sharetext;
            }

            public String getTitle() {
                return title;
            }

            public String getText() {
                return text;
            }
        }
    }
}
