/*
 * Wraps one DataBean whose items list holds ItemsBean courses. Unlike the other models, data and
 * items are public fields as well as having getters, so they can also be assigned directly.
 * ItemsBean is Parcelable: writeToParcel and the Parcel constructor move an id and four strings in
 * one fixed order, and CREATOR rebuilds the bean on the reading side.
 */
package com.belderen.privateboard.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 在线课程的一页；课程列表可整体作为 Intent 参数交给导师的全部课程页面。
 */
public class OnlineCoursesModel extends ResponseBaseModel {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        /**
         * ItemsBean has only the protected Parcel constructor and no setters, so within this class
         * its fields are set only from a Parcel.
         */
        public static class ItemsBean implements Parcelable {

            private int id;
            private String title;
            private String description;
            private String cover;
            private String insertTime;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }

            public String getCover() {
                return cover;
            }

            public String getInsertTime() {
                return insertTime;
            }

            /**
             * Reads id, title, description, cover and insertTime in exactly the order
             * writeToParcel writes them. A mismatch would shift values into the wrong fields.
             */
            protected ItemsBean(Parcel in) {
                id = in.readInt();
                title = in.readString();
                description = in.readString();
                cover = in.readString();
                insertTime = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(id);
                dest.writeString(title);
                dest.writeString(description);
                dest.writeString(cover);
                dest.writeString(insertTime);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<ItemsBean> CREATOR = new Creator<ItemsBean>() {
                @Override
                public ItemsBean createFromParcel(Parcel in) {
                    return new ItemsBean(in);
                }

                @Override
                public ItemsBean[] newArray(int size) {
                    return new ItemsBean[size];
                }
            };
        }
    }
}
