/*
 * List of VIP cards, each with an integer id and a card type.
 */
package com.torvonex.retrofit2.bean;

import java.util.List;

public class MemberCenterBean {

    private List<VipcardBean> vipcard;

    public List<VipcardBean> getVipcard() {
        return vipcard;
    }

    public static class VipcardBean {

        private int id;
        private int cardtype;

        public int getId() {
            return id;
        }

        public int getCardtype() {
            return cardtype;
        }
    }
}
