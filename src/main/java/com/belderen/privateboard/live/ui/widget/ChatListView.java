package com.belderen.privateboard.live.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 直播间的聊天消息列表：新消息在底部，来消息时自动滚到底，顶部渐隐
 */
public class ChatListView extends ListView {

    public ChatListView(Context context) {
        this(context, null);
    }

    public ChatListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setStackFromBottom(true);
        setTranscriptMode(TRANSCRIPT_MODE_ALWAYS_SCROLL);
        setVerticalFadingEdgeEnabled(true);
        setDivider(null);
    }

    @Override
    protected float getBottomFadingEdgeStrength() {
        return 0;
    }
}
