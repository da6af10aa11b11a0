package com.belderen.privateboard.live.model;

import com.belderen.privateboard.model.ResponseBaseModel;

/**
 * 解除主播身份的结果；调用方只看 rstCde 和 msg。
 */
public class RevocationlPusherStatusModel extends ResponseBaseModel {
}
