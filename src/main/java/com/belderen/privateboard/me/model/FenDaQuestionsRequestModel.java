/*
 * Paging request with page size and last rowId, assigned directly as public fields.
 */
package com.belderen.privateboard.me.model;

/**
 * 功能描述：请求分答的问题表
 */

public class FenDaQuestionsRequestModel {
    public int pageSize;// 每页尺寸
    public String lastRowId;// 最后一条记录的rowId

}
