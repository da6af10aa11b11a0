/*
 * Maps the home screen response as two lists. fendaHots holds question entries with play, like and
 * price data, and masterHots holds expert profiles with prices, grade and favourite state. Numeric
 * flags such as isThumbsUp, isFavor and canPlay are plain ints, and this class gives their values
 * no meaning.
 */
package com.belderen.privateboard.model;

import java.util.List;

public class HomeModel extends ResponseBaseModel {
    public DataBean data;

    public static class DataBean {
        public List<FendaHotsBean> fendaHots;
        public List<MasterHotsBean> masterHots;

        public static class FendaHotsBean {
            public String fendaId;
            public String askerUserId;
            public String realname;
            /**
             * Starts as "" rather than null, so an entry built without a titles value still yields
             * an empty string. An explicit null assigned later replaces this default.
             */
            public String titles = "";
            public String avatar;
            public String avatarThumb;
            public String question;
            public String requestTime;
            public int thumbsUpCount;
            public int isThumbsUp;
            public int playedCount;
            public int answerSeconds;
            public int canPlay;
            public double overhearPrice;
        }

        public static class MasterHotsBean {
            /**
             * answeringPrice and fendaPrice are separate doubles, and nothing in this class
             * relates one to the other.
             */
            public double answeringPrice;
            public int grade;
            public int isFavor;
            public String userId;
            public String realname;
            public String avatar;
            public String avatarThumb;
            public String fendaIntroduction;
            public double fendaPrice;
            public int isFendaExpert;
            public String introduction;
            public String intro;
            public int favoriteId;
            public String titles;
            public int time;

        }
    }
}
