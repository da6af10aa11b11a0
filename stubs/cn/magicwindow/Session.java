// Stand-in for the MagicWindow deep-link SDK (cn.magicwindow): its usage sessions, which went to
// the link server; there is none here, so nothing is tracked.
package cn.magicwindow;

import android.content.Context;

public class Session {
    public static void setAutoSession(Context context) {
    }
}
