package com.belderen.privateboard.model;

/**
 * 启动页广告接口的结果；调用方只看 rstCde 和 msg。
 */
public class SplashPageAdvertModel extends ResponseBaseModel {
}
