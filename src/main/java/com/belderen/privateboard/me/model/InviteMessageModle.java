package com.belderen.privateboard.me.model;

import com.belderen.privateboard.model.ResponseBaseModel;

/**
 * 发送邀请短信的结果；调用方只看 rstCde 和 msg。
 */
public class InviteMessageModle extends ResponseBaseModel {
}
