/*
 * Unlike most models here, data is a list directly. Each entry is one user, with an avatar,
 * nickname, insert time and ext0.
 */
package com.belderen.privateboard.roadshow.model;

import com.belderen.privateboard.model.ResponseBaseModel;

import java.util.List;

/**
 * 关注了路演的用户，一页；ext0 是翻页用的游标。
 */
public class FavoriteListModel extends ResponseBaseModel {

    /**
     * Null, not empty, when the response has no data array.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String avatar;
        private String nickname;
        private String insertTime;
        private String ext0;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getInsertTime() {
            return insertTime;
        }

        public String getExt0() {
            return ext0;
        }
    }
}
