/*
 * Paging request that names the caller's identity, a page size and the rowId of the last row
 * already received.
 */
package com.belderen.privateboard.me.model;

public class AskerAndAnswererRequestModel {
    public String myIdentity;// 类型（master/pupil）
    public int pageSize;// 分页尺寸
    public String lastRowId;// 最后一条记录的rowId

    public AskerAndAnswererRequestModel(String myIdentity, int pageSize, String lastRowId) {
        this.myIdentity = myIdentity;
        this.pageSize = pageSize;
        this.lastRowId = lastRowId;
    }
}
