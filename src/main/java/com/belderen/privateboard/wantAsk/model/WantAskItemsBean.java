/*
 * Holds one ask-and-answer entry as plain mutable fields, each read and written through a matching
 * getter and setter with no checks, so negative counts, nulls and empty strings are stored as
 * given. setUuid is the only setter that changes its input: it stores the result of Md5Util.md5
 * instead of the raw value. foldStatus starts at -1, while every other int field starts at the
 * Java default of 0. Times are kept as strings and are never parsed here.
 */
package com.belderen.privateboard.wantAsk.model;

import com.belderen.privateboard.utils.Md5Util;

public class WantAskItemsBean {

    private String answerId;
    private String masterTitles;
    /**
     * Kept as an int here, while AskRequest turns the overhear price it sends into a string.
     */
    private int overhearPrice;
    private String pupilAvatar;
    /**
     * Stored exactly as received, with no date parsing or format check, and the same holds for
     * requestTime.
     */
    private String answerTime;
    private String question;
    /**
     * An int rather than a boolean, so any value, not just 0 or 1, can be stored; it stays 0 until
     * set, as do isFendaExpert and isThumbsUp.
     */
    private int canPlay;
    private String type;
    /**
     * Uses the same int type as the answerSeconds that AnswerRequest and FirstAnswerRequest send,
     * so values copy across without conversion.
     */
    private int answerSeconds;
    private String pupilUserId;
    private String masterUserId;
    private String requestTime;
    private int masterCount;
    private String answer;
    private int thumbsUpCount;
    /**
     * A string id separate from answerId; UpdatePlayCountRequest carries a fendaId of the same
     * type.
     */
    private String fendaId;
    private int commendFendaSort;
    private int playedCount;
    private int isFendaExpert;
    private String masterAvatar;
    private String fendaClassify;
    private int isThumbsUp;
    private String pupilNickname;
    private String pupilRealname;
    private String masterNickname;
    private String masterRealname;
    /**
     * Holds the digest produced by setUuid, not the value the caller passed in.
     */
    private String uuid;
    /**
     * Starts at 0, which looks the same as an explicit setTextLines(0).
     */
    private int textLines;
    /**
     * The -1 start value tells a bean whose fold state was never assigned apart from one set to 0
     * or any other value; any setFoldStatus call replaces it.
     */
    private int foldStatus = -1;

    public int getFoldStatus() {
        return foldStatus;
    }

    public void setFoldStatus(int foldStatus) {
        this.foldStatus = foldStatus;
    }

    public int getTextLines() {
        return textLines;
    }

    public void setTextLines(int textLines) {
        this.textLines = textLines;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Hashes before storing, so after setUuid(x) the getter returns Md5Util.md5(x), not x. Copying
     * a uuid between beans with b.setUuid(a.getUuid()) therefore hashes a second time, and b ends
     * up with Md5Util.md5(Md5Util.md5(x)).
     */
    public void setUuid(String uuid) {
        this.uuid = Md5Util.md5(uuid);
    }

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

    public String getPupilAvatar() {
        return pupilAvatar;
    }

    public void setPupilAvatar(String pupilAvatar) {
        this.pupilAvatar = pupilAvatar;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public int getCommendFendaSort() {
        return commendFendaSort;
    }

    public void setCommendFendaSort(int commendFendaSort) {
        this.commendFendaSort = commendFendaSort;
    }

    public int getPlayedCount() {
        return playedCount;
    }

    public void setPlayedCount(int playedCount) {
        this.playedCount = playedCount;
    }

    public int getIsFendaExpert() {
        return isFendaExpert;
    }

    public void setIsFendaExpert(int isFendaExpert) {
        this.isFendaExpert = isFendaExpert;
    }

    public String getMasterAvatar() {
        return masterAvatar;
    }

    public void setMasterAvatar(String masterAvatar) {
        this.masterAvatar = masterAvatar;
    }

    public String getFendaClassify() {
        return fendaClassify;
    }

    public void setFendaClassify(String fendaClassify) {
        this.fendaClassify = fendaClassify;
    }

    public int getIsThumbsUp() {
        return isThumbsUp;
    }

    public void setIsThumbsUp(int isThumbsUp) {
        this.isThumbsUp = isThumbsUp;
    }

    public String getPupilNickname() {
        return pupilNickname;
    }

    public void setPupilNickname(String pupilNickname) {
        this.pupilNickname = pupilNickname;
    }

    public String getPupilRealname() {
        return pupilRealname;
    }

    public void setPupilRealname(String pupilRealname) {
        this.pupilRealname = pupilRealname;
    }

    public String getMasterNickname() {
        return masterNickname;
    }

    public void setMasterNickname(String masterNickname) {
        this.masterNickname = masterNickname;
    }

    public String getMasterRealname() {
        return masterRealname;
    }

    public void setMasterRealname(String masterRealname) {
        this.masterRealname = masterRealname;
    }
}
