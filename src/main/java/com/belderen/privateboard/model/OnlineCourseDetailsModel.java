/*
 * Wraps one course DataBean beside the shared response fields. The course holds its favourite
 * state in isFavor and favoriteId, both settable, plus a list of SeriesBean episodes. Only
 * SeriesBean implements Serializable, so the episode list can be passed on without the outer
 * course.
 */
package com.belderen.privateboard.model;

import java.io.Serializable;
import java.util.List;

/**
 * 在线课程详情和它的各集；各集列表整体作为 Intent 参数交给更多课程页面。
 */
public class OnlineCourseDetailsModel extends ResponseBaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String title;
        private String description;
        private String cover;
        /**
         * isFavor and favoriteId are the only fields with setters. The favourite state can be
         * changed in place while the rest of the course stays as loaded.
         */
        private int isFavor;
        private int favoriteId;
        private List<SeriesBean> series;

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

        public int getIsFavor() {
            return isFavor;
        }

        public void setIsFavor(int isFavor) {
            this.isFavor = isFavor;
        }

        public int getFavoriteId() {
            return favoriteId;
        }

        public void setFavoriteId(int favoriteId) {
            this.favoriteId = favoriteId;
        }

        public List<SeriesBean> getSeries() {
            return series;
        }

        /**
         * SeriesBean holds only ints and strings, which Java serialization writes without extra
         * code.
         */
        public static class SeriesBean implements Serializable {

            private int courseId;
            private String title;
            private String description;
            private String cover;
            private String url;

            public int getCourseId() {
                return courseId;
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

            public String getUrl() {
                return url;
            }
        }
    }
}
