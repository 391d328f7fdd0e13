package com.dalrolor.zhaoyu.invitation.bean;

import java.io.Serializable;
import java.util.List;

/**
 * user.getcategory type 2: a project group and its projects; a chosen project is passed back in
 * an Intent.
 */
public class PostInvitationTagBean {

    private String name;
    private List<ChildlistBean> childlist;

    public String getName() {
        return name;
    }

    public List<ChildlistBean> getChildlist() {
        return childlist;
    }

    public static class ChildlistBean implements Serializable {

        private String id;
        private String name;
        private String icon;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }
    }
}
