/*
 * Wraps one DataBean holding a list of AudioListBean series beside the shared response fields.
 * Each series has an int audioListId and three strings, all read-only through getters.
 */
package com.belderen.privateboard.model;

import java.util.List;

/**
 * 搜索听书系列的结果，一页。
 */
public class SearchAudioSeriesModel extends ResponseBaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<AudioListBean> audioList;

        public List<AudioListBean> getAudioList() {
            return audioList;
        }

        /**
         * Has the same four fields as SearchAllModel.DataBean.AudioListBean but is a separate
         * class, so values must be copied field by field to move between the two.
         */
        public static class AudioListBean {

            private int audioListId;
            private String audioListTitle;
            private String audioListBanner;
            private String masterName;

            public int getAudioListId() {
                return audioListId;
            }

            public String getAudioListTitle() {
                return audioListTitle;
            }

            public String getAudioListBanner() {
                return audioListBanner;
            }

            public String getMasterName() {
                return masterName;
            }
        }
    }
}
