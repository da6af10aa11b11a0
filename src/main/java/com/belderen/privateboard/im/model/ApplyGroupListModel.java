/*
 * Holds a parsed list of join-group requests, read out through getters only.
 */
package com.belderen.privateboard.im.model;

import com.belderen.privateboard.model.ResponseBaseModel;

import java.util.List;

/**
 * 入群申请列表：申请人和所申请的群。
 */
public class ApplyGroupListModel extends ResponseBaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Each entry mixes person fields (userId, name, portraitUri) with group fields (groupId,
     * title), so one row describes one request by one user for one group.
     */
    public static class DataBean {

        private String userId;
        private String name;
        private String portraitUri;
        private String groupId;
        private String title;

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getPortraitUri() {
            return portraitUri;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getTitle() {
            return title;
        }
    }
}
