/*
 * Response whose data is a list of LiveInfoBean, null until filled.
 */
package com.belderen.privateboard.live.model;

import com.belderen.privateboard.model.ResponseBaseModel;

import java.util.List;

/**
 * 一页直播列表。
 */
public class LiveListModel extends ResponseBaseModel {

    private List<LiveInfoBean> data;

    public List<LiveInfoBean> getData() {
        return data;
    }
}
