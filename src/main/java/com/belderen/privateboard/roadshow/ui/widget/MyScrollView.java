/*
 * A ScrollView that reports every change of its vertical scroll offset to at most one listener.
 */
package com.belderen.privateboard.roadshow.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

    public interface OnScrollChangedListener {
        void onScrolled(int top);
    }

    /**
     * Each call to setOnScrollListener replaces this listener, and null stops the reports.
     */
    private OnScrollChangedListener scrollListener;

    public void setOnScrollListener(OnScrollChangedListener listener) {
        this.scrollListener = listener;
    }

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            // Only the new top offset is passed on. Horizontal and previous offsets are dropped.
            scrollListener.onScrolled(t);
        }
    }
}
