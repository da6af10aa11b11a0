/*
 * Used by NetworkRequestManager; requestCode comes back unchanged, and on failure errorCode is the
 * HTTP status, -1 or -999, with data the exception.
 */
package com.belderen.privateboard.im.service.network.async;

import com.belderen.privateboard.im.service.network.http.HttpException;

/**
 * NetworkRequestManager的用户信息请求回调:requestUserInfo在后台线程执行,其余在主线程。
 */
public interface NetworkCallback {

    Object requestUserInfo(int requestCode, String id) throws HttpException;

    void onUserInfoLoaded(int requestCode, Object result);

    void onUserInfoFailed(int requestCode, int errorCode, Object data);
}
