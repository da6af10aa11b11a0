/*
 * Holds the home page's recommended audio series. data holds the series (ItemsBeanX), and each
 * series holds its speaker avatar, its price and its own list of audio items (ItemsBean). All
 * fields are only read through their getters, except the audio uuid, whose setter stores a hash of
 * the value instead of the value itself.
 */
package com.belderen.privateboard.audio.model;

import com.belderen.privateboard.model.ResponseBaseModel;
import com.belderen.privateboard.utils.Md5Util;

import java.util.List;

/**
 * 首页听书推荐：每个系列带讲师头像和前几期音频。
 */
public class AudioHomePageModel extends ResponseBaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null if the response has no items.
         */
        private List<ItemsBeanX> items;

        public List<ItemsBeanX> getItems() {
            return items;
        }

        /**
         * One series. Its items field is a second list, made of single audio entries and not of
         * series.
         */
        public static class ItemsBeanX {

            private int audioListId;
            private String audioListTitle;
            private String avatar;
            /**
             * Price as a double, kept exactly as parsed.
             */
            private double audioListPrice;
            private List<ItemsBean> items;

            public int getAudioListId() {
                return audioListId;
            }

            public String getAudioListTitle() {
                return audioListTitle;
            }

            public String getAvatar() {
                return avatar;
            }

            public double getAudioListPrice() {
                return audioListPrice;
            }

            public List<ItemsBean> getItems() {
                return items;
            }

            public static class ItemsBean {

                private int audioId;
                private String audioTitle;
                private String audioUrl;
                /**
                 * Holds the hash from setUuid, or the raw value if the field was set in some other
                 * way.
                 */
                private String uuid;

                public int getAudioId() {
                    return audioId;
                }

                public String getAudioTitle() {
                    return audioTitle;
                }

                public String getAudioUrl() {
                    return audioUrl;
                }

                public String getUuid() {
                    return uuid;
                }

                /**
                 * Keeps the MD5 of the given value (the audio URL), as the player does.
                 */
                public void setUuid(String uuid) {
                    // Hashes every value it is given, so passing a value from getUuid back in
                    // hashes it a second time.
                    this.uuid = Md5Util.md5(uuid);
                }
            }
        }
    }
}
