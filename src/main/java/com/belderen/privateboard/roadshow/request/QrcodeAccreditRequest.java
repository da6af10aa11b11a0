/*
 * Carries the uuid sent as the body of qrcodeAccredit in RoadshowRequest.
 */
package com.belderen.privateboard.roadshow.request;

public class QrcodeAccreditRequest {

    private String uuid;

    public QrcodeAccreditRequest(String uuid) {
        this.uuid = uuid;
    }
}
