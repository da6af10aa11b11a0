/*
 * One page of the question list, shaped like ExpertAnswerListModel, with entries under
 * getData().getItems().
 */
package com.belderen.privateboard.wantAsk.model;

import com.belderen.privateboard.model.ResponseBaseModel;

import java.util.List;

/**
 * 分答列表的一页。
 */
public class WantAskListModel extends ResponseBaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<WantAskItemsBean> items;

        public List<WantAskItemsBean> getItems() {
            return items;
        }
    }
}
