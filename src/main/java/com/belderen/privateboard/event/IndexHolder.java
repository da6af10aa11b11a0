/*
 * Carries a single int index, fixed at construction and read-only afterwards.
 */
package com.belderen.privateboard.event;

public class IndexHolder {

    private int index;

    public IndexHolder(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
