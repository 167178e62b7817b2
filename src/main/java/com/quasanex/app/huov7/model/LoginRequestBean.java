package com.quasanex.app.huov7.model;

/**
 * Request of user/login.
 */
public class LoginRequestBean {

    private String username;
    private String password;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
