/*
 * Carries the nickname of an invite code's owner under data; getData() and getNickname() give null
 * when those fields were never filled.
 */
package com.belderen.privateboard.model;

/**
 * 邀请码的主人。
 */
public class InviteCodeFromModel extends ResponseBaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String nickname;

        public String getNickname() {
            return nickname;
        }
    }
}
