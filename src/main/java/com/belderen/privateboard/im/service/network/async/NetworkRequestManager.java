/*
 * Adapts a NetworkCallback to OnDataListener so user-info lookups run through the shared
 * AsyncTaskManager. The id travels as the request parameter, the callback's requestUserInfo runs
 * in the background, and the loaded result or the failure is handed back on the main thread.
 */
package com.belderen.privateboard.im.service.network.async;

import android.content.Context;

import com.belderen.privateboard.im.service.network.http.HttpException;

/**
 * 用户信息请求:交给AsyncTaskManager执行,结果转给NetworkCallback。
 */
public class NetworkRequestManager {

    private static NetworkRequestManager instance;

    private final AsyncTaskManager taskManager;

    private NetworkRequestManager(Context context) {
        taskManager = AsyncTaskManager.getInstance(context);
    }

    public static synchronized NetworkRequestManager getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkRequestManager(context);
        }
        return instance;
    }

    public void request(String id, int requestCode, final NetworkCallback callback) {
        // The listener's own parameter names shadow id and requestCode; the values
        // AsyncTaskManager hands back are the ones passed in here.
        taskManager.request(id, requestCode, new OnDataListener() {
            @Override
            public Object doInBackground(int requestCode, String id) throws HttpException {
                return callback.requestUserInfo(requestCode, id);
            }

            @Override
            public void onSuccess(int requestCode, Object result) {
                callback.onUserInfoLoaded(requestCode, result);
            }

            @Override
            public void onFailure(int requestCode, int state, Object result) {
                callback.onUserInfoFailed(requestCode, state, result);
            }
        });
    }
}
