package com.quasanex.app.huov7.model;

/**
 * Request of query/goodsId: the goods asked for and the app number.
 */
public class GoodsIdModel {

    private String goodsId;
    private String appNum;

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setAppNum(String appNum) {
        this.appNum = appNum;
    }
}
