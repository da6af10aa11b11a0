/*
 * Request body for MeRequest.sendInviteMessage with name, phone number and area code, set in
 * constructor order.
 */
package com.belderen.privateboard.me.model;

public class InviteMessage {
    String name;
    String tel;
    String areaCode;

    public InviteMessage(String name, String tel, String areaCode) {
        this.name = name;
        this.tel = tel;
        this.areaCode = areaCode;
    }
}
