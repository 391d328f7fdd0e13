/*
 * Holds a video pricing reply: a talk-time total and a list of price options, each with an id,
 * price and required time. All fields are read-only except the selection flag, which has a setter.
 */
package com.torvonex.retrofit2.bean;

import java.util.List;

public class VideoPriceBean {

    /**
     * Kept as a String, so callers parse it themselves.
     */
    private String talktimetotal;
    private List<AmtconflistBean> amtconflist;

    public String getTalktimetotal() {
        return talktimetotal;
    }

    public List<AmtconflistBean> getAmtconflist() {
        return amtconflist;
    }

    public static class AmtconflistBean {

        private String id;
        private String price;
        private String timerequire;
        private boolean ischeck; //本地选中状态

        public String getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }

        public String getTimerequire() {
            return timerequire;
        }

        public boolean isIscheck() {
            return ischeck;
        }

        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
        }
    }
}
