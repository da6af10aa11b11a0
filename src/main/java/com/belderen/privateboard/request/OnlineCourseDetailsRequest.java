/*
 * Body for CommonRequest.getOnlineCourseDetails, holding courseId as a String.
 */
package com.belderen.privateboard.request;

public class OnlineCourseDetailsRequest {
    /**
     * courseId : 1
     */

    private String courseId;

    public OnlineCourseDetailsRequest(String courseId) {
        this.courseId = courseId;
    }
}
