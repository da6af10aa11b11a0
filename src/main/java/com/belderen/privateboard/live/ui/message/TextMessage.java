/*
 * Carries a live-room chat line together with a snapshot of its sender, so receivers can show the
 * name, portrait, VIP level and type1 without another lookup. The sending side builds it from the
 * app's own signed-in user model. The IM layer then calls encode() to produce UTF-8 JSON with one
 * key per field plus user, and the receiving side rebuilds it with the byte[] constructor. Within
 * the process it travels as a Parcel through CREATOR: six strings, then the base class's user
 * info. Two UserInfo types meet here: the imported app model feeds the constructor, while the IM
 * library's own type holds the attached user info.
 */
package com.belderen.privateboard.live.ui.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.belderen.privateboard.model.UserInfo;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播间的文字消息：发送者的身份（type1、vipLevel）随消息带上，主播点选时据此显示禁言弹窗。
 * The tag value differs from the IM's own "RC:TxtMsg", so the two text types never mix.
 */
@MessageTag(flag = MessageTag.ISPERSISTED, value = "HT:LiveTextMsg")
public class TextMessage extends MessageContent {
    private String type1;
    private String name;
    private String userId;
    private String vipLevel;
    private String portraitUri;
    private String content;

    /**
     * The sender is the signed-in user; the fields are copied the same way as in SpecialMessage.
     */
    public TextMessage(UserInfo.DataBean userInfo, String content) {
        // type1 comes from the model's type and portraitUri from its avatar, so the wire keys do
        // not follow the model's field names.
        this.type1 = userInfo.type;
        this.name = userInfo.nickname;
        this.userId = userInfo.userId;
        this.vipLevel = userInfo.vipLevel;
        this.portraitUri = userInfo.avatar;
        this.content = content;
    }

    /**
     * Decodes the UTF-8 JSON written by encode(); a missing key leaves its field null.
     */
    public TextMessage(byte[] data) {
        String str = null;
        try {
            str = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            // Keys are read one by one, so a JSON error part-way through leaves every later field
            // null.
            JSONObject jsonObj = new JSONObject(str);
            if (jsonObj.has("type1"))
                type1 = jsonObj.optString("type1");
            if (jsonObj.has("name"))
                name = jsonObj.optString("name");
            if (jsonObj.has("userId"))
                userId = jsonObj.optString("userId");
            if (jsonObj.has("vipLevel"))
                vipLevel = jsonObj.optString("vipLevel");
            if (jsonObj.has("portraitUri"))
                portraitUri = jsonObj.optString("portraitUri");
            if (jsonObj.has("content"))
                content = jsonObj.optString("content");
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
            // Any null field is left out, because put with null removes the key on Android, and
            // the reader turns the missing key back into null.
            jsonObj.put("type1", type1);
            jsonObj.put("name", name);
            jsonObj.put("userId", userId);
            jsonObj.put("vipLevel", vipLevel);
            jsonObj.put("portraitUri", portraitUri);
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
        // Same order as the Parcel constructor reads.
        dest.writeString(type1);
        dest.writeString(name);
        dest.writeString(userId);
        dest.writeString(vipLevel);
        dest.writeString(portraitUri);
        dest.writeString(content);
        // The IM library's user info goes last, matching the read at the end of the Parcel
        // constructor.
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public static final Parcelable.Creator<TextMessage> CREATOR = new Parcelable.Creator<TextMessage>() {

        @Override
        public TextMessage createFromParcel(Parcel source) {
            return new TextMessage(source);
        }

        @Override
        public TextMessage[] newArray(int size) {
            return new TextMessage[size];
        }
    };

    protected TextMessage(Parcel in) {
        type1 = in.readString();
        name = in.readString();
        userId = in.readString();
        vipLevel = in.readString();
        portraitUri = in.readString();
        content = in.readString();
        // Fully qualified because UserInfo in this file names the app's model, not the IM type
        // that setUserInfo takes.
        setUserInfo(ParcelUtils.readFromParcel(in, io.rong.imlib.model.UserInfo.class));
    }

    /**
     * Holds the sender's type as copied from the app model's type field.
     */
    public String getType1() {
        return type1;
    }

    public String getName() {
        return name;
    }

    public String getUserId() {
        return userId;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public String getPortraitUri() {
        return portraitUri;
    }

    public String getContent() {
        return content;
    }
}
