/*
 * Adds a list of DataBean activities to the shared response fields. DataBean implements
 * Serializable, so an entry can be put into an Intent or Bundle whole. Its fields are all strings
 * or ints, which Java serialization writes directly.
 */
package com.belderen.privateboard.model;

import java.io.Serializable;
import java.util.List;

/**
 * 线下活动的一页；一项活动作为 Intent 参数交给网页页面打开和分享。
 */
public class OffLineListModel extends ResponseBaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * No serialVersionUID is declared, so Java computes one from the class shape; adding or
     * removing a field changes that value.
     */
    public static class DataBean implements Serializable {

        private int id;
        private String activityId;
        private String title;
        private String cover;
        private int enrollCount;
        private String status;
        private String insertTime;
        private String shareTitle;
        private String shareContent;
        private String shareCover;
        private String shareUrl;

        public int getId() {
            return id;
        }

        public String getActivityId() {
            return activityId;
        }

        /**
         * activityId and the four share fields have setters, while id, title, cover, enrollCount,
         * status and insertTime do not. Only those five values can change after the bean is built.
         */
        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }

        public int getEnrollCount() {
            return enrollCount;
        }

        public String getStatus() {
            return status;
        }

        public String getInsertTime() {
            return insertTime;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getShareContent() {
            return shareContent;
        }

        public void setShareContent(String shareContent) {
            this.shareContent = shareContent;
        }

        public String getShareCover() {
            return shareCover;
        }

        public void setShareCover(String shareCover) {
            this.shareCover = shareCover;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }
    }
}
