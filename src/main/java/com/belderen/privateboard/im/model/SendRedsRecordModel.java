package com.belderen.privateboard.im.model;

import com.belderen.privateboard.model.ResponseBaseModel;

/**
 * 发出的红包记录接口的结果；调用方只看 rstCde 和 msg。
 */
public class SendRedsRecordModel extends ResponseBaseModel {
}
