package com.quasanex.app.huov8.model;

import java.util.List;

/**
 * Holder of the member's game accounts.
 */
public class MyAccountBean {

    /**
     * Data of deal/account/get_accounts: the accounts of one game.
     */
    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One game account of the member.
         */
        public static class ListBean {
            private String username;
            private String nickname;

            public String getUsername() {
                return username;
            }

            public String getNickname() {
                return nickname;
            }
        }
    }
}
