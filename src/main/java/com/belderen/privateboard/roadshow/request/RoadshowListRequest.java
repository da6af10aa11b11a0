/*
 * Holds the paging and filter values sent as the body of the list calls in RoadshowRequest. Each
 * constructor fills a different subset and leaves the rest at null or 0: the two classify filters
 * with pageSize and pageTo, pageSize with pageTo alone, or lastRowId with pageSize.
 */
package com.belderen.privateboard.roadshow.request;

public class RoadshowListRequest {

    private String lastRowId;
    private int pageSize;

    private String bigClassifyId;
    private String smallClassify;
    private int pageTo;

    public RoadshowListRequest(String bigClassifyId, String smallClassify, int size, int index) {
        this.bigClassifyId = bigClassifyId;
        this.smallClassify = smallClassify;
        this.pageSize = size;
        this.pageTo = index;
    }

    public RoadshowListRequest(int size, int index) {
        this.pageSize = size;
        this.pageTo = index;
    }

    public RoadshowListRequest(String lastRowId, int pageSize) {
        this.lastRowId = lastRowId;
        this.pageSize = pageSize;
    }
}
