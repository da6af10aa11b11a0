// Stand-in for Qiniu's Pili streaming SDK (com.qiniu.pili.droid.streaming): how audio and video
// are encoded.
package com.qiniu.pili.droid.streaming;

public enum AVCodecType {
    SW_VIDEO_WITH_SW_AUDIO_CODEC
}
