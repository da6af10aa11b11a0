/*
 * The requestCode given to request comes back in every callback; on failure, result is the thrown
 * exception and state its status code.
 */
package com.belderen.privateboard.im.service.network.async;

import com.belderen.privateboard.im.service.network.http.HttpException;

/**
 * AsyncTaskManager的请求回调:doInBackground在后台线程执行,其余在主线程。
 */
public interface OnDataListener {

    Object doInBackground(int requestCode, String parameter) throws HttpException;

    void onSuccess(int requestCode, Object result);

    void onFailure(int requestCode, int state, Object result);
}
