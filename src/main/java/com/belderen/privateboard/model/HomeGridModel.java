/*
 * Adds a list of DataBean tiles to the shared response fields. Each tile has an integer id, a
 * title and two image strings, img1 and img2; nothing in this class chooses between the two
 * images.
 */
package com.belderen.privateboard.model;

import java.util.List;

/**
 * 首页的宫格入口；id 决定去向，img1、img2 是两种状态的图标。
 */
public class HomeGridModel extends ResponseBaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String title;
        private String img1;
        private String img2;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg1() {
            return img1;
        }

        public String getImg2() {
            return img2;
        }
    }
}
