/*
 * Carries a text body and a list of image path strings between Android components as a Parcelable.
 */
package com.belderen.privateboard.utils.imagePicker;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Moment implements Parcelable {
    public String content;
    public ArrayList<String> images;

    public static final Parcelable.Creator<Moment> CREATOR = new Parcelable.Creator<Moment>() {
        @Override
        public Moment createFromParcel(Parcel source) {
            return new Moment(source);
        }

        @Override
        public Moment[] newArray (int size) {
            return new Moment[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written content first, then images. The Parcel constructor reads them in the
        // same order, so both must change together.
        dest.writeString(this.content);
        dest.writeStringList(this.images);
    }

    public Moment(String content, ArrayList<String> images) {
        this.content = content;
        this.images = images;
    }

    public Moment() {
    }

    /**
     * createStringArrayList returns null when a null list was written, so images may come back
     * null.
     */
    protected Moment(Parcel in) {
        this.content = in.readString();
        this.images = in.createStringArrayList();
    }
}
