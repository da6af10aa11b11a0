/*
 * A stand-alone response shape with an int status code and a nested group record read through
 * getters; it does not extend ResponseBaseModel.
 */
package com.belderen.privateboard.im.model;

/**
 * 融云群信息接口的应答：code 为 200 时 result 是群的 id、名称和头像。
 */
public class GetGroupInfoResponse {

    /**
     * An int defaults to 0 when never assigned, so a missing code reads as 0 rather than 200.
     */
    private int code;
    private ResultEntity result;

    public int getCode() {
        return code;
    }

    public ResultEntity getResult() {
        return result;
    }

    public static class ResultEntity {

        private String id;
        private String name;
        private String portraitUri;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPortraitUri() {
            return portraitUri;
        }
    }
}
