/*
 * A GLSurfaceView with no drawing of its own; the two constructors only pass through, so it works
 * both from code and from XML layouts.
 */
package com.belderen.privateboard.live.ui.widget;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/**
 * 推流时的摄像头预览画面，交给 MediaStreamingManager 绘制
 */
public class CameraPreviewFrameView extends GLSurfaceView {

    public CameraPreviewFrameView(Context context) {
        super(context);
    }

    public CameraPreviewFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
