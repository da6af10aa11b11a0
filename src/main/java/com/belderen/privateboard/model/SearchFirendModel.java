/*
 * Carries one page of friend search results. data holds the page count, the total count and the
 * users on this page, each with an id, name, picture link and status.
 */
package com.belderen.privateboard.model;

import java.util.List;

/**
 * 按内容搜索策友的分页结果；status 为 "20" 表示已是好友。
 */
public class SearchFirendModel extends ResponseBaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Both counts are ints, so a response that leaves them out reads as 0, the same as an
         * empty result.
         */
        private int pageCount;
        private int totalItemCount;
        private List<ItemsBean> items;

        public int getPageCount() {
            return pageCount;
        }

        public int getTotalItemCount() {
            return totalItemCount;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {

            private String userId;
            private String name;
            private String portraitUri;
            /**
             * Kept as text, so any check on it must compare strings, not numbers.
             */
            private String status;

            public String getUserId() {
                return userId;
            }

            public String getName() {
                return name;
            }

            public String getPortraitUri() {
                return portraitUri;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
