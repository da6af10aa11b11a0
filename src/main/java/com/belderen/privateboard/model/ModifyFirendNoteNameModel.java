package com.belderen.privateboard.model;

/**
 * 修改好友备注名的结果；调用方只看 rstCde 和 msg。
 */
public class ModifyFirendNoteNameModel extends ResponseBaseModel {
}
