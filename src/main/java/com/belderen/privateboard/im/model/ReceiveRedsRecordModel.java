package com.belderen.privateboard.im.model;

import com.belderen.privateboard.model.ResponseBaseModel;

/**
 * 收到的红包记录接口的结果；调用方只看 rstCde 和 msg。
 */
public class ReceiveRedsRecordModel extends ResponseBaseModel {
}
