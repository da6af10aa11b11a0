// Stand-in for RongCloud IM SDK 2.x (io.rong.message.ContactNotificationMessage): a friend request or
// its answer, sent by the system from one user to another.
package io.rong.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

@MessageTag(value = "RC:ContactNtf", flag = MessageTag.ISCOUNTED)
public class ContactNotificationMessage extends MessageContent {
    private String operation;
    private String sourceUserId;
    private String targetUserId;
    private String message;
    private String extra;

    public static ContactNotificationMessage obtain(String operation, String sourceUserId, String targetUserId,
                                                    String message) {
        ContactNotificationMessage content = new ContactNotificationMessage();
        content.operation = operation;
        content.sourceUserId = sourceUserId;
        content.targetUserId = targetUserId;
        content.message = message;
        return content;
    }

    private ContactNotificationMessage() {
    }

    public ContactNotificationMessage(byte[] data) {
        JSONObject json = Json.parse(data);
        operation = json.optString("operation", null);
        sourceUserId = json.optString("sourceUserId", null);
        targetUserId = json.optString("targetUserId", null);
        message = json.optString("message", null);
        extra = json.optString("extra", null);
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        Json.put(json, "operation", operation);
        Json.put(json, "sourceUserId", sourceUserId);
        Json.put(json, "targetUserId", targetUserId);
        Json.put(json, "message", message);
        Json.put(json, "extra", extra);
        return Json.bytes(json);
    }

    /**
     * Only the message has a getter here, while the SDK's ContactNotificationMessage also has
     * getters for the operation, the source and target user ids, and the extra.
     */
    public String getMessage() {
        return message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(operation);
        dest.writeString(sourceUserId);
        dest.writeString(targetUserId);
        dest.writeString(message);
        dest.writeString(extra);
    }

    public static final Creator<ContactNotificationMessage> CREATOR = new Creator<ContactNotificationMessage>() {
        @Override
        public ContactNotificationMessage createFromParcel(Parcel source) {
            ContactNotificationMessage content = obtain(source.readString(), source.readString(),
                    source.readString(), source.readString());
            content.extra = source.readString();
            return content;
        }

        @Override
        public ContactNotificationMessage[] newArray(int size) {
            return new ContactNotificationMessage[size];
        }
    };
}
