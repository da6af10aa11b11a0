/*
 * Holds suggested groups with the same fields as a GroupListModel entry, minus the owner id.
 */
package com.belderen.privateboard.im.model;

import com.belderen.privateboard.model.ResponseBaseModel;

import java.util.List;

/**
 * 随机推荐的群。
 */
public class RecommendGroupsModel extends ResponseBaseModel {

    /**
     * Null until assigned; getData returns the stored list itself.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String groupId;
        private String title;
        private String headImg;
        private String intro;
        /**
         * A free String, not checked here against any set of group types.
         */
        private String type;

        public String getGroupId() {
            return groupId;
        }

        public String getTitle() {
            return title;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getIntro() {
            return intro;
        }

        public String getType() {
            return type;
        }
    }
}
