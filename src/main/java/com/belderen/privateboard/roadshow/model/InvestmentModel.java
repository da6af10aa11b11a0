/*
 * Wraps one investment string under data. It is not decoded here, so a malformed value fails only
 * where the string is parsed.
 */
package com.belderen.privateboard.roadshow.model;

import com.belderen.privateboard.model.ResponseBaseModel;

/**
 * 企业对外投资；investment 是 JSON 字符串，由 InvestmentFragment 解析成 InvestmentItemsBean 列表。
 */
public class InvestmentModel extends ResponseBaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String investment;

        public String getInvestment() {
            return investment;
        }
    }
}
