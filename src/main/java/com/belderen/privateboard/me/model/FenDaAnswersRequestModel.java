package com.belderen.privateboard.me.model;

/**
 * 功能描述：分页提问请求
 */
public class FenDaAnswersRequestModel {

    /**
     * The parameter order differs from the field order, so take care with positional arguments.
     * pageSize is sent as a String, and orderBy is time or thumbsUpCount.
     */
    public FenDaAnswersRequestModel(String masterUserId, String lastRowId, String orderBy, String pageSize) {
        this.masterUserId = masterUserId;
        this.lastRowId = lastRowId;
        this.orderBy = orderBy;
        this.pageSize = pageSize;
    }

    //masterUserId	String	f	分答答主的userId
    //lastRowId	String	f	上一个数据的rowId
    //pageSize	int	f	每页的数量
    //orderBy	String	t	排序方式time(时间排序)thumbsUpCount(点赞排序)

    String masterUserId;
    String lastRowId;
    String orderBy;
    String pageSize;
}
