/*
 * Holds msisdn and random for a verify-code request in package-private fields.
 */
package com.belderen.privateboard.model;

public class VerifyCodeRequestModel {



    String  msisdn;
    String  random;

    public VerifyCodeRequestModel(String msisdn, String random) {
        this.msisdn = msisdn;
        this.random = random;
    }
}
