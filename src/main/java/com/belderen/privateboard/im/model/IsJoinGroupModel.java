/*
 * Wraps a single string flag for group membership.
 */
package com.belderen.privateboard.im.model;

import com.belderen.privateboard.model.ResponseBaseModel;

/**
 * 当前用户是否在群里："true" 或 "false"。
 */
public class IsJoinGroupModel extends ResponseBaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A String, not a boolean, so callers compare text; it is null when unassigned.
         */
        private String isJoinGroup;

        public String getIsJoinGroup() {
            return isJoinGroup;
        }
    }
}
