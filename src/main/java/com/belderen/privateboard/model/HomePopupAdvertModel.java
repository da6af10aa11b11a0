/*
 * Holds one AdvertItemsBean beside the shared response fields.
 */
package com.belderen.privateboard.model;

/**
 * 首页弹出的广告。
 */
public class HomePopupAdvertModel extends ResponseBaseModel {

    private AdvertItemsBean data;

    public AdvertItemsBean getData() {
        return data;
    }
}
