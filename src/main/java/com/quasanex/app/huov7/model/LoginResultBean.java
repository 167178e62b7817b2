package com.quasanex.app.huov7.model;

import java.util.List;

/**
 * Data of user/login: the token and member id, or the accounts to choose from.
 */
public class LoginResultBean {

    private String mem_id;
    private String user_token;
    private List<UserlistBean> userlist;

    public String getMem_id() {
        return mem_id;
    }

    public String getUser_token() {
        return user_token;
    }

    public List<UserlistBean> getUserlist() {
        return userlist;
    }

    /**
     * One account of the login.
     */
    public static class UserlistBean {
    }
}
