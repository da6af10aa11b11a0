/*
 * Maps a list of online course types. Each ItemsBean holds an id, a name, a number and timestamps;
 * errMsg sits beside the inherited rstCde and msg.
 */
package com.belderen.privateboard.model;

import java.util.List;

public class OnlineCourseTypeModel extends ResponseBaseModel {
    public DataBean data;
    public String errMsg;

    public static class DataBean {
        public List<ItemsBean> items;

        public static class ItemsBean {
            public int id;
            public String name;
            public int number;
            public String insertTime;
            public String updateTime;
            public int del;

            /**
             * The only constructor takes a name, so every item starts with that name while id,
             * number and del are 0 and the timestamps are null.
             */
            public ItemsBean(String name) {
                this.name = name;
            }
        }
    }
}
