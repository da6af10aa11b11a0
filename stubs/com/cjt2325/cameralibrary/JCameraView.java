// Stand-in for CameraView (com.cjt2325.cameralibrary), a camera device: the view that takes
// photos and short videos. There is no camera here: the view shows nothing and records nothing;
// it keeps what it is told (features, the folder for videos, the listeners, whether it is showing).
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;

public class JCameraView extends FrameLayout {
    /** Videos only, or photos and videos (the library's values). */
    public static final int BUTTON_STATE_ONLY_RECORDER = 0x102;
    public static final int BUTTON_STATE_BOTH = 0x103;

    private int features = BUTTON_STATE_BOTH;
    private String saveVideoPath;
    private JCameraListener cameraListener;
    private ClickListener leftClickListener;
    private boolean previewing;

    public JCameraView(Context context) {
        super(context);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFeatures(int features) {
        this.features = features;
    }

    /** The folder recorded videos go to. */
    public void setSaveVideoPath(String saveVideoPath) {
        this.saveVideoPath = saveVideoPath;
    }

    /** Told of a photo taken or a video recorded; with no camera, neither ever comes. */
    public void setJCameraLisenter(JCameraListener cameraListener) {
        this.cameraListener = cameraListener;
    }

    /** The button left of the shutter (back). */
    public void setLeftClickListener(ClickListener leftClickListener) {
        this.leftClickListener = leftClickListener;
    }

    /** The host's onResume: the preview would start here. */
    public void onResume() {
        previewing = true;
    }

    /** The host's onPause: the preview would stop here. */
    public void onPause() {
        previewing = false;
    }
}
