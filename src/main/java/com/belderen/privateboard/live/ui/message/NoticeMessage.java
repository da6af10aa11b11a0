/*
 * Chatroom message holding one text line, used for announcements such as the host starting the
 * live or a viewer being muted. It is registered as a persisted HT:LiveNoticeMsg. It is encoded as
 * UTF-8 JSON with a content key and an optional user key, and parcelled as the content string
 * followed by the user info.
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
 * 直播间的系统公告，在聊天列表里整行用主播名字的颜色显示。
 */
@MessageTag(flag = MessageTag.ISPERSISTED, value = "HT:LiveNoticeMsg")
public class NoticeMessage extends MessageContent {
    /**
     * The announcement text; it is null when decoded from JSON that has no content key.
     */
    private String content;

    public NoticeMessage(String content) {
        this.content = content;
    }

    /**
     * Decodes the UTF-8 JSON written by encode(); a missing key leaves its field at its default.
     */
    public NoticeMessage(byte[] data) {
        String str = null;
        try {
            str = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonObj = new JSONObject(str);
            if (jsonObj.has("content"))
                content = jsonObj.optString("content");
            // The sender's user info is restored only when the user key is present.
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
            // In org.json, put with a null value removes the key, so a null content is left out of
            // the JSON and decodes back to null.
            jsonObj.put("content", content);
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
        // This order must match the Parcel constructor: the content string first, then the user
        // info.
        dest.writeString(content);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public static final Parcelable.Creator<NoticeMessage> CREATOR = new Parcelable.Creator<NoticeMessage>() {

        @Override
        public NoticeMessage createFromParcel(Parcel source) {
            return new NoticeMessage(source);
        }

        @Override
        public NoticeMessage[] newArray(int size) {
            return new NoticeMessage[size];
        }
    };

    protected NoticeMessage(Parcel in) {
        content = in.readString();
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    public String getContent() {
        return content;
    }
}
