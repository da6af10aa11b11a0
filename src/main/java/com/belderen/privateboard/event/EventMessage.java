/*
 * Carries an action string fixed at construction; APP_EXIT and APP_REFRESH are the two predefined
 * action values.
 */
package com.belderen.privateboard.event;

public class EventMessage {

    public final static String APP_EXIT = "app_exit";
    public final static String APP_REFRESH = "app_refresh";
    private String action;

    public EventMessage(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
