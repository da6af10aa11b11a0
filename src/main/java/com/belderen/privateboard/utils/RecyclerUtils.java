/*
 * Detects whether a RecyclerView has been scrolled all the way down by comparing its vertical
 * scroll measurements.
 */
package com.belderen.privateboard.utils;

import android.support.v7.widget.RecyclerView;

public class RecyclerUtils {
    /**
     * 判断Recycler是否滑动到了底部
     */
    public static boolean isScrolledToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return false;
        }

        // The bottom is reached when the visible extent plus the offset covers the whole range,
        // for example an extent of 800 plus an offset of 1200 against a range of 2000.
        return recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange();
    }
}
