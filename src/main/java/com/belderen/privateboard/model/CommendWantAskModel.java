/*
 * Uses WantAskItemsBean from the wantAsk package as the element type of its data list instead of
 * declaring its own bean.
 */
package com.belderen.privateboard.model;

import com.belderen.privateboard.wantAsk.model.WantAskItemsBean;

import java.util.List;

/**
 * 首页推荐的分答。
 */
public class CommendWantAskModel extends ResponseBaseModel {

    private List<WantAskItemsBean> data;

    public List<WantAskItemsBean> getData() {
        return data;
    }
}
