/*
 * Maps one page of comments on a moment. data carries totalPageCount and totalItemCount for
 * paging, plus an ItemsBean per comment that holds the author's ids, names, avatars and titles.
 */
package com.belderen.privateboard.model;

import java.util.List;

public class DynamicCommentModel extends ResponseBaseModel {
    public DataBean data;
    public String errMsg;

    public static class DataBean {
        /**
         * Page totals cover the whole result set, not just the items list, which holds only the
         * current page.
         */
        public int totalPageCount;
        public int totalItemCount;

        public List<ItemsBean> items;

        public static class ItemsBean {
            public int id;
            public String userId;
            public int momentId;
            public String content;
            public String insertTime;
            public String updateTime;
            public int del;
            public String msisdn;
            public String realname;
            public String avatar;
            public String avatarThumb;
            public String titles;
        }
    }
}
