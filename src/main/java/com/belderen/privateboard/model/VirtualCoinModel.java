/*
 * Response model for a page of coin records: data gives a record count, a total amount and the
 * item list, and each item has an id, user, amount, type, note and timestamps stored as strings.
 */
package com.belderen.privateboard.model;

import java.util.List;

public class VirtualCoinModel extends ResponseBaseModel {

    public DataBean data;
    public String errMsg;



    public static class DataBean {

        public int totalRecordCount;
        public int totalAmount;
        public List<ItemsBean> items;

        public static class ItemsBean {

            public int id;
            public String userId;
            public int amount;
            public String type;
            public String note;
            public String insertTime;
            public String updateTime;
            /**
             * Stored as an int; nothing here interprets it.
             */
            public int del;
            public String ext0;
            public String ext1;
            public String ext2;
            public String ext3;
            public String ext4;
            public String ext5;


        }
    }
}
