/*
 * Pairs the shared response fields with a list of DataBean rows. Each row gives a user id, a real
 * name, an avatar string and an integer count, all exposed only through getters.
 */
package com.belderen.privateboard.model;

import java.util.List;

/**
 * 所有听书讲师及其系列数。
 */
public class AllMasterMessageModel extends ResponseBaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String userId;
        private String realname;
        private String avatar;
        private int count;

        public String getUserId() {
            return userId;
        }

        public String getRealname() {
            return realname;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getCount() {
            return count;
        }
    }
}
