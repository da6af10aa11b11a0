package com.belderen.privateboard.wantAsk.request;

/**
 * Request body for the paged list of one expert's answers. lastRowId is the rowId of the last row
 * on the previous page.
 */
public class ExpertAnswerListRequest {

//    masterUserId	string	是	经验用户ID
//    orderBy	String　		排序规则
//    lastRowId	String		分页使用，上一页最后一条数据rowId
//    pageSize	Int　		分页使用，向下分页加载条数

    String masterUserId, orderBy, lastRowId;
    int pageSize;

    public ExpertAnswerListRequest(String masterUserId, String orderBy, String lastRowId, int pageSize) {
        this.masterUserId = masterUserId;
        this.orderBy = orderBy;
        this.lastRowId = lastRowId;
        this.pageSize = pageSize;
    }
}
