package com.belderen.privateboard.im.model;

import com.belderen.privateboard.model.ResponseBaseModel;

/**
 * 申请建群的结果；调用方只看 rstCde 和 msg。
 */
public class CreateGroupModel extends ResponseBaseModel {
}
