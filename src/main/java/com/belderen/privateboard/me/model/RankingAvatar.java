package com.belderen.privateboard.me.model;

import com.belderen.privateboard.model.ResponseBaseModel;

/**
 * 排行榜头像接口的结果；现在没有页面读取其中的头像，调用方只看 rstCde 和 msg。
 */
public class RankingAvatar extends ResponseBaseModel {
}
