/*
 * Holds the ranked roadshow items of a response, using the same item type as the roadshow list
 * page.
 */
package com.belderen.privateboard.roadshow.model;

import com.belderen.privateboard.model.ResponseBaseModel;

import java.util.List;

/**
 * 路演排行。
 */
public class RoadshowRankingsModel extends ResponseBaseModel {

    private List<RoadshowItemsBean> data;

    public List<RoadshowItemsBean> getData() {
        return data;
    }
}
