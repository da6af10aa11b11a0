/*
 * Maps one page of emergency posts, each with an author, content, status, reward and like, share
 * and reply counts, plus doLike and doReply flags. The outer model, DataBean and ItemsBean all
 * implement Serializable.
 */
package com.belderen.privateboard.model;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable while extending ResponseBaseModel. Java serialization writes only the
 * fields of Serializable classes, so rstCde and msg are written only if ResponseBaseModel is
 * itself Serializable.
 */
public class QueryEmergencyListModel extends ResponseBaseModel implements Serializable {

    public DataBean data;
    public String errMsg;

    public static class DataBean implements Serializable{

        public int totalPageCount;
        public int totalItemCount;

        public List<ItemsBean> items;

        public static class ItemsBean implements Serializable {
            public String msisdn;
            public String status;
            public int del;
            public String titles;
            public String insertTime;
            public String content;
            public String realname;
            public String userId;
            /**
             * reward is an int, so it holds only whole values.
             */
            public int reward;
            public int id;
            public String updateTime;
            public String avatarThumb;
            public String avatar;
            /**
             * doLike and doReply are plain int flags, and this class assigns no meaning to their
             * values.
             */
            public int doLike;
            public int doReply;
            public int likeCount;
            public int shareCount;
            public int replyCount;
        }
    }
}
