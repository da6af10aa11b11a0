/*
 * Carries one page of offline activity search results under data.activity. Each entry holds its
 * own display fields plus four share fields, so sharing can use a title, text, cover and link that
 * differ from what the list shows.
 */
package com.belderen.privateboard.model;

import java.util.List;

/**
 * 搜索线下活动的结果，一页。
 */
public class SearchOfflineActivityModel extends ResponseBaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ActivityBean> activity;

        public List<ActivityBean> getActivity() {
            return activity;
        }

        public static class ActivityBean {

            private String activityId;
            private String title;
            private String cover;
            /**
             * Kept as the raw string from the response. Nothing here parses or formats it.
             */
            private String insertTime;
            /**
             * None of these fields has a setter, so an entry is fixed once it is filled.
             */
            private String shareTitle;
            private String shareContent;
            private String shareCover;
            private String shareUrl;

            public String getActivityId() {
                return activityId;
            }

            public String getTitle() {
                return title;
            }

            public String getCover() {
                return cover;
            }

            public String getInsertTime() {
                return insertTime;
            }

            public String getShareTitle() {
                return shareTitle;
            }

            public String getShareContent() {
                return shareContent;
            }

            public String getShareCover() {
                return shareCover;
            }

            public String getShareUrl() {
                return shareUrl;
            }
        }
    }
}
