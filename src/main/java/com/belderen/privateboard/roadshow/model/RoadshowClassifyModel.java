/*
 * Holds the category list directly under data, each category with an id and a name.
 */
package com.belderen.privateboard.roadshow.model;

import com.belderen.privateboard.model.ResponseBaseModel;

import java.util.List;

/**
 * 路演分类；界面在最前面加一个只有名称的“全部”。
 */
public class RoadshowClassifyModel extends ResponseBaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String classifyName;

        /**
         * Declaring the one-argument constructor removes Java's implicit default constructor, so
         * this one keeps plain construction possible.
         */
        public DataBean() {
        }

        public String getId() {
            return id;
        }

        public String getClassifyName() {
            return classifyName;
        }

        /**
         * Leaves id null, so any code that reads ids must allow for a null id.
         */
        public DataBean(String classifyName) {
            this.classifyName = classifyName;
        }
    }
}
