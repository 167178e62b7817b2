package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

/**
 * Request of user/email/send (the address only) and user/email/bind (the address and its code).
 */
public class EmailRequestBean extends BaseRequestBean {

    private String email;
    private String code;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
