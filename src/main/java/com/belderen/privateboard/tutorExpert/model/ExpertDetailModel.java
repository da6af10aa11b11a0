/*
 * Holds one expert's profile as returned by the expert-detail call, with the payload in the nested
 * DataBean next to an error message. DataBean can be passed between Android components as a
 * Parcelable. writeToParcel flattens its fields in a fixed sequence, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same sequence. The outer model is not
 * parcelable, so only the DataBean travels in a Parcel. Its four Double fields may be null before
 * parceling but are never null on an object rebuilt from a Parcel.
 */
package com.belderen.privateboard.tutorExpert.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.belderen.privateboard.db.RecommendSecondClassifyListBean;
import com.belderen.privateboard.model.ResponseBaseModel;

import java.util.List;

/**
 * 专家信息
 */
public class ExpertDetailModel extends ResponseBaseModel{

    private String errMsg;
    private DataBean data;

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Expert profile payload. Each field must keep the same slot in writeToParcel and in the
     * Parcel constructor. Adding a field means adding a write and a read at matching positions, or
     * every later read picks up the wrong bytes.
     */
    public static class DataBean implements  Parcelable{

        /**
         * Reads in exactly the order writeToParcel wrote: two ints, then two doubles, then two
         * strings, and so on. Each readDouble is boxed into a Double, so the four Double fields
         * are non-null on any object built here.
         */
        protected DataBean(Parcel in) {
            favoriteId = in.readInt();
            isFavor = in.readInt();
            totalTurnover = in.readDouble();
            incomePercent = in.readDouble();
            avatar = in.readString();
            titles = in.readString();
            sort = in.readInt();
            totalCount = in.readInt();
            userId = in.readString();
            favorCount = in.readInt();
            realname = in.readString();
            insertTime = in.readString();
            totalIncome = in.readDouble();
            commendSort = in.readInt();
            price = in.readDouble();
            goodAnswerQuestion = in.readString();
            nickname = in.readString();
            introduction = in.readString();
            // Rebuilds the list through the element type's CREATOR. A list written as null comes
            // back as null, and an empty list comes back as an empty ArrayList.
            expertClassify = in.createTypedArrayList(RecommendSecondClassifyListBean.CREATOR);
        }

        /**
         * Lets a Parcel or Intent extras rebuild a DataBean; newArray only allocates an empty
         * array of the requested size.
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

        public int getFavoriteId() {
            return favoriteId;
        }

        public void setFavoriteId(int favoriteId) {
            this.favoriteId = favoriteId;
        }

        /**
         * Returns the boxed value, which can be null on an object that has not been through a
         * Parcel. Unboxing it into a double would then throw NullPointerException.
         */
        public Double getTotalTurnover() {
            return totalTurnover;
        }

        public void setTotalTurnover(Double totalTurnover) {
            this.totalTurnover = totalTurnover;
        }

        public Double getIncomePercent() {
            return incomePercent;
        }

        public void setIncomePercent(Double incomePercent) {
            this.incomePercent = incomePercent;
        }

        /**
         * isFavor and favoriteId are plain ints, so an unset value reads as 0 rather than null.
         */
        public int getIsFavor() {
            return isFavor;
        }

        public void setIsFavor(int isFavor) {
            this.isFavor = isFavor;
        }

        /**
         * Declaration order here does not affect parceling, which follows only the explicit write
         * and read sequence.
         */
        private String avatar;
        private Double totalTurnover;
        private String titles;
        private String nickname;
        private String introduction;
        private Double incomePercent;
        private String goodAnswerQuestion;
        private int sort;
        private int totalCount;
        private String userId;
        private int favorCount;
        private String realname;
        private String insertTime;
        private Double totalIncome;
        private int commendSort;
        private Double price;
        private int isFavor;
        private List<RecommendSecondClassifyListBean> expertClassify;
        private int favoriteId;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public Double getTotalIncome() {
            return totalIncome;
        }

        public void setTotalIncome(Double totalIncome) {
            this.totalIncome = totalIncome;
        }

        public String getTitles() {
            return titles;
        }

        public void setTitles(String titles) {
            this.titles = titles;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }


        public String getGoodAnswerQuestion() {
            return goodAnswerQuestion;
        }

        public void setGoodAnswerQuestion(String goodAnswerQuestion) {
            this.goodAnswerQuestion = goodAnswerQuestion;
        }

        public int getFavorCount() {
            return favorCount;
        }

        public void setFavorCount(int favorCount) {
            this.favorCount = favorCount;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getInsertTime() {
            return insertTime;
        }

        public void setInsertTime(String insertTime) {
            this.insertTime = insertTime;
        }

        public int getCommendSort() {
            return commendSort;
        }

        public void setCommendSort(int commendSort) {
            this.commendSort = commendSort;
        }

        public Double getPrice() {
            return price;
        }

        public void setPrice(Double price) {
            this.price = price;
        }

        public List<RecommendSecondClassifyListBean> getExpertClassify() {
            return expertClassify;
        }

        public void setExpertClassify(List<RecommendSecondClassifyListBean> expertClassify) {
            this.expertClassify = expertClassify;
        }

        /**
         * No file descriptors are written, so the content flags are 0.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * This order defines the layout the Parcel constructor expects. The flags argument is not
         * consulted.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(favoriteId);
            dest.writeInt(isFavor);
            // writeDouble cannot take null, so a null Double is written as 0.0. For example, a
            // null totalTurnover is written as 0.0 and read back as 0.0, so a round trip turns
            // null into zero.
            dest.writeDouble(totalTurnover == null ? 0d : totalTurnover);
            dest.writeDouble(incomePercent == null ? 0d : incomePercent);
            dest.writeString(avatar);
            dest.writeString(titles);
            dest.writeInt(sort);
            dest.writeInt(totalCount);
            dest.writeString(userId);
            dest.writeInt(favorCount);
            dest.writeString(realname);
            dest.writeString(insertTime);
            dest.writeDouble(totalIncome == null ? 0d : totalIncome);
            dest.writeInt(commendSort);
            dest.writeDouble(price == null ? 0d : price);
            dest.writeString(goodAnswerQuestion);
            dest.writeString(nickname);
            dest.writeString(introduction);
            // Writes a length and then each element through its own writeToParcel. A null list is
            // recorded as such, so createTypedArrayList returns null for it.
            dest.writeTypedList(expertClassify);
        }
    }
}
