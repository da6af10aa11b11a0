/*
 * Public fields, read directly as response.body().data; totalFee is a double and stays 0 if the
 * server omits it.
 */
package com.belderen.privateboard.me.model;

import com.belderen.privateboard.model.ResponseBaseModel;

/**
 * 开通会员时创建的订单：订单号和要支付的金额（币），UpgradeActivity 拿它弹出支付对话框。
 */
public class UpgradeLevelModel extends ResponseBaseModel {

    public DataBean data;

    public static class DataBean {

        public String orderId;//订单号

        public double totalFee;//订单金额
    }
}
