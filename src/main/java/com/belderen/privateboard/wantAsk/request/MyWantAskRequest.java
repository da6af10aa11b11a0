package com.belderen.privateboard.wantAsk.request;

/**
 * Request body for the paged list of the user's own items. myIdentity selects which role's items
 * come back.
 */
public class MyWantAskRequest {

//    myIdentity	String　		我的身份
//    lastRowId	String		分页使用，上一页最后一条数据的rowId
//    pageSize	Int		分页使用，每页数据条数


    String myIdentity, lastRowId;
    int pageSize;

    public MyWantAskRequest(String myIdentity, String lastRowId, int pageSize) {

        this.myIdentity = myIdentity;
        this.lastRowId = lastRowId;
        this.pageSize = pageSize;
    }
}
