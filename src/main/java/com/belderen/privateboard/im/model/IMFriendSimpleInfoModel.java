/*
 * Holds one user's short profile in a single data object with id, name, display name and avatar,
 * read through getters.
 */
package com.belderen.privateboard.im.model;

import com.belderen.privateboard.model.ResponseBaseModel;

/**
 * 好友的简要信息：id、名字、备注名和头像，用来刷新融云的用户信息缓存。
 */
public class IMFriendSimpleInfoModel extends ResponseBaseModel {

    /**
     * Null until assigned, so it must be checked before the fields below are read.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String userId;
        private String name;
        /**
         * Kept apart from name, and neither field is filled from the other here.
         */
        private String displayName;
        private String portraitUri;

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getPortraitUri() {
            return portraitUri;
        }
    }
}
