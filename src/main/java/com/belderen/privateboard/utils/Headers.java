/*
 * Holds a name-to-value map filled through HeadersBuilder and copies it onto each outgoing request
 * in intercept(), then passes the rebuilt request down the chain.
 */
package com.belderen.privateboard.utils;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp拦截器:给每个请求加上构建时给定的请求头(同名的头被替换)。
 */
public class Headers implements Interceptor {

    private final Map<String, String> headers;

    private Headers(Map<String, String> headers) {
        this.headers = headers;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            // header() replaces any value already set under the same name. On the builder side, a
            // repeated addHeader overwrites the earlier value.
            builder.header(header.getKey(), header.getValue());
        }
        return chain.proceed(builder.build());
    }

    public static class HeadersBuilder {

        private final Map<String, String> headers = new LinkedHashMap<>();

        public HeadersBuilder addHeader(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public Headers build() {
            // Copied so later addHeader calls on the same builder do not change an interceptor
            // already built. LinkedHashMap keeps insertion order.
            return new Headers(new LinkedHashMap<>(headers));
        }
    }
}
