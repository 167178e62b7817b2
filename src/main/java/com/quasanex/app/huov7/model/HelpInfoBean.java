package com.quasanex.app.huov7.model;

/**
 * Data of system/get_help_info: the service phone and QQ numbers.
 */
public class HelpInfoBean {

    private String tel;
    private String[] qq;

    public String getTel() {
        return tel;
    }

    public String[] getQq() {
        return qq;
    }
}
