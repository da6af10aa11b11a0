/*
 * Response returning the orderId created for a published question, along with errMsg.
 */
package com.belderen.privateboard.model;

public class PublishQuestionModel extends ResponseBaseModel {

    public String errMsg;

    public DataBean data;

    public static class DataBean {
        public String orderId;
    }
}
