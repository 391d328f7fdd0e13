/*
 * Models one square page as two lists filled only by deserialization, since neither list has a
 * setter; a list is null when the reply leaves it out. ListBean rows keep every value as a String,
 * including flags, counts, amounts and distance, so callers compare against string codes, not
 * numbers. CategorylistBean keeps setters for name and icon, so a caller can rename a category or
 * change its icon after parsing.
 */
package com.dalrolor.zhaoyu.invitation.bean;

import java.util.List;

/**
 * activity.GetSquare reply: one page of invitations and the project categories.
 */
public class PostInviteBean {

    private List<ListBean> list;
    private List<CategorylistBean> categorylist;

    public List<ListBean> getList() {
        return list;
    }

    public List<CategorylistBean> getCategorylist() {
        return categorylist;
    }

    public static class ListBean {

        private String id;
        private String publisherid;
        private String photograph;
        private String nickname;
        /**
         * A string code, not a number; the trailing note marks "1" as male.
         */
        private String gender; //1 男
        private String age;
        private String constellation;
        /**
         * isvip and issvip are separate string flags; the screens shown here test such flags with
         * "1".
         */
        private String isvip;
        private String issvip;
        private String projectdetail;
        private String mostnumber;
        private String consumptionform; //0 AA 1 我请客 2 求请客
        private String address;
        /**
         * Kept as the reply's string; nothing here parses it or converts its unit.
         */
        private String distance;
        /**
         * Stored unparsed; any date handling is left to the caller.
         */
        private String startdate;
        private String declaration;
        private String type; //1 求赏 其他 打赏
        private String moneyreward;

        public String getId() {
            return id;
        }

        public String getPublisherid() {
            return publisherid;
        }

        public String getPhotograph() {
            return photograph;
        }

        public String getNickname() {
            return nickname;
        }

        public String getGender() {
            return gender;
        }

        public String getAge() {
            return age;
        }

        public String getConstellation() {
            return constellation;
        }

        public String getIsvip() {
            return isvip;
        }

        public String getIssvip() {
            return issvip;
        }

        public String getProjectdetail() {
            return projectdetail;
        }

        public String getMostnumber() {
            return mostnumber;
        }

        public String getConsumptionform() {
            return consumptionform;
        }

        public String getAddress() {
            return address;
        }

        public String getDistance() {
            return distance;
        }

        public String getStartdate() {
            return startdate;
        }

        public String getDeclaration() {
            return declaration;
        }

        public String getType() {
            return type;
        }

        public String getMoneyreward() {
            return moneyreward;
        }
    }

    public static class CategorylistBean {

        private String id;
        private String name;
        private String icon;

        /**
         * The id is read-only, while the name and icon below can be overwritten after parsing.
         */
        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
