package com.belderen.privateboard.me.model;

import com.belderen.privateboard.model.ResponseBaseModel;

/**
 * 获取专长接口的结果；现在没有页面读取其中的专长，调用方只看 rstCde 和 msg。
 */
public class SpecialityEntity extends ResponseBaseModel {
}
