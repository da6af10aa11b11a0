package com.belderen.privateboard.im.model;

import com.belderen.privateboard.model.ResponseBaseModel;

/**
 * 好友详情接口的结果；调用方只看 rstCde 和 msg。
 */
public class IMFriendDetailsModel extends ResponseBaseModel {
}
