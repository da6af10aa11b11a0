/*
 * A paging request whose pageSize and pageTo are kept as strings, so callers must format numbers
 * themselves.
 */
package com.belderen.privateboard.request;

public class ShiDongHeadlineRequest {

    private String pageSize;
    private String pageTo;

    public ShiDongHeadlineRequest(String pageSize, String pageTo) {
        this.pageSize = pageSize;
        this.pageTo = pageTo;
    }
}
