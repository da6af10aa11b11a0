/*
 * Holds one page of paid question sessions decoded from the server's JSON. data wraps the items
 * list, and each item names both sides of the session and carries its text, three timestamps and a
 * status code. Every field is read-only except status, so only the JSON converter fills the rest.
 */
package com.belderen.privateboard.me.model;

import com.belderen.privateboard.model.ResponseBaseModel;

import java.util.List;

/**
 * 一页答疑（提问者 pupil 与导师 master 之间的付费私聊）；时间是毫秒数的字符串，status 如 REFUNDED、REFUSED、FINISHED、REMITTED。
 */
public class AnswerQuestionListModel extends ResponseBaseModel {

    /**
     * No default is set, so it stays null when the reply lacks a data object.
     */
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

            private String answeringId;
            private String pupilUserId;
            private String pupilNickname;
            private String pupilAvatar;
            private String masterUserId;
            private String masterNickname;
            private String masterAvatar;
            private String content;
            /**
             * The three times stay strings, and callers must parse them to numbers before any date
             * math or comparison.
             */
            private String requestTime;
            private String finishTime;
            private String expireTime;
            private String status;

            public String getAnsweringId() {
                return answeringId;
            }

            public String getPupilUserId() {
                return pupilUserId;
            }

            public String getPupilNickname() {
                return pupilNickname;
            }

            public String getPupilAvatar() {
                return pupilAvatar;
            }

            public String getMasterUserId() {
                return masterUserId;
            }

            public String getMasterNickname() {
                return masterNickname;
            }

            public String getMasterAvatar() {
                return masterAvatar;
            }

            public String getContent() {
                return content;
            }

            public String getRequestTime() {
                return requestTime;
            }

            public String getFinishTime() {
                return finishTime;
            }

            public String getExpireTime() {
                return expireTime;
            }

            public String getStatus() {
                return status;
            }

            /**
             * The only setter, letting a caller update one session's status in place after acting
             * on it, without reloading the page.
             */
            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
