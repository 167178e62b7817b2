/*
 * Carries only the new nickname as given; nothing here trims or checks it.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

/**
 * Request of user/nickname/update.
 */
public class NicknameRequestBean extends BaseRequestBean {

    private String nickname;

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
