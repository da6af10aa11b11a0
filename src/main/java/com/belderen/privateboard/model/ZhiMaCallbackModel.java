/*
 * Wraps a single result string under data. The result is text, so any check on it compares
 * strings.
 */
package com.belderen.privateboard.model;

/**
 * 芝麻认证的结果："T" 表示通过。
 */
public class ZhiMaCallbackModel extends ResponseBaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String result;

        public String getResult() {
            return result;
        }
    }
}
