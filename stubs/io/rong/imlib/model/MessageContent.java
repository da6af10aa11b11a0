// Stand-in for RongCloud IM SDK 2.x (io.rong.imlib.model.MessageContent): the base of every message
// type. A type encodes itself to bytes (encode()) and decodes from them through its (byte[])
// constructor; it travels between screens through its own Parcel code.
package io.rong.imlib.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public abstract class MessageContent implements Parcelable {
    private UserInfo userInfo;

    protected MessageContent() {
    }

    public abstract byte[] encode();

    /** The words a message search matches against; null when the type is not searchable. */
    public List<String> getSearchableWord() {
        return null;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /** The sender's info carried in the message, as JSON; null when the message carries none. */
    public JSONObject getJSONUserInfo() {
        if (userInfo == null || userInfo.getUserId() == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("id", userInfo.getUserId());
            json.putOpt("name", userInfo.getName());
            if (userInfo.getPortraitUri() != null) {
                json.put("portrait", userInfo.getPortraitUri().toString());
            }
        } catch (JSONException e) {
            return null;
        }
        return json;
    }

    public UserInfo parseJsonToUserInfo(JSONObject json) {
        String id = json.optString("id", null);
        if (id == null) {
            return null;
        }
        String portrait = json.optString("portrait", null);
        return new UserInfo(id, json.optString("name", null), portrait == null ? null : Uri.parse(portrait));
    }

    /** Writes a content of any type: its class name, then its own Parcel code. */
    static void writeContent(Parcel dest, MessageContent content) {
        dest.writeString(content == null ? null : content.getClass().getName());
        if (content != null) {
            content.writeToParcel(dest, 0);
        }
    }

    /** Reads what writeContent wrote, through the type's CREATOR. */
    static MessageContent readContent(Parcel in) {
        String className = in.readString();
        if (className == null) {
            return null;
        }
        try {
            Creator<?> creator = (Creator<?>) Class.forName(className).getField("CREATOR").get(null);
            return (MessageContent) creator.createFromParcel(in);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no CREATOR in " + className, e);
        }
    }
}
