/*
 * Carries only a user's nickname and photograph strings with plain accessors and no checks;
 * Serializable, and both fields stay null until set.
 */
package com.torvonex.retrofit2.bean;

import java.io.Serializable;

public class ChatimUserinfo implements Serializable{

    private String nickname;
    private String photograph;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhotograph() {
        return photograph;
    }

    public void setPhotograph(String photograph) {
        this.photograph = photograph;
    }
}
