package com.belderen.privateboard;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.belderen.privateboard.activity.GuideActivity;
import com.belderen.privateboard.activity.MainActivity;
import com.belderen.privateboard.activity.SplashActivity;
import com.belderen.privateboard.utils.AppUtils;
import com.belderen.privateboard.utils.PreferenceUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;

/**
 * The start as the launcher runs it: Splash, then Guide on a first run, or Main on the home tab
 * once the guide was left for this version.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Launcher.startApiServer(null);
        server.answer("board-api/in/m/f/newOam/topLineRecommend/sel",
                "{\"rstCde\":0,\"data\":{\"id\":3,\"title\":\"师董头条：本周的直播课\",\"content\":\"周五晚八点\"}}");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        Launcher.stopApiServer(server);
    }

    @Test
    public void aFirstRunGoesFromSplashToTheGuide() throws Exception {
        Activity splash = Launcher.launch();
        assertTrue(splash instanceof SplashActivity);

        Activity next = Launcher.next();
        assertTrue(next instanceof GuideActivity);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterRunsGoFromSplashToTheHomeTabWithTheServersData() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceUtils.putPreference(app, "startMain", true);
        PreferenceUtils.putPreference(app, "versionName", AppUtils.getVersionName(app));

        Launcher.launch();
        Activity main = Launcher.next();

        assertTrue(main instanceof MainActivity);
        String screen = Launcher.screen(main);
        assertTrue(screen, screen.contains("师董头条：本周的直播课"));
        assertTrue(screen, screen.contains("\"我的\""));
    }
}
