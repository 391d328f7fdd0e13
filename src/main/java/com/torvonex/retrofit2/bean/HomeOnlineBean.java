/*
 * Holds one page of online users, with the total row count as a string and, for each user, the id,
 * photo, nickname, online time and distance.
 */
package com.torvonex.retrofit2.bean;

import java.util.List;

public class HomeOnlineBean {

    private String allrows;
    private List<ListBean> list;

    public String getAllrows() {
        return allrows;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String userid;
        private String photograph;
        private String nickname;
        private String onlinetime;
        /**
         * Raw distance string; StringUtils.setDistance turns a km value such as 0.35 into "350m".
         */
        private String distance;

        public String getUserid() {
            return userid;
        }

        public String getPhotograph() {
            return photograph;
        }

        public String getNickname() {
            return nickname;
        }

        public String getOnlinetime() {
            return onlinetime;
        }

        public String getDistance() {
            return distance;
        }
    }
}
