/*
 * Carries one page of expert search results on top of the shared response fields. The list sits
 * under data.expert. Each entry holds display strings and two int favourite fields. Those two are
 * the only fields with setters, so a screen can change an entry in place after the page is loaded
 * instead of fetching it again.
 */
package com.belderen.privateboard.model;

import java.util.List;

/**
 * 搜索专家的结果，一页。
 */
public class SearchExpertModel extends ResponseBaseModel {

    /**
     * No constructor or setter assigns this, so it stays null unless it is filled reflectively.
     * Check it before reading the list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ExpertBean> expert;

        public List<ExpertBean> getExpert() {
            return expert;
        }

        public static class ExpertBean {

            private String userId;
            private String nickname;
            private String avatar;
            private String introduction;
            private String titles;
            private int isFavor;
            private int favoriteId;

            public String getUserId() {
                return userId;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getIntroduction() {
                return introduction;
            }

            public String getTitles() {
                return titles;
            }

            public int getIsFavor() {
                return isFavor;
            }

            public void setIsFavor(int isFavor) {
                this.isFavor = isFavor;
            }

            public int getFavoriteId() {
                return favoriteId;
            }

            public void setFavoriteId(int favoriteId) {
                this.favoriteId = favoriteId;
            }
        }
    }
}
