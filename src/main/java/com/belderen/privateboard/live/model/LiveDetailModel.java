/*
 * Response whose data is one LiveInfoBean rather than a list.
 */
package com.belderen.privateboard.live.model;

import com.belderen.privateboard.model.ResponseBaseModel;

/**
 * 一场直播的详情。
 */
public class LiveDetailModel extends ResponseBaseModel {

    private LiveInfoBean data;

    public LiveInfoBean getData() {
        return data;
    }
}
