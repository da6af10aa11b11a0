/*
 * Defines the gray bar that tells a chat someone took a red packet, and converts it between its
 * serialised forms. encode and the byte[] constructor write and read the seven string fields plus
 * optional user info as UTF-8 JSON. The Parcel constructor, writeToParcel and CREATOR move the
 * same data between Android components. Getters expose the sender, the taker and the remaining
 * count for display.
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
 * 灰条消息：某人领取了红包的提示，居中显示，只保存不计未读。
 * fromUser is the red packet's sender, toUser the one who took it; residueNum is how many shares
 * are left, as a string.
 */
@MessageTag(value = "HT:GrayBarMsg", flag = MessageTag.ISPERSISTED)
public class GrayBarMessage extends MessageContent {
    private static final String TAG = "GrayBarMessage";
    /**
     * Every field is a string, residueNum included, so callers parse it themselves if they need a
     * number.
     */
    private String redId;
    private String fromUserId;
    private String fromUsername;
    private String toUserId;
    private String toUsername;
    private String residueNum;
    private String extra;

    /**
     * Android calls this to rebuild a message from a Parcel through the Parcel constructor.
     */
    public static final Creator<GrayBarMessage> CREATOR = new Creator<GrayBarMessage>() {
        @Override
        public GrayBarMessage createFromParcel(Parcel source) {
            return new GrayBarMessage(source);
        }

        @Override
        public GrayBarMessage[] newArray(int size) {
            return new GrayBarMessage[size];
        }
    };

    public GrayBarMessage(String redId, String fromUserId, String fromUsername, String toUserId,
                          String toUsername, String residueNum, String extra) {
        this.redId = redId;
        this.fromUserId = fromUserId;
        this.fromUsername = fromUsername;
        this.toUserId = toUserId;
        this.toUsername = toUsername;
        this.residueNum = residueNum;
        this.extra = extra;
    }

    /**
     * Factory taking the same arguments, in the same order, as the constructor.
     */
    public static GrayBarMessage obtain(String redId, String fromUserId, String fromUsername, String toUserId,
                                        String toUsername, String residueNum, String extra) {
        return new GrayBarMessage(redId, fromUserId, fromUsername, toUserId, toUsername, residueNum, extra);
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key. Any null field is therefore left
            // out of the JSON and comes back as null when decoded.
            jsonObj.put("redId", redId);
            jsonObj.put("fromUserId", fromUserId);
            jsonObj.put("fromUsername", fromUsername);
            jsonObj.put("toUserId", toUserId);
            jsonObj.put("toUsername", toUsername);
            jsonObj.put("residueNum", residueNum);
            jsonObj.put("extra", extra);
            // User info is written only when set; decoding reads it only if the user key exists.
            if (getJSONUserInfo() != null)
                jsonObj.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
            LogUtils.e(TAG, e.getMessage());
        }
        try {
            // Every Java platform must support UTF-8, so the null return after this is not reached
            // from here.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Decodes the JSON made by encode(); absent keys stay null.
     */
    public GrayBarMessage(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, "UTF-8"));
            // Keys are read back under the names encode writes. Because optString coerces, a
            // numeric residueNum in the JSON arrives as its string form, e.g. 3 gives "3".
            redId = jsonObj.optString("redId", null);
            fromUserId = jsonObj.optString("fromUserId", null);
            fromUsername = jsonObj.optString("fromUsername", null);
            toUserId = jsonObj.optString("toUserId", null);
            toUsername = jsonObj.optString("toUsername", null);
            residueNum = jsonObj.optString("residueNum", null);
            extra = jsonObj.optString("extra", null);
            // A user value that is not an object throws here, and the catch logs it after the
            // seven fields are already set.
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (JSONException | UnsupportedEncodingException e) {
            // Bad input is logged rather than thrown, so fields not yet read stay null.
            LogUtils.e(TAG, "JSONException " + e.getMessage());
        }
    }

    /**
     * Read order matches writeToParcel: seven strings, then user info.
     */
    public GrayBarMessage(Parcel in) {
        // Seven strings are read in the same order writeToParcel writes them. A change to one
        // method must be matched in the other.
        redId = in.readString();
        fromUserId = in.readString();
        fromUsername = in.readString();
        toUserId = in.readString();
        toUsername = in.readString();
        residueNum = in.readString();
        extra = in.readString();
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(redId);
        dest.writeString(fromUserId);
        dest.writeString(fromUsername);
        dest.writeString(toUserId);
        dest.writeString(toUsername);
        dest.writeString(residueNum);
        dest.writeString(extra);
        // User info goes last, after the seven strings, matching the read order.
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public String getFromUsername() {
        return fromUsername;
    }

    public String getToUserId() {
        return toUserId;
    }

    public String getToUsername() {
        return toUsername;
    }

    public String getResidueNum() {
        return residueNum;
    }
}
