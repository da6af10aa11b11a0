/*
 * Holds a list of suggested users, each with an id, name, avatar and job title.
 */
package com.belderen.privateboard.im.model;

import com.belderen.privateboard.model.ResponseBaseModel;

import java.util.List;

/**
 * 随机推荐的策友。
 */
public class RecommendFriendsModel extends ResponseBaseModel {

    /**
     * Null until assigned; the list is returned as stored, not copied.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String userId;
        private String name;
        private String portraitUri;
        /**
         * post is the only profile detail beyond identity, unlike the fuller home-page model.
         */
        private String post;

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getPortraitUri() {
            return portraitUri;
        }

        public String getPost() {
            return post;
        }
    }
}
