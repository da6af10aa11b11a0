/*
 * Recommended category tags for the question home page; data is the list itself, with no page
 * object around it.
 */
package com.belderen.privateboard.wantAsk.model;

import com.belderen.privateboard.db.RecommendSecondClassifyListBean;
import com.belderen.privateboard.model.ResponseBaseModel;

import java.util.List;

/**
 * 分答首页推荐的分类标签。
 */
public class RecommendWantAskClassifyModel extends ResponseBaseModel {

    private List<RecommendSecondClassifyListBean> data;

    public List<RecommendSecondClassifyListBean> getData() {
        return data;
    }
}
