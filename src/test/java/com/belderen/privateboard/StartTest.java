/*
 * Checks the start path through Launcher: first run to the guide, later runs to Main with the
 * server's data, the advert Main keeps shown on the next splash, and Main's choice of tab from its
 * intent. One ApiServer serves the whole class, with the headline answer preloaded. The tests that
 * go to Main put startMain and the current version name in the preferences first, so that the
 * splash skips the guide.
 */
package com.belderen.privateboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.belderen.privateboard.activity.GuideActivity;
import com.belderen.privateboard.activity.MainActivity;
import com.belderen.privateboard.activity.SplashActivity;
import com.belderen.privateboard.activity.WebViewActivity;
import com.belderen.privateboard.model.AdvertItemsBean;
import com.belderen.privateboard.utils.AppUtils;
import com.belderen.privateboard.utils.PreferenceUtils;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import apiserver.ApiServer;

/**
 * The start as the launcher runs it: Splash, then Guide on a first run, or Main on the home tab
 * once the guide was left for this version, where Main shows the tab its starters ask for; the
 * splash shows the advert Main kept.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Shared by all tests of the class; answers added in one test stay for the tests after it.
     */
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Launcher.startApiServer(null);
        server.answer("board-api/in/m/f/newOam/topLineRecommend/sel",
                "{\"rstCde\":0,\"data\":{\"id\":3,\"title\":\"头条：本周的直播课\",\"content\":\"周五晚八点\"}}");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        Launcher.stopApiServer(server);
    }

    @Test
    public void aFirstRunGoesFromSplashToTheGuide() throws Exception {
        // MyApplication.onCreate ran whole, to the IM set-up of the app's main process
        assertNotNull(MyApplication.getAvatarOptions());
        Activity splash = Launcher.launch();
        assertTrue(splash instanceof SplashActivity);

        Activity next = Launcher.next();
        assertTrue(next instanceof GuideActivity);
        // The splash must finish when it hands over to the guide, so that Back does not return to
        // it.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterRunsGoFromSplashToTheHomeTabWithTheServersData() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceUtils.putPreference(app, "startMain", true);
        // startMain together with the app's current version name marks the guide as left for this
        // version, which sends the splash to Main.
        PreferenceUtils.putPreference(app, "versionName", AppUtils.getVersionName(app));

        Launcher.launch();
        Activity main = Launcher.next();

        assertTrue(main instanceof MainActivity);
        String screen = Launcher.screen(main);
        assertTrue(screen, screen.contains("头条：本周的直播课"));
        // Quoted because it must be a view's whole text, the me tab's label.
        assertTrue(screen, screen.contains("\"我的\""));
    }

    @Test
    public void theAdvertMainKeepsShowsOnTheNextSplashAndItsTapOpensTheAdvertPage() throws Exception {
        // The picture is served as plain text bytes, so the download can be checked byte for byte
        // below.
        server.answer("splash.png", "a picture");
        // The image and web URLs point back at this server, so both the download and the advert
        // page are served locally.
        server.answer("board-api/in/m/f/advert/list", "{\"rstCde\":0,\"data\":{\"title\":\"年会\",\"imgUrl\":\""
                + server.url() + "splash.png\",\"deadline\":\"4102444800000\",\"webUrl\":\"" + server.url() + "ad\"}}");
        Application app = RuntimeEnvironment.getApplication();
        PreferenceUtils.putPreference(app, "startMain", true);
        PreferenceUtils.putPreference(app, "versionName", AppUtils.getVersionName(app));
        Launcher.launch();
        // Opening Main fetches the advert and keeps it in the preferences together with the
        // downloaded picture.
        Launcher.next();

        AdvertItemsBean kept = PreferenceUtils.getAdvert(app);
        assertEquals("年会", kept.getTitle());
        // The kept image URL is a local file URI after the download; its path is read back and
        // must hold the bytes served above.
        assertEquals("a picture", new String(Files.readAllBytes(Paths.get(Uri.parse(kept.getImgUrl()).getPath())), "UTF-8"));

        // A second launch in the same test reads the preferences the first run wrote.
        Activity splash = Launcher.launch();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.tv_count_down).getVisibility());
        splash.findViewById(R.id.advert_pic).performClick();
        // The tap starts Main first and then the advert page; each next() takes one of them in
        // order.
        assertTrue(Launcher.next() instanceof MainActivity);
        Activity page = Launcher.next();
        assertTrue(page instanceof WebViewActivity);
        assertEquals(WebViewActivity.SPLASH_AD_TITLE, page.getIntent().getStringExtra("title"));
    }

    @Test
    public void mainShowsTheTabItsStartersAskFor() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("position", 3)).setup();
        ViewPager pager = controller.get().findViewById(R.id.main_viewpager);
        assertEquals(3, pager.getCurrentItem());

        // newIntent delivers the intent to the running activity, and isLogout sends it back to tab
        // 0.
        controller.newIntent(new Intent(app, MainActivity.class).putExtra("isLogout", true));
        assertEquals(0, pager.getCurrentItem());
    }
}
