package com.belderen.privateboard.model;

/**
 * 搜索策友群成员的结果；调用方只看 rstCde 和 msg。
 */
public class SearchGroupMemberModel extends ResponseBaseModel {
}
