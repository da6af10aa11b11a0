package com.belderen.privateboard.model;

/**
 * 关注策友的结果；调用方只看 rstCde 和 msg。
 */
public class AttentionFriendModel extends ResponseBaseModel {
}
