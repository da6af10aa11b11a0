// Stand-in for Qiniu's Pili streaming SDK (com.qiniu.pili.droid.streaming.StreamingState): the
// states MediaStreamingManager reports to its StreamingStateChangedListener.
package com.qiniu.pili.droid.streaming;

public enum StreamingState {
    /**
     * Pili's enum has more states, such as CONNECTING, than these.
     */
    READY, STREAMING, SHUTDOWN, IOERROR, DISCONNECTED
}
