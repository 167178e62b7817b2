package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

/**
 * Request of user/reg: an account and password, or a phone with its SMS code and password, and
 * the optional invitation code (the inviter's member id).
 */
public class RegisterRequestBean extends BaseRequestBean {

    private String username;
    private String password;
    private String mobile;
    private String smscode;
    private String introducer;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSmscode(String smscode) {
        this.smscode = smscode;
    }

    public void setIntroducer(String introducer) {
        this.introducer = introducer;
    }
}
