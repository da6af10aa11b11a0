/*
 * Wraps a single DataBean beside the shared response fields. DataBean carries an id and seven
 * strings. It can be flattened into a Parcel and rebuilt through CREATOR, so writeToParcel and the
 * Parcel constructor must list the fields in the same order.
 */
package com.belderen.privateboard.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 首页的一条头条；作为 Intent 参数交给网页页面打开和分享。
 */
public class HomeShiDongHeadlineModel extends ResponseBaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Declares only the protected Parcel constructor and no setters. Code outside this package and
     * its subclasses therefore cannot create an instance with new or change its fields.
     */
    public static class DataBean implements Parcelable {

        private int id;
        private String title;
        private String content;
        private String img;
        private String linkPage;
        private String shareTitle;
        private String shareDetails;
        private String shareUrl;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getImg() {
            return img;
        }

        public String getLinkPage() {
            return linkPage;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getShareDetails() {
            return shareDetails;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        /**
         * Reads id, then title, content, img, linkPage, shareTitle, shareDetails and shareUrl,
         * mirroring writeToParcel. A new field must be added at the same position in both methods.
         */
        protected DataBean(Parcel in) {
            id = in.readInt();
            title = in.readString();
            content = in.readString();
            img = in.readString();
            linkPage = in.readString();
            shareTitle = in.readString();
            shareDetails = in.readString();
            shareUrl = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(title);
            dest.writeString(content);
            dest.writeString(img);
            dest.writeString(linkPage);
            dest.writeString(shareTitle);
            dest.writeString(shareDetails);
            dest.writeString(shareUrl);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Parcel readers look up this static CREATOR by name. newArray returns an array of size
         * nulls.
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
