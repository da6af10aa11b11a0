package com.belderen.privateboard.im.model;

import com.belderen.privateboard.model.ResponseBaseModel;

/**
 * 加入黑名单的结果；调用方只看 rstCde 和 msg。
 */
public class JoinBlackListModel extends ResponseBaseModel {
}
