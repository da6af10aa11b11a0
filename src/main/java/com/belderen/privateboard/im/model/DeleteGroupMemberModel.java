package com.belderen.privateboard.im.model;

import com.belderen.privateboard.model.ResponseBaseModel;

/**
 * 删除群成员的结果；调用方只看 rstCde 和 msg。
 */
public class DeleteGroupMemberModel extends ResponseBaseModel {
}
