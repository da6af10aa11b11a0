/*
 * Lays children out side by side, with the first stretched to this view's width and the rest
 * placed past its right edge. Scrolling this view's contents sideways reveals them. Once a
 * horizontal move passes the touch slop, the gesture is intercepted, and onTouchEvent then follows
 * the finger with scrollX clamped to 0..menuWidth(). On release a Scroller animates to fully open
 * or fully closed, and computeScroll applies each frame.
 */
package com.belderen.privateboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * 侧滑菜单项：第一个子控件是内容，铺满宽度；其后的子控件（如删除按钮）在右侧，左滑露出，
 * 松手时按滑过的一半决定展开或收起
 */
public class SideslipLayout extends LinearLayout {
    private final Scroller scroller;
    private final int touchSlop;
    private float downX;
    private float lastX;
    private boolean dragging;

    public SideslipLayout(Context context) {
        this(context, null);
    }

    public SideslipLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // After the normal LinearLayout pass, the first child is remeasured to exactly this view's
        // width at its own height. That pushes the later children beyond the visible edge.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            content.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(content.getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are placed end to end from x = 0 without padding or margins, so the menu starts
        // exactly at the content's right edge.
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    /**
     * Adds up the widths of every child after the first. With only the content child it is 0, so
     * the row cannot be scrolled.
     */
    private int menuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            width += getChildAt(i).getMeasuredWidth();
        }
        return width;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // lastX holds the previous touch x so each move scrolls by its own delta.
                downX = lastX = ev.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    // Stops the parent, such as a list, from taking the gesture for vertical
                    // scrolling once a swipe has begun.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left raises scrollX and reveals the menu. For example, scrollX
                // 0 with lastX 200 and a move to 170 gives 30.
                int scrollX = (int) (getScrollX() + lastX - event.getX());
                scrollTo(Math.max(0, Math.min(scrollX, menuWidth())), 0);
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The row snaps open past half the menu width. With a menu of 160, scrollX 90
                // animates to 160 and scrollX 70 back to 0.
                int target = getScrollX() > menuWidth() / 2 ? menuWidth() : 0;
                scroller.startScroll(getScrollX(), 0, target - getScrollX(), 0);
                invalidate();
                // A drag consumes the release. A plain tap falls through to the superclass so
                // normal click handling still runs.
                return dragging || super.onTouchEvent(event);
            default:
                // Returning true for ACTION_DOWN keeps later move and up events coming when no
                // child took the down.
                return true;
        }
    }

    @Override
    public void computeScroll() {
        // Each frame moves to the scroller's current x and posts another redraw until the
        // animation ends.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidate();
        }
    }
}
