/*
 * The fields have no getters and only the constructor sets them, so a request is fixed once built.
 * Ordinary Java code can read the fields only through reflection.
 */
package com.belderen.privateboard.request;

/**
 * Request body for a paged keyword search: keyword, page number from 1 and page size.
 */
public class SearchKeyWordRequest {

    private String keyword;
    private int pageNum;
    private int pageSize;

    public SearchKeyWordRequest(String keyword, int pageNum, int pageSize) {
        this.keyword = keyword;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
