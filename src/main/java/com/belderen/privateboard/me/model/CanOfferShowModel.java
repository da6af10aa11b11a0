/*
 * Decodes a list of offer entries, each an integer id with its text; data has no default, so it is
 * null when the reply omits it.
 */
package com.belderen.privateboard.me.model;

import com.belderen.privateboard.model.ResponseBaseModel;

import java.util.List;

/**
 * 用户能提供的资源列表。
 */
public class CanOfferShowModel extends ResponseBaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String canOffer;

        public int getId() {
            return id;
        }

        public String getCanOffer() {
            return canOffer;
        }
    }
}
