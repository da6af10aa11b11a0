/*
 * Carries one page of help question search results under data.know. Unlike the paged friend and
 * group models, it has no page or item counts.
 */
package com.belderen.privateboard.model;

import java.util.List;

/**
 * 搜索求助提问的结果，一页。
 */
public class SearchHelpModel extends ResponseBaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when the response has no know array, so callers must check it before iterating.
         */
        private List<KnowBean> know;

        public List<KnowBean> getKnow() {
            return know;
        }

        public static class KnowBean {

            /**
             * A missing id reads as 0.
             */
            private int id;
            private String masterName;
            private String questionAvatar;
            private String content;

            public int getId() {
                return id;
            }

            public String getMasterName() {
                return masterName;
            }

            public String getQuestionAvatar() {
                return questionAvatar;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
