/*
 * Decodes one page of answers. data wraps the items list, and each item holds the question, the
 * asker's avatar and nickname, when it was answered and how often it was played.
 */
package com.belderen.privateboard.me.model;

import com.belderen.privateboard.model.ResponseBaseModel;

import java.util.List;

/**
 * 我回答过的分答，一页。
 */
public class FenDaAnswerModel extends ResponseBaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {

            private String answerId;
            private String question;
            private String pupilAvatar;
            private String pupilNickname;
            /**
             * Kept as the raw string from the server, so parse it before comparing or formatting.
             */
            private String answerTime;
            /**
             * A count that the reply omits stays 0, the int default.
             */
            private int playedCount;

            public String getAnswerId() {
                return answerId;
            }

            public String getQuestion() {
                return question;
            }

            public String getPupilAvatar() {
                return pupilAvatar;
            }

            public String getPupilNickname() {
                return pupilNickname;
            }

            public String getAnswerTime() {
                return answerTime;
            }

            public int getPlayedCount() {
                return playedCount;
            }
        }
    }
}
