/*
 * Response for notification items. Each ItemsBean is Serializable and adds display getters that
 * turn raw fields into UI text. requestTime goes through TimeFormatter as a relative time, and
 * price is formatted with two decimals plus a suffix. Two getters return fixed halves of an
 * overhear description for the view to join around other text.
 */
package com.belderen.privateboard.me.model;

import com.belderen.privateboard.model.ResponseBaseModel;
import com.belderen.privateboard.utils.TimeFormatter;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

public class FenDaNotificationModel extends ResponseBaseModel {

    public DataBean data;

    public static class DataBean {

        public List<ItemsBean> items;

        public static class ItemsBean implements Serializable {

            public String masterUserId;
            public String answerTime;// 回答时间 "answerTime": "2016-07-30T09:31:06"

            public String pupilUserId;
            public String avatarThumb;
            public String content;
            public String requestTime;

            public boolean isExpired;
            public boolean hasAnswered;
            public String status;
            public String fendaId;
            public String realname;
            public double price;

            public String getRequestTime() {
                return TimeFormatter.formatTimeAgoFromString(requestTime);
            }

            /**
             * Formats with Locale.CHINESE to two decimals, so a price of 3.5 yields "3.50"
             * followed by the 币 suffix.
             */
            public String getPrice() {
                return String.format(Locale.CHINESE, "%.2f币", price);
            }

            /**
             * Formats requestTime, not answerTime, so it returns exactly the same text as
             * getRequestTime.
             */
            public String getDate() {
                return TimeFormatter.formatTimeAgoFromString(requestTime);
            }

            public String getOverhearDescribe1() {
                return "所有人都有机会偷听您的回答，答案每被";
            }

            public String getOverhearDescribe2() {

                return "偷听1次，你就赚0.5币";
            }
        }
    }
}
