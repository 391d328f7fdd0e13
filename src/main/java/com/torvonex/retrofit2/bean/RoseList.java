/*
 * Rose purchase options: each has an id, a rose amount, a price, a target system and a selection
 * flag kept only on the client.
 */
package com.torvonex.retrofit2.bean;

import java.util.List;

public class RoseList {

    private List<RoseconfigBean> roseconfig;

    public List<RoseconfigBean> getRoseconfig() {
        return roseconfig;
    }

    public static class RoseconfigBean {

        private String id;
        private String rose;
        private String price;
        private String system; //android / ios
        private boolean ischeck; //本地选中状态

        public String getId() {
            return id;
        }

        public String getRose() {
            return rose;
        }

        public String getPrice() {
            return price;
        }

        public String getSystem() {
            return system;
        }

        public boolean isIscheck() {
            return ischeck;
        }

        /**
         * ischeck is the only setter, so selecting a row changes just this local flag and nothing
         * received from the server.
         */
        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
        }
    }
}
