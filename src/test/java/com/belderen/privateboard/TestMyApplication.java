/*
 * Puts SoLoader into test mode ahead of the app's own start-up, so that tests run MyApplication's
 * set-up unchanged inside a JVM.
 */
package com.belderen.privateboard;

import com.facebook.soloader.SoLoader;

/**
 * The host's part under Robolectric, which creates this class in place of MyApplication (it looks
 * for "Test" + the manifest's application name): Fresco's native libraries don't load in a JVM, so
 * SoLoader goes into test mode before MyApplication.onCreate initialises Fresco.
 */
public class TestMyApplication extends MyApplication {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
