package com.quasanex.app.huov7.model;

/**
 * Request of user/passwd/update: the account's phone, its SMS code and the new password.
 */
public class UpdatePwdRequestBean extends SmsRequestBean {

    private String password;

    public void setPassword(String password) {
        this.password = password;
    }
}
