/*
 * Carries one page of online course search results under data.online. Each course has an int id,
 * title, description and cover link, and there are no page counts.
 */
package com.belderen.privateboard.model;

import java.util.List;

/**
 * 搜索在线课的结果，一页。
 */
public class SearchOnlineCourseModel extends ResponseBaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<OnlineBean> online;

        public List<OnlineBean> getOnline() {
            return online;
        }

        public static class OnlineBean {

            /**
             * An int, so a missing id reads as 0 and cannot be told apart from a real id of 0.
             */
            private int id;
            private String title;
            private String description;
            private String cover;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }

            public String getCover() {
                return cover;
            }
        }
    }
}
