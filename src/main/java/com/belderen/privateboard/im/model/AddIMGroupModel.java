package com.belderen.privateboard.im.model;

import com.belderen.privateboard.model.ResponseBaseModel;

/**
 * 申请加群、修改群信息的结果；调用方只看 rstCde 和 msg。
 */
public class AddIMGroupModel extends ResponseBaseModel {
}
