/*
 * Tracks each gesture from its ACTION_DOWN and decides whether it is a sideways drag. Once it is,
 * interception is refused for the rest of that gesture, so the child under the finger keeps it.
 * Otherwise the decision is left to SwipeRefreshLayout.
 */
package com.belderen.privateboard.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 下拉刷新：横向滑动（如轮播图、横向列表）不触发刷新，交给子控件
 */
public class MySwipeRefreshLayout extends SwipeRefreshLayout {
    private final int touchSlop;
    private float startX;
    private float startY;
    /**
     * Once set, this stays true until the next down or any action other than down and move, such
     * as up or cancel.
     */
    private boolean horizontalDrag;

    public MySwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                horizontalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (horizontalDrag) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - startX);
                float dy = Math.abs(ev.getY() - startY);
                // A drag counts as sideways only when it moves more than the touch slop across and
                // farther across than down. With a slop of 16, dx 20 and dy 8 is sideways, while
                // dx 20 and dy 30 is left to the superclass.
                if (dx > touchSlop && dx > dy) {
                    horizontalDrag = true;
                    return false;
                }
                break;
            // Up, cancel and pointer actions all reset the flag here.
            default:
                horizontalDrag = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
