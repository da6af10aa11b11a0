/*
 * A RecyclerView that sets up its own vertical linear layout, so callers only attach an adapter.
 */
package com.belderen.privateboard.live.ui.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 直播间的聊天消息列表（消息由 MessageListAdapter 提供）：新消息在底部，顶部渐隐
 */
public class ChatListView extends RecyclerView {

    public ChatListView(Context context) {
        this(context, null);
    }

    public ChatListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // Stacking from the end keeps a short list pinned to the bottom, next to the newest
        // message.
        layoutManager.setStackFromEnd(true);
        setLayoutManager(layoutManager);
        setVerticalFadingEdgeEnabled(true);
    }

    /**
     * Zero strength turns off the bottom fade, while the top edge keeps the fade enabled above.
     */
    @Override
    protected float getBottomFadingEdgeStrength() {
        return 0;
    }
}
