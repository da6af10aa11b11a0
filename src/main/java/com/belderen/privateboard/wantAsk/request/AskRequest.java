/*
 * Request body that WantAskRequest.ask posts, naming the target user, question, classify id and
 * public flag.
 */
package com.belderen.privateboard.wantAsk.request;

public class AskRequest {

    String masterUserId, question, secondClassifyId;
    // sent as a string
    String overhearPrice;
    int isPublic;

    public AskRequest(String masterUserId, int overhearPrice, String question, String secondClassifyId, int isPublic) {
        this.masterUserId = masterUserId;
        // Turns the int price into its decimal text, so 25 is stored and sent as "25".
        this.overhearPrice = "" + overhearPrice;
        this.question = question;
        this.secondClassifyId = secondClassifyId;
        this.isPublic = isPublic;
    }
}
