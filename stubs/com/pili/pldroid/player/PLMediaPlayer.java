// Stand-in for Qiniu's Pili player SDK (com.pili.pldroid.player), a video decoder and renderer:
// the player behind a PLVideoView, and the listener types it reports to. Nothing is decoded, so
// the length of a stream is unknown (0); the position is the one last sought to, moved on by the
// time played since, on Android's clock.
package com.pili.pldroid.player;

import android.content.Context;
import android.os.SystemClock;

public class PLMediaPlayer {
    public static final int MEDIA_INFO_VIDEO_RENDERING_START = 3;
    public static final int MEDIA_INFO_CONNECTED = 200;
    public static final int MEDIA_INFO_METADATA = 340;
    public static final int MEDIA_INFO_VIDEO_FRAME_RENDERING = 10001;
    public static final int MEDIA_INFO_AUDIO_FRAME_RENDERING = 10002;
    public static final int MEDIA_INFO_VIDEO_GOP_TIME = 10003;
    public static final int MEDIA_INFO_SWITCHING_SW_DECODE = 802;
    public static final int MEDIA_INFO_VIDEO_BITRATE = 20001;
    public static final int MEDIA_INFO_VIDEO_FPS = 20002;

    public interface OnInfoListener {
        boolean onInfo(PLMediaPlayer player, int what, int extra);
    }

    public interface OnErrorListener {
        boolean onError(PLMediaPlayer player, int errorCode);
    }

    public interface OnCompletionListener {
        void onCompletion(PLMediaPlayer player);
    }

    public interface OnBufferingUpdateListener {
        void onBufferingUpdate(PLMediaPlayer player, int percent);
    }

    public interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(PLMediaPlayer player, int width, int height);
    }

    public interface OnVideoFrameListener {
        void onVideoFrameAvailable(byte[] data, int size, int width, int height, int format, long ts);
    }

    public interface OnAudioFrameListener {
        void onAudioFrameAvailable(byte[] data, int size, int samplerate, int channels, int datawidth, long ts);
    }

    private long position;
    /** SystemClock.uptimeMillis() when playing began, or -1 while not playing. */
    private long playingSince = -1;

    public PLMediaPlayer(Context context) {
    }

    public long getDuration() {
        return 0;
    }

    public long getCurrentPosition() {
        return playingSince < 0 ? position : position + SystemClock.uptimeMillis() - playingSince;
    }

    public void seekTo(long msec) {
        position = msec;
        playingSince = playingSince < 0 ? -1 : SystemClock.uptimeMillis();
    }

    /** The view's start and pause. */
    public void setPlaying(boolean playing) {
        position = getCurrentPosition();
        playingSince = playing ? SystemClock.uptimeMillis() : -1;
    }
}
