// Stand-in for Qiniu's Pili streaming SDK (com.qiniu.pili.droid.streaming): hears the states of a
// MediaStreamingManager.
package com.qiniu.pili.droid.streaming;

public interface StreamingStateChangedListener {
    void onStateChanged(StreamingState state, Object extra);
}
