/*
 * Response for question rows, with errMsg and a list of DataBean entries behind getters and
 * setters. Each DataBean holds the pupil and master sides of a question plus its price and play
 * count. Unlike the overhears model, some getters normalise their values. getPrice turns a missing
 * price into 0.0 and stores it. The int flags hasAnswered and isExpired are read back as booleans
 * that are true only when the stored value is exactly 1.
 */
package com.belderen.privateboard.me.model;

import com.belderen.privateboard.model.ResponseBaseModel;

import java.util.List;

public class FenDaQuestionsModel extends ResponseBaseModel {

    private String errMsg;

    /**
     * Stays null until setData assigns it, so callers check before iterating.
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

    public static class DataBean {
        private String answerId;
        private String requestTime;
        private String pupilUserId;
        private String masterUserId;
        private String pupilRealname;
        private String pupilAvatar;
        private String masterAvatar;
        private String question;
        /**
         * Stored as an int; getHasAnswered maps 1 to true and every other value, including the
         * default 0, to false.
         */
        private int hasAnswered;
        /**
         * Stored as an int; getIsExpired maps it to a boolean in the same way as hasAnswered.
         */
        private int isExpired;
        private int masterCount;
        private String masterRealname;
        private String fendaId;
        private String masterNickname;
        private int playedCount;
        /**
         * Boxed Double, null until set; getPrice replaces a null value.
         */
        private Double price;
        private String pupilNickname;

        public String getAnswerId() {
            return answerId;
        }

        public void setAnswerId(String answerId) {
            this.answerId = answerId;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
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

        public String getPupilUserId() {
            return pupilUserId;
        }

        public void setPupilUserId(String pupilUserId) {
            this.pupilUserId = pupilUserId;
        }

        public String getRequestTime() {
            return requestTime;
        }

        public void setRequestTime(String requestTime) {
            this.requestTime = requestTime;
        }

        public String getMasterUserId() {
            return masterUserId;
        }

        public void setMasterUserId(String masterUserId) {
            this.masterUserId = masterUserId;
        }

        public int getMasterCount() {
            return masterCount;
        }

        public void setMasterCount(int masterCount) {
            this.masterCount = masterCount;
        }

        public String getFendaId() {
            return fendaId;
        }

        public void setFendaId(String fendaId) {
            this.fendaId = fendaId;
        }

        public Double getPrice() {
            // The null check writes 0.0 back into the field, so the first call changes the bean
            // and later calls, including toString or serialization, see 0.0. For example, a row
            // without a price yields 0.0 on every call.
            if (price == null) {
                price = 0.0;
            }
            return price;
        }

        public void setPrice(Double price) {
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

        /**
         * Any value other than 1, such as 2 or -1, counts as not answered.
         */
        public boolean getHasAnswered() {
            if(hasAnswered==1){
                return true;
            }
            return false;
        }

        /**
         * The setter takes the raw int, while the getter returns the mapped boolean.
         */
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

        /**
         * Same mapping as getHasAnswered: only 1 gives true.
         */
        public boolean getIsExpired() {
            if(isExpired==1){
                return true;
            }
            return false;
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
    }
}
