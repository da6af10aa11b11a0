/*
 * Body that WantAskRequest.answer posts, with the same fields and argument order as AnswerRequest.
 */
package com.belderen.privateboard.wantAsk.request;

public class FirstAnswerRequest {

    String answerId, answer;
    int answerSeconds;

    public FirstAnswerRequest(String answer, String answerId, int answerSeconds) {
        this.answer = answer;
        this.answerId = answerId;
        this.answerSeconds = answerSeconds;
    }
}
