/*
 * Holds the list of who opened a red packet. Each entry has a name, avatar, time, amount and a
 * best-luck flag.
 */
package com.belderen.privateboard.im.model;

import com.belderen.privateboard.model.ResponseBaseModel;

import java.util.List;

/**
 * 红包的领取记录；optimum 为 1 表示拼手气红包中的手气最佳。
 */
public class RedPacketOpenRecordModel extends ResponseBaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String portraitUri;
        /**
         * The timestamp is kept as a raw string, with no parsing or time zone applied here.
         */
        private String inserttime;
        /**
         * The amount is a double, read as given, with no currency unit or rounding applied here.
         */
        private double amount;
        private int optimum;

        public String getName() {
            return name;
        }

        public String getPortraitUri() {
            return portraitUri;
        }

        public String getInserttime() {
            return inserttime;
        }

        public double getAmount() {
            return amount;
        }

        public int getOptimum() {
            return optimum;
        }
    }
}
