/*
 * Adds a list of DataBean slides to the shared response fields. Each slide keeps title, subTitle,
 * pic, type, weburl and pageid as plain strings. Because type is a String and not an enum, it has
 * to be compared as text, and nothing here checks which of weburl or pageid is filled for a given
 * type.
 */
package com.belderen.privateboard.model;

import java.util.List;

/**
 * 首页轮播图；type 决定点击去向（WEB 打开 weburl，MASTER 打开 pageid 对应的导师，等等）。
 */
public class HomeCarouselModel extends ResponseBaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String subTitle;
        private String pic;
        private String type;
        private String weburl;
        private String pageid;

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getPic() {
            return pic;
        }

        public String getType() {
            return type;
        }

        public String getWeburl() {
            return weburl;
        }

        public String getPageid() {
            return pageid;
        }
    }
}
