/*
 * Wraps one url string under data. It stays null if the response has none.
 */
package com.belderen.privateboard.model;

/**
 * 发起芝麻认证：去认证的网页地址。
 */
public class ZhiMaVerificationModel extends ResponseBaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
