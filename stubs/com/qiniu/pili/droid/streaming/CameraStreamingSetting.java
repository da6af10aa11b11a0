// Stand-in for Qiniu's Pili streaming SDK (com.qiniu.pili.droid.streaming): the camera's settings.
// There is no camera here, so they are taken and not kept.
package com.qiniu.pili.droid.streaming;

public class CameraStreamingSetting {
    public enum PREVIEW_SIZE_LEVEL {MEDIUM}

    public enum PREVIEW_SIZE_RATIO {RATIO_16_9}

    public enum VIDEO_FILTER_TYPE {VIDEO_FILTER_BEAUTY}

    public static class FaceBeautySetting {
        public FaceBeautySetting(float beautyLevel, float whiten, float redden) {
        }
    }

    public CameraStreamingSetting setCameraId(int cameraId) {
        return this;
    }

    public CameraStreamingSetting setCameraPrvSizeLevel(PREVIEW_SIZE_LEVEL level) {
        return this;
    }

    public CameraStreamingSetting setCameraPrvSizeRatio(PREVIEW_SIZE_RATIO ratio) {
        return this;
    }

    public CameraStreamingSetting setFocusMode(String focusMode) {
        return this;
    }

    public CameraStreamingSetting setContinuousFocusModeEnabled(boolean enabled) {
        return this;
    }

    public CameraStreamingSetting setFrontCameraPreviewMirror(boolean mirror) {
        return this;
    }

    public CameraStreamingSetting setFrontCameraMirror(boolean mirror) {
        return this;
    }

    public CameraStreamingSetting setRecordingHint(boolean hint) {
        return this;
    }

    public CameraStreamingSetting setResetTouchFocusDelayInMs(int delay) {
        return this;
    }

    public CameraStreamingSetting setBuiltInFaceBeautyEnabled(boolean enabled) {
        return this;
    }

    public CameraStreamingSetting setFaceBeautySetting(FaceBeautySetting setting) {
        return this;
    }

    public CameraStreamingSetting setVideoFilter(VIDEO_FILTER_TYPE filter) {
        return this;
    }
}
