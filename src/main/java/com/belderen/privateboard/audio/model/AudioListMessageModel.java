/*
 * Holds one series with its price, purchase state, share text and the ordered audio entries that
 * make up its playlist. Reading goes from data to getItems to each ItemsBean. Only an entry's uuid
 * can be changed, and setUuid stores what Md5Util.md5 returns for its argument, not the argument
 * itself.
 */
package com.belderen.privateboard.audio.model;

import com.belderen.privateboard.model.ResponseBaseModel;
import com.belderen.privateboard.utils.Md5Util;

import java.util.List;

/**
 * 系列详情和它的音频列表（播放列表）。
 */
public class AudioListMessageModel extends ResponseBaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int audioListId;
        private String audioListTitle;
        private String audioListPic;
        private String audioListBanner;
        private int audioListCount;
        /**
         * Kept apart from audioListCount; nothing here relates the two, so don't treat one as the
         * other.
         */
        private int count;
        private double audioListPrice;
        private boolean isBuy;
        private String userId;
        private String shareTitle;
        private String shareUrl;
        private String shareDetails;
        /**
         * No initializer, so getItems returns null unless the list was filled; check before
         * iterating.
         */
        private List<ItemsBean> items;

        public int getAudioListId() {
            return audioListId;
        }

        public String getAudioListTitle() {
            return audioListTitle;
        }

        public String getAudioListPic() {
            return audioListPic;
        }

        public String getAudioListBanner() {
            return audioListBanner;
        }

        public int getAudioListCount() {
            return audioListCount;
        }

        public int getCount() {
            return count;
        }

        public double getAudioListPrice() {
            return audioListPrice;
        }

        /**
         * Named getIsBuy, not isBuy, so anything that looks the getter up by name must use this
         * spelling.
         */
        public boolean getIsBuy() {
            return isBuy;
        }

        public String getUserId() {
            return userId;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getShareDetails() {
            return shareDetails;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {

            private int audioId;
            private String audioTitle;
            /**
             * A String, not a number, so any arithmetic on durations needs parsing first.
             */
            private String audioDuration;
            private String audioUrl;
            /**
             * Each entry carries its own share fields besides the series-level ones above.
             */
            private String shareTitle;
            private String shareUrl;
            private String shareDetails;
            private String uuid;

            public int getAudioId() {
                return audioId;
            }

            public String getAudioTitle() {
                return audioTitle;
            }

            public String getAudioDuration() {
                return audioDuration;
            }

            public String getAudioUrl() {
                return audioUrl;
            }

            public String getShareTitle() {
                return shareTitle;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public String getShareDetails() {
                return shareDetails;
            }

            public String getUuid() {
                return uuid;
            }

            /**
             * Keeps the MD5 of the given value (the audio URL), as the player does.
             */
            public void setUuid(String uuid) {
                // Hashes whatever is passed, so passing a value that is already hashed hashes it
                // twice; getUuid returns the hashed form.
                this.uuid = Md5Util.md5(uuid);
            }
        }
    }
}
