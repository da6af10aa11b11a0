/*
 * Reply wrapper whose data bean exposes a notice's liveId, cover picture, title and anchor titles
 * as read-only strings. The class offers getters only, with no setters or constructor arguments,
 * and data stays null unless the reply sets it.
 */
package com.belderen.privateboard.live.model;

import com.belderen.privateboard.model.ResponseBaseModel;

/**
 * 主播已发布的直播预告。
 */
public class NoticeDetailModel extends ResponseBaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String liveId;
        private String livePicture;
        private String liveTitle;
        private String masterTitles;

        public String getLiveId() {
            return liveId;
        }

        public String getLivePicture() {
            return livePicture;
        }

        public String getLiveTitle() {
            return liveTitle;
        }

        public String getMasterTitles() {
            return masterTitles;
        }
    }
}
