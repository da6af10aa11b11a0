/*
 * Wraps a single DataBean beside the shared response fields. The bean has no setters, so the
 * detail is read-only once built. Its counts and flags are ints and default to 0 when never set,
 * while both times stay as strings.
 */
package com.belderen.privateboard.model;

/**
 * 一条求助的详情，字段与 QueryEmergencyListModel.DataBean.ItemsBean 相同。
 */
public class KnowDetailModel extends ResponseBaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String userId;
        private String realname;
        private String titles;
        private String avatar;
        private String avatarThumb;
        private String msisdn;
        private String content;
        private String status;
        /**
         * reward and the three counters replyCount, likeCount and shareCount are plain ints, so a
         * missing value reads as 0 rather than as absent.
         */
        private int reward;
        private int replyCount;
        private int likeCount;
        private int shareCount;
        /**
         * doReply, doLike and del are ints rather than booleans, so they have to be compared
         * against numbers; this class does not fix what each number means.
         */
        private int doReply;
        private int doLike;
        private int del;
        /**
         * insertTime and updateTime are kept as unparsed strings, and nothing here checks their
         * format.
         */
        private String insertTime;
        private String updateTime;

        public int getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getRealname() {
            return realname;
        }

        public String getTitles() {
            return titles;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getAvatarThumb() {
            return avatarThumb;
        }

        public String getMsisdn() {
            return msisdn;
        }

        public String getContent() {
            return content;
        }

        public String getStatus() {
            return status;
        }

        public int getReward() {
            return reward;
        }

        public int getReplyCount() {
            return replyCount;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public int getShareCount() {
            return shareCount;
        }

        public int getDoReply() {
            return doReply;
        }

        public int getDoLike() {
            return doLike;
        }

        public int getDel() {
            return del;
        }

        public String getInsertTime() {
            return insertTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }
    }
}
