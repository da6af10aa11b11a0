/*
 * Response for overheard answers, with errMsg and a list of DataBean rows exposed through plain
 * getters and setters rather than public fields. Each DataBean combines the question side (pupil
 * id, names, avatar, question text, request time) with the answer side (master id, names, titles,
 * avatar, answer id and text, length, price, play and thumbs-up counts). Flags such as canPlay and
 * isThumbsUp are stored as ints here, and price is a boxed Double that stays null until set.
 */
package com.belderen.privateboard.me.model;

import com.belderen.privateboard.model.ResponseBaseModel;

import java.util.List;

public class FenDaOverhearsModel extends ResponseBaseModel{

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

    /**
     * One overheard answer row; its accessors only get and set, with no conversion or defaults.
     */
    public static class DataBean {
        private String requestTime;
        private String masterNickname;
        private String fendaId;
        private int masterCount;
        private String masterRealname;
        private String pupilUserId;
        private String masterUserId;
        private String pupilRealname;
        private String pupilAvatar;
        private String masterAvatar;
        private String question;
        private String answerTime;
        private String answer;
        /**
         * Kept as an int rather than a boolean; callers must compare the value themselves.
         */
        private int canPlay;
        private int playedCount;
        private int thumbsUpCount;
        private String answerId;
        private String status;
        private int answerSeconds;
        /**
         * An int, while price below is a boxed Double, so the two prices cannot be mixed without
         * conversion.
         */
        private int overhearPrice;
        /**
         * Kept as an int like canPlay; getIsThumbsUp returns the raw number.
         */
        private int isThumbsUp;
        private String masterTitles;
        /**
         * Boxed, so getPrice can return null; unboxing that into a double throws
         * NullPointerException.
         */
        private Double price;
        private String pupilNickname;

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

        public int getOverhearPrice() {
            return overhearPrice;
        }

        public void setOverhearPrice(int overhearPrice) {
            this.overhearPrice = overhearPrice;
        }

        public String getAnswerTime() {
            return answerTime;
        }

        public void setAnswerTime(String answerTime) {
            this.answerTime = answerTime;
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

        /**
         * Returns the raw int with no boolean mapping, unlike the boolean getters in
         * FenDaQuestionsModel.
         */
        public int getCanPlay() {
            return canPlay;
        }

        public void setCanPlay(int canPlay) {
            this.canPlay = canPlay;
        }

        public int getAnswerSeconds() {
            return answerSeconds;
        }

        public void setAnswerSeconds(int answerSeconds) {
            this.answerSeconds = answerSeconds;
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

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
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

        /**
         * Returns the field as is, including null, whereas FenDaQuestionsModel.getPrice replaces
         * null with 0.0.
         */
        public Double getPrice() {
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

        public String getMasterRealname() {
            return masterRealname;
        }

        public void setMasterRealname(String masterRealname) {
            this.masterRealname = masterRealname;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Returns the stored int unchanged; a caller wanting a boolean must decide which values
         * count as true.
         */
        public int getIsThumbsUp() {
            return isThumbsUp;
        }

        public void setIsThumbsUp(int isThumbsUp) {
            this.isThumbsUp = isThumbsUp;
        }
    }
}
