/*
 * Holds the detail of one answered question: an error message plus a single DataBean. The DataBean
 * carries the question, the answer text and its length in seconds, both users' ids, names and
 * avatars, times, price, listen price and play count. Fields are set and read only through plain
 * getters and setters, with no checks.
 */
package com.belderen.privateboard.wantAsk.model;

import com.belderen.privateboard.model.ResponseBaseModel;

public class WantAskAudioDetailModel extends ResponseBaseModel {

    /**
     * Error text carried next to the data; null until setErrMsg is called.
     */
    private String errMsg;
    /**
     * A single record here, not a list as in MyWantAskModel; null until set.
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
     * Uses one name field per user instead of separate nickname and real-name fields.
     */
    public static class DataBean {

        private String answer;
        /**
         * Whole seconds as an int; reads 0 when unset.
         */
        private int answerSeconds;
        private String answerTime;
        private String fendaId;
        private String masterAvatar;
        private String masterName;
        private String masterUserId;
        /**
         * An int, so it cannot carry a fraction, while price is a Double.
         */
        private int overhearPrice;
        private int playedCount;
        /**
         * Boxed Double, so an unset price is null and callers must check it before unboxing; a
         * primitive would read 0.0.
         */
        private Double price;
        private String pupilAvatar;
        private String pupilName;
        private String pupilUserId;
        private String question;
        private String requestTime;

        public int getOverhearPrice() {
            return overhearPrice;
        }

        public void setOverhearPrice(int overhearPrice) {
            this.overhearPrice = overhearPrice;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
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

        public int getAnswerSeconds() {
            return answerSeconds;
        }

        public void setAnswerSeconds(int answerSeconds) {
            this.answerSeconds = answerSeconds;
        }

        public String getPupilName() {
            return pupilName;
        }

        public void setPupilName(String pupilName) {
            this.pupilName = pupilName;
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

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getFendaId() {
            return fendaId;
        }

        public void setFendaId(String fendaId) {
            this.fendaId = fendaId;
        }

        /**
         * May return null; assigning the result to a double then throws NullPointerException.
         */
        public Double getPrice() {
            return price;
        }

        public void setPrice(Double price) {
            this.price = price;
        }

        public int getPlayedCount() {
            return playedCount;
        }

        public void setPlayedCount(int playedCount) {
            this.playedCount = playedCount;
        }

        public String getMasterAvatar() {
            return masterAvatar;
        }

        public void setMasterAvatar(String masterAvatar) {
            this.masterAvatar = masterAvatar;
        }

        public String getMasterName() {
            return masterName;
        }

        public void setMasterName(String masterName) {
            this.masterName = masterName;
        }
    }
}
