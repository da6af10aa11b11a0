/*
 * The empty DataBean keeps no fields, so whatever the server puts in data is dropped; only the
 * inherited result fields carry information.
 */
package com.belderen.privateboard.me.model;

import com.belderen.privateboard.model.ResponseBaseModel;

/**
 * 只带结果的通用应答；data 原样交给回调。
 */
public class NormalResponseModel extends ResponseBaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
    }
}
