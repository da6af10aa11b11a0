/*
 * Holds the data for the all-categories page: a recommended subset of first-level categories and
 * the full list.
 */
package com.belderen.privateboard.tutorExpert.model;

import com.belderen.privateboard.model.ResponseBaseModel;

import java.util.List;

/**
 * 全部分类页：推荐的一级分类和所有一级分类。
 */
public class ClassifyModel extends ResponseBaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Both lists share one element type, and each is null when the response omits it.
     */
    public static class DataBean {

        private List<RecommendFirstClassifyListBean> recommendFirstClassifyList;
        private List<RecommendFirstClassifyListBean> classifyList;

        public List<RecommendFirstClassifyListBean> getRecommendFirstClassifyList() {
            return recommendFirstClassifyList;
        }

        public List<RecommendFirstClassifyListBean> getClassifyList() {
            return classifyList;
        }
    }
}
