// Stand-in for RongCloud's contact card module (cn.rongcloud.contactcard.message.ContactMessage): a
// contact's card sent in a conversation: the contact's id, name and portrait, and who sent it.
package cn.rongcloud.contactcard.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;

@MessageTag(value = "RC:CardMsg", flag = MessageTag.ISCOUNTED)
public class ContactMessage extends MessageContent {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private String id;
    private String name;
    private String imgUrl;
    private String sendUserId;
    private String sendUserName;
    private String extra;

    public static ContactMessage obtain(String id, String name, String imgUrl, String sendUserId,
                                       String sendUserName, String extra) {
        ContactMessage message = new ContactMessage();
        message.id = id;
        message.name = name;
        message.imgUrl = imgUrl;
        message.sendUserId = sendUserId;
        message.sendUserName = sendUserName;
        message.extra = extra;
        return message;
    }

    private ContactMessage() {
    }

    public ContactMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, UTF8));
            id = json.optString("userId", null);
            name = json.optString("name", null);
            imgUrl = json.optString("portraitUri", null);
            sendUserId = json.optString("sendUserId", null);
            sendUserName = json.optString("sendUserName", null);
            extra = json.optString("extra", null);
        } catch (JSONException e) {
            // Throws on a body that is not JSON; RongCloud's message types log the error and leave
            // the fields empty instead.
            throw new IllegalArgumentException("not a contact card", e);
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("userId", id);
            json.putOpt("name", name);
            json.putOpt("portraitUri", imgUrl);
            json.putOpt("sendUserId", sendUserId);
            json.putOpt("sendUserName", sendUserName);
            json.putOpt("extra", extra);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString().getBytes(UTF8);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(imgUrl);
        dest.writeString(sendUserId);
        dest.writeString(sendUserName);
        dest.writeString(extra);
    }

    public static final Creator<ContactMessage> CREATOR = new Creator<ContactMessage>() {
        @Override
        public ContactMessage createFromParcel(Parcel source) {
            return obtain(source.readString(), source.readString(), source.readString(), source.readString(),
                    source.readString(), source.readString());
        }

        @Override
        public ContactMessage[] newArray(int size) {
            return new ContactMessage[size];
        }
    };
}
