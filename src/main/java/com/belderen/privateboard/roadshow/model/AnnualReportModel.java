/*
 * Wraps three strings under data, one each for the annual report, liabilities and cash flows.
 * Nothing here parses them, so a bad string fails only at the point where it is parsed.
 */
package com.belderen.privateboard.roadshow.model;

import com.belderen.privateboard.model.ResponseBaseModel;

/**
 * 企业年报；三项都是 JSON 字符串，由 AnnualReportFragment 再解析成 AnnualReportDataBean、BalanceSheetDataBean、CashFlowStatementDataBean。
 */
public class AnnualReportModel extends ResponseBaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Each of these may be null when the response leaves it out.
         */
        private String annualReport;
        private String liabilities;
        private String cashFlows;

        public String getAnnualReport() {
            return annualReport;
        }

        public String getLiabilities() {
            return liabilities;
        }

        public String getCashFlows() {
            return cashFlows;
        }
    }
}
