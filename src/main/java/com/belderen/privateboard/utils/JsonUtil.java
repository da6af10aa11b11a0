/*
 * Wraps one shared Gson instance. The parse methods turn Gson's parse errors into HttpException,
 * so callers catch a single checked exception type.
 */
package com.belderen.privateboard.utils;

import com.belderen.privateboard.im.service.network.http.HttpException;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson解析与序列化;无法解析的JSON抛出HttpException。
 */
public class JsonUtil {

    private static final Gson gson = new Gson();

    public static <T> T parseObject(String json, Class<T> cls) throws HttpException {
        try {
            return gson.fromJson(json, cls);
        } catch (JsonParseException e) {
            throw new HttpException(e);
        }
    }

    public static <T> List<T> parseArray(String json, Class<T> cls) throws HttpException {
        try {
            // TypeToken.getParameterized builds List<cls> at run time, since T itself is erased;
            // for example, cls User gives List<User>.
            return gson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
        } catch (JsonParseException e) {
            throw new HttpException(e);
        }
    }

    public static String toJson(Object obj) {
        return gson.toJson(obj);
    }
}
