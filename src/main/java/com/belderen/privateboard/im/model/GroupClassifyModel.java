/*
 * Holds the group categories as type and name string pairs, read through getters.
 */
package com.belderen.privateboard.im.model;

import com.belderen.privateboard.model.ResponseBaseModel;

import java.util.List;

/**
 * 群分类：建群时可选的群类型(type)和它的名称。
 */
public class GroupClassifyModel extends ResponseBaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Kept as a String, not an enum, so any type value passes through unchecked.
         */
        private String type;
        private String name;

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }
    }
}
