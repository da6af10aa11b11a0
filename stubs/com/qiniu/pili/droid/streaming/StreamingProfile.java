// Stand-in for Qiniu's Pili streaming SDK (com.qiniu.pili.droid.streaming): the stream's quality
// settings and where it is published. Nothing is encoded or sent here: the publish address is
// checked as a URI, the rest is taken and not kept.
package com.qiniu.pili.droid.streaming;

import java.net.URI;
import java.net.URISyntaxException;

public class StreamingProfile {
    public enum ENCODING_ORIENTATION {PORT}

    public enum EncoderRCModes {QUALITY_PRIORITY}

    public enum BitrateAdjustMode {Auto}

    public static class AVProfile {
        public AVProfile(Object videoProfile, Object audioProfile) {
        }
    }

    public StreamingProfile setVideoQuality(int quality) {
        return this;
    }

    public StreamingProfile setAudioQuality(int quality) {
        return this;
    }

    public StreamingProfile setEncodingSizeLevel(int level) {
        return this;
    }

    public StreamingProfile setEncodingOrientation(ENCODING_ORIENTATION orientation) {
        return this;
    }

    public StreamingProfile setEncoderRCMode(EncoderRCModes mode) {
        return this;
    }

    public StreamingProfile setBitrateAdjustMode(BitrateAdjustMode mode) {
        return this;
    }

    public StreamingProfile setFpsControllerEnable(boolean enable) {
        return this;
    }

    public StreamingProfile setVideoAdaptiveBitrateRange(int minBitrate, int maxBitrate) {
        return this;
    }

    public StreamingProfile setAVProfile(AVProfile profile) {
        return this;
    }

    public StreamingProfile setPublishUrl(String url) throws URISyntaxException {
        new URI(url);
        return this;
    }
}
