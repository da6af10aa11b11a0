/*
 * Carries one showId, the body of every per-show detail call in RoadshowRequest.
 */
package com.belderen.privateboard.roadshow.request;

public class RoadshowDetailRequest {

    private String showId;

    public RoadshowDetailRequest(String showId) {
        this.showId = showId;
    }
}
