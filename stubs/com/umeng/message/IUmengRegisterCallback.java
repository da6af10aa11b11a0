// Stand-in for Umeng's push SDK (com.umeng.message): the result of registering for push.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String message);
}
