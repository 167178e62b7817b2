/*
 * Mutable record of one category's fields, all kept as strings. Getters and setters pass values
 * through unchanged, with no parsing or validation.
 */
package com.quasanex.app.huov7.model;

public class ShopTypeModel {

    private String cateName; //分类名称
    private String cateNum; //分类编号
    /**
     * Stored as text, so a plain string comparison puts "10" before "9". Numeric ordering needs
     * parsing first.
     */
    private String cateSort; //排序
    /**
     * Also text, so nothing checks that the count is a non-negative number.
     */
    private String goodCounts; //商品个数
    private String cateStatus; //状态
    private String cateIcon; //分类ICON

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public String getCateNum() {
        return cateNum;
    }

    public void setCateNum(String cateNum) {
        this.cateNum = cateNum;
    }

    public String getCateSort() {
        return cateSort;
    }

    public void setCateSort(String cateSort) {
        this.cateSort = cateSort;
    }

    public String getGoodCounts() {
        return goodCounts;
    }

    public void setGoodCounts(String goodCounts) {
        this.goodCounts = goodCounts;
    }

    public String getCateStatus() {
        return cateStatus;
    }

    public void setCateStatus(String cateStatus) {
        this.cateStatus = cateStatus;
    }

    public String getCateIcon() {
        return cateIcon;
    }

    public void setCateIcon(String cateIcon) {
        this.cateIcon = cateIcon;
    }
}
