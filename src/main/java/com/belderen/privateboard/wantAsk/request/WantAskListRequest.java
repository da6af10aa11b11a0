package com.belderen.privateboard.wantAsk.request;

/**
 * Request body for one page of a second-level category. lastRowId is the rowId of the last row
 * already loaded.
 */
public class WantAskListRequest {

//    secondClassifyId	String		二级分类ID
//    lastRowId	String		分页使用，上一页最后一条数据rowId
//    pageSize	Int　		分页使用，向下分页加载条数

    String secondClassifyId, lastRowId;
    int pageSize;

    public WantAskListRequest(String secondClassifyId, String lastRowId, int pageSize) {
        this.secondClassifyId = secondClassifyId;
        this.lastRowId = lastRowId;
        this.pageSize = pageSize;
    }
}
