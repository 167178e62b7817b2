package com.game.sdk.domain;

import com.quasanex.app.huov7.util.AppLoginControl;

/**
 * The fields every huosdk request carries: the login token, empty when logged out, which names
 * the caller to the server.
 */
public class BaseRequestBean {
    private String user_token = AppLoginControl.getLoginToken();
}
