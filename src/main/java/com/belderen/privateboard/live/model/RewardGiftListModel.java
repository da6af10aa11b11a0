/*
 * Reply wrapper whose data is a list of DataBean; DataBean declares no fields, so each entry
 * carries no readable values here.
 */
package com.belderen.privateboard.live.model;

import com.belderen.privateboard.model.ResponseBaseModel;

import java.util.List;

/**
 * 宝箱奖励列表；data 原样交给回调。
 */
public class RewardGiftListModel extends ResponseBaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
    }
}
