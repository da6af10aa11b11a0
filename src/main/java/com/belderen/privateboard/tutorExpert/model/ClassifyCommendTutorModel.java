/*
 * Holds the tutors recommended under one second-level category, one DataBean per tutor.
 */
package com.belderen.privateboard.tutorExpert.model;

import com.belderen.privateboard.model.ResponseBaseModel;

import java.util.List;

/**
 * 二级分类下推荐的导师。
 */
public class ClassifyCommendTutorModel extends ResponseBaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * This is a separate nested type from the expert models' DataBean despite the identical
     * fields, so the two are not interchangeable.
     */
    public static class DataBean {

        private String userId;
        private String nickname;
        private String avatar;
        private String titles;
        private int favorCount;
        private int isFavor;
        private int favoriteId;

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

        public int getIsFavor() {
            return isFavor;
        }

        /**
         * Only isFavor and favoriteId can change after loading, which lets a follow or unfollow
         * result update the item in place.
         */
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
