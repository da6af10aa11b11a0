/*
 * Has the same shape as GetGroupInfoResponse but for a user: an int code plus a nested id,
 * nickname and avatar record, outside the ResponseBaseModel hierarchy.
 */
package com.belderen.privateboard.im.model;

/**
 * 融云用户信息接口的应答：code 为 200 时 result 是用户的 id、昵称和头像。
 */
public class GetUserInfoByIdResponse {

    private int code;
    /**
     * Null whenever no result was assigned, so check both code and nullness before reading it.
     */
    private ResultEntity result;

    public int getCode() {
        return code;
    }

    public ResultEntity getResult() {
        return result;
    }

    public static class ResultEntity {

        private String id;
        private String nickname;
        private String portraitUri;

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPortraitUri() {
            return portraitUri;
        }
    }
}
