/*
 * Holds a response made of errMsg and a list of DataBean entries, each describing one audio list
 * by id, title, banner, price and two separate counts. Every field is reached through plain
 * getters and setters, with no defaults or checks.
 */
package com.belderen.privateboard.im.model;

import com.belderen.privateboard.model.ResponseBaseModel;

import java.util.List;

public class AllListMessageModel extends ResponseBaseModel {

    private String errMsg;
    private List<DataBean> data;

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    /**
     * Returns the list as stored, which is null when it was never set, so callers must check
     * before iterating.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so instances need no outer object; its int and double fields read 0
     * when never set, so a missing value looks the same as zero.
     */
    public static class DataBean {

        private String audioListBanner;
        /**
         * The price is a binary double, so a value like 0.1 is approximate; round or format it
         * before display.
         */
        private double audioListPrice;
        private int count;
        private int audioListId;
        private String audioListTitle;
        private int audioListCount;

        public String getAudioListTitle() {
            return audioListTitle;
        }

        public void setAudioListTitle(String audioListTitle) {
            this.audioListTitle = audioListTitle;
        }

        public String getAudioListBanner() {
            return audioListBanner;
        }

        public void setAudioListBanner(String audioListBanner) {
            this.audioListBanner = audioListBanner;
        }

        public double getAudioListPrice() {
            return audioListPrice;
        }

        public void setAudioListPrice(double audioListPrice) {
            this.audioListPrice = audioListPrice;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getAudioListId() {
            return audioListId;
        }

        public void setAudioListId(int audioListId) {
            this.audioListId = audioListId;
        }

        public int getAudioListCount() {
            return audioListCount;
        }

        public void setAudioListCount(int audioListCount) {
            this.audioListCount = audioListCount;
        }

    }
}
