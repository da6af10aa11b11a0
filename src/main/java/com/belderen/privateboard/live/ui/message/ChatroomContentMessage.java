/*
 * Chat-room message carrying playerNum and extra strings plus optional sender user info. encode
 * writes these as UTF-8 JSON, and the byte[] constructor reads that JSON back. writeToParcel and
 * the Parcel constructor, reached through CREATOR, do the same for parcels, and both must keep the
 * same field order.
 */
package com.belderen.privateboard.live.ui.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(flag = 0x10, value = "HT:ChatroomContentMsg")
public class ChatroomContentMessage extends MessageContent {
    private String playerNum;
    private String extra;

    public ChatroomContentMessage(String playerNum, String extra) {
        this.playerNum = playerNum;
        this.extra = extra;
    }

    /**
     * A key that is absent leaves its field null. If the bytes are not valid JSON, the exception
     * is printed and the message keeps only the fields already read instead of failing.
     */
    public ChatroomContentMessage(byte[] data) {
        String str = null;
        try {
            str = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonObj = new JSONObject(str);
            if (jsonObj.has("playerNum"))
                playerNum = jsonObj.optString("playerNum");
            if (jsonObj.has("extra"))
                extra = jsonObj.optString("extra");
            if (jsonObj.has("user")) {
                // user holds the messaging library's sender info, kept by the base class rather
                // than in this class's own fields.
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key. A null field is therefore left out
            // here and comes back null through the has() checks in the byte[] constructor.
            jsonObj.put("playerNum", playerNum);
            jsonObj.put("extra", extra);
            if (getJSONUserInfo() != null)
                jsonObj.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(playerNum);
        dest.writeString(extra);
        // User info is written last, after the two strings, and the Parcel constructor reads it in
        // that same position, so both orders must change together.
        ParcelUtils.writeToParcel(dest, getUserInfo());

    }

    public static final Parcelable.Creator<ChatroomContentMessage> CREATOR = new Parcelable.Creator<ChatroomContentMessage>() {

        @Override
        public ChatroomContentMessage createFromParcel(Parcel source) {
            return new ChatroomContentMessage(source);
        }

        @Override
        public ChatroomContentMessage[] newArray(int size) {
            return new ChatroomContentMessage[size];
        }
    };

    /**
     * Reads in exactly the order writeToParcel wrote: playerNum, extra, then user info.
     */
    protected ChatroomContentMessage(Parcel in) {
        playerNum = in.readString();
        extra = in.readString();
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }


    public String getPlayerNum() {
        return playerNum;
    }

    public void setPlayerNum(String playerNum) {
        this.playerNum = playerNum;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

}
