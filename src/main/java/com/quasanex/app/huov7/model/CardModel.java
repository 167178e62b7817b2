package com.quasanex.app.huov7.model;

/**
 * One card or voucher of the member (query/memcoupon): its name, the code a merchant scans and
 * its introduction, one line per rule.
 */
public class CardModel {

    private String cardName;
    private String qrCode;
    private String intro;

    public String getCardName() {
        return cardName;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getIntro() {
        return intro;
    }
}
