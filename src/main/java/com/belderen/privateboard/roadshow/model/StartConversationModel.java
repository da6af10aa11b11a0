package com.belderen.privateboard.roadshow.model;

import com.belderen.privateboard.model.ResponseBaseModel;

/**
 * 与路演方建立好友以便私聊的结果；调用方只看 rstCde 和 msg。
 */
public class StartConversationModel extends ResponseBaseModel {
}
