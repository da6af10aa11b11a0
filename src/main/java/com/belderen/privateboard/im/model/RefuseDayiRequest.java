/*
 * Request body for tutorRefuse in IMRequest; its fields are package-private, so code in the same
 * package can read or change them.
 */
package com.belderen.privateboard.im.model;

/**
 * Des:拒绝答疑接口请求
 */

public class RefuseDayiRequest {
    String answeringId;
    String refuseReason;

    public RefuseDayiRequest(String answeringId, String refuseReason) {
        this.answeringId = answeringId;
        this.refuseReason = refuseReason;
    }
}
