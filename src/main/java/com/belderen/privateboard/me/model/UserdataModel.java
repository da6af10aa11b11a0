/*
 * Holds a paged user-list response: a DataBean with total item and page counts plus a list of
 * ItemsBean records, each a flat set of public profile, login, balance, VIP and expert-pricing
 * fields with no logic or validation of its own.
 */
package com.belderen.privateboard.me.model;

import com.belderen.privateboard.model.ResponseBaseModel;

import java.util.List;

public class UserdataModel extends ResponseBaseModel {

    /**
     * Stays null unless filled in, so callers must check it before reading the counts or the item
     * list.
     */
    public DataBean data;
    /**
     * Kept beside the fields inherited from ResponseBaseModel; nothing in this class reads it.
     */
    public String errMsg;

    public static class DataBean {

        public int totalItemCount;
        public int totalPageCount;
        /**
         * Nothing here ties its size to totalItemCount or totalPageCount, and it may be null.
         */
        public List<ItemsBean> items;

        public static class ItemsBean {
            /**
             * Money amounts here and in the prices below are doubles, so sums can carry binary
             * rounding error.
             */
            public double balance;
            public int doLiveDisplay;
            public int goldCoin;
            public int point;
            public String userId;
            public String msisdn;
            public String password;
            public String realname;
            public String nickname;
            public String username;
            public String avatar;
            public String intro;
            public String signature;
            public String company;
            public String post;
            public String city;
            public String registerTime;
            public String lastLoginTime;
            public String lastLoginDevice;
            public String lastLoginIp;
            public String qcloudSig;
            public int del;
            public String lastActiveTime;
            public String avatarThumb;
            public String titles;
            public String introduction;
            public String type;
            public String vipLevel;
            public String vipDueTime;
            public String livePicture;
            public String fendaTopics;
            public String sdasd;
            public String fendaExpertClassify;
            public String fendaIntroduction;
            /**
             * Each price field defaults to 0.0 when no value is assigned.
             */
            public double overhearPrice;
            public double answeringPrice;
            public double fendaPrice;
            public String masterClassify;
            public int isRecommendedExpert;
            public int isRecommendedMaster;
            public int isFendaExpert;
            public String expertIntro;
            public String expertApplyTime;
        }
    }
}
