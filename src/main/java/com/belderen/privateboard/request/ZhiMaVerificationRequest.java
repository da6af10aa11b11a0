/*
 * Holds name, IDcardNo and returnurl strings; it is the body UserInfoRequest.zhimaVerification
 * posts to its startAuthentication path.
 */
package com.belderen.privateboard.request;

public class ZhiMaVerificationRequest {

    String name;
    String IDcardNo;
    String returnurl;

    public ZhiMaVerificationRequest(String name, String IDcardNo, String returnurl) {
        this.name = name;
        this.IDcardNo = IDcardNo;
        this.returnurl = returnurl;
    }
}
