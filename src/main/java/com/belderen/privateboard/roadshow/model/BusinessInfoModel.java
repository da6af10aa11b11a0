/*
 * Wraps one company's registration details under data as plain strings. These cover the operator,
 * registered capital, start date, status, kind, several registration numbers, industry, scope,
 * address, term, check date and registering body. Nothing here converts the dates or the capital,
 * so each screen does its own parsing and formatting.
 */
package com.belderen.privateboard.roadshow.model;

import com.belderen.privateboard.model.ResponseBaseModel;

/**
 * 企业工商信息；日期是 ISO 格式的字符串，partners 和 changeRecords 是 JSON 字符串。
 */
public class BusinessInfoModel extends ResponseBaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Every field is a String, so any value the response leaves out stays null and must be checked
     * before use.
     */
    public static class DataBean {

        private String operName;
        private String registCapi;
        private String startDate;
        private String status;
        private String econKind;
        private String creditCode;
        private String no;
        private String orgNo;
        private String industry;
        private String scope;
        private String officeAddress;
        private String termStart;
        private String teamEnd;
        private String checkDate;
        private String belongOrg;
        /**
         * These are Strings rather than Java lists. Their inner shape is not checked here, so
         * errors appear only where they are decoded.
         */
        private String partners;
        private String changeRecords;

        public String getOperName() {
            return operName;
        }

        public String getRegistCapi() {
            return registCapi;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getStatus() {
            return status;
        }

        public String getEconKind() {
            return econKind;
        }

        public String getCreditCode() {
            return creditCode;
        }

        public String getNo() {
            return no;
        }

        public String getOrgNo() {
            return orgNo;
        }

        public String getIndustry() {
            return industry;
        }

        public String getScope() {
            return scope;
        }

        public String getOfficeAddress() {
            return officeAddress;
        }

        public String getTermStart() {
            return termStart;
        }

        public String getTeamEnd() {
            return teamEnd;
        }

        public String getCheckDate() {
            return checkDate;
        }

        public String getBelongOrg() {
            return belongOrg;
        }

        public String getPartners() {
            return partners;
        }

        public String getChangeRecords() {
            return changeRecords;
        }
    }
}
