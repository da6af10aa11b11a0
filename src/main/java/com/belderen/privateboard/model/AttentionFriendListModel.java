/*
 * Adds a list of DataBean rows to the shared response fields. Each row holds a fuserId, a display
 * name and a portraitUri, all read-only through getters.
 */
package com.belderen.privateboard.model;

import java.util.List;

/**
 * 我关注的策友。
 */
public class AttentionFriendListModel extends ResponseBaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String fuserId;
        private String name;
        private String portraitUri;

        public String getFuserId() {
            return fuserId;
        }

        public String getName() {
            return name;
        }

        public String getPortraitUri() {
            return portraitUri;
        }
    }
}
