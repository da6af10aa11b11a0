/*
 * Response model for the highlights section that adds an error message and one DataBean to
 * whatever ResponseBaseModel declares; the DataBean holds each text section as a separate string.
 * All fields are null until set, and nothing here checks whether errMsg and data are both filled
 * or chooses between them.
 */
package com.belderen.privateboard.roadshow.model;

import com.belderen.privateboard.model.ResponseBaseModel;

/**
 * 亮点
 */

public class CompanyLightspotModel extends ResponseBaseModel {

    private String errMsg;
    /**
     * Null until setData runs, so readers should check it before calling into the nested bean.
     */
    private DataBean data;

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer model. showId is kept as a String
     * alongside the text sections, and no code here ties it to anything else.
     */
    public static class DataBean {

        private String coreProduct;
        private String industryAnalysis;
        private String investLightspot;
        private String showId;
        private String strategicPlanning;

        public String getStrategicPlanning() {
            return strategicPlanning;
        }

        public void setStrategicPlanning(String strategicPlanning) {
            this.strategicPlanning = strategicPlanning;
        }

        public String getShowId() {
            return showId;
        }

        public void setShowId(String showId) {
            this.showId = showId;
        }

        public String getInvestLightspot() {
            return investLightspot;
        }

        public void setInvestLightspot(String investLightspot) {
            this.investLightspot = investLightspot;
        }

        public String getIndustryAnalysis() {
            return industryAnalysis;
        }

        public void setIndustryAnalysis(String industryAnalysis) {
            this.industryAnalysis = industryAnalysis;
        }

        public String getCoreProduct() {
            return coreProduct;
        }

        public void setCoreProduct(String coreProduct) {
            this.coreProduct = coreProduct;
        }
    }
}
