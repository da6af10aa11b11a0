/*
 * Callback interface that takes an int selector and a boolean full flag.
 */
package com.belderen.privateboard.live.ui.widget;

public interface BoxStateListener {
    void onBoxStateChanged(int which, boolean isFull);
}
