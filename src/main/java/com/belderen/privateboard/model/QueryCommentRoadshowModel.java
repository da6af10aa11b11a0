/*
 * Maps one page of comments on a show. data carries totalPageCount and totalItemCount for paging,
 * plus an ItemsBean per comment with its ids, content, sort number, timestamps and author.
 */
package com.belderen.privateboard.model;

import java.util.List;

public class QueryCommentRoadshowModel extends ResponseBaseModel {

    public DataBean data;
    public String errMsg;

    public static class DataBean {

        public int totalPageCount;
        public int totalItemCount;

        public List<ItemsBean> items;

        public static class ItemsBean {
            public String msisdn;
            public int showCommentDel;
            public String showCommentContent;
            public String showCommentAlterTime;
            public String realname;
            public String userId;
            /**
             * showCommentSortNo is an int, and this class does not sort items by it; items stay in
             * the order received.
             */
            public int showCommentSortNo;
            public String showId;
            public String showCommentId;
            public String showCommentAddTime;
        }
    }
}
