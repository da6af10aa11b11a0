/*
 * Chatroom message for one gift event: sender name and avatar, gift name and image, unit price and
 * count. Between clients it travels as UTF-8 JSON through encode() and the byte[] constructor, and
 * in process it travels as a Parcel; both forms also carry the RongIM user info when set.
 * MessageTag registers it as a persisted HT:LiveGiftMsg. The receiver turns it into a GiftEntity
 * for the banners and the received-gift list.
 */
package com.belderen.privateboard.live.ui.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.belderen.privateboard.live.model.GiftEntity;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 观众送出的礼物：送礼人、礼物名称、图片、单价和个数。
 */
@MessageTag(flag = MessageTag.ISPERSISTED, value = "HT:LiveGiftMsg")
public class GiftMessage extends MessageContent {
    private String name;
    private String portraitUri;
    private String giftName;
    private String imgUrl;
    private double price;
    private int number;

    public GiftMessage(String name, String portraitUri, String giftName, String imgUrl, double price, int number) {
        this.name = name;
        this.portraitUri = portraitUri;
        this.giftName = giftName;
        this.imgUrl = imgUrl;
        this.price = price;
        this.number = number;
    }

    /**
     * Decodes the UTF-8 JSON written by encode(); a missing key leaves its field at its default.
     */
    public GiftMessage(byte[] data) {
        String str = null;
        try {
            str = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonObj = new JSONObject(str);
            // A missing key leaves its default: null for the strings, 0.0 for price and 0 for
            // number.
            if (jsonObj.has("name"))
                name = jsonObj.optString("name");
            if (jsonObj.has("portraitUri"))
                portraitUri = jsonObj.optString("portraitUri");
            if (jsonObj.has("giftName"))
                giftName = jsonObj.optString("giftName");
            if (jsonObj.has("imgUrl"))
                imgUrl = jsonObj.optString("imgUrl");
            if (jsonObj.has("price"))
                price = jsonObj.optDouble("price");
            if (jsonObj.has("number"))
                number = jsonObj.optInt("number");
            // The sender's RongIM user info is restored only when the user key is present.
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // In org.json, put with a null value removes the key, so a null field is left out and
            // decodes back to null.
            jsonObj.put("name", name);
            jsonObj.put("portraitUri", portraitUri);
            jsonObj.put("giftName", giftName);
            jsonObj.put("imgUrl", imgUrl);
            jsonObj.put("price", price);
            jsonObj.put("number", number);
            // The user key is written only when user info is set, which matches the has check in
            // the decoder.
            if (getJSONUserInfo() != null)
                jsonObj.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only if UTF-8 encoding throws.
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor exactly: four strings, a double, an int,
        // then the user info.
        dest.writeString(name);
        dest.writeString(portraitUri);
        dest.writeString(giftName);
        dest.writeString(imgUrl);
        dest.writeDouble(price);
        dest.writeInt(number);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public static final Parcelable.Creator<GiftMessage> CREATOR = new Parcelable.Creator<GiftMessage>() {

        @Override
        public GiftMessage createFromParcel(Parcel source) {
            return new GiftMessage(source);
        }

        @Override
        public GiftMessage[] newArray(int size) {
            return new GiftMessage[size];
        }
    };

    protected GiftMessage(Parcel in) {
        name = in.readString();
        portraitUri = in.readString();
        giftName = in.readString();
        imgUrl = in.readString();
        price = in.readDouble();
        number = in.readInt();
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * The banner and the received-gift list show a gift as a GiftEntity.
     */
    public GiftEntity toGiftEntity() {
        return new GiftEntity(name, portraitUri, giftName, imgUrl, price, number);
    }
}
