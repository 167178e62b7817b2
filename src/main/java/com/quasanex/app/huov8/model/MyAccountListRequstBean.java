package com.quasanex.app.huov8.model;

import com.game.sdk.domain.BaseRequestBean;

/**
 * Request of deal/account/get_accounts: the game whose accounts are asked for.
 */
public class MyAccountListRequstBean extends BaseRequestBean {

    private String gameid;

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }
}
