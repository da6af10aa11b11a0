/*
 * Paging request; it has no constructor, so its three public fields are set directly.
 */
package com.belderen.privateboard.me.model;

/**
 * 功能描述：请求
 */

public class FenDaAnswerRequestModel {

    public String myIdentity;
    public String lastRowId;// 最后一条记录的rowId
    public int pageSize;// 分页尺寸
}
