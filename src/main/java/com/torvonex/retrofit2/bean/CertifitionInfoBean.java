/*
 * Read-only bean for a submitted identity record: name, card number and three stored image keys,
 * for the card front, the card back and the photo holding the card.
 */
package com.torvonex.retrofit2.bean;

public class CertifitionInfoBean {

    private String username;
    private String cardno;
    private String cardfrontkey;
    private String cardbackkey;
    private String holdcardurlkey;

    public String getUsername() {
        return username;
    }

    public String getCardno() {
        return cardno;
    }

    public String getCardfrontkey() {
        return cardfrontkey;
    }

    public String getCardbackkey() {
        return cardbackkey;
    }

    public String getHoldcardurlkey() {
        return holdcardurlkey;
    }
}
