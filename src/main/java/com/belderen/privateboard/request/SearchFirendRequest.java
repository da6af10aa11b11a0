/*
 * Holds search content plus pageIndex and pageSize; the constructor stores all three as given,
 * with no range checks.
 */
package com.belderen.privateboard.request;

public class SearchFirendRequest {

    private String content;
    private int pageIndex;
    private int pageSize;

    public SearchFirendRequest(String content, int pageIndex, int pageSize) {
        this.content = content;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }
}
