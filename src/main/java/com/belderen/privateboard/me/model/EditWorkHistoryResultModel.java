package com.belderen.privateboard.me.model;

import com.belderen.privateboard.model.ResponseBaseModel;

/**
 * 新建、编辑、删除工作经历或专长的结果；调用方只看 rstCde 和 msg。
 */
public class EditWorkHistoryResultModel extends ResponseBaseModel {
}
