/*
 * Register response whose data reuses UserLoginModel.DataBean, giving token and isNewUser.
 */
package com.belderen.privateboard.model;

public class UserRegisterModel extends ResponseBaseModel {


    public UserLoginModel.DataBean data;

    public static class DataBean {
        public String token;
    }
}
