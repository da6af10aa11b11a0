// Stand-in for AndroidScreenShoot (com.androidyuan.lib.screenshot): the app reads only the
// folders it keeps files in. savePath is the folder (ending in a separator) under which the app
// keeps its downloads by name; oldPath is the folder the library used before it.
package com.androidyuan.lib.screenshot;

import android.os.Environment;

import java.io.File;

public class AndroidScreenShootHelper {
    public static final String savePath = Environment.getExternalStorageDirectory().getPath()
            + File.separator + "ScreenShoot" + File.separator;
    public static final String oldPath = Environment.getExternalStorageDirectory().getPath()
            + File.separator + "screenshot" + File.separator;
}
