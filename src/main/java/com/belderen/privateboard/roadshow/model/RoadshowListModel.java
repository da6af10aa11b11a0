/*
 * Holds one page of roadshow items from a response; getData returns null when the response carries
 * no data.
 */
package com.belderen.privateboard.roadshow.model;

import com.belderen.privateboard.model.ResponseBaseModel;

import java.util.List;

/**
 * 一页路演。
 */
public class RoadshowListModel extends ResponseBaseModel {

    private List<RoadshowItemsBean> data;

    public List<RoadshowItemsBean> getData() {
        return data;
    }
}
