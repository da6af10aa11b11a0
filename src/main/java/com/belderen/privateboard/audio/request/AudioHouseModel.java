/*
 * Holds the reply to adding an audio to favourites, nested under data.
 */
package com.belderen.privateboard.audio.request;

import com.belderen.privateboard.model.ResponseBaseModel;

/**
 * 收藏音频的结果；houseId 用于取消收藏。
 */
public class AudioHouseModel extends ResponseBaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Boxed, so a missing id reads back as null, not zero.
         */
        private Integer houseId;

        public Integer getHouseId() {
            return houseId;
        }
    }
}
