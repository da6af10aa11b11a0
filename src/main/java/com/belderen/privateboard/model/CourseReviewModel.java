/*
 * Maps a list of course reviews. Each ItemsBean holds the reviewer's ids, names and avatar
 * thumbnail along with the review content; errMsg sits beside the inherited status fields.
 */
package com.belderen.privateboard.model;

import java.util.List;

public class CourseReviewModel extends ResponseBaseModel {
    public DataBean data;
    public String errMsg;

    public static class DataBean {
        public List<ItemsBean> items;

        public static class ItemsBean {
            public int id;
            public String userId;
            public int courseId;
            public String content;
            public int del;
            /**
             * insertTime is a String but updateTime is a long, so code that compares or formats
             * the two needs a conversion.
             */
            public String insertTime;
            public long updateTime;
            public String avatarThumb;
            public String realname;
            public String nickname;
        }
    }
}
