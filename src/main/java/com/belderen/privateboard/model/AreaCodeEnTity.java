/*
 * Wraps a list of entries that each carry one code string. Unlike the other models here, it does
 * not extend ResponseBaseModel.
 */
package com.belderen.privateboard.model;

import java.util.List;

/**
 * 国际电话区号表，由 AreaCodeLoader 读出。
 */
public class AreaCodeEnTity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String code;

        public String getCode() {
            return code;
        }
    }
}
