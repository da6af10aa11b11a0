/*
 * Paging request body for the expert and tutor list calls. It carries a page size and a last row
 * id, optionally narrowed by a second-level classify id.
 */
package com.belderen.privateboard.tutorExpert.request;

public class TutorExpertListRequest {

    private String secondClassifyId;
    private int pageSize;
    private String lastRowId;

    public TutorExpertListRequest(String secondClassifyId, int pageSize, String lastRowId) {
        this.secondClassifyId = secondClassifyId;
        this.pageSize = pageSize;
        this.lastRowId = lastRowId;
    }

    /**
     * Leaves secondClassifyId null.
     */
    public TutorExpertListRequest(int pageSize, String lastRowId) {
        this.pageSize = pageSize;
        this.lastRowId = lastRowId;
    }
}
