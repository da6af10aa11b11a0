/*
 * Wraps the server response for ending a live. The DataBean is Parcelable, so its statistics can
 * be put in an Intent or Bundle. It is written and read field by field in one fixed order.
 */
package com.belderen.privateboard.live.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.belderen.privateboard.model.ResponseBaseModel;

/**
 * 结束直播后的统计，交给直播结束页面显示。
 */
public class CloseLiveModel extends ResponseBaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Parcelable {

        private String avatar;
        private String realname;
        private int number;
        private String liveTime;
        private int playerNum;
        private int likeNum;
        /**
         * A double written with writeDouble, so fractional amounts survive the Parcel round trip.
         */
        private double canPlayGiftAmount;

        public String getAvatar() {
            return avatar;
        }

        public String getRealname() {
            return realname;
        }

        public int getNumber() {
            return number;
        }

        public String getLiveTime() {
            return liveTime;
        }

        public int getPlayerNum() {
            return playerNum;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public double getCanPlayGiftAmount() {
            return canPlayGiftAmount;
        }

        /**
         * Reads exactly as writeToParcel writes: two strings, an int, a string, two ints, then a
         * double; any mismatch shifts every later value.
         */
        protected DataBean(Parcel in) {
            avatar = in.readString();
            realname = in.readString();
            number = in.readInt();
            liveTime = in.readString();
            playerNum = in.readInt();
            likeNum = in.readInt();
            canPlayGiftAmount = in.readDouble();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(avatar);
            dest.writeString(realname);
            dest.writeInt(number);
            dest.writeString(liveTime);
            dest.writeInt(playerNum);
            dest.writeInt(likeNum);
            dest.writeDouble(canPlayGiftAmount);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Required by Parcelable; the framework calls it to rebuild a DataBean through the
         * protected constructor.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
