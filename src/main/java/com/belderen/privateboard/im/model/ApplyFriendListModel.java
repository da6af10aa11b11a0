/*
 * Holds a parsed list of friend requests. Each entry carries the requester's id, name, display
 * name, avatar URI and a status string. Values only come out through getters, and nothing here
 * checks or converts them.
 */
package com.belderen.privateboard.im.model;

import com.belderen.privateboard.model.ResponseBaseModel;

import java.util.List;

/**
 * 好友申请列表；status 为 "11" 表示待处理。
 */
public class ApplyFriendListModel extends ResponseBaseModel {

    /**
     * Stays null until assigned, and getData returns this same list, not a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String userId;
        private String name;
        private String displayName;
        private String portraitUri;
        private String status;

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getPortraitUri() {
            return portraitUri;
        }

        public String getStatus() {
            return status;
        }
    }
}
