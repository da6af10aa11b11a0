/*
 * Holds the detail of one asked question: an error message and one DataBean. The DataBean carries
 * both users' ids, names and avatars, the question, request time, status and public flag, plus an
 * optional recommended question in RecommendBean and a list of WantAskItemsBean entries.
 * RecommendBean repeats most of the user and question fields and adds titles and a play count, but
 * has no answer id, public flag, status or items. All members are plain getters and setters over
 * the stored values, with no checks, copies or conversion.
 */
package com.belderen.privateboard.wantAsk.model;

import com.belderen.privateboard.model.ResponseBaseModel;

import java.util.List;

public class WantAskDetailModel extends ResponseBaseModel {

    /**
     * Error text carried next to the data; null until setErrMsg is called.
     */
    private String errMsg;
    /**
     * A single DataBean; null until setData is called, so callers must check it before reading.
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
     * Each of its 17 fields has one getter and one setter, listed in a different order from the
     * fields.
     */
    public static class DataBean {

        private String answerId;
        private String fendaId;
        /**
         * Plain int flag with no range check; reads 0 when unset.
         */
        private int isPublic;
        private String masterAvatar;
        private String masterNickname;
        private String masterRealname;
        private String pupilAvatar;
        private String pupilNickname;
        private String pupilRealname;
        private String masterUserId;
        private String pupilUserId;
        private String question;
        /**
         * Count held as an int; reads 0 when unset.
         */
        private int masterCount;
        private String requestTime;
        /**
         * A separate nested record, not a copy of this DataBean; null when no recommendation was
         * set.
         */
        private RecommendBean recommend;
        /**
         * Kept as the raw string that was set; nothing here checks its value.
         */
        private String status;
        /**
         * WantAskItemsBean is not nested here, so it resolves from this package.
         */
        private List<WantAskItemsBean> items;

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

        /**
         * Returns the stored RecommendBean itself, so edits to it change this model.
         */
        public RecommendBean getRecommend() {
            return recommend;
        }

        public void setRecommend(RecommendBean recommend) {
            this.recommend = recommend;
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

        public int getIsPublic() {
            return isPublic;
        }

        public void setIsPublic(int isPublic) {
            this.isPublic = isPublic;
        }

        public String getMasterAvatar() {
            return masterAvatar;
        }

        public void setMasterAvatar(String masterAvatar) {
            this.masterAvatar = masterAvatar;
        }


        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Returns the stored list itself, not a copy; null until setItems is called.
         */
        public List<WantAskItemsBean> getItems() {
            return items;
        }

        /**
         * Stores the caller's list as is, so later changes to that list show through getItems.
         */
        public void setItems(List<WantAskItemsBean> items) {
            this.items = items;
        }

        /**
         * Each of its 14 fields has one getter and one setter; it shares field names with DataBean
         * but is filled independently.
         */
        public static class RecommendBean {

            private String fendaId;
            private String masterAvatar;
            private String masterNickname;
            private String masterRealname;
            private String pupilAvatar;
            private String pupilNickname;
            private String pupilRealname;
            private String masterUserId;
            private String pupilUserId;
            private int masterCount;
            /**
             * Titles arrive as one string; nothing here splits them.
             */
            private String masterTitles;
            private String question;
            /**
             * Time kept as the raw string that was set.
             */
            private String requestTime;
            /**
             * Play counter, 0 when unset; DataBean itself has no such field.
             */
            private int playedCount;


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

            public String getMasterTitles() {
                return masterTitles;
            }

            public void setMasterTitles(String masterTitles) {
                this.masterTitles = masterTitles;
            }

            public int getMasterCount() {
                return masterCount;
            }

            public void setMasterCount(int masterCount) {
                this.masterCount = masterCount;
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

            public String getFendaId() {
                return fendaId;
            }

            public void setFendaId(String fendaId) {
                this.fendaId = fendaId;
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

            public String getPupilUserId() {
                return pupilUserId;
            }

            public void setPupilUserId(String pupilUserId) {
                this.pupilUserId = pupilUserId;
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

    }
}
