/*
 * Maps a list of collected items, each with an id, an owning userId, a type, the ext0 value and
 * timestamps. errMsg sits beside the inherited rstCde and msg.
 */
package com.belderen.privateboard.model;

import java.util.List;

public class SearchCollectModel extends ResponseBaseModel {

    public String errMsg;

    public DataBean data;

    public static class DataBean {

        public List<ItemsBean> items;

        public static class ItemsBean {
            public int id;
            public String userId;
            public int del;
            public String updateTime;
            public String insertTime;
            /**
             * ext0 is the only extra slot here, stored as a plain String.
             */
            public String ext0;
            public String type;
        }
    }
}
