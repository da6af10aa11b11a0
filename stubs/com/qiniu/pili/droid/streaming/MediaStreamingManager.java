// Stand-in for Qiniu's Pili streaming SDK (com.qiniu.pili.droid.streaming): the camera preview
// and the stream. There is no camera or encoder here: it keeps the state the calls put it in
// (prepared, resumed, paused, destroyed; streaming or not), reports it to the state listener as the
// SDK does (READY once the camera is open, STREAMING, SHUTDOWN) and shows nothing in the preview view.
package com.qiniu.pili.droid.streaming;

import android.content.Context;
import android.view.View;

public class MediaStreamingManager {
    private enum State {IDLE, PREPARED, RESUMED, PAUSED, DESTROYED}

    private State state = State.IDLE;
    private boolean streaming;
    private StreamingStateChangedListener listener;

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
        report(StreamingState.READY);
        return true;
    }

    public void pause() {
        if (state == State.RESUMED) {
            stopStreaming();
            state = State.PAUSED;
        }
    }

    public void destroy() {
        stopStreaming();
        state = State.DESTROYED;
    }

    public void setStreamingStateListener(StreamingStateChangedListener listener) {
        this.listener = listener;
    }

    /** Streams only while the camera is open (after resume). */
    public boolean startStreaming() {
        if (state != State.RESUMED) {
            return false;
        }
        if (!streaming) {
            streaming = true;
            report(StreamingState.STREAMING);
        }
        return true;
    }

    public boolean stopStreaming() {
        if (!streaming) {
            return false;
        }
        streaming = false;
        report(StreamingState.SHUTDOWN);
        return true;
    }

    /**
     * Answers true while resumed but switches nothing, unlike the SDK, which turns to the other
     * camera.
     */
    public boolean switchCamera() {
        return state == State.RESUMED;
    }

    private void report(StreamingState streamingState) {
        if (listener != null) {
            listener.onStateChanged(streamingState, null);
        }
    }
}
