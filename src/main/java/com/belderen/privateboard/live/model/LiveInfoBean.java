/*
 * Describes one live and is Parcelable, so it can move between screens. The Parcel constructor and
 * writeToParcel carry fifteen scalar fields in one fixed order, and items is left out. Only
 * isFavor and favoriteId have setters, so follow state can be updated on the copy a screen holds
 * and then passed on.
 */
package com.belderen.privateboard.live.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 一场直播：主播、标题、封面、状态（WAITING、PUSHING、STARTED、FINISH）、时间、人数和关注状态；作为 Intent 参数在直播页面之间传递。
 */
public class LiveInfoBean implements Parcelable {

    private String liveId;
    private String userId;
    private String realname;
    private String avatar;
    private String masterTitles;
    private String liveTitle;
    private String livePicture;
    private String status;
    private String startTime;
    private String liveTime;
    private int playerNum;
    private String m3u8DownAddress;
    private int isFavor;
    private int favoriteId;
    /**
     * The last field written and read, so any new field must be added to both Parcel methods at
     * the same position.
     */
    private String rtmpPushAddress;
    /**
     * 直播间里的观众，只在直播详情里有，不随 Intent 传递
     */
    private List<ItemsBean> items;

    public String getLiveId() {
        return liveId;
    }

    public String getUserId() {
        return userId;
    }

    public String getRealname() {
        return realname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMasterTitles() {
        return masterTitles;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public String getLivePicture() {
        return livePicture;
    }

    public String getStatus() {
        return status;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public int getPlayerNum() {
        return playerNum;
    }

    public String getM3u8DownAddress() {
        return m3u8DownAddress;
    }

    public int getIsFavor() {
        return isFavor;
    }

    /**
     * Follow state is the only thing settable, so a screen can change it on its bean without
     * reloading the live.
     */
    public void setIsFavor(int isFavor) {
        this.isFavor = isFavor;
    }

    public int getFavoriteId() {
        return favoriteId;
    }

    public void setFavoriteId(int favoriteId) {
        this.favoriteId = favoriteId;
    }

    /**
     * 主播推流的地址，开始直播时返回
     */
    public String getRtmpPushAddress() {
        return rtmpPushAddress;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * Reads in writeToParcel's order: ten strings, an int, a string, two ints and a string. items
     * is never read, so it is null after unparcelling.
     */
    protected LiveInfoBean(Parcel in) {
        liveId = in.readString();
        userId = in.readString();
        realname = in.readString();
        avatar = in.readString();
        masterTitles = in.readString();
        liveTitle = in.readString();
        livePicture = in.readString();
        status = in.readString();
        startTime = in.readString();
        liveTime = in.readString();
        playerNum = in.readInt();
        m3u8DownAddress = in.readString();
        isFavor = in.readInt();
        favoriteId = in.readInt();
        rtmpPushAddress = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field left out here is lost when the bean crosses an Intent. isFavor and favoriteId
        // are included, so follow changes made before passing are kept.
        dest.writeString(liveId);
        dest.writeString(userId);
        dest.writeString(realname);
        dest.writeString(avatar);
        dest.writeString(masterTitles);
        dest.writeString(liveTitle);
        dest.writeString(livePicture);
        dest.writeString(status);
        dest.writeString(startTime);
        dest.writeString(liveTime);
        dest.writeInt(playerNum);
        dest.writeString(m3u8DownAddress);
        dest.writeInt(isFavor);
        dest.writeInt(favoriteId);
        dest.writeString(rtmpPushAddress);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework calls this to rebuild a bean from a Parcel, and newArray to make typed arrays.
     */
    public static final Creator<LiveInfoBean> CREATOR = new Creator<LiveInfoBean>() {
        @Override
        public LiveInfoBean createFromParcel(Parcel in) {
            return new LiveInfoBean(in);
        }

        @Override
        public LiveInfoBean[] newArray(int size) {
            return new LiveInfoBean[size];
        }
    };

    /**
     * 直播间里的一位观众。
     */
    public static class ItemsBean {

        /**
         * Each viewer entry keeps only a portrait address.
         */
        private String portraitUri;

        public String getPortraitUri() {
            return portraitUri;
        }
    }
}
