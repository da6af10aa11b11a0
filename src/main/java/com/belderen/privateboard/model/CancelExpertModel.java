package com.belderen.privateboard.model;

/**
 * 取消专家身份的结果；调用方只看 rstCde 和 msg。
 */
public class CancelExpertModel extends ResponseBaseModel {
}
