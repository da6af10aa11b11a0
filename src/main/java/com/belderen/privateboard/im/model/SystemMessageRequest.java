/*
 * Request body for getSystemMessage in IMRequest, carrying a page index and page size as
 * package-private ints.
 */
package com.belderen.privateboard.im.model;

/**
 * Des:系统消息Request请求
 */

public class SystemMessageRequest {
    int pageIndex;
    int pageSize;

    public SystemMessageRequest(int pageIndex, int pageSize) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }
}
