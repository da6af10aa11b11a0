package com.belderen.privateboard.model;

/**
 * 取消关注策友的结果；调用方只看 rstCde 和 msg。
 */
public class CancelAttentionFriendModel extends ResponseBaseModel {
}
