package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

/**
 * Request of user/sms/send (the phone only) and user/phone/bind (the phone and its SMS code).
 */
public class SmsRequestBean extends BaseRequestBean {

    private String mobile;
    private String smscode;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSmscode(String smscode) {
        this.smscode = smscode;
    }
}
