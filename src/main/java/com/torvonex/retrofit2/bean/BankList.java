/*
 * Serializable bean for a bank-card list reply: a WeChat binding flag and, for each card, its name
 * and number.
 */
package com.torvonex.retrofit2.bean;

import java.io.Serializable;
import java.util.List;

public class BankList implements Serializable {

    private String iswechat; //1 已绑定微信
    private List<ListBean> list;

    public String getIswechat() {
        return iswechat;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {

        private String cardname;
        private String cardno;

        public String getCardname() {
            return cardname;
        }

        public String getCardno() {
            return cardno;
        }
    }
}
