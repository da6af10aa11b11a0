/*
 * Tells the live room that its state changed, as an IM message content tagged HT:LiveStatusMsg. It
 * uses the STATUS flag rather than the stored flag of the other live-room messages. It carries a
 * status string, the userId it concerns and the base class's user info. encode() and the byte[]
 * constructor map these to the UTF-8 JSON keys status, userId and user. writeToParcel() and the
 * Parcel constructor carry them in the order status, userId, user info, and the two sides of each
 * pair must change together.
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
 * 直播间状态的变化：status 为 FINISH（主播结束了直播）、BANNED（直播被平台禁播）或
 * SHUTUP（userId 那位观众被主播禁言）。
 */
@MessageTag(flag = MessageTag.STATUS, value = "HT:LiveStatusMsg")
public class StatusMessage extends MessageContent {
    private String status;
    private String userId;

    public StatusMessage(String status, String userId) {
        this.status = status;
        this.userId = userId;
    }

    /**
     * Decodes the UTF-8 JSON written by encode(); a missing key leaves its field at its default.
     */
    public StatusMessage(byte[] data) {
        String str = null;
        try {
            str = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            // Each key is read only if it is present, so a message without userId, or a JSON error
            // part-way through, leaves the remaining fields null.
            JSONObject jsonObj = new JSONObject(str);
            if (jsonObj.has("status"))
                status = jsonObj.optString("status");
            if (jsonObj.has("userId"))
                userId = jsonObj.optString("userId");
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
            jsonObj.put("status", status);
            // A null userId is dropped from the JSON, because put with null removes the key on
            // Android, and the reader then keeps userId null.
            jsonObj.put("userId", userId);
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
        // Written in the order the Parcel constructor reads them; swapping status and userId on
        // only one side would swap their values.
        dest.writeString(status);
        dest.writeString(userId);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public static final Parcelable.Creator<StatusMessage> CREATOR = new Parcelable.Creator<StatusMessage>() {

        @Override
        public StatusMessage createFromParcel(Parcel source) {
            return new StatusMessage(source);
        }

        @Override
        public StatusMessage[] newArray(int size) {
            return new StatusMessage[size];
        }
    };

    protected StatusMessage(Parcel in) {
        status = in.readString();
        userId = in.readString();
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    public String getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }
}
