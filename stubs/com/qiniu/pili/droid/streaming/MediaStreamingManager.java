// Stand-in for Qiniu's Pili streaming SDK (com.qiniu.pili.droid.streaming): the camera preview
// and the stream. There is no camera or encoder here: it keeps the state the calls put it in
// (prepared, resumed, paused, destroyed) and shows nothing in the preview view.
package com.qiniu.pili.droid.streaming;

import android.content.Context;
import android.view.View;

public class MediaStreamingManager {
    private enum State {IDLE, PREPARED, RESUMED, PAUSED, DESTROYED}

    private State state = State.IDLE;

    public MediaStreamingManager(Context context, View preview, AVCodecType codecType) {
    }

    public boolean prepare(CameraStreamingSetting cameraSetting, StreamingProfile profile) {
        state = State.PREPARED;
        return true;
    }

    public boolean resume() {
        if (state == State.IDLE || state == State.DESTROYED) {
            return false;
        }
        state = State.RESUMED;
        return true;
    }

    public void pause() {
        if (state == State.RESUMED) {
            state = State.PAUSED;
        }
    }

    public void destroy() {
        state = State.DESTROYED;
    }
}
