/*
 * Adds a list of DataBean rows to the shared response fields. Each row gives a userId, a name and
 * a portraitUri and has no setters, so it is read-only once built.
 */
package com.belderen.privateboard.model;

import java.util.List;

/**
 * 黑名单中的用户。
 */
public class BlackListModel extends ResponseBaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String userId;

        private String name;
        private String portraitUri;

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getPortraitUri() {
            return portraitUri;
        }
    }
}
