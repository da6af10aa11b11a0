/*
 * Holds a group's member list as flat entries of id, name, group nickname and avatar.
 */
package com.belderen.privateboard.im.model;

import com.belderen.privateboard.model.ResponseBaseModel;

import java.util.List;

/**
 * 群成员列表：每个成员的 id、名字、群昵称和头像，FriendManager 存入本地数据库。
 */
public class GroupMemberListModel extends ResponseBaseModel {

    /**
     * Null until assigned; getData returns the list itself, not a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String userId;
        /**
         * name and displayName are separate fields, and neither is derived from the other here. A
         * caller choosing a label must pick one or fall back between them.
         */
        private String name;
        /** 群昵称 */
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
