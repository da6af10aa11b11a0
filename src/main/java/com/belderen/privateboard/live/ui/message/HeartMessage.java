/*
 * Chatroom message for a single like. It carries no data of its own beyond the optional sender
 * user info. MessageTag registers it as HT:LiveHeartMsg with the STATUS flag rather than
 * ISPERSISTED, unlike the gift and notice messages. encode() and the byte[] constructor exchange
 * UTF-8 JSON with at most a user key, and the Parcel pair carries only the user info.
 */
package com.belderen.privateboard.live.ui.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 观众点了一次赞；收到的一方在点赞区飘出一颗心。
 */
@MessageTag(flag = MessageTag.STATUS, value = "HT:LiveHeartMsg")
public class HeartMessage extends MessageContent {

    /**
     * Has no fields to fill; any sender details come from user info set on the content.
     */
    public HeartMessage() {
    }

    /**
     * Decodes the UTF-8 JSON written by encode(): only the sender's user info, if any.
     */
    public HeartMessage(byte[] data) {
        String str = null;
        try {
            str = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonObj = new JSONObject(str);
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
            // With no user info set, the encoded form is the empty JSON object {}.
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
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the user info is written, so the Parcel constructor reads only that.
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public static final Parcelable.Creator<HeartMessage> CREATOR = new Parcelable.Creator<HeartMessage>() {

        @Override
        public HeartMessage createFromParcel(Parcel source) {
            return new HeartMessage(source);
        }

        @Override
        public HeartMessage[] newArray(int size) {
            return new HeartMessage[size];
        }
    };

    protected HeartMessage(Parcel in) {
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }
}
