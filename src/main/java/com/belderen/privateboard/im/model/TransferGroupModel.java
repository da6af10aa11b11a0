package com.belderen.privateboard.im.model;

import com.belderen.privateboard.model.ResponseBaseModel;

/**
 * 转让群主的结果；调用方只看 rstCde 和 msg。
 */
public class TransferGroupModel extends ResponseBaseModel {
}
