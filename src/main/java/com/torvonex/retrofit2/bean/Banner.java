/*
 * Read-only bean tree: the reply's banner object holds three lists of image and link pairs, one
 * list per screen. No field has a default, so any part missing from the reply stays null.
 */
package com.torvonex.retrofit2.bean;

import java.util.List;

/**
 * sysconf.getsysconf conftype 10: banners of the invitation (act), dynamic (dyc) and video (vio)
 * screens; each item is an image and the page it opens.
 */
public class Banner {

    /**
     * Null unless the reply sets it, so check it before calling getBanner().getActbanner().
     */
    private BannerBean banner;

    public BannerBean getBanner() {
        return banner;
    }

    public static class BannerBean {

        private List<ActbannerBean> actbanner;
        private List<DycbannerBean> dycbanner;
        private List<ViobannerBean> viobanner;

        public List<ActbannerBean> getActbanner() {
            return actbanner;
        }

        public List<DycbannerBean> getDycbanner() {
            return dycbanner;
        }

        public List<ViobannerBean> getViobanner() {
            return viobanner;
        }

        /**
         * The three item classes have the same img and link fields but are separate types, so a
         * list of one type cannot be assigned to a variable of another.
         */
        public static class ActbannerBean {

            private String img;
            private String link;

            public String getImg() {
                return img;
            }

            public String getLink() {
                return link;
            }
        }

        public static class DycbannerBean {

            private String img;
            private String link;

            public String getImg() {
                return img;
            }

            public String getLink() {
                return link;
            }
        }

        public static class ViobannerBean {

            private String img;
            private String link;

            public String getImg() {
                return img;
            }

            public String getLink() {
                return link;
            }
        }
    }
}
