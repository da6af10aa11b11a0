/*
 * Adds a list of DataBean rows to the shared response fields. One shape mixes person fields
 * (userId, nickname, avatar, titles, favorCount) with course fields (title, description, cover),
 * so in a row of one kind the other kind's strings stay null and its ints stay 0.
 */
package com.belderen.privateboard.model;

import java.util.List;

/**
 * 我关注的导师、专家、主播或收藏的课程，一页；id 是翻页用的游标。
 */
public class QueryCollectModel extends ResponseBaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String userId;
        private String nickname;
        private String avatar;
        private String titles;
        private int favorCount;
        private String title;
        private String description;
        private String cover;
        /**
         * isFavor and favoriteId are the only settable fields, so a row's favourite state can be
         * changed in place after the list is loaded.
         */
        private int isFavor;
        private int favoriteId;

        public int getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getTitles() {
            return titles;
        }

        public int getFavorCount() {
            return favorCount;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getCover() {
            return cover;
        }

        public int getIsFavor() {
            return isFavor;
        }

        public void setIsFavor(int isFavor) {
            this.isFavor = isFavor;
        }

        public int getFavoriteId() {
            return favoriteId;
        }

        public void setFavoriteId(int favoriteId) {
            this.favoriteId = favoriteId;
        }
    }
}
