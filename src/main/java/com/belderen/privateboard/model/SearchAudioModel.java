/*
 * Wraps one DataBean whose audio list holds AudioBean entries that declare no fields. Beyond the
 * shared response fields, only the number of entries carries data.
 */
package com.belderen.privateboard.model;

import java.util.List;

/**
 * 搜索单个音频的结果。
 */
public class SearchAudioModel extends ResponseBaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<AudioBean> audio;

        public List<AudioBean> getAudio() {
            return audio;
        }

        /**
         * 一条音频结果。
         */
        public static class AudioBean {
        }
    }
}
