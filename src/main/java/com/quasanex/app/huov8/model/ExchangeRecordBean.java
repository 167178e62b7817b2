/*
 * Holds one exchange record: goods name, quantity, beans spent and creation time, read through
 * getters only. Being Serializable lets it and its subclasses travel in Intent extras.
 */
package com.quasanex.app.huov8.model;

import java.io.Serializable;

/**
 * One exchange record.
 */
public class ExchangeRecordBean implements Serializable {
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
