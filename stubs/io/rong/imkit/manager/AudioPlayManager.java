// Stand-in for RongCloud IM SDK 2.x (io.rong.imkit.manager.AudioPlayManager): plays voice messages,
// one at a time, and tells the play listener.
package io.rong.imkit.manager;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;

/**
 * Holds one MediaPlayer: startPlay stops any current one first, prepares synchronously and
 * releases it on failure. Unlike RongCloud's manager, it takes no audio focus and never switches
 * to the earpiece.
 */
public class AudioPlayManager {
    private static final AudioPlayManager instance = new AudioPlayManager();
    private IAudioPlayListener listener;
    private MediaPlayer player;
    private Uri playing;

    public static AudioPlayManager getInstance() {
        return instance;
    }

    public void setPlayListener(IAudioPlayListener listener) {
        this.listener = listener;
    }

    public void startPlay(Context context, final Uri uri) {
        stopPlay();
        if (uri == null) {
            return;
        }
        player = new MediaPlayer();
        playing = uri;
        try {
            player.setDataSource(context, uri);
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    release();
                    if (listener != null) {
                        listener.onComplete(uri);
                    }
                }
            });
            player.prepare();
            if (listener != null) {
                listener.onStart(uri);
            }
            player.start();
        } catch (IOException | RuntimeException e) {
            release();
        }
    }

    public void stopPlay() {
        Uri stopped = playing;
        if (player != null) {
            player.stop();
            release();
            if (listener != null) {
                listener.onStop(stopped);
            }
        }
    }

    private void release() {
        if (player != null) {
            player.release();
        }
        player = null;
        playing = null;
    }
}
