/*
 * List of income options, each with an integer id and a display name.
 */
package com.torvonex.retrofit2.bean;

import java.util.List;

public class InComeBean {

    private List<ShowincomeBean> showincome;

    public List<ShowincomeBean> getShowincome() {
        return showincome;
    }

    public static class ShowincomeBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
