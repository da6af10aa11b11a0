/*
 * Holds one second-level classify entry together with its first-level parent's name and id and a
 * selection flag. It implements Parcelable so instances can travel inside an Android Parcel.
 * writeToParcel writes the seven strings and the Parcel constructor reads them back in the same
 * order. isSelected is not written, so an instance rebuilt from a Parcel always has isSelected
 * false from the field initializer. MyDaoGenerator's schema declares the same eight properties,
 * with secondClassifyName as primary key.
 */
package com.belderen.privateboard.db;

import android.os.Parcel;
import android.os.Parcelable;

public class RecommendSecondClassifyListBean implements Parcelable {
    private String secondClassifyName;

    private String secondClassifyId;

    private String secondClassifyIntro;

    private String secondClassifyPic;

    private String secondClassifyTrait;

    private String firstClassifyName;

    private String firstClassifyId;

    /**
     * Defaults to false for the no-argument, key-only and Parcel constructors. The full
     * constructor can store null, in which case getIsSelected returns null.
     */
    private Boolean isSelected = false;

    public RecommendSecondClassifyListBean() {
    }

    /**
     * Sets only the key field; every other field stays null and isSelected stays false.
     */
    public RecommendSecondClassifyListBean(String secondClassifyName) {
        this.secondClassifyName = secondClassifyName;
    }

    public RecommendSecondClassifyListBean(String secondClassifyName,
                                           String secondClassifyId, String secondClassifyIntro, String secondClassifyPic,
                                           String secondClassifyTrait, String firstClassifyName, String firstClassifyId,
                                           Boolean isSelected) {
        this.secondClassifyName = secondClassifyName;
        this.secondClassifyId = secondClassifyId;
        this.secondClassifyIntro = secondClassifyIntro;
        this.secondClassifyPic = secondClassifyPic;
        this.secondClassifyTrait = secondClassifyTrait;
        this.firstClassifyName = firstClassifyName;
        this.firstClassifyId = firstClassifyId;
        this.isSelected = isSelected;
    }

    public String getSecondClassifyName() {
        return this.secondClassifyName;
    }

    public void setSecondClassifyName(String secondClassifyName) {
        this.secondClassifyName = secondClassifyName;
    }

    public String getSecondClassifyId() {
        return this.secondClassifyId;
    }

    public void setSecondClassifyId(String secondClassifyId) {
        this.secondClassifyId = secondClassifyId;
    }

    public String getSecondClassifyIntro() {
        return this.secondClassifyIntro;
    }

    public void setSecondClassifyIntro(String secondClassifyIntro) {
        this.secondClassifyIntro = secondClassifyIntro;
    }

    public String getSecondClassifyPic() {
        return this.secondClassifyPic;
    }

    public void setSecondClassifyPic(String secondClassifyPic) {
        this.secondClassifyPic = secondClassifyPic;
    }

    public String getSecondClassifyTrait() {
        return this.secondClassifyTrait;
    }

    public void setSecondClassifyTrait(String secondClassifyTrait) {
        this.secondClassifyTrait = secondClassifyTrait;
    }

    public String getFirstClassifyName() {
        return this.firstClassifyName;
    }

    public void setFirstClassifyName(String firstClassifyName) {
        this.firstClassifyName = firstClassifyName;
    }

    public String getFirstClassifyId() {
        return this.firstClassifyId;
    }

    public void setFirstClassifyId(String firstClassifyId) {
        this.firstClassifyId = firstClassifyId;
    }

    public Boolean getIsSelected() {
        return this.isSelected;
    }

    public void setIsSelected(Boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * A Parcel is read sequentially with no field names, so these reads must follow
     * writeToParcel's order exactly. Swapping two lines would, for example, put the id into the
     * name.
     */
    protected RecommendSecondClassifyListBean(Parcel in) {
        secondClassifyName = in.readString();
        secondClassifyId = in.readString();
        secondClassifyIntro = in.readString();
        secondClassifyPic = in.readString();
        secondClassifyTrait = in.readString();
        firstClassifyName = in.readString();
        firstClassifyId = in.readString();
    }

    /**
     * Parcelable requires this static field. createFromParcel delegates to the protected Parcel
     * constructor, and newArray returns an array whose elements are all null.
     */
    public static final Creator<RecommendSecondClassifyListBean> CREATOR = new Creator<RecommendSecondClassifyListBean>() {
        @Override
        public RecommendSecondClassifyListBean createFromParcel(Parcel in) {
            return new RecommendSecondClassifyListBean(in);
        }

        @Override
        public RecommendSecondClassifyListBean[] newArray(int size) {
            return new RecommendSecondClassifyListBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the written contents hold only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(secondClassifyName);
        dest.writeString(secondClassifyId);
        dest.writeString(secondClassifyIntro);
        dest.writeString(secondClassifyPic);
        dest.writeString(secondClassifyTrait);
        dest.writeString(firstClassifyName);
        dest.writeString(firstClassifyId);
    }
}
