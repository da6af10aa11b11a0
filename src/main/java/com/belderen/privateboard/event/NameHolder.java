/*
 * Carries a single String name, fixed at construction; null is stored as given.
 */
package com.belderen.privateboard.event;

public class NameHolder {

    private String name;

    public NameHolder(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
