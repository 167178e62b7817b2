package com.quasanex.app.huov8.model;

/**
 * Request of deal/account/get_accounts: the game whose accounts are asked for.
 */
public class MyAccountListRequstBean {

    private String gameid;

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }
}
