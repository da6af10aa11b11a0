/*
 * Carries msisdn, random and verifyCode strings; it is the body posted by
 * UserInfoRequest.smsVerification.
 */
package com.belderen.privateboard.request;

public class SMSVerificationRequest {

    String msisdn;
    String random;
    String verifyCode;

    public SMSVerificationRequest(String msisdn, String random, String verifyCode) {
        this.msisdn = msisdn;
        this.random = random;
        this.verifyCode = verifyCode;
    }
}
