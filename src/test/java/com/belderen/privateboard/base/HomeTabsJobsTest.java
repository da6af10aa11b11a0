/*
 * Checks which activity each entry of the home and discover tabs starts. It relies on Jobs
 * helpers: a server started once per class, a member signed in before every test, show to set up a
 * screen, tap to click a view by its shown text, and started to take the next started intent. The
 * home test registers navigation, carousel and pop-up advert replies before showing the main
 * screen; the discover test opens the main screen on its third tab, walks a table of entries to
 * screens, then checks that starting a live refuses this member and that the value-added entry
 * loads a fixed web address.
 */
package com.belderen.privateboard.base;

import static com.belderen.privateboard.activity.Jobs.show;
import static com.belderen.privateboard.activity.Jobs.started;
import static com.belderen.privateboard.activity.Jobs.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.belderen.privateboard.Launcher;
import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.DailyTasksActivity;
import com.belderen.privateboard.activity.DynamicActivity;
import com.belderen.privateboard.activity.EmergencyListActivity;
import com.belderen.privateboard.activity.GlobalSearchActivity;
import com.belderen.privateboard.activity.Jobs;
import com.belderen.privateboard.activity.MainActivity;
import com.belderen.privateboard.activity.OffLineListActivity;
import com.belderen.privateboard.activity.OnlineCourseListActivity;
import com.belderen.privateboard.activity.ShiDongHeadlineListActivity;
import com.belderen.privateboard.activity.WebViewActivity;
import com.belderen.privateboard.live.ui.activity.LiveListActivity;
import com.belderen.privateboard.roadshow.ui.activity.RoadshowListActivity;
import com.belderen.privateboard.utils.HttpApi;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;

/** What the home and discover tabs open (StartTest shows the home tab's data). */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsJobsTest {

    /**
     * Static and set once for the class; every test adds or replaces its own answers on it.
     */
    static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Jobs.startServer();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        Launcher.stopApiServer(server);
    }

    @Before
    public void signIn() {
        Jobs.signIn();
    }

    /**
     * Compares the class name of the next started intent with screen. When nothing was started,
     * started() returns null and the check ends in a NullPointerException rather than an assertion
     * message.
     */
    static void assertOpens(Class<?> screen) {
        Intent intent = started();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void theHomeTabOpensItsGridCarouselSignTipSearchAndPopUpAdvert() throws Exception {
        // The navigation titles become the home grid's entries; tapping 活动 must open the offline
        // list.
        server.answer("board-api/in/u/f/navigation/list", "{\"rstCde\":0,\"data\":[{\"id\":4,\"title\":\"活动\"},{\"id\":7,\"title\":\"课程\"}]}");
        // The carousel picture and the advert image point at the local server through
        // server.url(), so loading them stays inside the test.
        server.answer("board-api/in/u/f/home/carouselLists", "{\"rstCde\":0,\"data\":[{\"title\":\"年会\",\"subTitle\":\"报名中\","
                + "\"type\":\"NEWS\",\"pic\":\"" + server.url() + "b.png\"}]}");
        server.answer("board-api/in/m/f/linkpage/list", "{\"rstCde\":0,\"data\":{\"title\":\"课程周\",\"type\":\"COURSES\","
                + "\"deadline\":\"4102444800000\",\"imgUrl\":\"" + server.url() + "ad.png\"}}");
        // The audio service is hosted before the main screen is built.
        Jobs.hostAudioService();
        MainActivity main = show(MainActivity.class, null);

        tap(main, "活动");
        assertOpens(OffLineListActivity.class);
        tap(main, "年会");
        assertOpens(ShiDongHeadlineListActivity.class);
        // The quotes tie the match to a view's whole text, so a longer day count would not pass.
        assertTrue(Launcher.screen(main).contains("\"已连续签到0天\""));
        main.findViewById(R.id.ll_sign_tip).performClick();
        assertOpens(DailyTasksActivity.class);
        main.findViewById(R.id.tv_title).performClick();
        assertOpens(GlobalSearchActivity.class);
        main.findViewById(R.id.iv_advertising_picture).performClick();
        assertOpens(OnlineCourseListActivity.class);
    }

    @Test
    public void theDiscoverTabsEntriesOpenTheirScreensAndStartingALiveNeedsMembership() throws Exception {
        // Position 2 opens the main screen on the discover tab.
        Activity main = show(MainActivity.class, new Intent().putExtra("position", 2));
        // entries and screens are paired by index, so both arrays must keep the same length and
        // order.
        String[] entries = {"圈子", "紧急求助", "直播课", "线上路演", "线下活动", "在线课程"};
        Class<?>[] screens = {DynamicActivity.class, EmergencyListActivity.class, LiveListActivity.class,
                RoadshowListActivity.class, OffLineListActivity.class, OnlineCourseListActivity.class};
        for (int i = 0; i < entries.length; i++) {
            tap(main, entries[i]);
            assertOpens(screens[i]);
        }

        // For the member signed in by Jobs.signIn, starting a live starts no screen and only shows
        // a toast.
        tap(main, "开直播");
        assertNull(started());
        assertEquals("开通会员后才能发起直播", ShadowToast.getTextOfLatestToast());

        tap(main, "增值服务");
        // The web page is built from the intent the tap started and must load
        // HttpApi.THIRD_PARTY_URL.
        Activity page = show(WebViewActivity.class, started());
        assertEquals(HttpApi.THIRD_PARTY_URL, shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
