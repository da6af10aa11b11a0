// Part of the RongCloud IM SDK 2.x stand-in: the JSON wire form of the SDK's own message types.
package io.rong.message;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;

class Json {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    static byte[] bytes(JSONObject json) {
        return json.toString().getBytes(UTF8);
    }

    static JSONObject parse(byte[] data) {
        try {
            return new JSONObject(new String(data, UTF8));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    static void put(JSONObject json, String key, Object value) {
        try {
            json.putOpt(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(key, e);
        }
    }
}
