/*
 * Request body for MeRequest.upgradeLevel, carrying the requested VIP level string.
 */
package com.belderen.privateboard.me.model;

/**
 * 功能描述：开通会员
 */
public class UpgradeLevelRequestModel {
    public UpgradeLevelRequestModel(String s) {
        this.vipLevel = s;
    }

    public String vipLevel;// 表示开通的VIP等级
}
