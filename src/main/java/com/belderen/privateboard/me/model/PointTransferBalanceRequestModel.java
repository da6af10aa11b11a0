/*
 * Request body whose constructor truncates a Float point amount toward zero.
 */
package com.belderen.privateboard.me.model;

/**
 * 灵珠提现的请求参数
 */
public class PointTransferBalanceRequestModel {
    /**
     * Unboxes and then casts, so a null Float throws and 12.9 becomes 12.
     */
    public PointTransferBalanceRequestModel(Float point) {
        this.point = (int) (float)point;
    }

    public int point;
}
