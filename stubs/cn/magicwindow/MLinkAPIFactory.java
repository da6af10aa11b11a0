// Stand-in for the MagicWindow deep-link SDK (cn.magicwindow): hands out the link router.
package cn.magicwindow;

import android.content.Context;

public class MLinkAPIFactory {
    private static final MLink api = new MLink();

    public static MLink createAPI(Context context) {
        return api;
    }
}
