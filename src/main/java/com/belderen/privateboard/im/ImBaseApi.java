/*
 * Base for IM server calls: holds the context and the shared HttpClientManager, hands JSON
 * conversion to JsonUtil, and builds request URLs from a base address plus path segments.
 */
package com.belderen.privateboard.im;

import android.content.Context;

import com.belderen.privateboard.im.service.network.http.HttpClientManager;
import com.belderen.privateboard.im.service.network.http.HttpException;
import com.belderen.privateboard.utils.HttpApi;
import com.belderen.privateboard.utils.JsonUtil;

import java.util.List;

public class ImBaseApi {
    /**
     * Default base address, used only when the host system property is unset.
     */
    private final static String BASE_URL = "http://api.sealtalk.im/";
    protected Context context;
    protected HttpClientManager httpHelper;

    public ImBaseApi(Context context) {
        this.context = context;
        this.httpHelper = HttpClientManager.getInstance(context);
    }

    public <T> T parseObject(String json, Class<T> cls) throws HttpException {
    	return JsonUtil.parseObject(json, cls);
    }
    
    public <T> List<T> parseList(String json, Class<T> cls) throws HttpException {
    	return JsonUtil.parseArray(json, cls);
    }
    
    public String toJson(Object obj) throws HttpException {
    	return JsonUtil.toJson(obj);
    }

    protected String buildUrl(String path) {
        return this.buildUrlWithPaths(path);
    }

    /**
     * path is appended as given; each extra segment is joined with a single slash, added only when
     * the text does not already end in one. For example, path "group" with more "7" gives base +
     * "group/7", and path "group/" with "7" gives the same.
     */
    protected String buildUrlWithPaths(String path, String... more) {
        // The host setting (a system property) points the IM server elsewhere too.
        final StringBuilder builder = new StringBuilder(System.getProperty(HttpApi.API_HOST_PROPERTY, BASE_URL));
        builder.append(path);
        if (more != null) {
            for (String m : more) {
                if (!builder.toString().endsWith("/")) {
                    builder.append("/");
                }
                builder.append(m);
            }
        }
        return builder.toString();
    }
}
