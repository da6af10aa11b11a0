/*
 * Carries one page of group search results. data holds the page count, the total count and the
 * groups on this page, each with an id, title, image link and join flag.
 */
package com.belderen.privateboard.model;

import java.util.List;

/**
 * 按内容搜索群的分页结果；isjoin 为 1 表示已在群里。
 */
public class SearchGroupsModel extends ResponseBaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Missing counts default to 0 because they are primitive ints.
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

            private String groupId;
            private String title;
            private String headImg;
            /**
             * An int flag, so a missing value reads as 0, the same as not joined.
             */
            private int isjoin;

            public String getGroupId() {
                return groupId;
            }

            public String getTitle() {
                return title;
            }

            public String getHeadImg() {
                return headImg;
            }

            public int getIsjoin() {
                return isjoin;
            }
        }
    }
}
