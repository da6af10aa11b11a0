/*
 * Body for CommonRequest.queryCollectList, holding type, lastRowId and pageSize as Strings.
 */
package com.belderen.privateboard.request;

public class QueryCollectRequest {

    /**
     * type : 2,//0：商品， 1：文章， 2：知识头条
     * lastRowId : 1
     * pageSize : 3
     */

    private String type;
    private String lastRowId;
    private String pageSize;

    /**
     * The arguments follow field order: type, lastRowId, pageSize.
     */
    public QueryCollectRequest(String type, String lastRowId, String pageSize) {
        this.type = type;
        this.lastRowId = lastRowId;
        this.pageSize = pageSize;
    }
}
