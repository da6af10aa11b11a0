// Stand-in for RongCloud IM SDK 2.x (io.rong.message.RealTimeLocationStartMessage): another user
// started sharing their location in the conversation.
package io.rong.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

/**
 * Holds one content string, which encode writes under the JSON key "content", the byte[]
 * constructor reads from that key, and the parcel round trip rebuilds through obtain.
 */
@MessageTag(value = "RC:RLStart", flag = MessageTag.ISCOUNTED)
public class RealTimeLocationStartMessage extends MessageContent {
    private String content;

    public static RealTimeLocationStartMessage obtain(String content) {
        RealTimeLocationStartMessage message = new RealTimeLocationStartMessage();
        message.content = content;
        return message;
    }

    private RealTimeLocationStartMessage() {
    }

    public RealTimeLocationStartMessage(byte[] data) {
        content = Json.parse(data).optString("content", null);
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        Json.put(json, "content", content);
        return Json.bytes(json);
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
    }

    public static final Creator<RealTimeLocationStartMessage> CREATOR = new Creator<RealTimeLocationStartMessage>() {
        @Override
        public RealTimeLocationStartMessage createFromParcel(Parcel source) {
            return obtain(source.readString());
        }

        @Override
        public RealTimeLocationStartMessage[] newArray(int size) {
            return new RealTimeLocationStartMessage[size];
        }
    };
}
