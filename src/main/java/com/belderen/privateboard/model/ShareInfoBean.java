/*
 * Carries a share payload between screens as a Parcelable. The public constructor builds it once.
 * The parcel constructor and writeToParcel then move all seven strings across in one fixed order.
 */
package com.belderen.privateboard.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 要分享的内容：标题、描述、图片、链接，类型（WEB、LIVE 等）和对象的 id；作为 Intent 参数交给选择群的页面。
 */
public class ShareInfoBean implements Parcelable {

    private String title;
    private String content;
    private String imageUrl;
    private String webUrl;
    private String type;
    private String typeId;
    private String extra;

    /**
     * There are no setters, so a payload cannot change after this constructor runs. Any argument
     * may be null.
     */
    public ShareInfoBean(String title, String content, String imageUrl, String webUrl, String type, String typeId, String extra) {
        this.title = title;
        this.content = content;
        this.imageUrl = imageUrl;
        this.webUrl = webUrl;
        this.type = type;
        this.typeId = typeId;
        this.extra = extra;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public String getType() {
        return type;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getExtra() {
        return extra;
    }

    /**
     * Reads in exactly the order that writeToParcel writes. A new field must be added at the same
     * position in both methods, or every later field reads the wrong value.
     */
    protected ShareInfoBean(Parcel in) {
        title = in.readString();
        content = in.readString();
        imageUrl = in.readString();
        webUrl = in.readString();
        type = in.readString();
        typeId = in.readString();
        extra = in.readString();
    }

    /**
     * Parcel strings may be null, so a null field comes back as null after the trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(imageUrl);
        dest.writeString(webUrl);
        dest.writeString(type);
        dest.writeString(typeId);
        dest.writeString(extra);
    }

    /**
     * Returning 0 says the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by name to rebuild the object, so renaming or
     * removing it stops unparcelling.
     */
    public static final Creator<ShareInfoBean> CREATOR = new Creator<ShareInfoBean>() {
        @Override
        public ShareInfoBean createFromParcel(Parcel in) {
            return new ShareInfoBean(in);
        }

        @Override
        public ShareInfoBean[] newArray(int size) {
            return new ShareInfoBean[size];
        }
    };
}
