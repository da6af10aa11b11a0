/*
 * Plays the URL passed as the videoUrl extra in a VideoView with a MediaController. A missing or
 * empty URL shows an error and leaves the screen open with only the back button working.
 */
package com.belderen.privateboard.im.ui.activity;

import android.databinding.DataBindingUtil;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.MediaController;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.databinding.ActivityChatVideoPlayerBinding;

/**
 * 播放会话中的视频消息:打开即播放,带播放控制条
 */
public class ChatVideoPlayerActivity extends BaseActivity {

    private ActivityChatVideoPlayerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat_video_player);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String videoUrl = getIntent().getStringExtra("videoUrl");
        if (TextUtils.isEmpty(videoUrl)) {
            messageHelper.showError(context, "视频地址无效");
            return;
        }
        binding.videoView.setMediaController(new MediaController(this));
        binding.videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                messageHelper.showError(context, "视频播放失败");
                // Returning true marks the error handled, so VideoView shows no dialog of its own
                // and no completion callback follows.
                return true;
            }
        });
        binding.videoView.setVideoURI(Uri.parse(videoUrl));
        binding.videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is paused on leaving but not resumed in onResume; the user restarts it from the
        // controller.
        binding.videoView.pause();
    }

    @Override
    protected void onDestroy() {
        // Stopping before super releases the player while the view still exists.
        binding.videoView.stopPlayback();
        super.onDestroy();
    }
}
