package com.belderen.privateboard.live.model;

import com.belderen.privateboard.model.ResponseBaseModel;

/**
 * 禁言的结果；调用方只看 rstCde 和 msg。
 */
public class LiveBannedModel extends ResponseBaseModel {
}
