package com.belderen.privateboard.roadshow.model;

import com.belderen.privateboard.model.ResponseBaseModel;

/**
 * 企业著作权；copyRight 是 JSON 字符串，由 CopyRightFragment 解析成 CopyRightItemsBean 列表。
 */
public class CopyRightModel extends ResponseBaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String copyRight;

        public String getCopyRight() {
            return copyRight;
        }
    }
}
