/*
 * Response holding the fields needed to start a payment. Some fields appear twice under different
 * casing, such as timestamp and timeStamp or noncestr and nonceStr.
 */
package com.belderen.privateboard.model;

public class PayInfoModel extends ResponseBaseModel {

    public DataBean data;

    /**
     * A non-static inner class, so each DataBean instance is bound to an enclosing PayInfoModel
     * instance.
     */
    public class DataBean {
        public String status;
        public String partnerid;
        public String timestamp;
        public String prepayid;
        public String appId;
        public String noncestr;
        public String sign;

        public String signType;
        public String timeStamp;
        public String nonceStr;
        public String pack;
        public String paySign;
        public String linkString;
    }
}
