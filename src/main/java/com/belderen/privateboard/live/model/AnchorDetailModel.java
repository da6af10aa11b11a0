/*
 * Holds the server response for an anchor's page. data is a DataBean with profile text, counts and
 * a list of LiveInfoBean entries. Only isFavor and favoriteId have setters, so those are the two
 * values callers can change after the object exists.
 */
package com.belderen.privateboard.live.model;

import com.belderen.privateboard.model.ResponseBaseModel;

import java.util.List;

/**
 * 主播主页：资料、粉丝数、直播场数和一页直播记录。
 */
public class AnchorDetailModel extends ResponseBaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String userId;
        private String name;
        private String avatar;
        private String individualResume;
        private int favoriteNum;
        private int number;
        private int isFavor;
        private int favoriteId;
        /**
         * Never set in this class, so it stays null unless the response fills it; check before
         * iterating.
         */
        private List<LiveInfoBean> items;

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getIndividualResume() {
            return individualResume;
        }

        public int getFavoriteNum() {
            return favoriteNum;
        }

        public int getNumber() {
            return number;
        }

        public int getIsFavor() {
            return isFavor;
        }

        /**
         * Together with setFavoriteId, this lets the follow state be changed on the object a
         * screen already holds.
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

        public List<LiveInfoBean> getItems() {
            return items;
        }
    }
}
