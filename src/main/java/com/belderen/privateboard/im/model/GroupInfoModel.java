/*
 * Holds one group's details as a single data object rather than a list, exposed through getters
 * only.
 */
package com.belderen.privateboard.im.model;

import com.belderen.privateboard.model.ResponseBaseModel;

/**
 * 群信息：群号、名称、头像、人数、简介、公告和群类型（PUPIL、MASTER、SUBJECT、EXPERT、PLATINUM）。
 */
public class GroupInfoModel extends ResponseBaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String groupId;
        private String title;
        /**
         * The avatar here is named headImg, while the person models use portraitUri.
         */
        private String headImg;
        /**
         * Member count as a primitive int, so an unassigned value reads as 0 and looks the same as
         * an empty group.
         */
        private int sum;
        private String intro;
        private String announcement;
        /**
         * A free String, not an enum, so values outside the listed types are kept as they arrive.
         */
        private String type;

        public String getGroupId() {
            return groupId;
        }

        public String getTitle() {
            return title;
        }

        public String getHeadImg() {
            return headImg;
        }

        public int getSum() {
            return sum;
        }

        public String getIntro() {
            return intro;
        }

        public String getAnnouncement() {
            return announcement;
        }

        public String getType() {
            return type;
        }
    }
}
