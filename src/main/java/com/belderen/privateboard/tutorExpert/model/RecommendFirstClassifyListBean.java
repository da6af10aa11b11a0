/*
 * Describes one top-level classify entry (picture, intro, id, name and trait) with a list of
 * second-level classify beans, and can travel in a Parcel. writeToParcel and the Parcel
 * constructor exchange the five string fields in one fixed order, and CREATOR rebuilds instances
 * from that layout.
 */
package com.belderen.privateboard.tutorExpert.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.belderen.privateboard.db.RecommendSecondClassifyListBean;

import java.util.List;

public class RecommendFirstClassifyListBean implements Parcelable {

    private String firstClassifyPic;
    private String firstClassifyIntro;
    private String firstClassifyId;
    private String firstClassifyName;
    private String firstClassifyTrait;
    /**
     * Not written to or read from the Parcel, so an instance rebuilt through CREATOR has data set
     * to null.
     */
    private List<RecommendSecondClassifyListBean> data;

    /**
     * Reads the strings in the same order writeToParcel writes them; a string written as null
     * comes back as null.
     */
    protected RecommendFirstClassifyListBean(Parcel in) {
        firstClassifyPic = in.readString();
        firstClassifyIntro = in.readString();
        firstClassifyId = in.readString();
        firstClassifyName = in.readString();
        firstClassifyTrait = in.readString();
    }

    public static final Creator<RecommendFirstClassifyListBean> CREATOR = new Creator<RecommendFirstClassifyListBean>() {
        @Override
        public RecommendFirstClassifyListBean createFromParcel(Parcel in) {
            return new RecommendFirstClassifyListBean(in);
        }

        @Override
        public RecommendFirstClassifyListBean[] newArray(int size) {
            return new RecommendFirstClassifyListBean[size];
        }
    };

    public String getFirstClassifyPic() {
        return firstClassifyPic;
    }

    public void setFirstClassifyPic(String firstClassifyPic) {
        this.firstClassifyPic = firstClassifyPic;
    }

    public String getFirstClassifyIntro() {
        return firstClassifyIntro;
    }

    public void setFirstClassifyIntro(String firstClassifyIntro) {
        this.firstClassifyIntro = firstClassifyIntro;
    }

    public String getFirstClassifyId() {
        return firstClassifyId;
    }

    public void setFirstClassifyId(String firstClassifyId) {
        this.firstClassifyId = firstClassifyId;
    }

    public String getFirstClassifyName() {
        return firstClassifyName;
    }

    public void setFirstClassifyName(String firstClassifyName) {
        this.firstClassifyName = firstClassifyName;
    }

    public String getFirstClassifyTrait() {
        return firstClassifyTrait;
    }

    public void setFirstClassifyTrait(String firstClassifyTrait) {
        this.firstClassifyTrait = firstClassifyTrait;
    }

    public List<RecommendSecondClassifyListBean> getData() {
        return data;
    }

    public void setData(List<RecommendSecondClassifyListBean> data) {
        this.data = data;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the constructor's read order. Inserting a field in one place but
     * not the other shifts every string that follows it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(firstClassifyPic);
        dest.writeString(firstClassifyIntro);
        dest.writeString(firstClassifyId);
        dest.writeString(firstClassifyName);
        dest.writeString(firstClassifyTrait);
    }
}
