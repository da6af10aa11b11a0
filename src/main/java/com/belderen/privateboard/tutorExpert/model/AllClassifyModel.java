/*
 * Lists every first-level category with its second-level categories; getData returns null if the
 * response has no data.
 */
package com.belderen.privateboard.tutorExpert.model;

import com.belderen.privateboard.model.ResponseBaseModel;

import java.util.List;

/**
 * 所有一级分类，各带其二级分类。
 */
public class AllClassifyModel extends ResponseBaseModel {

    private List<RecommendFirstClassifyListBean> data;

    public List<RecommendFirstClassifyListBean> getData() {
        return data;
    }
}
