/*
 * Holds the current user's groups as a list of flat entries. Alongside the group fields, each
 * entry carries the owner's userId.
 */
package com.belderen.privateboard.im.model;

import com.belderen.privateboard.model.ResponseBaseModel;

import java.util.List;

/**
 * 我的群列表：群号、名称、头像、简介、群类型和群主的 id，FriendManager 存入本地数据库。
 */
public class GroupListModel extends ResponseBaseModel {

    /**
     * Null until assigned; the same list instance is returned on every call.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String groupId;
        private String title;
        /**
         * The avatar field is headImg, as in GroupInfoModel and RecommendGroupsModel, not the
         * portraitUri used for people.
         */
        private String headImg;
        private String intro;
        /** PUPIL、MASTER、SUBJECT、EXPERT、PLATINUM */
        private String type;
        /** 群主的 id */
        private String userId;

        public String getGroupId() {
            return groupId;
        }

        public String getTitle() {
            return title;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getIntro() {
            return intro;
        }

        public String getType() {
            return type;
        }

        public String getUserId() {
            return userId;
        }
    }
}
