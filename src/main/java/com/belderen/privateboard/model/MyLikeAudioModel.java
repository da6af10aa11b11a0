/*
 * Maps a response listing audio entries with the same fields as AttentionAudioListModel.DataBean
 * except uuid. It adds errMsg and a data list to the inherited rstCde and msg. Every getter and
 * setter here reads or writes its field directly, with no conversion or default.
 */
package com.belderen.privateboard.model;

import java.util.List;

public class MyLikeAudioModel extends ResponseBaseModel {

    private String errMsg;
    /**
     * Null until setData runs. setData keeps the reference it is given, so later edits to that
     * list are visible through getData.
     */
    private List<DataBean> data;

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One audio entry. audioId, del and audioListId are ints that default to 0, and the other
     * fifteen fields are Strings that default to null.
     */
    public static class DataBean {
        private int audioId;
        private String shareDetails;
        /**
         * updateTime and insertTime are Strings, so their format depends entirely on the value
         * supplied.
         */
        private String updateTime;
        private int del;
        private String audioDetails3;
        private String insertTime;
        private String audioDetails2;
        private String audioUrl;
        /**
         * audioDetails1 to audioDetails5 are five independent Strings with plain accessors;
         * nothing here combines, orders or checks them.
         */
        private String audioDetails1;
        private String shareTitle;
        private String mender;
        private String shareUrl;
        private String audioTitle;
        /**
         * Held as a String, so turning it into seconds or any other number is left to the caller,
         * including the null case.
         */
        private String audioDuration;
        private String audioDetails5;
        private int audioListId;
        /**
         * Unlike AttentionAudioListModel, setUuid has no counterpart here, so no field in this
         * class goes through Md5Util.
         */
        private String audioDetails4;
        private String status;

        public int getAudioId() {
            return audioId;
        }

        public void setAudioId(int audioId) {
            this.audioId = audioId;
        }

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
    }
}
