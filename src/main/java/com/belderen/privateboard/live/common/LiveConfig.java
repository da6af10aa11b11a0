/*
 * Compile-time flags for live features; mock and debug modes are both off.
 */
package com.belderen.privateboard.live.common;

public class LiveConfig {
    public final static boolean MOCK_MODE = false;
    public final static boolean DEBUG_MODE = false;
}
