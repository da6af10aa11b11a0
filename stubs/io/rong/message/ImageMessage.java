// Stand-in for RongCloud IM SDK 2.x (io.rong.message.ImageMessage): a picture, by its URI (the
// in-process server keeps no files, so the URI is the one the sender picked).
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import org.json.JSONObject;

@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISCOUNTED)
public class ImageMessage extends MessageContent {
    /**
     * This stub keeps a single URI, while the SDK's ImageMessage holds a thumbnail, a local and a
     * remote URI, each with its own getter.
     */
    private Uri uri;

    public static ImageMessage obtain(Uri uri) {
        ImageMessage message = new ImageMessage();
        message.uri = uri;
        return message;
    }

    private ImageMessage() {
    }

    public ImageMessage(byte[] data) {
        JSONObject json = Json.parse(data);
        String value = json.optString("uri", null);
        uri = value == null ? null : Uri.parse(value);
        if (json.has("user")) {
            setUserInfo(parseJsonToUserInfo(json.optJSONObject("user")));
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        Json.put(json, "uri", uri == null ? null : uri.toString());
        Json.put(json, "user", getJSONUserInfo());
        return Json.bytes(json);
    }

    public Uri getUri() {
        return uri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uri == null ? null : uri.toString());
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public static final Creator<ImageMessage> CREATOR = new Creator<ImageMessage>() {
        @Override
        public ImageMessage createFromParcel(Parcel source) {
            String value = source.readString();
            ImageMessage message = obtain(value == null ? null : Uri.parse(value));
            message.setUserInfo(ParcelUtils.readFromParcel(source, UserInfo.class));
            return message;
        }

        @Override
        public ImageMessage[] newArray(int size) {
            return new ImageMessage[size];
        }
    };
}
