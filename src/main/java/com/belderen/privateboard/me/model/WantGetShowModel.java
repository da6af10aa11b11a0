/*
 * Wraps the shared ResponseBaseModel fields together with a list of DataBean entries. Each entry
 * pairs an integer id with a wantGet text, and both can be read only through getters.
 */
package com.belderen.privateboard.me.model;

import com.belderen.privateboard.model.ResponseBaseModel;

import java.util.List;

/**
 * 用户想得到的资源列表。
 */
public class WantGetShowModel extends ResponseBaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String wantGet;

        public int getId() {
            return id;
        }

        public String getWantGet() {
            return wantGet;
        }
    }
}
