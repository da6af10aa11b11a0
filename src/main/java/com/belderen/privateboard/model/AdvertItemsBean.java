/*
 * Carries one advert's image, link, share and display strings and passes it between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor handle the nine strings in
 * the same fixed order, and CREATOR rebuilds instances through that constructor. getImgUrl and
 * getDeadline fill in defaults when read and store those defaults back into the fields.
 */
package com.belderen.privateboard.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class AdvertItemsBean implements Parcelable{
    /**
     * Used by the Android framework to unpack instances: createFromParcel calls the Parcel
     * constructor, and newArray returns a null-filled array of the requested size.
     */
    public static final Creator<AdvertItemsBean> CREATOR = new Creator<AdvertItemsBean>() {
        @Override
        public AdvertItemsBean createFromParcel(Parcel in) {
            return new AdvertItemsBean(in);
        }

        @Override
        public AdvertItemsBean[] newArray(int size) {
            return new AdvertItemsBean[size];
        }
    };

    private String imgUrl;
    private String tabId;
    private String shareTitle;
    private String webUrl;
    private String shareDetails;
    private String shareLogo;
    private String title;
    private String type;
    private String  deadline;

    /**
     * Reads the fields in the same order that writeToParcel writes them. Reordering one side and
     * not the other would shift every later value into the wrong field.
     */
    public AdvertItemsBean(Parcel in) {
        imgUrl = in.readString();
        tabId = in.readString();
        shareTitle = in.readString();
        webUrl = in.readString();
        shareDetails = in.readString();
        shareLogo = in.readString();
        title = in.readString();
        type = in.readString();
        deadline = in.readString();
    }

    /**
     * Leaves every field null until a setter runs.
     */
    public AdvertItemsBean(){

    }

    /**
     * A null imgUrl is replaced with "" in the field itself, so later reads and any later
     * writeToParcel see "" rather than null.
     */
    public String getImgUrl() {
        if (imgUrl == null){
            imgUrl = "";
        }
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTabId() {
        return tabId;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getShareDetails() {
        return shareDetails;
    }

    public void setShareDetails(String shareDetails) {
        this.shareDetails = shareDetails;
    }

    public String getShareLogo() {
        return shareLogo;
    }

    public void setShareLogo(String shareLogo) {
        this.shareLogo = shareLogo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", and either case stores "0" through
     * setDeadline. For example, a null deadline returns "0" and the field stays "0".
     */
    public String getDeadline() {
        if(TextUtils.isEmpty(deadline)){
            setDeadline("0");
        }
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the raw deadline field rather than calling getDeadline(), so a null deadline stays
     * null across a parcel round trip unless the getter ran first.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imgUrl);
        dest.writeString(tabId);
        dest.writeString(shareTitle);
        dest.writeString(webUrl);
        dest.writeString(shareDetails);
        dest.writeString(shareLogo);
        dest.writeString(title);
        dest.writeString(type);
        dest.writeString(deadline);
    }
}
