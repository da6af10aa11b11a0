/*
 * Holds the parsed result of an audio keyword search. The response carries data, and data holds
 * three lists: speakers (masters), series (audioList) and single audio tracks. Every field is only
 * read back through its getter, except the audio uuid, whose setter stores a hash of the value
 * instead of the value itself.
 */
package com.belderen.privateboard.audio.model;

import com.belderen.privateboard.model.ResponseBaseModel;
import com.belderen.privateboard.utils.Md5Util;

import java.io.Serializable;
import java.util.List;

/**
 * 听书关键字搜索结果：讲师、系列和单个音频三个列表；各列表可整体作为 Intent 参数传递。
 */
public class AudioFoundKeywordModel extends ResponseBaseModel {

    /**
     * Null when the response has no data; callers must check it before reading the lists.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Not Serializable itself; only the three element types are.
     */
    public static class DataBean {

        /**
         * Any of the three lists may be null if the response leaves it out.
         */
        private List<MastersBean> masters;
        private List<AudioListBean> audioList;
        private List<AudioBean> audio;

        public List<MastersBean> getMasters() {
            return masters;
        }

        public List<AudioListBean> getAudioList() {
            return audioList;
        }

        public List<AudioBean> getAudio() {
            return audio;
        }

        public static class MastersBean implements Serializable {

            private String userId;
            private String realname;
            private String avatar;
            private int count;

            public String getUserId() {
                return userId;
            }

            public String getRealname() {
                return realname;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getCount() {
                return count;
            }
        }

        public static class AudioListBean implements Serializable {

            private int audioListId;
            private String audioListTitle;
            private String audioListBanner;
            private int audioListCount;
            private int count;

            public int getAudioListId() {
                return audioListId;
            }

            public String getAudioListTitle() {
                return audioListTitle;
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
        }

        public static class AudioBean implements Serializable {

            private int audioId;
            private String audioTitle;
            private String audioDuration;
            private String audioUrl;
            /**
             * Holds whatever the last setUuid call stored; a value set in any other way stays as
             * it was received.
             */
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

            public String getUuid() {
                return uuid;
            }

            /**
             * Keeps the MD5 of the given value (the audio URL), as the player does.
             */
            public void setUuid(String uuid) {
                // Hashes every value it is given, so calling setUuid(getUuid()) hashes twice and
                // gives a different value.
                this.uuid = Md5Util.md5(uuid);
            }
        }
    }
}
