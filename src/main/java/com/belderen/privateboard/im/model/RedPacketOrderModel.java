/*
 * Wraps one order object with a string id and a double total, both read through getters.
 */
package com.belderen.privateboard.im.model;

import com.belderen.privateboard.model.ResponseBaseModel;

/**
 * 发红包时生成的订单：订单号和总金额。
 */
public class RedPacketOrderModel extends ResponseBaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        /**
         * A double total, with no rounding or unit conversion applied here.
         */
        private double totalamount;

        public String getId() {
            return id;
        }

        public double getTotalamount() {
            return totalamount;
        }
    }
}
