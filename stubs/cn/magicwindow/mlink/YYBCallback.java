// Stand-in for the MagicWindow deep-link SDK (cn.magicwindow): the answer of a check for a link
// that waited for the app to be installed.
package cn.magicwindow.mlink;

import android.content.Context;

public interface YYBCallback {
    void onFailed(Context context);

    void onSuccess();
}
