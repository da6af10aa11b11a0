/*
 * Holds the list of giftable items. Each DataBean has a fixed title, image and price, plus freeNum
 * and selected, which callers can change through setters.
 */
package com.belderen.privateboard.live.model;

import com.belderen.privateboard.model.ResponseBaseModel;

import java.util.List;

/**
 * 可赠送的礼物；price 为 0 的是免费礼物，freeNum 是剩余的免费次数；selected 只在界面上用。
 */
public class GiftListModel extends ResponseBaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String imgUrl;
        private double price;
        private int freeNum;
        /**
         * Starts false for every entry unless the response sets it, so nothing is selected at
         * first.
         */
        private boolean selected;

        public String getTitle() {
            return title;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public double getPrice() {
            return price;
        }

        public int getFreeNum() {
            return freeNum;
        }

        public void setFreeNum(int freeNum) {
            this.freeNum = freeNum;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
