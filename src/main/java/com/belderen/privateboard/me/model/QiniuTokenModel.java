/*
 * Decodes the upload token reply. The token string sits one level down, under data, and both
 * levels may be null if the reply lacks them.
 */
package com.belderen.privateboard.me.model;

import com.belderen.privateboard.model.ResponseBaseModel;

/**
 * 上传到七牛用的 token。
 */
public class QiniuTokenModel extends ResponseBaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String qiniutoken;

        public String getQiniutoken() {
            return qiniutoken;
        }
    }
}
