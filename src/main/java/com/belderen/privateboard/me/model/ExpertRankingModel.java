/*
 * Decodes the expert ranking list, in which each entry gives a user id, real name, avatar and two
 * integer fields; the list order carries the ranking.
 */
package com.belderen.privateboard.me.model;

import com.belderen.privateboard.model.ResponseBaseModel;

import java.util.List;

/**
 * 专家榜单，按名次排列。
 */
public class ExpertRankingModel extends ResponseBaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String userId;
        private String realname;
        private String avatar;
        private int number;
        /**
         * An int, not a boolean, so callers compare it with a number.
         */
        private int isFavor;

        public String getUserId() {
            return userId;
        }

        public String getRealname() {
            return realname;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getNumber() {
            return number;
        }

        public int getIsFavor() {
            return isFavor;
        }
    }
}
