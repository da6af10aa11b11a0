/*
 * Wraps one DataBean beside the shared response fields. Its number field is a String, while
 * onlyexe, point and exepirence are ints that read as 0 whenever they were never set.
 */
package com.belderen.privateboard.model;

/**
 * 签到的结果：连续签到天数、今日获得的积分或经验。
 */
public class ExepirenceBillQDModel extends ResponseBaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String number;
        private int onlyexe;
        private int point;
        private int exepirence;

        public String getNumber() {
            return number;
        }

        public int getOnlyexe() {
            return onlyexe;
        }

        public int getPoint() {
            return point;
        }

        public int getExepirence() {
            return exepirence;
        }
    }
}
