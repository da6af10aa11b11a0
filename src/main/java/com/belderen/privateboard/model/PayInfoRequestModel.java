/*
 * Request body that pairs an order id with a pay type; the constructor sets both.
 */
package com.belderen.privateboard.model;

public class PayInfoRequestModel {

    public String orderId;
    public String payType;

    public PayInfoRequestModel(String orderId,String payType){
        this.orderId = orderId;
        this.payType  = payType;
    }
}
