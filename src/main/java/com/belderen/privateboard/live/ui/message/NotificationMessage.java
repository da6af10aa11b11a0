/*
 * Carries one line of live-room activity text as an IM message content, tagged
 * HT:LiveNotificationMsg and flagged to be stored. The object crosses two boundaries. encode() and
 * the byte[] constructor turn it into and out of UTF-8 JSON with the keys message and user.
 * writeToParcel() and the Parcel constructor, reached through CREATOR, carry it between Android
 * components. Each pair must keep the same keys, or the same write and read order, and the base
 * class's user info travels along in both.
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
 * 直播间里的动态提示：谁进入了直播间、谁关注了主播。
 */
@MessageTag(flag = MessageTag.ISPERSISTED, value = "HT:LiveNotificationMsg")
public class NotificationMessage extends MessageContent {
    private String message;

    public NotificationMessage(String message) {
        this.message = message;
    }

    /**
     * Decodes the UTF-8 JSON written by encode(); a missing key leaves its field at its default.
     */
    public NotificationMessage(byte[] data) {
        // If turning the bytes into text fails, the error is only printed. A JSON error likewise
        // stops parsing and keeps whatever fields were already set.
        String str = null;
        try {
            str = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonObj = new JSONObject(str);
            if (jsonObj.has("message"))
                message = jsonObj.optString("message");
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
            // On Android, put with a null value removes the key, so a null message is left out of
            // the JSON and decodes back as null.
            jsonObj.put("message", message);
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
        dest.writeString(message);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public static final Parcelable.Creator<NotificationMessage> CREATOR = new Parcelable.Creator<NotificationMessage>() {

        @Override
        public NotificationMessage createFromParcel(Parcel source) {
            return new NotificationMessage(source);
        }

        @Override
        public NotificationMessage[] newArray(int size) {
            return new NotificationMessage[size];
        }
    };

    protected NotificationMessage(Parcel in) {
        message = in.readString();
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    public String getMessage() {
        return message;
    }
}
