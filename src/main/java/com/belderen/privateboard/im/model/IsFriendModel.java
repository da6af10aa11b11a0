/*
 * Response of isFriend in IMRequest: errMsg plus a DataBean whose five fields all arrive and stay
 * as strings, flags and timestamp included, so callers parse or compare the text themselves.
 */
package com.belderen.privateboard.im.model;

import com.belderen.privateboard.model.ResponseBaseModel;

/**
 * Des:判断对方是否为你的好友model
 */

public class IsFriendModel extends ResponseBaseModel {

    private String errMsg;
    private DataBean data;

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    /**
     * Returns data as set, which may be null when the body had none; check it before reading its
     * fields.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * handler : 发起者和接收者之间的回话标识
         * expireTime : 计时器结束时间（毫秒时间戳）
         * answeringStatus : 答疑状态
         * isAnswering : 发起者是否在答疑中
         * isfriend : 是否为好友
         */

        private String handler;
        /**
         * A millisecond timestamp kept as text; callers parse it, e.g. with Long.parseLong, which
         * throws NumberFormatException on null or non-numeric input.
         */
        private String expireTime;
        private String answeringStatus;
        /**
         * The flags are strings, so checks compare text with equals; putting the expected literal
         * first keeps a null flag from throwing.
         */
        private String isAnswering;
        private String isfriend;

        public String getHandler() {
            return handler;
        }

        public void setHandler(String handler) {
            this.handler = handler;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public String getAnsweringStatus() {
            return answeringStatus;
        }

        public void setAnsweringStatus(String answeringStatus) {
            this.answeringStatus = answeringStatus;
        }

        public String getIsAnswering() {
            return isAnswering;
        }

        public void setIsAnswering(String isAnswering) {
            this.isAnswering = isAnswering;
        }

        public String getIsfriend() {
            return isfriend;
        }

        public void setIsfriend(String isfriend) {
            this.isfriend = isfriend;
        }
    }
}
