package com.quasanex.app.huov7.model;

/**
 * Request of send/exchangecard: the member and the card goods to exchange.
 */
public class ExchangeCardModel {

    private String memId;
    private String goodsId;

    public void setMemId(String memId) {
        this.memId = memId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
