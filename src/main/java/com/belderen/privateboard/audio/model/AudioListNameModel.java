/*
 * Holds a lecturer's series as id and title pairs, nested under data and then items.
 */
package com.belderen.privateboard.audio.model;

import com.belderen.privateboard.model.ResponseBaseModel;

import java.util.List;

/**
 * 讲师的系列名称列表。
 */
public class AudioListNameModel extends ResponseBaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * No initializer, so this stays null unless filled; check before iterating.
         */
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {

            private int audioListId;
            private String audioListTitle;

            public int getAudioListId() {
                return audioListId;
            }

            public String getAudioListTitle() {
                return audioListTitle;
            }
        }
    }
}
