/*
 * Runs the roadshow detail screen under Robolectric against a stub API server. At class start the
 * server gets replies for every tab's detail path, the favorite call and the friend call. Each
 * test then sets its own showDetail reply through detail, which lists the tabs as items and can
 * append extra fields. The tests walk every tab along with the interest and counselor buttons,
 * recreate the screen to check that the tabs are not added twice, and serve a zipped business plan
 * from a second MockWebServer, paging through it in full screen and back.
 */
package com.belderen.privateboard.roadshow.ui.activity;

import static com.belderen.privateboard.ScreenDriver.render;
import static com.belderen.privateboard.ScreenDriver.sent;
import static com.belderen.privateboard.ScreenDriver.shows;
import static com.belderen.privateboard.ScreenDriver.signIn;
import static com.belderen.privateboard.ScreenDriver.start;
import static com.belderen.privateboard.ScreenDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.belderen.privateboard.Launcher;
import com.belderen.privateboard.R;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

/** A roadshow's detail: its tabs, the business plan's pages from a zip, interest and a chat with the company. */
@RunWith(RobolectricTestRunner.class)
public class RoadshowDetailJobsTest {

    static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Launcher.startApiServer(null);
        server.answer("board-api/in/u/f/roadShow/showLightspotDetail", "{\"rstCde\":0,\"data\":{\"investLightspot\":\"技术领先\"}}");
        // Some details arrive as JSON text inside a string field, hence the escaped quotes; the
        // tab must parse that inner JSON to show the name.
        server.answer("board-api/in/u/f/roadShow/showInvestmentDetail", "{\"rstCde\":0,\"data\":{\"investment\":\"[{\\\"Name\\\":\\\"星云投资\\\"}]\"}}");
        server.answer("board-api/in/u/f/roadShow/showCompanyProfile", "{\"rstCde\":0,\"data\":{\"companyName\":\"星云科技有限公司\"}}");
        server.answer("board-api/in/u/f/roadShow/showNewsDetail", "{\"rstCde\":0,\"data\":{\"news\":\"[{\\\"Title\\\":\\\"星云获投\\\"}]\"}}");
        server.answer("board-api/in/u/f/roadShow/showAnnualReportDetail", "{\"rstCde\":0,\"data\":{\"liabilities\":"
                + "\"{\\\"DetailData\\\":{\\\"BalanceSheet\\\":{\\\"FixedAssets\\\":\\\"300万\\\"}}}\"}}");
        server.answer("board-api/in/u/f/roadShow/showCompanyBusiness", "{\"rstCde\":0,\"data\":{\"operName\":\"张总\"}}");
        server.answer("board-api/in/u/f/roadShow/showCopyRightDetail", "{\"rstCde\":0,\"data\":{\"copyRight\":\"[{\\\"Name\\\":\\\"星云系统V1\\\"}]\"}}");
        server.answer("board-api/in/u/l/favorite/c", "{\"rstCde\":0,\"data\":{\"id\":5}}");
        server.answer("board-api/in/u/l/roadShow/friend", "{\"rstCde\":0}");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        Launcher.stopApiServer(server);
    }

    /**
     * items is spliced in raw as a JSON array, and more is appended inside data, so it must be
     * empty or start with a comma.
     */
    private static String detail(String items, String more) {
        return "{\"rstCde\":0,\"data\":{\"showId\":\"s1\",\"userId\":\"u5\",\"name\":\"星云计划\",\"companyName\":\"星云科技\","
                + "\"smallClassify\":\"Financing\",\"site\":\"深圳\",\"auditTime\":\"1530000000000\",\"items\":" + items + more + "}}";
    }

    private static void selectTab(Activity detail, int position) throws Exception {
        GridView tabs = detail.findViewById(R.id.grid_view_tab);
        // Clicks the tab cell at the given position, passing the position as the row id too.
        tabs.performItemClick(tabs.getChildAt(position), position, position);
        Launcher.settle();
    }

    @Test
    public void eachTabShowsItsPartAndTheCounselorOpensAChatWithTheCompany() throws Exception {
        signIn("{\"userId\":\"me\"}");
        server.answer("board-api/in/u/f/roadShow/showDetail", detail("[{\"id\":1,\"name\":\"亮点\"},{\"id\":4,\"name\":\"对外投资\"},"
                + "{\"id\":5,\"name\":\"公司简介\"},{\"id\":6,\"name\":\"新闻\"},{\"id\":7,\"name\":\"年报\"},{\"id\":8,\"name\":\"工商信息\"},"
                + "{\"id\":9,\"name\":\"著作权\"}]", ""));
        Activity detail = start(RoadshowDetailActivity.class, new Intent().putExtra("showId", "s1"));
        assertTrue(sent(server, "board-api/in/u/f/roadShow/showDetail").contains("{\"showId\":\"s1\"}"));
        assertTrue(shows(detail, "星云计划", "项目详情", "项目顾问", "深圳", "技术领先"));
        // Ordered like the items in the reply, so index 0 is the tab shown on open and the loop
        // starts at 1.
        String[] parts = {"技术领先", "星云投资", "星云科技有限公司", "星云获投", "300万", "张总", "星云系统V1"};
        for (int tab = 1; tab < parts.length; tab++) {
            selectTab(detail, tab);
            assertTrue(parts[tab], shows(detail, parts[tab]));
        }

        tap(detail, "感兴趣");
        // Interest sends a favorite of type SHOW for this show id and marks the interest button
        // selected.
        assertTrue(sent(server, "board-api/in/u/l/favorite/c").contains("type=SHOW&ext0=s1"));
        assertTrue(detail.findViewById(R.id.tv_interest_in).isSelected());

        // The counselor button sends a friend request for the owner u5 and starts a chat whose
        // link carries that user as target and the company name as title.
        Intent chat = tap(detail, "项目顾问");
        assertTrue(sent(server, "board-api/in/u/l/roadShow/friend").contains("{\"userId\":\"u5\"}"));
        assertEquals("u5", chat.getData().getQueryParameter("targetId"));
        assertEquals("星云科技", chat.getData().getQueryParameter("title"));
    }

    @Test
    public void aTurnedScreenShowsTheTabsOnce() throws Exception {
        server.answer("board-api/in/u/f/roadShow/showDetail", detail("[{\"id\":5,\"name\":\"公司简介\"},{\"id\":9,\"name\":\"著作权\"}]", ""));
        ActivityController<RoadshowDetailActivity> screen = Robolectric.buildActivity(RoadshowDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RoadshowDetailActivity.class).putExtra("showId", "s1")).setup();
        Launcher.settle();
        screen.recreate();
        Launcher.settle();
        RoadshowDetailActivity detail = screen.get();
        assertTrue(shows(detail, "星云科技有限公司"));
        // Two items give two tab fragments, and after recreate exactly two remain rather than
        // four.
        assertEquals(2, detail.getSupportFragmentManager().getFragments().size());
        selectTab(detail, 1);
        assertTrue(shows(detail, "星云系统V1"));
        screen.pause().stop().destroy();
    }

    @Test
    public void theBusinessPlanIsDownloadedUnzippedAndPaged() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            for (int page = 1; page <= 3; page++) {
                out.putNextEntry(new ZipEntry("s1BP_" + page + ".jpeg"));
                out.write(("page " + page).getBytes("UTF-8"));
            }
        }
        MockWebServer files = new MockWebServer();
        // Replies are served in the order they are queued: the first download gets a 404 and the
        // retry gets the zip.
        files.enqueue(new MockResponse().setResponseCode(404));
        files.enqueue(new MockResponse().setBody(new Buffer().write(zip.toByteArray())));
        files.start();
        // The zip URL and an update time reach data through detail's more argument.
        server.answer("board-api/in/u/f/roadShow/showDetail", detail("[{\"id\":2,\"name\":\"商业计划书\"}]",
                ",\"showBPZipFile\":\"" + files.url("/s1/bp.zip") + "\",\"bpUpdateTime\":\"1530000000000\""));

        Activity detail = start(RoadshowDetailActivity.class, new Intent().putExtra("showId", "s1"));
        // a download the file host refuses can be tried again
        detail.findViewById(R.id.iv_show_ppt).performClick();
        Launcher.settle();
        assertEquals("下载失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.iv_show_ppt).getVisibility());
        // Removes the refused request from the queue so the next takeRequest returns the retry.
        files.takeRequest();
        detail.findViewById(R.id.iv_show_ppt).performClick();
        Launcher.settle();
        assertEquals("/s1/bp.zip", files.takeRequest().getPath());
        // The label shows the current page and the page count, 1 of 3 after the three entries are
        // unpacked.
        assertTrue(shows(detail, "- 1 \u2022 3 -", "全屏"));

        Intent full = tap(detail, "全屏");
        Activity pages = start(RoadshowPptActivity.class, full);
        // the title bar and the thumbnails show for three seconds, then again on a tap
        assertEquals(View.GONE, pages.findViewById(R.id.layout_tool_bar).getVisibility());
        ViewPager pager = pages.findViewById(R.id.view_pager);
        // A down and an up at the same point, 50 ms apart, make a tap on the first page.
        long now = SystemClock.uptimeMillis();
        pager.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pager.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // Lets 400 ms pass on the main looper so the tap's posted work runs, well inside the three
        // seconds the bars stay up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(shows(pages, "星云计划", "1/3"));
        pager.setCurrentItem(2);
        render(pages);
        assertTrue(shows(pages, "3/3"));
        pages.onBackPressed();
        // The full-screen result is handed to the detail by hand; it brings back the page last
        // shown, so the label reads 3 of 3.
        shadowOf(detail).receiveResult(full, shadowOf(pages).getResultCode(), shadowOf(pages).getResultIntent());
        render(detail);
        assertTrue(shows(detail, "- 3 \u2022 3 -"));
        files.shutdown();
    }
}
