/*
 * One roadshow row as a Parcelable. The only constructor reads from a Parcel and there are no
 * setters, so ordinary Java code outside this class can get an item only from a parcel. The parcel
 * constructor and writeToParcel move all eight fields in one fixed order.
 */
package com.belderen.privateboard.roadshow.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 路演列表和排行中的一项；排行整体作为 Intent 参数交给全部排行页面。
 */
public class RoadshowItemsBean implements Parcelable {

    private String showId;
    private String name;
    /**
     * name, name2 and name3 are separate strings, and nothing here ties them together.
     */
    private String name2;
    private String name3;
    private String companyName;
    private String showImage;
    private int viewCount;
    private String auditTime;

    public String getShowId() {
        return showId;
    }

    public String getName() {
        return name;
    }

    public String getName2() {
        return name2;
    }

    public String getName3() {
        return name3;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getShowImage() {
        return showImage;
    }

    public int getViewCount() {
        return viewCount;
    }

    public String getAuditTime() {
        return auditTime;
    }

    /**
     * Reads viewCount with readInt in seventh place, matching writeToParcel. Moving any read out
     * of step breaks every field after it.
     */
    protected RoadshowItemsBean(Parcel in) {
        showId = in.readString();
        name = in.readString();
        name2 = in.readString();
        name3 = in.readString();
        companyName = in.readString();
        showImage = in.readString();
        viewCount = in.readInt();
        auditTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(showId);
        dest.writeString(name);
        dest.writeString(name2);
        dest.writeString(name3);
        dest.writeString(companyName);
        dest.writeString(showImage);
        dest.writeInt(viewCount);
        dest.writeString(auditTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this field by name to rebuild items, and newArray builds the typed arrays
     * used for lists of them.
     */
    public static final Creator<RoadshowItemsBean> CREATOR = new Creator<RoadshowItemsBean>() {
        @Override
        public RoadshowItemsBean createFromParcel(Parcel in) {
            return new RoadshowItemsBean(in);
        }

        @Override
        public RoadshowItemsBean[] newArray(int size) {
            return new RoadshowItemsBean[size];
        }
    };
}
