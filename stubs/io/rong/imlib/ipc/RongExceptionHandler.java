// Stand-in for RongCloud IM SDK 2.x (io.rong.imlib.ipc.RongExceptionHandler): the app-wide crash
// handler; it logs the crash and hands it on to the handler that was there before.
package io.rong.imlib.ipc;

import android.content.Context;
import android.util.Log;

public class RongExceptionHandler implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler previous;

    public RongExceptionHandler(Context context) {
        previous = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e("RongExceptionHandler", "uncaught exception in " + thread.getName(), throwable);
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
