// Stand-in for Qiniu's Pili streaming SDK (com.qiniu.pili.droid.streaming), a camera and stream
// encoder: its one-time set-up, which loads no native code here.
package com.qiniu.pili.droid.streaming;

import android.content.Context;

public class StreamingEnv {
    public static void init(Context context) {
    }
}
