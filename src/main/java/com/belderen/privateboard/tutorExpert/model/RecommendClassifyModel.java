/*
 * Holds the first-level and second-level categories recommended on the category page.
 */
package com.belderen.privateboard.tutorExpert.model;

import com.belderen.privateboard.db.RecommendSecondClassifyListBean;
import com.belderen.privateboard.model.ResponseBaseModel;

import java.util.List;

/**
 * 分类页推荐的一级分类和二级分类。
 */
public class RecommendClassifyModel extends ResponseBaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<RecommendFirstClassifyListBean> recommendFirstClassifyList;
        /**
         * The second-level list uses the db package's RecommendSecondClassifyListBean, while the
         * first-level list uses this package's bean; either list is null if the response omits it.
         */
        private List<RecommendSecondClassifyListBean> recommendSecondClassifyList;

        public List<RecommendFirstClassifyListBean> getRecommendFirstClassifyList() {
            return recommendFirstClassifyList;
        }

        public List<RecommendSecondClassifyListBean> getRecommendSecondClassifyList() {
            return recommendSecondClassifyList;
        }
    }
}
