/*
 * Reply wrapper whose data is a list of LiveInfoBean entries, or null when the reply carries none.
 */
package com.belderen.privateboard.live.model;

import com.belderen.privateboard.model.ResponseBaseModel;

import java.util.List;

/**
 * 导师主页推荐的直播。
 */
public class RecommendLiveModel extends ResponseBaseModel {

    private List<LiveInfoBean> data;

    public List<LiveInfoBean> getData() {
        return data;
    }
}
