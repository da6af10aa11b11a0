/*
 * Reply wrapper for the anchor status check; all three flags are strings, so callers compare text
 * such as "1" or "notApply" rather than numbers or booleans, and a flag missing from the reply is
 * null.
 */
package com.belderen.privateboard.live.model;

import com.belderen.privateboard.model.ResponseBaseModel;

/**
 * 当前用户的主播资格："1" 表示已实名认证、已被禁播；status 为 "notApply" 表示尚未申请。
 */
public class PusherDetailModel extends ResponseBaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String isAuthentication;
        private String isBan;
        private String status;

        public String getIsAuthentication() {
            return isAuthentication;
        }

        public String getIsBan() {
            return isBan;
        }

        public String getStatus() {
            return status;
        }
    }
}
