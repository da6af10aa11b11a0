/*
 * Callbacks fired when the countdown reaches zero or a registered time.
 */
package com.belderen.privateboard.widget.timeOut;

public interface TimeoutListener {
    void onFinished();

    void onReached(String day, String hour, String minute, String second);
}
