/*
 * Body for WantAskRequest.wantAskDetail, carrying only the answerId to look up.
 */
package com.belderen.privateboard.wantAsk.request;

public class WantAskDetailRequest {

    String answerId;

    public WantAskDetailRequest(String answerId) {
        this.answerId = answerId;
    }
}
