/*
 * Wraps one process-wide MediaPlayer, created eagerly with the class, for playing local files,
 * file streams and remote URIs. Every play call resets that shared player first, so new audio
 * always replaces what was loaded, and results reach the caller through the MediaListener given to
 * setListener.
 */
package com.belderen.privateboard.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 播放音频的工具类(单例实现)
 */
public class MediaPlayerUtil {
	private static final String TAG = "MediaUtil";
	private MediaPlayer player;
	private MediaListener listener;
	private static MediaPlayerUtil INSTANCE =new MediaPlayerUtil();
	
	private MediaPlayerUtil(){
		player = new MediaPlayer();
	}
	
	public static MediaPlayerUtil getInstance(){
		return INSTANCE;
	}
	
	public MediaPlayer getPlayer() {
		return player;
	}
	
	public void setListener(final MediaListener listener) {
		// The player callbacks capture the listener passed here, not the field, so each call
		// re-registers them; the field is what the play methods use for onError and the early
		// onCompletion2.
		if (player != null) {
			player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				
				@Override
				public void onCompletion(MediaPlayer mp) {
					listener.onCompletion2();
				}
			});
			player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mp) {
					listener.onPrepared2();
				}
			});
		}
		this.listener = listener;
	}
	
	public boolean isPlaying() {
		if (player != null) {
			return player.isPlaying();
		}
		return false;
	}
	
	public void playFileStream(FileInputStream fis) {
		try {
			if (listener != null) {
				// Completion is reported before the stream replaces whatever was loaded.
				listener.onCompletion2();
			}
			player.reset();
			player.setDataSource(fis.getFD());
			player.prepare();
			player.start();
		} catch (IOException e) {
			Log.e(TAG, "play error:" + e);
		}
	}
	
	/**
	 * 远程播放，异步prepare
	 */
	public void playUri(Context context, String uri) {
		try {
			player.reset();
			player.setDataSource(context, Uri.parse(uri));
			// Prepares in the background and returns at once; this method never calls start, so
			// the caller must start the player after onPrepared2.
			player.prepareAsync();
		} catch (IOException e) {
			if (listener != null) {
				listener.onError();
			}
			Log.e(TAG, "play error:" + e);
		}
		
	}
	
	public void playFile(File file){
		try {
			FileInputStream fis = new FileInputStream(file);
			player.reset();
			player.setDataSource(fis.getFD());
			// prepare blocks the calling thread until the file is ready.
			player.prepare();
			player.start();
		} catch (IOException e) {
			if (listener != null) {
				listener.onError();
			}
			Log.e(TAG, "play error:" + e);
		}
	}
	
	public void stop() {
		if (player != null && player.isPlaying()) {
			player.stop();
		}
	}
	
	public void pause() {
		if (player != null && player.isPlaying()) {
			player.pause();
		}
	}

	public   interface MediaListener{
		public void onPrepared2();
		public void onCompletion2();
		public void onError();
	}

	public long loadDuration(String voiceUrl, Context context) {
		// A separate player leaves the shared one untouched; the result is the length in
		// milliseconds, or -1 when the URI cannot be opened.
		MediaPlayer mp = MediaPlayer.create(context, Uri.parse(voiceUrl));
		if (mp == null) {
			return -1;
		}
		long duration = mp.getDuration();
		mp.release();
		return duration;
	}

}
