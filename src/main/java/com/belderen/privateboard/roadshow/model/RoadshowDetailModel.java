/*
 * Carries one roadshow's full detail under data. This covers who posted it, the company and
 * classification, the type, the view count, a set of activity fields, project and area fields,
 * media links and the tab list. All three types share this one class, so fields that do not apply
 * to the current type stay null or 0. Only isFavor and each tab's selected flag can change after
 * loading, through their setters.
 */
package com.belderen.privateboard.roadshow.model;

import com.belderen.privateboard.model.ResponseBaseModel;

import java.util.List;

/**
 * 路演详情；type 区分招商活动（activity）、场地（site）和项目（project），items 是详情页的标签页。
 */
public class RoadshowDetailModel extends ResponseBaseModel {

    /**
     * Null unless it is filled reflectively, so check it before reading any detail.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String showId;
        private String userId;
        private String name;
        private String companyName;
        private String smallClassify;
        private String type;
        private String site;
        private String industry;
        private String tutoring;
        private String companyAddress;
        /**
         * Times here are kept as raw strings. Nothing in this class parses them.
         */
        private String auditTime;
        /**
         * An int, so a missing value reads as 0, the same as a real count of 0.
         */
        private int viewCount;
        private String activityType;
        private String activityTheme;
        private String activityScale;
        private String activityTime;
        /**
         * Like viewCount, a missing value reads as 0.
         */
        private int number;
        private String demand;
        private String intro;
        private String explains;
        private String projectName;
        private String area;
        private String policy;
        private String showImage;
        private String showMp4;
        /**
         * Each zip link has its own update time string beside it. The two pairs are independent,
         * and any of the four may be null.
         */
        private String showBPZipFile;
        private String bpUpdateTime;
        private String showPPTZipFile;
        private String pptUpdateTime;
        /**
         * The only detail field with a setter, so the page can change it in place without
         * reloading the detail.
         */
        private int isFavor;
        /**
         * Null when the response sends no tabs, so code that builds the tabs must check it.
         */
        private List<ItemsBean> items;

        public String getShowId() {
            return showId;
        }

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getSmallClassify() {
            return smallClassify;
        }

        public String getType() {
            return type;
        }

        public String getSite() {
            return site;
        }

        public String getIndustry() {
            return industry;
        }

        public String getTutoring() {
            return tutoring;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public String getAuditTime() {
            return auditTime;
        }

        public int getViewCount() {
            return viewCount;
        }

        public String getActivityType() {
            return activityType;
        }

        public String getActivityTheme() {
            return activityTheme;
        }

        public String getActivityScale() {
            return activityScale;
        }

        public String getActivityTime() {
            return activityTime;
        }

        public int getNumber() {
            return number;
        }

        public String getDemand() {
            return demand;
        }

        public String getIntro() {
            return intro;
        }

        public String getExplains() {
            return explains;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getArea() {
            return area;
        }

        public String getPolicy() {
            return policy;
        }

        public String getShowImage() {
            return showImage;
        }

        public String getShowMp4() {
            return showMp4;
        }

        public String getShowBPZipFile() {
            return showBPZipFile;
        }

        public String getBpUpdateTime() {
            return bpUpdateTime;
        }

        public String getShowPPTZipFile() {
            return showPPTZipFile;
        }

        public String getPptUpdateTime() {
            return pptUpdateTime;
        }

        public int getIsFavor() {
            return isFavor;
        }

        public void setIsFavor(int isFavor) {
            this.isFavor = isFavor;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        /**
         * 一个标签页：id 决定显示的内容，selected 只在界面上用。
         */
        public static class ItemsBean {

            /**
             * A missing id reads as 0.
             */
            private int id;
            private String name;
            private boolean selected;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public boolean isSelected() {
                return selected;
            }

            /**
             * The only setter on a tab. The other fields are fixed once filled.
             */
            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
