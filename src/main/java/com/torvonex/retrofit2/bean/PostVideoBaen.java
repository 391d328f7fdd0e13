package com.torvonex.retrofit2.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * user.getcategory type 7: a tag group (type 15 occupation, 11 character, 13 interest) and its
 * choices. A bean made with new has an empty choice list.
 */
public class PostVideoBaen {

    private String type;
    private String name;
    private List<ChildlistBean> childlist = new ArrayList<>();

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public List<ChildlistBean> getChildlist() {
        return childlist;
    }

    public static class ChildlistBean {

        private String name;

        public String getName() {
            return name;
        }
    }
}
