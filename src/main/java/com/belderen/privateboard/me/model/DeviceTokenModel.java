package com.belderen.privateboard.me.model;

import com.belderen.privateboard.model.ResponseBaseModel;

/**
 * 上传推送 deviceToken 的结果；调用方只看 rstCde 和 msg。
 */
public class DeviceTokenModel extends ResponseBaseModel {
}
