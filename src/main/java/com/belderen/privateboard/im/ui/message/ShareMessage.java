/*
 * Carries shared content (title, summary, image, link, type, id, extra) as chat message content.
 * encode writes the seven strings and any sender info as UTF-8 JSON, and the byte[] constructor
 * reads them back. The Parcel constructor and writeToParcel copy the same fields so the message
 * can also travel in an Intent. The JSON keys and the Parcel order are the two formats both sides
 * must agree on.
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
 * 分享消息：把直播、网页等内容(标题、简介、图片、链接)分享到会话里；type 为 LIVE 或 WEB，
 * typeId 是被分享内容的id。It is also handed to WebViewActivity as a Parcelable extra.
 */
@MessageTag(value = "HT:ShareMsg", flag = MessageTag.ISCOUNTED)
public class ShareMessage extends MessageContent {
    private static final String TAG = "ShareMessage";
    private String title;
    private String content;
    private String image;
    private String url;
    private String type;
    private String typeId;
    private String extra;

    /**
     * The framework uses this to rebuild a ShareMessage from a Parcel, for example when it is read
     * from Intent extras.
     */
    public static final Creator<ShareMessage> CREATOR = new Creator<ShareMessage>() {
        @Override
        public ShareMessage createFromParcel(Parcel source) {
            return new ShareMessage(source);
        }

        @Override
        public ShareMessage[] newArray(int size) {
            return new ShareMessage[size];
        }
    };

    public ShareMessage(String title, String content, String image, String url, String type, String typeId, String extra) {
        this.title = title;
        this.content = content;
        this.image = image;
        this.url = url;
        this.type = type;
        this.typeId = typeId;
        this.extra = extra;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // put with a null value removes the key, so any null field is left out of the JSON and
            // decodes back to null.
            jsonObj.put("title", title);
            jsonObj.put("content", content);
            jsonObj.put("image", image);
            jsonObj.put("url", url);
            jsonObj.put("type", type);
            jsonObj.put("typeId", typeId);
            jsonObj.put("extra", extra);
            // Sender info is added only when one is attached; putOpt skips a null as well.
            if (getJSONUserInfo() != null)
                jsonObj.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
            // A JSON error is only logged, so the fields put before it are still sent.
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
    public ShareMessage(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, "UTF-8"));
            // Each key is read separately, so a missing key leaves just that field null and the
            // rest still decode.
            title = jsonObj.optString("title", null);
            content = jsonObj.optString("content", null);
            image = jsonObj.optString("image", null);
            url = jsonObj.optString("url", null);
            type = jsonObj.optString("type", null);
            typeId = jsonObj.optString("typeId", null);
            extra = jsonObj.optString("extra", null);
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
    public ShareMessage(Parcel in) {
        // Reads seven strings in writeToParcel's order, then user info; swapping two reads mixes
        // up fields without any error.
        title = in.readString();
        content = in.readString();
        image = in.readString();
        url = in.readString();
        type = in.readString();
        typeId = in.readString();
        extra = in.readString();
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor, and extra is carried even though no getter
        // exposes it.
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(image);
        dest.writeString(url);
        dest.writeString(type);
        dest.writeString(typeId);
        dest.writeString(extra);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    public String getTypeId() {
        return typeId;
    }
}
