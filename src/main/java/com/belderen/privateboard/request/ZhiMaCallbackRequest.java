/*
 * Holds the params and sign strings exactly as given. Nothing here checks or changes them, and
 * they have no getters.
 */
package com.belderen.privateboard.request;

/**
 * Request body that returns the signed result of identity authentication to the server.
 */
public class ZhiMaCallbackRequest {

    private String params;
    private String sign;

    public ZhiMaCallbackRequest(String params, String sign) {
        this.params = params;
        this.sign = sign;
    }
}
