package com.quasanex.app.huov7.model;

/**
 * Data of integral/exchange; status "2" means the exchange went through.
 */
public class ExchangeResultBean {

    private String status;

    public String getStatus() {
        return status;
    }
}
