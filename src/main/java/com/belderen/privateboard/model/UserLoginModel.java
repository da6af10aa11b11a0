/*
 * Login response whose data carries a token and an isNewUser int.
 */
package com.belderen.privateboard.model;

public class UserLoginModel extends ResponseBaseModel {

    public DataBean data;

    public static class DataBean {
        public String token;
        public int isNewUser;
    }
}
