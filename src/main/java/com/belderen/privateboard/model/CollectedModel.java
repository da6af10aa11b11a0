/*
 * Wraps a single DataBean, not a list, beside the shared response fields. Its only field is an
 * integer id.
 */
package com.belderen.privateboard.model;

/**
 * 关注、收藏的结果：新记录的 id，取消时用它。
 */
public class CollectedModel extends ResponseBaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int id;

        public int getId() {
            return id;
        }
    }
}
