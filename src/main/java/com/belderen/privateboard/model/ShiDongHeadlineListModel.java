/*
 * Carries one page of headline items under data, together with the total page count. Only the item
 * type is Parcelable, so a single headline can be handed to another screen without the page
 * wrapper or the list. An item holds its display fields, a source, an insert time stored as a
 * long, a link and its own share fields.
 */
package com.belderen.privateboard.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 头条列表的一页；一条头条作为 Intent 参数交给网页页面打开和分享。
 */
public class ShiDongHeadlineListModel extends ResponseBaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * An int, so a missing total reads as 0 pages.
         */
        private int totalPageCount;
        private List<TopLineListBean> topLineList;

        public int getTotalPageCount() {
            return totalPageCount;
        }

        public List<TopLineListBean> getTopLineList() {
            return topLineList;
        }

        /**
         * Declares only the parcel constructor, so Java supplies no no-argument constructor for
         * this class.
         */
        public static class TopLineListBean implements Parcelable {

            private int id;
            private String title;
            private String content;
            private String img;
            private String comFrom;
            /**
             * Held as a long, unlike the String times in the other models. It must stay a long in
             * both parcel methods.
             */
            private long insertTime;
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

            public String getComFrom() {
                return comFrom;
            }

            public long getInsertTime() {
                return insertTime;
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
             * Mixes int, long and String reads in the same order that writeToParcel writes them,
             * and the types must match too. If insertTime were read with readInt, it would take
             * only 4 of its 8 bytes and shift every field after it.
             */
            protected TopLineListBean(Parcel in) {
                id = in.readInt();
                title = in.readString();
                content = in.readString();
                img = in.readString();
                comFrom = in.readString();
                insertTime = in.readLong();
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
                dest.writeString(comFrom);
                dest.writeLong(insertTime);
                dest.writeString(linkPage);
                dest.writeString(shareTitle);
                dest.writeString(shareDetails);
                dest.writeString(shareUrl);
            }

            /**
             * Returning 0 says nothing in the parcel is a file descriptor.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Android looks up this field by name when rebuilding an item from a parcel. newArray
             * makes the typed array used for lists of items.
             */
            public static final Creator<TopLineListBean> CREATOR = new Creator<TopLineListBean>() {
                @Override
                public TopLineListBean createFromParcel(Parcel in) {
                    return new TopLineListBean(in);
                }

                @Override
                public TopLineListBean[] newArray(int size) {
                    return new TopLineListBean[size];
                }
            };
        }
    }
}
