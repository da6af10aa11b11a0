/*
 * Holds the reply to placing an order for a series, with the order id nested under data.
 */
package com.belderen.privateboard.audio.model;

import com.belderen.privateboard.model.ResponseBaseModel;

/**
 * 购买系列时创建的订单。
 */
public class AudioOrderModel extends ResponseBaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String orderId;

        public String getOrderId() {
            return orderId;
        }
    }
}
