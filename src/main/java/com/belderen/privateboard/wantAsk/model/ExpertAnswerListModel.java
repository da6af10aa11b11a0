/*
 * One page of questions an expert or mentor has answered; getData().getItems() gives that page's
 * WantAskItemsBean entries.
 */
package com.belderen.privateboard.wantAsk.model;

import com.belderen.privateboard.model.ResponseBaseModel;

import java.util.List;

/**
 * 专家或导师回答过的分答，一页。
 */
public class ExpertAnswerListModel extends ResponseBaseModel {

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
