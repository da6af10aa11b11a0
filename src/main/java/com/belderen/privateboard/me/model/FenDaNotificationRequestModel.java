/*
 * Paging request for notifications. The constructor takes identity, page size, then last rowId,
 * which differs from the field order, so callers must pass arguments in the constructor's order.
 */
package com.belderen.privateboard.me.model;

/**
 * 功能描述：分答通知请求
 */
public class FenDaNotificationRequestModel {

    String myIdentity;// 身份(master/pupil)
    String lastRowId;// 最后一项
    int pageSize;//每页的数量

    public FenDaNotificationRequestModel(String myIdentity, int pageSize, String lastRowId) {
        this.myIdentity = myIdentity;
        this.pageSize = pageSize;
        this.lastRowId = lastRowId;
    }

}
