/*
 * Plain holder for the four password-change strings, with no getters.
 */
package com.belderen.privateboard.model;

/**
 * 修改密码
 */
public class UpdatePasswordRequest {
   /**
    * msisdn

    verifyCode

    password

    random
    */
  String  msisdn;
  String verifyCode;
  String password;
  String random;

  /**
   * The argument order (msisdn, password, random, verifyCode) differs from the field order, and
   * all are Strings, so swapped arguments compile silently.
   */
  public UpdatePasswordRequest(String msisdn, String password, String random, String verifyCode) {
    this.msisdn = msisdn;
    this.password = password;
    this.random = random;
    this.verifyCode = verifyCode;
  }
}
