// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): one player for the items of a list or
// a page. It plays into the container of the item it was started for, and its fullscreen button
// moves it into the full-screen container until backFromFull.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class ListVideoUtil {
    private final Context context;
    private StandardGSYVideoPlayer player;
    private ViewGroup fullViewContainer, listContainer;
    private boolean fullLandFirst, hideStatusBar, isFull;
    private int playPosition = -1;
    private String playTag = "";

    public ListVideoUtil(Context context) {
        this.context = context;
    }

    public void setFullViewContainer(ViewGroup container) {
        fullViewContainer = container;
    }

    public void setFullLandFrist(boolean fullLandFirst) {
        this.fullLandFirst = fullLandFirst;
    }

    public void setHideStatusBar(boolean hideStatusBar) {
        this.hideStatusBar = hideStatusBar;
    }

    public void setPlayPositionAndTag(int position, String tag) {
        playPosition = position;
        playTag = tag;
    }

    public void startPlay(String url) {
        if (player == null) {
            player = new StandardGSYVideoPlayer(context);
            player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isFull) {
                        backFromFull();
                    } else {
                        showFull();
                    }
                }
            });
        }
        player.setUp(url, false, "");
        player.startPlayLogic();
    }

    /**
     * Puts the player into the container of the item at position and tag when it is the one
     * playing; otherwise the item shows its own cover and play button.
     */
    public void addVideoPlayer(int position, View imgView, String tag, ViewGroup container, View playBtn) {
        boolean playing = player != null && position == playPosition && playTag.equals(tag);
        if (playing) {
            removeFromParent();
            if (!isFull) {
                container.addView(player, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            listContainer = container;
        }
        int cover = playing ? View.GONE : View.VISIBLE;
        if (imgView != null) {
            imgView.setVisibility(cover);
        }
        if (playBtn != null) {
            playBtn.setVisibility(cover);
        }
    }

    private void showFull() {
        if (fullViewContainer == null) {
            return;
        }
        removeFromParent();
        fullViewContainer.addView(player, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        fullViewContainer.setVisibility(View.VISIBLE);
        isFull = true;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (hideStatusBar) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            if (fullLandFirst) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
    }

    /** Leaves full screen if the player is there; answers whether it was. */
    public boolean backFromFull() {
        if (!isFull) {
            return false;
        }
        isFull = false;
        removeFromParent();
        fullViewContainer.setVisibility(View.GONE);
        if (listContainer != null) {
            listContainer.addView(player, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return true;
    }

    public void releaseVideoPlayer() {
        if (player != null) {
            removeFromParent();
            player = null;
        }
        isFull = false;
        playPosition = -1;
        playTag = "";
    }

    private void removeFromParent() {
        if (player.getParent() != null) {
            ((ViewGroup) player.getParent()).removeView(player);
        }
    }
}
