/*
 * Models the response of the audio details call: a base response with an error message and a data
 * section. The data section holds three nested beans: one for an audio list, one for a single
 * audio and one for a user. The beans are plain holders, filled through setters and read through
 * getters, and they share no state. Two ids in the audio bean are boxed so that a missing value
 * can be told apart, and their getters turn null into -1. The audio bean's uuid setter stores the
 * result of Md5Util.md5 applied to its argument, not the argument itself.
 */
package com.belderen.privateboard.audio.model;

import com.belderen.privateboard.model.ResponseBaseModel;
import com.belderen.privateboard.utils.Md5Util;

/**
 * Adds errMsg and data to whatever ResponseBaseModel defines; both start null and change only
 * through their setters.
 */
public class AudioDetailsModel extends ResponseBaseModel {

    /**
     * Null until setErrMsg is called; the getter returns it as stored, with no default text.
     */
    private String errMsg;
    /**
     * Null until setData is called, so a chain such as getData().getAudio() throws
     * NullPointerException on a response with no data section.
     */
    private DataBean data;

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each of the three sections is set on its own and none is created by default, so any of them
     * may be null even when data itself is present.
     */
    public static class DataBean {

        private AudioListBean audioList;
        private AudioBean audio;
        private UserBean user;

        public AudioListBean getAudioList() {
            return audioList;
        }

        public void setAudioList(AudioListBean audioList) {
            this.audioList = audioList;
        }

        public AudioBean getAudio() {
            return audio;
        }

        public void setAudio(AudioBean audio) {
            this.audio = audio;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * Holds the fields of an audio list. Numeric fields are primitives, so a value that was
         * never set reads as 0 (0.0 for the price) rather than null, unlike the boxed ids in
         * AudioBean.
         */
        public static class AudioListBean {

            /**
             * An unset id reads 0, since int has no null; AudioBean.audioListId uses the same name
             * and type.
             */
            private int audioListId;
            private String audioListTitle;
            private int audioListCount;
            private String audioListPic;
            private String audioListBanner;
            private String mender;
            private String shareTitle;
            private String shareUrl;
            private String shareDetails;
            /**
             * Five separate detail strings rather than a list; each has its own getter and setter,
             * and an unset one stays null.
             */
            private String audioListDetails1;
            private String audioListDetails2;
            private String audioListDetails3;
            private String audioListDetails4;
            private String audioListDetails5;
            /**
             * Timestamps are kept as raw strings; no parsing or validation happens here.
             */
            private String updateTime;
            private String insertTime;
            /**
             * Plain int flags with no interpretation in this class; unset, they read 0.
             */
            private int del;
            private int recommend;
            private String userId;
            /**
             * A second counter kept apart from audioListCount; no code here ties the two together,
             * so setting one leaves the other unchanged.
             */
            private int count;
            /**
             * Stored as a double, so decimal amounts are kept as the nearest binary value;
             * arithmetic such as 0.1 + 0.2 gives 0.30000000000000004.
             */
            private double audioListPrice;

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            /**
             * Reads isBuy, which is declared further down; a method body may use a field declared
             * later in the class.
             */
            public int getIsBuy() {
                return isBuy;
            }

            public void setIsBuy(int isBuy) {
                this.isBuy = isBuy;
            }

            /**
             * Primitive int, so an unset value reads 0 and cannot be told apart from an explicit
             * 0.
             */
            private int isBuy;

            /**
             * Returns the stored value unchanged; no rounding or currency handling is done here.
             */
            public double getAudioListPrice() {
                return audioListPrice;
            }

            public void setAudioListPrice(double audioListPrice) {
                this.audioListPrice = audioListPrice;
            }

            public String getAudioListDetails4() {
                return audioListDetails4;
            }

            public void setAudioListDetails4(String audioListDetails4) {
                this.audioListDetails4 = audioListDetails4;
            }

            public String getShareDetails() {
                return shareDetails;
            }

            public void setShareDetails(String shareDetails) {
                this.shareDetails = shareDetails;
            }

            public String getAudioListDetails5() {
                return audioListDetails5;
            }

            public void setAudioListDetails5(String audioListDetails5) {
                this.audioListDetails5 = audioListDetails5;
            }

            public String getAudioListDetails2() {
                return audioListDetails2;
            }

            public void setAudioListDetails2(String audioListDetails2) {
                this.audioListDetails2 = audioListDetails2;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public int getDel() {
                return del;
            }

            public void setDel(int del) {
                this.del = del;
            }

            public int getRecommend() {
                return recommend;
            }

            public void setRecommend(int recommend) {
                this.recommend = recommend;
            }

            public String getAudioListDetails3() {
                return audioListDetails3;
            }

            public void setAudioListDetails3(String audioListDetails3) {
                this.audioListDetails3 = audioListDetails3;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getAudioListDetails1() {
                return audioListDetails1;
            }

            public void setAudioListDetails1(String audioListDetails1) {
                this.audioListDetails1 = audioListDetails1;
            }

            public String getInsertTime() {
                return insertTime;
            }

            public void setInsertTime(String insertTime) {
                this.insertTime = insertTime;
            }

            public String getShareTitle() {
                return shareTitle;
            }

            public void setShareTitle(String shareTitle) {
                this.shareTitle = shareTitle;
            }

            public String getAudioListTitle() {
                return audioListTitle;
            }

            public void setAudioListTitle(String audioListTitle) {
                this.audioListTitle = audioListTitle;
            }

            public String getAudioListBanner() {
                return audioListBanner;
            }

            public void setAudioListBanner(String audioListBanner) {
                this.audioListBanner = audioListBanner;
            }

            public String getMender() {
                return mender;
            }

            public void setMender(String mender) {
                this.mender = mender;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }

            public String getAudioListPic() {
                return audioListPic;
            }

            public void setAudioListPic(String audioListPic) {
                this.audioListPic = audioListPic;
            }

            public int getAudioListId() {
                return audioListId;
            }

            public void setAudioListId(int audioListId) {
                this.audioListId = audioListId;
            }

            public int getAudioListCount() {
                return audioListCount;
            }

            public void setAudioListCount(int audioListCount) {
                this.audioListCount = audioListCount;
            }

            /**
             * Prints the fields in an order that differs from their declaration and leaves out
             * count, so two beans that differ only in count print the same text.
             */
            @Override
            public String toString() {
                return "AudioListBean{" +
                        "isBuy=" + isBuy +
                        ", audioListPrice=" + audioListPrice +
                        ", audioListDetails4='" + audioListDetails4 + '\'' +
                        ", shareDetails='" + shareDetails + '\'' +
                        ", audioListDetails5='" + audioListDetails5 + '\'' +
                        ", audioListDetails2='" + audioListDetails2 + '\'' +
                        ", updateTime='" + updateTime + '\'' +
                        ", del=" + del +
                        ", recommend=" + recommend +
                        ", audioListDetails3='" + audioListDetails3 + '\'' +
                        ", userId='" + userId + '\'' +
                        ", audioListDetails1='" + audioListDetails1 + '\'' +
                        ", insertTime='" + insertTime + '\'' +
                        ", shareTitle='" + shareTitle + '\'' +
                        ", audioListTitle='" + audioListTitle + '\'' +
                        ", audioListBanner='" + audioListBanner + '\'' +
                        ", mender='" + mender + '\'' +
                        ", shareUrl='" + shareUrl + '\'' +
                        ", audioListPic='" + audioListPic + '\'' +
                        ", audioListId=" + audioListId +
                        ", audioListCount=" + audioListCount +
                        '}';
            }
        }

        /**
         * Holds one audio item. houseId and fabulousId are Integer so that null can mean absent,
         * and their getters return int with null mapped to -1. audioId and audioListId are
         * primitives that default to 0 instead.
         */
        public static class AudioBean {

            private Integer houseId;
            private int audioId;
            /**
             * Written only by setUuid within this class, so it holds the Md5Util.md5 result rather
             * than the value that was passed in.
             */
            private String uuid;

            /**
             * Returning int forces unboxing, so the null check must come first. After
             * setHouseId(null) this returns -1, and after setHouseId(12) it returns 12. A stored
             * -1 and a missing value give the same result.
             */
            public int getHouseId() {
                return houseId==null?-1:houseId;
            }

            /**
             * Accepts null, which is how the value returns to the absent state that the getter
             * reports as -1.
             */
            public void setHouseId(Integer houseId) {
                this.houseId = houseId;
            }

            public int getAudioId() {
                return audioId;
            }

            public void setAudioId(int audioId) {
                this.audioId = audioId;
            }

            /**
             * Several field names repeat those in AudioListBean, such as shareTitle, shareUrl and
             * mender; each bean keeps its own copy, and nothing copies values between them.
             */
            public String getShareDetails() {
                return shareDetails;
            }

            public void setShareDetails(String shareDetails) {
                this.shareDetails = shareDetails;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public int getDel() {
                return del;
            }

            public void setDel(int del) {
                this.del = del;
            }

            public String getAudioDetails3() {
                return audioDetails3;
            }

            public void setAudioDetails3(String audioDetails3) {
                this.audioDetails3 = audioDetails3;
            }

            public String getInsertTime() {
                return insertTime;
            }

            public void setInsertTime(String insertTime) {
                this.insertTime = insertTime;
            }

            public String getAudioDetails2() {
                return audioDetails2;
            }

            public void setAudioDetails2(String audioDetails2) {
                this.audioDetails2 = audioDetails2;
            }

            public int getFabulousId() {
                // Same null-to-minus-one mapping as getHouseId: setFabulousId(null) makes this
                // return -1, and setFabulousId(7) makes it return 7.
                return fabulousId==null?-1:fabulousId;
            }

            public void setFabulousId(Integer fabulousId) {
                this.fabulousId = fabulousId;
            }

            public String getAudioUrl() {
                return audioUrl;
            }

            public void setAudioUrl(String audioUrl) {
                this.audioUrl = audioUrl;
            }

            public String getAudioDetails1() {
                return audioDetails1;
            }

            public void setAudioDetails1(String audioDetails1) {
                this.audioDetails1 = audioDetails1;
            }

            public String getShareTitle() {
                return shareTitle;
            }

            public void setShareTitle(String shareTitle) {
                this.shareTitle = shareTitle;
            }

            public String getMender() {
                return mender;
            }

            public void setMender(String mender) {
                this.mender = mender;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }

            public String getAudioTitle() {
                return audioTitle;
            }

            public void setAudioTitle(String audioTitle) {
                this.audioTitle = audioTitle;
            }

            public String getAudioDuration() {
                return audioDuration;
            }

            public void setAudioDuration(String audioDuration) {
                this.audioDuration = audioDuration;
            }

            public int getFabulousCount() {
                return fabulousCount;
            }

            public void setFabulousCount(int fabulousCount) {
                this.fabulousCount = fabulousCount;
            }

            public String getAudioDetails5() {
                return audioDetails5;
            }

            public void setAudioDetails5(String audioDetails5) {
                this.audioDetails5 = audioDetails5;
            }

            public int getAudioListId() {
                return audioListId;
            }

            public void setAudioListId(int audioListId) {
                this.audioListId = audioListId;
            }

            public String getAudioDetails4() {
                return audioDetails4;
            }

            public void setAudioDetails4(String audioDetails4) {
                this.audioDetails4 = audioDetails4;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getUuid() {
                return uuid;
            }

            // Stores the hashed form of the given value, not the raw value
            public void setUuid(String uuid) {
                // Each call transforms its argument, so passing getUuid() back into setUuid
                // applies Md5Util.md5 a second time instead of keeping the stored value.
                this.uuid = Md5Util.md5(uuid);
            }

            /**
             * These fields are declared after the accessors that use them, which Java permits for
             * instance fields read inside method bodies.
             */
            private String audioDetails1;
            private String audioDetails2;
            private String audioDetails3;
            private String audioDetails4;
            private String audioDetails5;
            private String mender;
            private String shareTitle;
            private String shareUrl;
            private String audioUrl;
            private String shareDetails;
            private String updateTime;
            private String insertTime;
            private int del;
            private String audioTitle;
            private int audioListId;
            /**
             * status is a string while del is an int; neither is checked against a set of allowed
             * values here.
             */
            private String status;
            /**
             * The duration is kept as text exactly as set; nothing here converts it to a number.
             */
            private String audioDuration;
            private Integer fabulousId;
            /**
             * Counter kept apart from fabulousId; setting the id does not change the count, and an
             * unset count reads 0.
             */
            private int fabulousCount;

            /**
             * Prints houseId and fabulousId straight from the fields, so an absent value shows as
             * null here while the getters return -1; uuid shows its stored, transformed value.
             */
            @Override
            public String toString() {
                return "AudioBean{" +
                        "houseId=" + houseId +
                        ", audioId=" + audioId +
                        ", shareDetails='" + shareDetails + '\'' +
                        ", updateTime='" + updateTime + '\'' +
                        ", del=" + del +
                        ", audioDetails3='" + audioDetails3 + '\'' +
                        ", insertTime='" + insertTime + '\'' +
                        ", audioDetails2='" + audioDetails2 + '\'' +
                        ", fabulousId=" + fabulousId +
                        ", audioUrl='" + audioUrl + '\'' +
                        ", audioDetails1='" + audioDetails1 + '\'' +
                        ", shareTitle='" + shareTitle + '\'' +
                        ", mender='" + mender + '\'' +
                        ", shareUrl='" + shareUrl + '\'' +
                        ", audioTitle='" + audioTitle + '\'' +
                        ", audioDuration='" + audioDuration + '\'' +
                        ", fabulousCount=" + fabulousCount +
                        ", audioDetails5='" + audioDetails5 + '\'' +
                        ", audioListId=" + audioListId +
                        ", audioDetails4='" + audioDetails4 + '\'' +
                        ", status='" + status + '\'' +
                        ", uuid='" + uuid + '\'' +
                        '}';
            }
        }

        /**
         * Holds a user's avatar, id and name as plain strings, each null until set.
         */
        public static class UserBean {

            private String avatar;
            private String userId;
            private String realname;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            /**
             * Quotes each string field, so a null field prints as the word null inside the quotes,
             * for example avatar='null'.
             */
            @Override
            public String toString() {
                return "UserBean{" +
                        "avatar='" + avatar + '\'' +
                        ", userId='" + userId + '\'' +
                        ", realname='" + realname + '\'' +
                        '}';
            }
        }
    }
}
