/*
 * Nests three parts under data: the member's address list, the postage choices and the bean
 * balance. Only an address's name, mobile and address have setters; everything else is read-only
 * here once filled.
 */
package com.quasanex.app.huov9.model;

import java.util.List;

/**
 * Whole reply of the 369GPM query/preExchange call.
 */
public class ExchangeInfo {

    /**
     * Kept as text rather than a number, so callers compare it as a string.
     */
    private String result;
    /**
     * Any part the reply lacks stays null, data included, so every getter's result needs a null
     * check before use.
     */
    private DataBean data;

    public String getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The member's addresses, the postage options and the bean balance.
     */
    public static class DataBean {

        private List<AddressInfoBean> addressInfo;
        private List<PostageBean> postage;
        private BalanceBean balance;

        public List<AddressInfoBean> getAddressInfo() {
            return addressInfo;
        }

        public List<PostageBean> getPostage() {
            return postage;
        }

        public BalanceBean getBalance() {
            return balance;
        }

        /**
         * A shipping address; isDefault 1 marks the default one.
         */
        public static class AddressInfoBean {

            private String id;
            private String name;
            private String mobile;
            private String address;
            /**
             * An int field, so an address without this value reads 0, which means not default.
             */
            private int isDefault;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            /**
             * Name, mobile and address can be changed in place; id and isDefault have no setters.
             */
            public void setName(String name) {
                this.name = name;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public int getIsDefault() {
                return isDefault;
            }
        }

        /**
         * A way to pay the postage: type 0 one free-postage coupon, else detail beans.
         */
        public static class PostageBean {

            /**
             * An option without a type reads 0, the same as the coupon case.
             */
            private int type;
            private String detail;

            public int getType() {
                return type;
            }

            public String getDetail() {
                return detail;
            }
        }

        /**
         * The member's bean balance.
         */
        public static class BalanceBean {

            /**
             * The balance is held as text, so it must be parsed before it is compared with a
             * price.
             */
            private String integral;

            public String getIntegral() {
                return integral;
            }
        }
    }
}
