// Stand-in for RongCloud IM SDK 2.x (io.rong.message.VoiceMessage): a voice message, the recording's
// URI and its length in seconds.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import org.json.JSONObject;

@MessageTag(value = "RC:VcMsg", flag = MessageTag.ISCOUNTED)
public class VoiceMessage extends MessageContent {
    private Uri uri;
    private int duration;

    public static VoiceMessage obtain(Uri uri, int duration) {
        VoiceMessage message = new VoiceMessage();
        message.uri = uri;
        message.duration = duration;
        return message;
    }

    private VoiceMessage() {
    }

    public VoiceMessage(byte[] data) {
        JSONObject json = Json.parse(data);
        String value = json.optString("uri", null);
        uri = value == null ? null : Uri.parse(value);
        duration = json.optInt("duration");
        if (json.has("user")) {
            setUserInfo(parseJsonToUserInfo(json.optJSONObject("user")));
        }
    }

    /**
     * The SDK's VoiceMessage sends the recording itself as base64 under a content key, with an
     * extra string; this stub writes only the local URI string, the duration and the user info.
     */
    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        Json.put(json, "uri", uri == null ? null : uri.toString());
        Json.put(json, "duration", duration);
        Json.put(json, "user", getJSONUserInfo());
        return Json.bytes(json);
    }

    public Uri getUri() {
        return uri;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uri == null ? null : uri.toString());
        dest.writeInt(duration);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public static final Creator<VoiceMessage> CREATOR = new Creator<VoiceMessage>() {
        @Override
        public VoiceMessage createFromParcel(Parcel source) {
            String value = source.readString();
            VoiceMessage message = obtain(value == null ? null : Uri.parse(value), source.readInt());
            message.setUserInfo(ParcelUtils.readFromParcel(source, UserInfo.class));
            return message;
        }

        @Override
        public VoiceMessage[] newArray(int size) {
            return new VoiceMessage[size];
        }
    };
}
