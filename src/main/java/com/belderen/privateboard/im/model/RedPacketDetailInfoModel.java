/*
 * Response of getRedPacketDetailInfo in IMRequest: errMsg plus one DataBean. The bean keeps most
 * numeric values in boxed Double and Integer fields, so an absent value is null; its getters turn
 * null into 0 or 0.0, and its setters accept primitives. The two counters receiveNumber and
 * isReceived are primitive ints and read 0 when never set. Both classes print raw field values in
 * toString.
 */
package com.belderen.privateboard.im.model;

import com.belderen.privateboard.model.ResponseBaseModel;

import java.io.Serializable;

public class RedPacketDetailInfoModel extends ResponseBaseModel {

    private String errMsg;
    private DataBean data;

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    /**
     * May return null; unlike the bean's numeric getters, nothing here supplies a default.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "RedPacketDetailInfoModel{" +
                "errMsg='" + errMsg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * The bean can be written with Java serialization; it declares no serialVersionUID, so the id
     * is computed from the class shape and changes whenever its fields change.
     */
    public static class DataBean implements Serializable{
        //普通红包领取金额
        private Double singleamount;
        //领取日期
        private String resT;
        //领取金额
        private Double amount;
        //用户头像
        private String portraitUri;
        //已领取数量
        private int receiveNumber;
        //0-未领取 1-已领取
        private int isReceived;
        //领取崽崽数
        private Double receivePrice;
        //0-普通红包 1-拼手气群（好友）红包 2-专属群（好友）红包
        private String type;
        //message 留言
        private String message;
        //发送人id
        private String userId;
        //红包数（单人为1）
        private Integer  number;
        // 红包总金额
        private Double  totalamount;
        //名称
        private String name;
        //红包id
        private String redid;

        /**
         * The null check must come first: the ternary's type is double, so returning a null field
         * directly would unbox it and throw NullPointerException. For example, null gives 0.0 and
         * 12.5 gives 12.5.
         */
        public double getSingleamount() {
            return singleamount == null ? 0.00 : singleamount;
        }

        /**
         * Takes a primitive and autoboxes it, so once a value is set through this setter the field
         * cannot be made null again.
         */
        public void setSingleamount(double singleamount) {
            this.singleamount = singleamount;
        }

        public String getResT() {
            return resT;
        }

        public void setResT(String resT) {
            this.resT = resT;
        }

        public double getAmount() {
            return amount == null ? 0.00 : amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getPortraitUri() {
            return portraitUri;
        }

        public void setPortraitUri(String portraitUri) {
            this.portraitUri = portraitUri;
        }

        public int getReceiveNumber() {
            return receiveNumber;
        }

        public void setReceiveNumber(int receiveNumber) {
            this.receiveNumber = receiveNumber;
        }

        /**
         * Primitive int, so a missing value and 0 (not received) cannot be told apart.
         */
        public int getIsReceived() {
            return isReceived;
        }

        public void setIsReceived(int isReceived) {
            this.isReceived = isReceived;
        }

        public double getReceivePrice() {
            return receivePrice == null ? 0.00 : receivePrice;
        }

        public void setReceivePrice(double receivePrice) {
            this.receivePrice = receivePrice;
        }

        /**
         * The type codes are strings, so compare them as text such as "0", not as ints.
         */
        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * Follows the same null-to-default rule as the Double getters: a null number gives 0, and
         * a value of 3 gives 3.
         */
        public int getNumber() {
            return number == null? 0 : number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public double getTotalamount() {
            return totalamount == null ? 0.00 : totalamount;
        }

        public void setTotalamount(double totalamount) {
            this.totalamount = totalamount;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRedid() {
            return redid;
        }

        public void setRedid(String redid) {
            this.redid = redid;
        }

        /**
         * Prints the fields directly, so an absent amount shows as null here while getAmount
         * returns 0.0.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "singleamount=" + singleamount +
                    ", resT='" + resT + '\'' +
                    ", amount=" + amount +
                    ", portraitUri='" + portraitUri + '\'' +
                    ", receiveNumber=" + receiveNumber +
                    ", isReceived=" + isReceived +
                    ", receivePrice=" + receivePrice +
                    ", type='" + type + '\'' +
                    ", message='" + message + '\'' +
                    ", userId='" + userId + '\'' +
                    ", number=" + number +
                    ", totalamount=" + totalamount +
                    ", name='" + name + '\'' +
                    ", redid='" + redid + '\'' +
                    '}';
        }
    }
}
