package com.belderen.privateboard.im.model;

import com.belderen.privateboard.model.ResponseBaseModel;

/**
 * 添加好友、同意好友申请的结果；调用方只看 rstCde 和 msg。
 */
public class AddIMFriendModel extends ResponseBaseModel {
}
