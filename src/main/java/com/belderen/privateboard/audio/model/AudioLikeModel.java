/*
 * Holds the reply to liking an audio, nested under data.
 */
package com.belderen.privateboard.audio.model;

import com.belderen.privateboard.model.ResponseBaseModel;

/**
 * 点赞音频的结果；fabulousId 用于取消点赞。
 */
public class AudioLikeModel extends ResponseBaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Boxed, so it may be null; unboxing it into an int would then throw.
         */
        private Integer fabulousId;

        public Integer getFabulousId() {
            return fabulousId;
        }
    }
}
