/*
 * Wraps one AdvertItemsBean under data, with no list and no page counts.
 */
package com.belderen.privateboard.model;

/**
 * 启动页广告：主界面取到后下载图片，下次启动时闪屏页展示。
 */
public class SplashPageAdvertModel extends ResponseBaseModel {

    private AdvertItemsBean data;

    public AdvertItemsBean getData() {
        return data;
    }
}
