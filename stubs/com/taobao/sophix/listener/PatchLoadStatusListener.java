// Stand-in for Alibaba's Sophix hot-patch SDK (com.taobao.sophix): the result of a patch load.
package com.taobao.sophix.listener;

public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
