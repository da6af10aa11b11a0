package com.belderen.privateboard.im.model;

import com.belderen.privateboard.model.ResponseBaseModel;

/**
 * 添加群成员的结果；调用方只看 rstCde 和 msg。
 */
public class AddGroupMemberModel extends ResponseBaseModel {
}
