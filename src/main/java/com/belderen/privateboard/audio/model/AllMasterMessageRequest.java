/*
 * Holds one user id, sent as the body of allListMessage and audioListName.
 */
package com.belderen.privateboard.audio.model;

public class AllMasterMessageRequest {
    String userId;

    public AllMasterMessageRequest(String userId) {
        this.userId = userId;
    }
}
