/*
 * Maps one page of replies. data carries page totals and an ItemsBean per reply holding the
 * author's ids, names and avatars, plus the content, status and timestamps.
 */
package com.belderen.privateboard.model;

import java.util.List;

public class QueryReplyListModel extends ResponseBaseModel {

    public DataBean data;
    public String errMsg;

    public static class DataBean {

        public int totalPageCount;
        public int totalItemCount;

        public List<ItemsBean> items;

        public static class ItemsBean {
            public String msisdn;
            public String status;
            public int del;
            /**
             * knowId links each reply to the item it answers; it is an int that defaults to 0 when
             * absent.
             */
            public int knowId;
            public String titles;
            public String insertTime;
            public String content;
            public String realname;
            public String userId;
            public String avatar;
            public String avatarThumb;
            public int id;
            public String updateTime;
        }
    }
}
