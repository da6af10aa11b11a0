/*
 * Holds everything the tutor home page shows: profile text, the second-level categories the tutor
 * covers, the answer price, the intro video and speech audio, and whether the current user follows
 * the tutor. Unlike the list beans, DataBean has no setters for isFavor or favoriteId, so follow
 * state here is read-only. uuid is the one derived field.
 */
package com.belderen.privateboard.tutorExpert.model;

import com.belderen.privateboard.model.ResponseBaseModel;
import com.belderen.privateboard.utils.Md5Util;

import java.util.List;

/**
 * 导师主页：资料、擅长的分类、答疑价格、介绍视频和语音，以及当前用户是否关注。
 */
public class TutorDetailModel extends ResponseBaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String avatar;
        private String nickname;
        private String titles;
        private String introduction;
        private String goodAnswerQuestion;
        private double price;
        private String mp4Intro;
        private String mp4Thumbnail;
        private String mp3Speak;
        /**
         * mp3Time is a String, so any arithmetic on the audio length needs parsing first.
         */
        private String mp3Time;
        private int isFavor;
        private int favoriteId;
        private List<TutorClassifyBean> tutorClassify;
        /**
         * Stays null until setUuid is called; nothing else in the class writes it.
         */
        private String uuid;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getTitles() {
            return titles;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getGoodAnswerQuestion() {
            return goodAnswerQuestion;
        }

        public double getPrice() {
            return price;
        }

        public String getMp4Intro() {
            return mp4Intro;
        }

        public String getMp4Thumbnail() {
            return mp4Thumbnail;
        }

        public String getMp3Speak() {
            return mp3Speak;
        }

        public String getMp3Time() {
            return mp3Time;
        }

        public int getIsFavor() {
            return isFavor;
        }

        public int getFavoriteId() {
            return favoriteId;
        }

        public List<TutorClassifyBean> getTutorClassify() {
            return tutorClassify;
        }

        public String getUuid() {
            return uuid;
        }

        /**
         * Keeps the MD5 of the given value (the speech URL), as the audio service does.
         */
        public void setUuid(String uuid) {
            // The argument is hashed before it is stored, so getUuid never returns the raw value,
            // and calling setUuid again hashes the new argument rather than the stored hash.
            this.uuid = Md5Util.md5(uuid);
        }

        /**
         * Only the second-level category name is kept for each entry.
         */
        public static class TutorClassifyBean {

            private String secondClassifyName;

            public String getSecondClassifyName() {
                return secondClassifyName;
            }
        }
    }
}
