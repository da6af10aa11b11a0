/*
 * Turns a red-packet id and greeting into chat message content and back. encode writes the two
 * strings, plus any attached sender info, as UTF-8 JSON, and the byte[] constructor reads that
 * JSON. The Parcel constructor and writeToParcel copy the same fields in a fixed order. Sent
 * messages are built with the two-string constructor; received ones come from the byte[] or Parcel
 * constructors, so the JSON keys and the Parcel order must stay stable on both sides.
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
 * 红包消息：付款成功后由服务器以发红包的人的名义发到会话里，带红包id和祝福语。
 * The red packet itself (amount, shares, who took it) stays on the server and is fetched by its id.
 */
@MessageTag(value = "HT:RedP", flag = MessageTag.ISCOUNTED)
public class RedPacketMessage extends MessageContent {
    private static final String TAG = "RedPacketMessage";
    private String redId;
    private String redMsg;

    /**
     * The Parcelable machinery calls this to rebuild a message, and it hands straight to the
     * Parcel constructor.
     */
    public static final Creator<RedPacketMessage> CREATOR = new Creator<RedPacketMessage>() {
        @Override
        public RedPacketMessage createFromParcel(Parcel source) {
            return new RedPacketMessage(source);
        }

        @Override
        public RedPacketMessage[] newArray(int size) {
            return new RedPacketMessage[size];
        }
    };

    public RedPacketMessage(String redId, String redMsg) {
        this.redId = redId;
        this.redMsg = redMsg;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // A null redId or redMsg makes put remove the key, so it is missing from the JSON and
            // decodes back to null.
            jsonObj.put("redId", redId);
            jsonObj.put("redMsg", redMsg);
            // User info goes in only when one is attached; putOpt also skips a null.
            if (getJSONUserInfo() != null)
                jsonObj.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
            // A JSON error is only logged, so the keys put before it are still encoded.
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
    public RedPacketMessage(byte[] data) {
        try {
            // Invalid JSON or a failed decode is caught and logged, which leaves both fields null
            // instead of throwing.
            JSONObject jsonObj = new JSONObject(new String(data, "UTF-8"));
            redId = jsonObj.optString("redId", null);
            redMsg = jsonObj.optString("redMsg", null);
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
    public RedPacketMessage(Parcel in) {
        redId = in.readString();
        redMsg = in.readString();
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the same order the Parcel constructor reads, with user info last.
        dest.writeString(redId);
        dest.writeString(redMsg);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public String getRedId() {
        return redId;
    }

    public String getRedMsg() {
        return redMsg;
    }
}
