package com.belderen.privateboard.roadshow.model;

import com.belderen.privateboard.model.ResponseBaseModel;

/**
 * 扫码授权电脑端的结果；调用方只看 rstCde 和 msg。
 */
public class QrcodeAccreditModel extends ResponseBaseModel {
}
