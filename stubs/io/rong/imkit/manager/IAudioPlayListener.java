// Stand-in for RongCloud IM SDK 2.x (io.rong.imkit.manager.IAudioPlayListener): hears the IM's voice
// player start, stop and finish.
package io.rong.imkit.manager;

import android.net.Uri;

public interface IAudioPlayListener {
    void onStart(Uri uri);

    void onStop(Uri uri);

    void onComplete(Uri uri);
}
