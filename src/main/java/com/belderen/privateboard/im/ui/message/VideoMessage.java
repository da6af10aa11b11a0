/*
 * Carries a video message: URL, thumbnail, width, height, duration and an extra field, all held as
 * strings, plus the sender's UserInfo from MessageContent. Two paths serialize it. encode and the
 * byte[] constructor turn it into UTF-8 JSON and back for sending, while writeToParcel, the Parcel
 * constructor and CREATOR move it across Android parcels. Each path must keep its key names or
 * field order in step on both ends, or values land in the wrong fields. obtain is a plain factory
 * over the six-string constructor.
 */
package com.belderen.privateboard.im.ui.message;

import android.os.Parcel;

import com.belderen.privateboard.utils.LogUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The "HT:VideoMsg" tag is the type name tied to the encoded bytes, so the receiving side needs
 * the same string registered to decode it; ISCOUNTED is the library's flag for counted messages.
 */
@MessageTag(value = "HT:VideoMsg", flag = MessageTag.ISCOUNTED)
public class VideoMessage extends MessageContent {
    private static final String TAG = "VideoMessage";
    private String videoUrl;
    private String thumbnailImage;
    private String width;
    private String height;
    private String videoDuring;
    private String extra;

    /**
     * Parcelable hook the framework uses to rebuild instances through the Parcel constructor.
     */
    public static final Creator<VideoMessage> CREATOR = new Creator<VideoMessage>() {
        @Override
        public VideoMessage createFromParcel(Parcel source) {
            return new VideoMessage(source);
        }

        @Override
        public VideoMessage[] newArray(int size) {
            return new VideoMessage[size];
        }
    };

    public VideoMessage(String videoUrl, String thumbnailImage, String width, String height, String videoDuring, String extra) {
        this.videoUrl = videoUrl;
        this.thumbnailImage = thumbnailImage;
        this.width = width;
        this.height = height;
        this.videoDuring = videoDuring;
        this.extra = extra;
    }

    public static VideoMessage obtain(String videoUrl, String thumbnailImage, String width, String height, String videoDuring, String extra) {

        return new VideoMessage(videoUrl, thumbnailImage, width, height, videoDuring, extra);
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            // org.json's put removes the key when the value is null, so unset fields are simply
            // absent and the byte[] constructor leaves them null.
            jsonObj.put("videoUrl", getVideoUrl());
            jsonObj.put("thumbnailImage", getThumbnailImage());
            jsonObj.put("width", getWidth());
            jsonObj.put("height", getHeight());
            jsonObj.put("videoDuring", getVideoDuring());
            jsonObj.put("extra", getExtra());

            // User info is added only when present, under the key "user" that the byte[]
            // constructor looks for.
            if (this.getJSONUserInfo() != null)
                jsonObj.putOpt("user", this.getJSONUserInfo());

        } catch (Exception e) {
            // A failure while building the object is only logged; whatever keys were already put
            // are still encoded below.
            LogUtils.e(TAG, e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Reached only if UTF-8 is unsupported, in which case the caller gets null instead of
        // bytes.
        return null;
    }

    public VideoMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            // Each key is read only if present, so a payload missing a field leaves that field
            // null rather than the empty string optString would give.
            if (jsonObj.has("videoUrl")) {
                setVideoUrl(jsonObj.optString("videoUrl"));
            }

            if (jsonObj.has("thumbnailImage")) {
                setThumbnailImage(jsonObj.optString("thumbnailImage"));
            }

            if (jsonObj.has("width")) {
                setWidth(jsonObj.optString("width"));
            }

            if (jsonObj.has("height")) {
                setHeight(jsonObj.optString("height"));
            }

            if (jsonObj.has("videoDuring")) {
                setVideoDuring(jsonObj.optString("videoDuring"));
            }

            if (jsonObj.has("extra")) {
                setExtra(jsonObj.optString("extra"));
            }

            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }

        } catch (JSONException e) {
            // A malformed payload is logged, and the object keeps whatever fields were set before
            // the exception.
            LogUtils.e(TAG, "JSONException " + e.getMessage());
        }
    }

    public VideoMessage(Parcel in) {
        // Reads in exactly the order writeToParcel writes, the six strings and then the UserInfo;
        // reordering either side shifts every value.
        setVideoUrl(in.readString());
        setThumbnailImage(in.readString());
        setWidth(in.readString());
        setHeight(in.readString());
        setVideoDuring(in.readString());
        setExtra(in.readString());

        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(videoUrl);
        dest.writeString(thumbnailImage);
        dest.writeString(width);
        dest.writeString(height);
        dest.writeString(videoDuring);
        dest.writeString(extra);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    // Replaces "[/uXXXX]" emoji codes with the matching characters
    private String getEmotion(String str) {
        // Example: "a[/u1F600]b" matches with group 1 = "1F600", parsed as hex 128512, which
        // Character.toChars turns into a two-char surrogate pair placed between a and b. A hex run
        // too long for an int makes parseInt throw NumberFormatException.
        Pattern pattern = Pattern.compile("\\[/u([0-9A-Fa-f]+)\\]");
        Matcher matcher = pattern.matcher(str);
        StringBuffer sb = new StringBuffer();

        while (matcher.find()) {
            matcher.appendReplacement(sb, String.valueOf(Character.toChars(Integer.parseInt(matcher.group(1), 16))));
        }
        matcher.appendTail(sb);
        return sb.toString();
    }

    public static String getTAG() {
        return TAG;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getThumbnailImage() {
        return thumbnailImage;
    }

    public void setThumbnailImage(String thumbnailImage) {
        this.thumbnailImage = thumbnailImage;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getVideoDuring() {
        return videoDuring;
    }

    public void setVideoDuring(String videoDuring) {
        this.videoDuring = videoDuring;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public String toString() {
        return "VideoMessage{" +
                "videoUrl='" + videoUrl + '\'' +
                ", thumbnailImage='" + thumbnailImage + '\'' +
                ", width='" + width + '\'' +
                ", height='" + height + '\'' +
                ", videoDuring='" + videoDuring + '\'' +
                ", extra='" + extra + '\'' +
                '}';
    }
}
