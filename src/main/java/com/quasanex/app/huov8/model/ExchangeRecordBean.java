package com.quasanex.app.huov8.model;

/**
 * One exchange record.
 */
public class ExchangeRecordBean {
    private String goodsname;
    private int num;
    private int integral;
    private long create_time;

    public String getGoodsname() {
        return goodsname;
    }

    public int getNum() {
        return num;
    }

    public int getIntegral() {
        return integral;
    }

    public long getCreate_time() {
        return create_time;
    }
}
