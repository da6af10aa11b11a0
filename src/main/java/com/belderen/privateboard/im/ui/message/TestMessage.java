/*
 * Wraps one text string as chat message content, with UTF-8 JSON through encode and the byte[]
 * constructor, and Parcel copying through the Parcel constructor and writeToParcel. The JSON key
 * and the Parcel order must match between sender and receiver.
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
 * 测试消息：只带一段文字，用来检查自定义消息类型的注册、收发和编解码。
 */
@MessageTag(value = "HT:TestMsg", flag = MessageTag.ISCOUNTED)
public class TestMessage extends MessageContent {
    private static final String TAG = "TestMessage";
    private String content;

    /**
     * The framework calls this to rebuild a TestMessage from a Parcel.
     */
    public static final Creator<TestMessage> CREATOR = new Creator<TestMessage>() {
        @Override
        public TestMessage createFromParcel(Parcel source) {
            return new TestMessage(source);
        }

        @Override
        public TestMessage[] newArray(int size) {
            return new TestMessage[size];
        }
    };

    public TestMessage(String content) {
        this.content = content;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // A null content removes the key, so the JSON then holds only user info, if any.
            jsonObj.put("content", content);
            // User info is attached only when present.
            if (getJSONUserInfo() != null)
                jsonObj.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
            // A JSON error is only logged, and the partly filled object is still encoded.
            LogUtils.e(TAG, e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Decodes the JSON made by encode() or sent by the server; absent keys stay null.
     */
    public TestMessage(byte[] data) {
        try {
            // Invalid bytes are caught and logged, which leaves content null.
            JSONObject jsonObj = new JSONObject(new String(data, "UTF-8"));
            content = jsonObj.optString("content", null);
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (JSONException | UnsupportedEncodingException e) {
            LogUtils.e(TAG, "JSONException " + e.getMessage());
        }
    }

    /**
     * Read order matches writeToParcel: the strings, then user info.
     */
    public TestMessage(Parcel in) {
        content = in.readString();
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order the Parcel constructor reads: content first, then user info.
        dest.writeString(content);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public String getContent() {
        return content;
    }
}
