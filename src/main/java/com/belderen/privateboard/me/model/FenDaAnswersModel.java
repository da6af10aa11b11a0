/*
 * Response for a page of answers. It holds the base response fields plus data, which carries a
 * total count, an earning amount and a list of ItemsBean entries. Each entry has asker, question,
 * price, thumbs-up and playback fields.
 */
package com.belderen.privateboard.me.model;

import com.belderen.privateboard.model.ResponseBaseModel;

import java.util.List;

public class FenDaAnswersModel extends ResponseBaseModel {

    public DataBean data;

    public static class DataBean {

        public int totalCount;
        public double earning; // 分答 "earning": 10.0

        public List<ItemsBean> items;

        public static class ItemsBean {

            public String question;
            public String avatar;
            public String avatarThumb;
            public int thumbsUpCount;
            public boolean isThumbsUp;
            public String titles;
            /**
             * A double here, whereas the overhears response stores overhearPrice as an int.
             */
            public double overhearPrice;

            public String requestTime;

            public int playedCount;
            public String fendaId;
            public String realname;
            public int answerSeconds;
            public String askerUserId;


            /**
             * A boolean here, whereas FenDaOverhearsModel keeps canPlay as an int.
             */
            public boolean canPlay;
        }
    }
}
