// Stand-in for the UnionPay SDK (com.unionpay), a billing service. Payment goes through
// UnionPay's payment plugin, and none is installed here: startPay answers -1 (plugin missing),
// and installing it does nothing, so nothing is ever paid.
package com.unionpay;

import android.content.Context;

public class UPPayAssistEx {
    public static final int PLUGIN_NOT_FOUND = -1;

    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        return PLUGIN_NOT_FOUND;
    }

    public static void installUPPayPlugin(Context context) {
    }
}
