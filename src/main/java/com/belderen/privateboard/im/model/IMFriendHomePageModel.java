/*
 * Holds one user's profile page as a single data object. It covers identity, work details, VIP and
 * expert flags and a free-text resume, plus three nested lists: resources offered, resources
 * wanted and work history. Everything is read through getters, and the nested lists are returned
 * as stored.
 */
package com.belderen.privateboard.im.model;

import com.belderen.privateboard.model.ResponseBaseModel;

import java.util.List;

/**
 * 策友个人主页：资料、能提供和想得到的资源、工作经历，以及与当前用户的好友和关注关系。
 */
public class IMFriendHomePageModel extends ResponseBaseModel {

    /**
     * Null until assigned, and every other getter below hangs off this object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String userId;
        private String name;
        private String displayName;
        private String portraitUri;
        private String company;
        private String post;
        private String city;
        private String type;
        /**
         * isFendaExpert and isAttention are ints, not booleans, so an unassigned value reads as 0.
         * Nothing here defines what other numbers mean.
         */
        private int isFendaExpert;
        /**
         * vipLevel and status stay as Strings and are passed through without parsing.
         */
        private String vipLevel;
        private String status;
        private String individualResume;
        private int isAttention;
        /**
         * Each list wraps a single string per element in its own bean. Callers reach the text
         * through getCanOffer() or getWantGet() on each item.
         */
        private List<CanOfferBean> canOffer;
        private List<WantGetBean> wantGet;
        private List<WorkBean> work;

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

        public String getCompany() {
            return company;
        }

        public String getPost() {
            return post;
        }

        public String getCity() {
            return city;
        }

        public String getType() {
            return type;
        }

        public int getIsFendaExpert() {
            return isFendaExpert;
        }

        public String getVipLevel() {
            return vipLevel;
        }

        public String getStatus() {
            return status;
        }

        public String getIndividualResume() {
            return individualResume;
        }

        public int getIsAttention() {
            return isAttention;
        }

        public List<CanOfferBean> getCanOffer() {
            return canOffer;
        }

        public List<WantGetBean> getWantGet() {
            return wantGet;
        }

        public List<WorkBean> getWork() {
            return work;
        }

        public static class CanOfferBean {

            private String canOffer;

            public String getCanOffer() {
                return canOffer;
            }
        }

        public static class WantGetBean {

            private String wantGet;

            public String getWantGet() {
                return wantGet;
            }
        }

        /**
         * One job entry. The start and end times are raw strings, not parsed dates, so any
         * ordering or formatting is left to the caller.
         */
        public static class WorkBean {

            private String company;
            private String post;
            private String startTime;
            private String endTime;
            private String describel;

            public String getCompany() {
                return company;
            }

            public String getPost() {
                return post;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getDescribel() {
                return describel;
            }
        }
    }
}
