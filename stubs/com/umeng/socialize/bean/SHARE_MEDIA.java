// Stand-in for Umeng's share SDK (com.umeng.socialize), which no registry serves: the platforms
// the app shares to and signs in with.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE
}
