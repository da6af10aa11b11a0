/*
 * Same shape as SearchFirendRequest: content text and two int paging values, stored by the
 * constructor without validation.
 */
package com.belderen.privateboard.request;

public class SearchGroupsRequest {

    private String content;
    private int pageIndex;
    private int pageSize;

    public SearchGroupsRequest(String content, int pageIndex, int pageSize) {
        this.content = content;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }
}
