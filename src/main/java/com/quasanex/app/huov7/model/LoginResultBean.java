package com.quasanex.app.huov7.model;

import java.util.List;

/**
 * Data of user/login and user/reg: the token and member id, and the accounts to choose from.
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
     * One account of the login, with its own token.
     */
    public static class UserlistBean {
        private String mem_id;
        private String user_token;
        private String username;
        private String nickname;

        public String getMem_id() {
            return mem_id;
        }

        public String getUser_token() {
            return user_token;
        }

        public String getUsername() {
            return username;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
