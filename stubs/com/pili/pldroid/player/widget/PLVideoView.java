// Stand-in for Qiniu's Pili player SDK (com.pili.pldroid.player), a video decoder and renderer:
// the view that plays a stream. It shows nothing; it keeps the playing state the calls put it in
// (its player's position moves while it plays) and, on the first start after a path is set,
// reports to the info listener that the stream is connected and rendering has started, as a
// player does once it has the first frame.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLMediaPlayer;

import java.util.HashMap;

public class PLVideoView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PLMediaPlayer.OnInfoListener infoListener;
    private PLMediaPlayer player;
    private boolean playing, rendering;

    public PLVideoView(Context context) {
        super(context);
    }

    public PLVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAVOptions(AVOptions options) {
    }

    public void setDebugLoggingEnabled(boolean enabled) {
    }

    public void setDisplayAspectRatio(int ratio) {
    }

    public void setPlaySpeed(int speed) {
    }

    public void setOnInfoListener(PLMediaPlayer.OnInfoListener listener) {
        infoListener = listener;
    }

    /**
     * This listener and the ones below are dropped, so no error or completion is ever reported;
     * the SDK's view calls them when a stream fails or ends.
     */
    public void setOnErrorListener(PLMediaPlayer.OnErrorListener listener) {
    }

    public void setOnCompletionListener(PLMediaPlayer.OnCompletionListener listener) {
    }

    public void setOnBufferingUpdateListener(PLMediaPlayer.OnBufferingUpdateListener listener) {
    }

    public void setOnVideoSizeChangedListener(PLMediaPlayer.OnVideoSizeChangedListener listener) {
    }

    public void setOnVideoFrameListener(PLMediaPlayer.OnVideoFrameListener listener) {
    }

    public void setOnAudioFrameListener(PLMediaPlayer.OnAudioFrameListener listener) {
    }

    public void setVideoPath(String path) {
        player = path == null ? null : new PLMediaPlayer(getContext());
        rendering = false;
    }

    public void start() {
        if (player == null) {
            return;
        }
        playing = true;
        player.setPlaying(true);
        if (!rendering) {
            rendering = true;
            final PLMediaPlayer started = player;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (infoListener != null && started == player) {
                        infoListener.onInfo(started, PLMediaPlayer.MEDIA_INFO_CONNECTED, 0);
                        infoListener.onInfo(started, PLMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
                    }
                }
            });
        }
    }

    public void pause() {
        playing = false;
        if (player != null) {
            player.setPlaying(false);
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public void seekTo(long msec) {
        if (player != null) {
            player.seekTo(msec);
        }
    }

    public void stopPlayback() {
        playing = false;
        player = null;
    }

    /**
     * Always empty, and the bitrate and fps below are 0, where the SDK's view reports the stream's
     * values.
     */
    public HashMap<String, String> getMetadata() {
        return new HashMap<>();
    }

    public long getVideoBitrate() {
        return 0;
    }

    public int getVideoFps() {
        return 0;
    }
}
