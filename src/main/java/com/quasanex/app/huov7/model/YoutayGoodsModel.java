/*
 * Holds one goods of the points shop as it moves between screens. The list row reads its name,
 * beans, image path and id, and the detail screen gets it through an Intent. Every field is a
 * String, including prices and counts, so no parsing happens here.
 */
package com.quasanex.app.huov7.model;

import java.io.Serializable;

/**
 * One goods of the points shop; isReal "1" virtual, "2" shipped, "3" card. Serializable for Intents.
 */
public class YoutayGoodsModel implements Serializable {

    private String goodsId;
    private String goodsName;
    private String goodsContent;
    /**
     * goodsSource, ptbPrice and marketPrice have getters only. They can be filled from the reply
     * but not through a setter.
     */
    private String goodsSource;
    /**
     * integral, ptbPrice, marketPrice and remainCount are text. A caller must parse them before
     * doing any arithmetic, and a null or non-numeric value is not checked here.
     */
    private String integral;
    private String ptbPrice;
    private String marketPrice;
    /**
     * isReal is a String, so callers compare it with string equality against the codes listed
     * above, not numerically.
     */
    private String isReal;
    private String remainCount;
    /**
     * originalImg is a path, not a full URL. EntityGoodsViewProvider puts a fixed host in front of
     * it before it loads the image.
     */
    private String originalImg;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsContent() {
        return goodsContent;
    }

    public void setGoodsContent(String goodsContent) {
        this.goodsContent = goodsContent;
    }

    public String getGoodsSource() {
        return goodsSource;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getPtbPrice() {
        return ptbPrice;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public String getIsReal() {
        return isReal;
    }

    public void setIsReal(String isReal) {
        this.isReal = isReal;
    }

    public String getRemainCount() {
        return remainCount;
    }

    public void setRemainCount(String remainCount) {
        this.remainCount = remainCount;
    }

    public String getOriginalImg() {
        return originalImg;
    }

    public void setOriginalImg(String originalImg) {
        this.originalImg = originalImg;
    }
}
