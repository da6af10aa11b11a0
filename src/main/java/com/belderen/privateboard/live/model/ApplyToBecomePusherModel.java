/*
 * Response wrapper whose DataBean declares no fields, so data carries nothing beyond being present
 * or null.
 */
package com.belderen.privateboard.live.model;

import com.belderen.privateboard.model.ResponseBaseModel;

/**
 * 申请成为主播的结果；调用方只看 rstCde 和 msg，data 原样交给回调。
 */
public class ApplyToBecomePusherModel extends ResponseBaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
    }
}
