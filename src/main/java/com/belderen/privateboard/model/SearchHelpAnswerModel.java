package com.belderen.privateboard.model;

/**
 * 搜索求助解答的结果；调用方只看 rstCde 和 msg。
 */
public class SearchHelpAnswerModel extends ResponseBaseModel {
}
