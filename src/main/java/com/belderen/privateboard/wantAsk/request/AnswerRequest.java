/*
 * Request body that WantAskRequest.answerAgain posts: the answer text, its answerId and an int
 * answerSeconds.
 */
package com.belderen.privateboard.wantAsk.request;

public class AnswerRequest {

    String answerId, answer;
    int answerSeconds;

    /**
     * Takes answer before answerId, and both are strings, so swapped arguments still compile.
     */
    public AnswerRequest(String answer, String answerId, int answerSeconds) {
        this.answer = answer;
        this.answerId = answerId;
        this.answerSeconds = answerSeconds;
    }
}
