/*
 * Records a short video with the camera view and passes the saved file to
 * VideoSelectorActivity.sendVideo, the same path a picked local video takes, for the chat named by
 * the "targetId" and "isPrivate" extras. The camera is limited to recording, photo captures are
 * ignored, and the left button closes the screen. onResume and onPause hand the activity lifecycle
 * to the camera view.
 */
package com.belderen.privateboard.im.ui.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.databinding.ActivityShootBinding;
import com.cjt2325.cameralibrary.JCameraView;
import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;

import java.io.File;

/**
 * 拍小视频:录好后与选择的本机视频一样上传并发到会话
 */
public class ShootActivity extends BaseActivity {

    private ActivityShootBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shoot);
        final String targetId = getIntent().getStringExtra("targetId");
        // Without the extra, the video goes to a private chat.
        final boolean isPrivate = getIntent().getBooleanExtra("isPrivate", true);
        // The external cache is used when available and the internal cache otherwise. mkdirs has
        // no effect when the folder already exists.
        File dir = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(), "shoot");
        dir.mkdirs();
        binding.jCameraView.setSaveVideoPath(dir.getPath());
        binding.jCameraView.setFeatures(JCameraView.BUTTON_STATE_ONLY_RECORDER);
        binding.jCameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
                VideoSelectorActivity.sendVideo(ShootActivity.this, targetId, isPrivate, url);
            }
        });
        binding.jCameraView.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.jCameraView.onResume();
    }

    @Override
    protected void onPause() {
        // The camera view is paused before the activity so it is stopped while the screen is going
        // away.
        binding.jCameraView.onPause();
        super.onPause();
    }
}
