// Stand-in for CameraView (com.cjt2325.cameralibrary), a camera device: the view that takes
// photos and short videos. There is no camera here; the view shows nothing and the project
// calls none of its members yet.
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class JCameraView extends FrameLayout {
    public JCameraView(Context context) {
        super(context);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
