package com.belderen.privateboard.me.model;

import com.belderen.privateboard.model.ResponseBaseModel;

/**
 * 补签表接口的结果；调用方只看 rstCde 和 msg。
 */
public class SignCalendarModel extends ResponseBaseModel {
}
