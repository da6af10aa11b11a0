package com.belderen.privateboard.me.model;

import com.belderen.privateboard.model.ResponseBaseModel;

/**
 * 提交反馈的结果；调用方只看 rstCde 和 msg。
 */
public class FeedBackModle extends ResponseBaseModel {
}
