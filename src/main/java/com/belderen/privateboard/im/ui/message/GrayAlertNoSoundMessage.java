/*
 * Defines the silent gray alert message and both of its serialised forms. encode and the byte[]
 * constructor convert it to and from UTF-8 JSON for sending. The Parcel constructor, writeToParcel
 * and CREATOR carry it between Android components. Both forms hold content, operation and the
 * optional sender user info.
 */
package com.belderen.privateboard.im.ui.message;

import android.os.Parcel;

import com.belderen.privateboard.utils.LogUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 无声灰条消息：与有声灰条相同的群组和好友变动提示，居中显示，只保存不计未读，不提醒。
 * content is the text shown; operation (Rename, Dismiss, Quit, Add, Kicked, deleteFriend,
 * transfer) is what RongIMManager re-posts on the event bus.
 */
@MessageTag(value = "HT:GrayAlertNoSoundMsg", flag = MessageTag.ISPERSISTED)
public class GrayAlertNoSoundMessage extends MessageContent {
    private static final String TAG = "GrayAlertNoSoundMessage";
    private String content;
    private String operation;

    /**
     * Android uses this to rebuild instances from a Parcel through the Parcel constructor.
     */
    public static final Creator<GrayAlertNoSoundMessage> CREATOR = new Creator<GrayAlertNoSoundMessage>() {
        @Override
        public GrayAlertNoSoundMessage createFromParcel(Parcel source) {
            return new GrayAlertNoSoundMessage(source);
        }

        @Override
        public GrayAlertNoSoundMessage[] newArray(int size) {
            return new GrayAlertNoSoundMessage[size];
        }
    };

    public GrayAlertNoSoundMessage(String content, String operation) {
        this.content = content;
        this.operation = operation;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        // JSONObject.put with a null value removes the key. A null content or operation is
        // therefore left out, and decoding turns it back into null.
        try {
            jsonObj.put("content", content);
            jsonObj.put("operation", operation);
            // User info is written only when set, and decoding reads it back only if the key is
            // present.
            if (getJSONUserInfo() != null)
                jsonObj.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
            LogUtils.e(TAG, e.getMessage());
        }
        try {
            // Every Java platform must support UTF-8, so the null return below is not reached from
            // here.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Decodes the JSON made by encode() or sent by the server; absent keys stay null.
     */
    public GrayAlertNoSoundMessage(byte[] data) {
        try {
            // Malformed JSON, or a user value that is not an object, is logged rather than thrown.
            // Any field not yet read stays null.
            JSONObject jsonObj = new JSONObject(new String(data, "UTF-8"));
            content = jsonObj.optString("content", null);
            operation = jsonObj.optString("operation", null);
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (JSONException | UnsupportedEncodingException e) {
            LogUtils.e(TAG, "JSONException " + e.getMessage());
        }
    }

    /**
     * Read order matches writeToParcel: two strings, then user info.
     */
    public GrayAlertNoSoundMessage(Parcel in) {
        content = in.readString();
        operation = in.readString();
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor, or fields would be read into the wrong
        // slots.
        dest.writeString(content);
        dest.writeString(operation);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public String getContent() {
        return content;
    }

    public String getOperation() {
        return operation;
    }
}
