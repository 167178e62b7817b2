/*
 * Mutable pair of string counts, beans and invites. Both start null and are stored as given, with
 * no numeric parsing.
 */
package com.quasanex.app.huov7.model;

public class InviteAmountModel {

    private String beans;
    private String invites;

    public String getBeans() {
        return beans;
    }

    public void setBeans(String beans) {
        this.beans = beans;
    }

    public String getInvites() {
        return invites;
    }

    public void setInvites(String invites) {
        this.invites = invites;
    }
}
