package com.belderen.privateboard.live.model;

import com.belderen.privateboard.model.ResponseBaseModel;

/**
 * 设置直播横竖屏的结果；调用方只看 rstCde 和 msg。
 */
public class LiveIsScreenVerticalModel extends ResponseBaseModel {
}
