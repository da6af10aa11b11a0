// Stand-in for RongCloud IM SDK 2.x (io.rong.message.TextMessage): a text message.
package io.rong.message;

import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

/**
 * Only the text and the user info are kept; the SDK's TextMessage also carries an extra string in
 * its JSON and parcel, which this stub drops.
 */
@MessageTag(value = "RC:TxtMsg", flag = MessageTag.ISCOUNTED)
public class TextMessage extends MessageContent {
    private String content;

    public static TextMessage obtain(String text) {
        TextMessage message = new TextMessage();
        message.content = text;
        return message;
    }

    private TextMessage() {
    }

    public TextMessage(byte[] data) {
        JSONObject json = Json.parse(data);
        content = json.optString("content", null);
        if (json.has("user")) {
            setUserInfo(parseJsonToUserInfo(json.optJSONObject("user")));
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        Json.put(json, "content", content);
        Json.put(json, "user", getJSONUserInfo());
        return Json.bytes(json);
    }

    @Override
    public List<String> getSearchableWord() {
        return Collections.singletonList(content);
    }

    public String getContent() {
        return content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public static final Creator<TextMessage> CREATOR = new Creator<TextMessage>() {
        @Override
        public TextMessage createFromParcel(Parcel source) {
            TextMessage message = new TextMessage();
            message.content = source.readString();
            message.setUserInfo(ParcelUtils.readFromParcel(source, UserInfo.class));
            return message;
        }

        @Override
        public TextMessage[] newArray(int size) {
            return new TextMessage[size];
        }
    };
}
