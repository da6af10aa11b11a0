/*
 * Carries lastRowId, pageSize and year, all as strings, as the body of both getReceiveRedsRecord
 * and getSendRedsRecord in IMRequest.
 */
package com.belderen.privateboard.im.model;

/**
 * Des:获取红包发出，收到请求
 */

public class RedsDetailRecordRequest {
    private String lastRowId;
    private String pageSize;
    private String year;

    public RedsDetailRecordRequest(String lastRowId, String pageSize, String year) {
        this.lastRowId = lastRowId;
        this.pageSize = pageSize;
        this.year = year;
    }
}
