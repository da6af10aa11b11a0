/*
 * Chat-room message carrying a sender's type1, name, userId, vipLevel, portraitUri and extra
 * strings, plus optional user info from the messaging library. It can be built from the app's user
 * model or from explicit values. encode writes the six strings as UTF-8 JSON and the byte[]
 * constructor reads them back by the same keys. writeToParcel and the Parcel constructor, reached
 * through CREATOR, carry the same values in a fixed order.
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

@MessageTag(flag = 0x10, value = "HT:LiveSpecialMsg")
public class SpecialMessage extends MessageContent {
    /**
     * Stored under the JSON key type1, although the constructor and setter call it type.
     */
    private String type1;
    private String name;
    private String userId;
    private String vipLevel;
    private String portraitUri;
    private String extra;

    /**
     * Copies type, nickname, userId, vipLevel and avatar from the app's user model. extra stays
     * null and no library user info is set.
     */
    public SpecialMessage(UserInfo.DataBean userInfo) {
        this.type1 = userInfo.type;
        this.name = userInfo.nickname;
        this.userId = userInfo.userId;
        this.vipLevel = userInfo.vipLevel;
        this.portraitUri = userInfo.avatar;
    }

    public SpecialMessage(String type, String name, String userId, String vipLevel, String portraitUri, String extra) {
        this.type1 = type;
        this.name = name;
        this.userId = userId;
        this.vipLevel = vipLevel;
        this.portraitUri = portraitUri;
        this.extra = extra;
    }

    /**
     * A key that is absent leaves its field null. If the bytes are not valid JSON, the exception
     * is printed and the message keeps only the fields already read instead of failing.
     */
    public SpecialMessage(byte[] data) {
        String str = null;
        try {
            str = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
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
            if (jsonObj.has("extra"))
                extra = jsonObj.optString("extra");
            // user is the library's sender info, separate from the name and portrait fields above.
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
            // JSONObject.put with a null value removes the key. For example, a message built from
            // the user model has no extra key, and decoding it leaves extra null again.
            jsonObj.put("type1", type1);
            jsonObj.put("name", name);
            jsonObj.put("userId", userId);
            jsonObj.put("vipLevel", vipLevel);
            jsonObj.put("portraitUri", portraitUri);
            jsonObj.put("extra", extra);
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
        // The parcel order is type1, name, userId, vipLevel, portraitUri, extra, then user info.
        // The Parcel constructor must read in exactly this order.
        dest.writeString(type1);
        dest.writeString(name);
        dest.writeString(userId);
        dest.writeString(vipLevel);
        dest.writeString(portraitUri);
        dest.writeString(extra);
        ParcelUtils.writeToParcel(dest, getUserInfo());

    }

    public static final Parcelable.Creator<SpecialMessage> CREATOR = new Parcelable.Creator<SpecialMessage>() {

        @Override
        public SpecialMessage createFromParcel(Parcel source) {
            return new SpecialMessage(source);
        }

        @Override
        public SpecialMessage[] newArray(int size) {
            return new SpecialMessage[size];
        }
    };

    protected SpecialMessage(Parcel in) {
        type1 = in.readString();
        name = in.readString();
        userId = in.readString();
        vipLevel = in.readString();
        portraitUri = in.readString();
        extra = in.readString();
        // Fully qualified because UserInfo in this file means the app's model class, while the
        // parcel holds the messaging library's user info.
        setUserInfo(ParcelUtils.readFromParcel(in, io.rong.imlib.model.UserInfo.class));
    }

    public String getType1() {
        return type1;
    }

    public void setType1(String type) {
        this.type1 = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getPortraitUri() {
        return portraitUri;
    }

    public void setPortraitUri(String portraitUri) {
        this.portraitUri = portraitUri;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

}
