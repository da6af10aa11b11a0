// Stand-in for the MagicWindow deep-link SDK (cn.magicwindow): routes links to screens. A link
// is resolved to its key by the link server, and there is none here: no link is found, so
// router() opens nothing and checkYYB() answers onFailed.
package cn.magicwindow;

import android.content.Context;
import android.net.Uri;

import cn.magicwindow.mlink.YYBCallback;

public class MLink {
    public void registerWithAnnotation(Context context) {
    }

    public void router(Context context, Uri uri) {
    }

    public void checkYYB(Context context, YYBCallback callback) {
        callback.onFailed(context);
    }
}
