/*
 * Maps a list of consumption records. data carries a totalAmount, a totalRecordCount and one
 * ItemsBean per record, and errMsg sits beside the inherited rstCde and msg.
 */
package com.belderen.privateboard.model;

import java.util.List;

public class ConsumerModel extends ResponseBaseModel {

    public String errMsg;

    public DataBean data;

    public static class DataBean {
        public double totalAmount;
        public int totalRecordCount;

        public List<ItemsBean> items;

        public static class ItemsBean {
            /**
             * amount is a float while totalAmount above is a double. insertTime is a long while
             * updateTime is a String, so the two timestamps need different handling.
             */
            public float amount;
            public int del;
            public String updateTime;
            public long insertTime;
            public int id;
            public String ext2;
            public String note;
            public String ext1;
            public String ext0;
            public String ext3;
            public String userId;
            public String ext5;
            public String type;
            public String ext4;
        }
    }
}
