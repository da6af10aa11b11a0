/*
 * Holds the outcome of opening a red packet as one data object with two fields.
 */
package com.belderen.privateboard.im.model;

import com.belderen.privateboard.model.ResponseBaseModel;

/**
 * 拆红包的结果：当前用户是否领到（isReceived），红包状态（如 FINISHED）。
 */
public class OpenRedPacketResultModel extends ResponseBaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * An int flag, so an unassigned value reads as 0. status is a free String compared as
         * text.
         */
        private int isReceived;
        private String status;

        public int getIsReceived() {
            return isReceived;
        }

        public String getStatus() {
            return status;
        }
    }
}
