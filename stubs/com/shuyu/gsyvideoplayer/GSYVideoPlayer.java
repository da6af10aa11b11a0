// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), a video decoder and renderer: the base
// of its player views. It shows no video; it keeps the address it was set up with and whether it
// plays. One player plays at a time, as in the library, and releaseAllVideos stops it.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class GSYVideoPlayer extends FrameLayout {
    private static GSYVideoPlayer current;
    protected String url;
    protected boolean playing;

    public GSYVideoPlayer(Context context) {
        super(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        playing = false;
        return url != null && !url.isEmpty();
    }

    public void startPlayLogic() {
        if (url == null || url.isEmpty()) {
            return;
        }
        if (current != null && current != this) {
            current.playing = false;
        }
        current = this;
        playing = true;
    }

    public static void releaseAllVideos() {
        if (current != null) {
            current.playing = false;
            current = null;
        }
    }
}
