/*
 * Fields are public and read directly, with no getters; an item without insertTime keeps 0, the
 * long default.
 */
package com.belderen.privateboard.me.model;

import com.belderen.privateboard.model.ResponseBaseModel;

import java.util.List;

/**
 * 补签表接口的结果：签到得到的金币流水，每条的 insertTime（毫秒时间戳）是签到的时间，
 * 签到日历用它标出签过的日子。
 */
public class SignCalendarModel extends ResponseBaseModel {

    public DataBean data;

    public static class DataBean {

        public List<ItemsBean> items;

        public static class ItemsBean {

            public long insertTime;
        }
    }
}
