/*
 * Defines the gray alert message that counts as unread, along with its two serialised forms.
 * encode and the byte[] constructor turn it into and out of UTF-8 JSON for the wire. The Parcel
 * constructor, writeToParcel and CREATOR move it between Android components. Each form carries
 * content, operation and, when set, the sender's user info.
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
 * 有声灰条消息：群组和好友变动的提示(改名、解散、退出、加入、被移出、删除好友、转让群)，居中显示，保存并计入未读，会响铃提醒。
 * content is the text shown; operation (Rename, Dismiss, Quit, Add, Kicked, deleteFriend,
 * transfer) is what RongIMManager re-posts on the event bus.
 */
@MessageTag(value = "HT:GrayAlertSoundMsg", flag = MessageTag.ISCOUNTED)
public class GrayAlertSoundMessage extends MessageContent {
    private static final String TAG = "GrayAlertSoundMessage";
    private String content;
    private String operation;

    /**
     * Lets Android recreate the message from a Parcel by calling the Parcel constructor.
     */
    public static final Creator<GrayAlertSoundMessage> CREATOR = new Creator<GrayAlertSoundMessage>() {
        @Override
        public GrayAlertSoundMessage createFromParcel(Parcel source) {
            return new GrayAlertSoundMessage(source);
        }

        @Override
        public GrayAlertSoundMessage[] newArray(int size) {
            return new GrayAlertSoundMessage[size];
        }
    };

    public GrayAlertSoundMessage(String content, String operation) {
        this.content = content;
        this.operation = operation;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        // Putting a null value removes the key from JSONObject. A missing content or operation is
        // simply absent from the JSON and decodes to null.
        try {
            jsonObj.put("content", content);
            jsonObj.put("operation", operation);
            // The user key appears only when user info was set, matching the has check in the
            // decoder.
            if (getJSONUserInfo() != null)
                jsonObj.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
            LogUtils.e(TAG, e.getMessage());
        }
        try {
            // UTF-8 support is required of every Java platform, so this path returns the bytes
            // rather than falling through to null.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Decodes the JSON made by encode() or sent by the server; absent keys stay null.
     */
    public GrayAlertSoundMessage(byte[] data) {
        try {
            // Unparseable data, or a user entry that is not an object, is logged instead of
            // thrown. Fields not reached keep their null default.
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
    public GrayAlertSoundMessage(Parcel in) {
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
        // Written in the exact order the Parcel constructor reads.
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
