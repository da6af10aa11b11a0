/*
 * Fetches one user's profile through NetworkRequestManager and reports it as a Rong UserInfo to a
 * single registered callback. fetchUserInfo records the ID and queues a request under a fixed
 * code. The manager then calls requestUserInfo to do the HTTP call and one of the two result
 * methods to deliver the outcome.
 */
package com.belderen.privateboard.im;

import android.content.Context;
import android.net.Uri;

import com.belderen.privateboard.im.model.GetUserInfoByIdResponse;
import com.belderen.privateboard.im.service.network.async.NetworkCallback;
import com.belderen.privateboard.im.service.network.async.NetworkRequestManager;
import com.belderen.privateboard.im.service.network.http.HttpException;
import com.belderen.privateboard.utils.LogUtils;

import io.rong.imlib.model.UserInfo;

public class UserInfoLoader implements NetworkCallback {
    /**
     * Lazily created without synchronisation; the first context passed is kept and later ones are
     * ignored.
     */
    private static UserInfoLoader instance;
    private Context context;
    private static final int userInfoRequestCode = 4234;
    /**
     * One shared callback: setting a new one replaces the old, and results of earlier requests go
     * to whichever callback is current.
     */
    private UserInfoCallback userInfoCallback;
    private String userId;
    public static UserInfoLoader getInstance(Context context) {
        if (instance == null) {
            instance = new UserInfoLoader(context);
        }
        return instance;
    }

    private UserInfoLoader(Context context) {
        this.context = context;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void fetchUserInfo(String id) {
        setUserId(id);
        // The ID is passed both as the request payload and stored in userId, which holds only the
        // most recent request.
        NetworkRequestManager.getInstance(context).request(id, userInfoRequestCode, this);
    }

    @Override
    public Object requestUserInfo(int requestCode,String id) throws HttpException {
        LogUtils.e("TAG","======new SealAction(context).getUserInfoById(id)");
        return new ImManager(context).getUserInfoById(id);
    }

    @Override
    public void onUserInfoLoaded(int requestCode, Object o) {
        if (o != null) {
            GetUserInfoByIdResponse response = (GetUserInfoByIdResponse) o;
            if (response.getCode() == 200) {
                UserInfo userInfo = new UserInfo(response.getResult().getId(), response.getResult().getNickname(), Uri.parse(response.getResult().getPortraitUri()));
                if (userInfoCallback != null) {
                    userInfoCallback.onUserInfo(userInfo);
                }
            }
        }
    }

    @Override
    public void onUserInfoFailed(int requestCode, int errorCode, Object data) {
        if (userInfoCallback != null) {
            userInfoCallback.onUserInfo(null);
        }
    }

    public void setUserInfoCallback(UserInfoCallback userInfoCallback) {
        this.userInfoCallback = userInfoCallback;
    }

    public interface UserInfoCallback {
        public void onUserInfo(UserInfo info);
    }
}
