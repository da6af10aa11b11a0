// Stand-in for the MagicWindow deep-link SDK (cn.magicwindow): its settings.
package cn.magicwindow;

import android.content.Context;

public class MWConfiguration {
    public MWConfiguration(Context context) {
    }

    public MWConfiguration setLogEnable(boolean enable) {
        return this;
    }
}
