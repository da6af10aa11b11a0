/*
 * Reply to starting a live, whose data is a single LiveInfoBean reached through getData().
 */
package com.belderen.privateboard.live.model;

import com.belderen.privateboard.model.ResponseBaseModel;

/**
 * 开始直播的结果：这场直播的信息。
 */
public class LiveStartModel extends ResponseBaseModel {

    private LiveInfoBean data;

    public LiveInfoBean getData() {
        return data;
    }
}
