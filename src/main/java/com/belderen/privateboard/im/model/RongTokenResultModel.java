/*
 * Holds one nested object whose only field is the token string.
 */
package com.belderen.privateboard.im.model;

import com.belderen.privateboard.model.ResponseBaseModel;

/**
 * 连接融云用的 token。
 */
public class RongTokenResultModel extends ResponseBaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when unassigned, so check it before using it to connect.
         */
        private String rongtoken;

        public String getRongtoken() {
            return rongtoken;
        }
    }
}
