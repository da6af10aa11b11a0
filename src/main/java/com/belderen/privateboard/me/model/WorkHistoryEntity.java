/*
 * Holds a list of work-history entries on top of the shared response fields. Each DataBean can be
 * flattened into a Parcel with writeToParcel and rebuilt through CREATOR, which calls the Parcel
 * constructor. Those two must handle the same seven values in the same order. Every field except
 * id has a setter, so an edited entry keeps the id it was read with.
 */
package com.belderen.privateboard.me.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.belderen.privateboard.model.ResponseBaseModel;

import java.util.List;

/**
 * 个人的工作经历；一条经历作为 Intent 参数交给编辑页面。
 */
public class WorkHistoryEntity extends ResponseBaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Parcelable {

        private int id;
        private String company;
        private String post;
        private String vocation;
        private String describel;
        private String startTime;
        private String endTime;

        /**
         * The empty constructor lets a caller build a new entry and fill it through the setters.
         * Its id then stays 0 because no setter assigns it.
         */
        public DataBean() {
        }

        public int getId() {
            return id;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getPost() {
            return post;
        }

        public void setPost(String post) {
            this.post = post;
        }

        public String getVocation() {
            return vocation;
        }

        public void setVocation(String vocation) {
            this.vocation = vocation;
        }

        public String getDescribel() {
            return describel;
        }

        public void setDescribel(String describel) {
            this.describel = describel;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        /**
         * Reads id first, then the six strings in the order writeToParcel writes them. Changing
         * either order on its own would put, for example, the post value into company.
         */
        protected DataBean(Parcel in) {
            id = in.readInt();
            company = in.readString();
            post = in.readString();
            vocation = in.readString();
            describel = in.readString();
            startTime = in.readString();
            endTime = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(company);
            dest.writeString(post);
            dest.writeString(vocation);
            dest.writeString(describel);
            dest.writeString(startTime);
            dest.writeString(endTime);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Parcel readers find this static CREATOR field by name. newArray only allocates an array
         * of size nulls.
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
