/*
 * Response model whose data holds a list of FendaBean entries, each carrying a question text, ids
 * and nicknames for a pupil and a master, the master's avatar, an isPublic value, answerSeconds
 * and a _version_ number. The top level adds errMsg beside whatever ResponseBaseModel carries. All
 * state is plain fields reached through getters and setters, and nothing is computed or checked,
 * so each value is exactly what was last set.
 */
package com.belderen.privateboard.model;

import java.util.List;

public class SearchWantAskModel extends ResponseBaseModel {

    /**
     * Null until setData is called, so readers of getData must handle a missing data block.
     */
    private DataBean data;

    /**
     * errMsg : null
     */

    private String errMsg;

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

    public static class DataBean {
        /**
         * setFenda stores the list it is given without copying it; the field is null when never
         * set and may also be empty.
         */
        private List<FendaBean> fenda;

        public List<FendaBean> getFenda() {
            return fenda;
        }

        public void setFenda(List<FendaBean> fenda) {
            this.fenda = fenda;
        }

        public static class FendaBean {

            /**
             * Every field starts as null or 0, and no setter checks or trims its input.
             */
            private String answerId;
            private String pupilUserId;
            private String fendaId;
            /**
             * Kept as an int rather than a boolean, so any number can arrive; an unset value stays
             * 0.
             */
            private int isPublic;
            private String masterAvatar;
            private String masterNickname;
            private String pupilNickname;
            private String question;
            /**
             * Plain int that defaults to 0 when never set, which cannot be told apart from a
             * recorded zero.
             */
            private int answerSeconds;
            private String masterUserId;
            /**
             * Long rather than int, and its leading and trailing underscores carry into the
             * accessor names get_version_ and set_version_.
             */
            private long _version_;

            public String getAnswerId() {
                return answerId;
            }

            public void setAnswerId(String answerId) {
                this.answerId = answerId;
            }

            public String getPupilUserId() {
                return pupilUserId;
            }

            public void setPupilUserId(String pupilUserId) {
                this.pupilUserId = pupilUserId;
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

            public String getPupilNickname() {
                return pupilNickname;
            }

            public void setPupilNickname(String pupilNickname) {
                this.pupilNickname = pupilNickname;
            }

            public String getQuestion() {
                return question;
            }

            public void setQuestion(String question) {
                this.question = question;
            }

            public int getAnswerSeconds() {
                return answerSeconds;
            }

            public void setAnswerSeconds(int answerSeconds) {
                this.answerSeconds = answerSeconds;
            }

            public String getMasterUserId() {
                return masterUserId;
            }

            public void setMasterUserId(String masterUserId) {
                this.masterUserId = masterUserId;
            }

            public String getMasterNickname() {
                return masterNickname;
            }

            public void setMasterNickname(String masterNickname) {
                this.masterNickname = masterNickname;
            }

            public long get_version_() {
                return _version_;
            }

            public void set_version_(long _version_) {
                this._version_ = _version_;
            }
        }
    }
}
