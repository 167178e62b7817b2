/*
 * Write-only request shapes: both classes have setters and no getters, so values leave only
 * through whatever serializes the fields by name, with OrderInfo nested under orderinfo.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

/**
 * Request of integral/exchange: the order to pay with beans.
 */
public class ExchangeRequestBean extends BaseRequestBean {

    /**
     * Stays null until setOrderinfo is called, and the request then carries no order.
     */
    private OrderInfo orderinfo;

    public void setOrderinfo(OrderInfo orderinfo) {
        this.orderinfo = orderinfo;
    }

    /**
     * The goods, count and bean price of an exchange order.
     */
    public static class OrderInfo {

        private int type;
        private String product_id;
        private String product_integral;
        private String product_count;
        /**
         * Set separately, not computed from the price and count: for a price of "50" and a count
         * of "2" the caller must pass 100 itself, and nothing here checks that the values agree.
         */
        private int product_totalintegral;

        public void setType(int type) {
            this.type = type;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public void setProduct_integral(String product_integral) {
            this.product_integral = product_integral;
        }

        public void setProduct_count(String product_count) {
            this.product_count = product_count;
        }

        public void setProduct_totalintegral(int product_totalintegral) {
            this.product_totalintegral = product_totalintegral;
        }
    }
}
