/*
 * Decodes the invitation list as flat entries of name, phone and register time, all strings; data
 * is null when the reply omits it.
 */
package com.belderen.privateboard.me.model;

import com.belderen.privateboard.model.ResponseBaseModel;

import java.util.List;

/**
 * 我邀请过的人；registerTime 为空表示已邀请但还没有注册。
 */
public class InvitedFriends extends ResponseBaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String tel;
        /**
         * Any non-empty value counts as registered, and the text is not parsed here.
         */
        private String registerTime;

        public String getName() {
            return name;
        }

        public String getTel() {
            return tel;
        }

        public String getRegisterTime() {
            return registerTime;
        }
    }
}
