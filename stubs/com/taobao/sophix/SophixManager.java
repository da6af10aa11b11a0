// Stand-in for Alibaba's Sophix hot-patch SDK (com.taobao.sophix). There is no patch server: a
// query finds no patch and reports CODE_REQ_NOUPDATE to the listener; the app runs unpatched.
package com.taobao.sophix;

import android.app.Application;

import com.taobao.sophix.listener.PatchLoadStatusListener;

public class SophixManager {
    private static final SophixManager instance = new SophixManager();
    private PatchLoadStatusListener listener;
    private String appVersion;

    public static SophixManager getInstance() {
        return instance;
    }

    public SophixManager setContext(Application application) {
        return this;
    }

    public SophixManager setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public SophixManager setAesKey(String aesKey) {
        return this;
    }

    public SophixManager setEnableDebug(boolean enable) {
        return this;
    }

    public SophixManager setSecretMetaData(String idSecret, String appSecret, String rsaSecret) {
        return this;
    }

    public SophixManager setPatchLoadStatusStub(PatchLoadStatusListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Does nothing in this stub; in Sophix it sets up patch loading and must run before
     * queryAndLoadNewPatch.
     */
    public void initialize() {
    }

    public void queryAndLoadNewPatch() {
        if (listener != null) {
            listener.onLoad(0, PatchStatus.CODE_REQ_NOUPDATE, "no patch for version " + appVersion, 0);
        }
    }
}
