/*
 * Carries msisdn, areaCode, random and verifyCode for rebinding a phone number.
 */
package com.belderen.privateboard.request;

/**
 * 更换绑定的手机号
 */
public class ChangeBoundRequest {

  /**
   * msisdn

   random

   verifyCode
   */

  String msisdn;
  String areaCode;
  String random;
  String verifyCode;


    /**
     * All four arguments are Strings taken in field order, so their order is not type-checked.
     */
    public ChangeBoundRequest(String msisdn, String areaCode, String random, String verifyCode) {
        this.msisdn = msisdn;
        this.areaCode = areaCode;
        this.random = random;
        this.verifyCode = verifyCode;
    }
}
