/*
 * Holds a list response: an error message and a list of DataBean entries. Each entry is a flat
 * record of one asked question, with the asking and answering users' ids, names and avatars,
 * request and answer times, content, price, counters and status. Everything is plain getters and
 * setters with no checks or conversion, so values read back exactly as they were set. Times and
 * status stay strings and the flags stay ints; any parsing happens in the callers.
 */
package com.belderen.privateboard.wantAsk.model;

import com.belderen.privateboard.model.ResponseBaseModel;

import java.io.Serializable;
import java.util.List;

public class MyWantAskModel extends ResponseBaseModel implements Serializable {

    /**
     * Error text carried next to the data; null until setErrMsg is called.
     */
    private String errMsg;
    private List<DataBean> data;

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this model;
     * null until setData is called.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry of the list. The getters and setters come in a different order from the fields,
     * but each of the 22 fields has exactly one pair.
     */
    public static class DataBean {

        private String answerId;
        private String answerTime;
        private String content;
        private String fendaId;
        /**
         * The three flags are plain ints with no range check; an unset flag reads as 0.
         */
        private int hasAnswered;
        private int isExpired;
        private int isPublic;
        private String masterAvatar;
        private String masterNickname;
        private String masterRealname;
        private String pupilAvatar;
        private String pupilNickname;
        /**
         * Primitive double, so an unset price reads as 0.0, unlike the nullable Double used in
         * WantAskAudioDetailModel.
         */
        private double price;
        private String pupilRealname;
        private String masterUserId;
        private String pupilUserId;
        /**
         * Times are kept as the raw strings that were set; nothing here parses or compares them.
         */
        private String requestTime;
        private String masterTitles;
        private String status;
        /**
         * Counters start at 0 and change only through their setters.
         */
        private int thumbsUpCount;
        private int playedCount;
        /**
         * Stays null unless set; nothing here ties it to status.
         */
        private String refuseReason;

        public String getAnswerId() {
            return answerId;
        }

        public void setAnswerId(String answerId) {
            this.answerId = answerId;
        }

        public String getMasterTitles() {
            return masterTitles;
        }

        public void setMasterTitles(String masterTitles) {
            this.masterTitles = masterTitles;
        }

        public String getAnswerTime() {
            return answerTime;
        }

        public void setAnswerTime(String answerTime) {
            this.answerTime = answerTime;
        }

        public String getPupilAvatar() {
            return pupilAvatar;
        }

        public void setPupilAvatar(String pupilAvatar) {
            this.pupilAvatar = pupilAvatar;
        }

        public String getPupilRealname() {
            return pupilRealname;
        }

        public void setPupilRealname(String pupilRealname) {
            this.pupilRealname = pupilRealname;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPupilUserId() {
            return pupilUserId;
        }

        public void setPupilUserId(String pupilUserId) {
            this.pupilUserId = pupilUserId;
        }

        public String getMasterUserId() {
            return masterUserId;
        }

        public void setMasterUserId(String masterUserId) {
            this.masterUserId = masterUserId;
        }

        public String getRequestTime() {
            return requestTime;
        }

        public void setRequestTime(String requestTime) {
            this.requestTime = requestTime;
        }

        public int getThumbsUpCount() {
            return thumbsUpCount;
        }

        public void setThumbsUpCount(int thumbsUpCount) {
            this.thumbsUpCount = thumbsUpCount;
        }

        public String getFendaId() {
            return fendaId;
        }

        public void setFendaId(String fendaId) {
            this.fendaId = fendaId;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getMasterNickname() {
            return masterNickname;
        }

        public void setMasterNickname(String masterNickname) {
            this.masterNickname = masterNickname;
        }

        public int getPlayedCount() {
            return playedCount;
        }

        public void setPlayedCount(int playedCount) {
            this.playedCount = playedCount;
        }

        public int getIsPublic() {
            return isPublic;
        }

        public void setIsPublic(int isPublic) {
            this.isPublic = isPublic;
        }

        public int getHasAnswered() {
            return hasAnswered;
        }

        public void setHasAnswered(int hasAnswered) {
            this.hasAnswered = hasAnswered;
        }

        public String getMasterAvatar() {
            return masterAvatar;
        }

        public void setMasterAvatar(String masterAvatar) {
            this.masterAvatar = masterAvatar;
        }

        public String getPupilNickname() {
            return pupilNickname;
        }

        public void setPupilNickname(String pupilNickname) {
            this.pupilNickname = pupilNickname;
        }

        public int getIsExpired() {
            return isExpired;
        }

        public void setIsExpired(int isExpired) {
            this.isExpired = isExpired;
        }

        public String getMasterRealname() {
            return masterRealname;
        }

        public void setMasterRealname(String masterRealname) {
            this.masterRealname = masterRealname;
        }

        public String getRefuseReason() {
            return refuseReason;
        }

        public void setRefuseReason(String refuseReason) {
            this.refuseReason = refuseReason;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
