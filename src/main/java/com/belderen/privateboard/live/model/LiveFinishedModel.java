/*
 * Holds the response for a viewer's end-of-live screen. DataBean carries host details, follow
 * state and counts, all read-only once built.
 */
package com.belderen.privateboard.live.model;

import com.belderen.privateboard.model.ResponseBaseModel;

/**
 * 观众看到的直播结束信息。
 */
public class LiveFinishedModel extends ResponseBaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Unlike CloseLiveModel's DataBean, this one is not Parcelable, so it cannot go into an Intent
     * as it is.
     */
    public static class DataBean {

        private String avatar;
        private String realname;
        private int isFavor;
        private String liveTime;
        private int playerNum;
        private int likeNum;
        private int favoriteNum;

        public String getAvatar() {
            return avatar;
        }

        public String getRealname() {
            return realname;
        }

        public int getIsFavor() {
            return isFavor;
        }

        public String getLiveTime() {
            return liveTime;
        }

        public int getPlayerNum() {
            return playerNum;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public int getFavoriteNum() {
            return favoriteNum;
        }
    }
}
