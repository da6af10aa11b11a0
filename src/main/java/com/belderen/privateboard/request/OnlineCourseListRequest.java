/*
 * Body for CommonRequest.getOnlineCourses: a course type plus the lastRowId, septum and pageSize
 * paging values, all kept as Strings.
 */
package com.belderen.privateboard.request;

public class OnlineCourseListRequest {

    /**
     * typeId : 1
     * lastRowId : 0
     * septum : 3
     * pageSize : 3
     */

    private String typeId;
    private String lastRowId;
    private String septum;
    private String pageSize;

    /**
     * The argument order matches the field order.
     */
    public OnlineCourseListRequest(String typeId, String lastRowId, String septum, String pageSize) {
        this.typeId = typeId;
        this.lastRowId = lastRowId;
        this.septum = septum;
        this.pageSize = pageSize;
    }
}
