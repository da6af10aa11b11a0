/*
 * Pairs an answerId with a refuseReason, both set once in the constructor.
 */
package com.belderen.privateboard.request;

public class RefuseAnswerRequest {
    String answerId;
    String refuseReason;

    public RefuseAnswerRequest(String answerId, String refuseReason) {
        this.answerId = answerId;
        this.refuseReason = refuseReason;
    }
}
