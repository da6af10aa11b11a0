/*
 * Wraps one inviteCode string, fixed at construction.
 */
package com.belderen.privateboard.request;

public class InviteCodeRequest {

    private String inviteCode;

    public InviteCodeRequest(String inviteCode) {
        this.inviteCode = inviteCode;
    }
}
