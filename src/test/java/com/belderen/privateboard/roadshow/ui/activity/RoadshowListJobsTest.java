/*
 * Drives the roadshow list screens under Robolectric against a local API server that is started
 * once and already answers the classify list and the ranking list. The first test checks the list
 * with its classify and type filters, the detail intent for a row and the full ranking screen
 * reached from 查看全部. The second signs in and covers my roadshows with their followers, then the
 * empty state that leads to the web page for applying. Intents returned by tap are passed to
 * start, so every screen is opened the way the previous one asked.
 */
package com.belderen.privateboard.roadshow.ui.activity;

import static com.belderen.privateboard.ScreenDriver.answerFirstPages;
import static com.belderen.privateboard.ScreenDriver.sent;
import static com.belderen.privateboard.ScreenDriver.sentSince;
import static com.belderen.privateboard.ScreenDriver.shows;
import static com.belderen.privateboard.ScreenDriver.signIn;
import static com.belderen.privateboard.ScreenDriver.start;
import static com.belderen.privateboard.ScreenDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.belderen.privateboard.Launcher;
import com.belderen.privateboard.R;
import com.belderen.privateboard.utils.HttpApi;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;

/** The roadshow list by classify, its second-level lists, the rankings, my roadshows and applying. */
@RunWith(RobolectricTestRunner.class)
public class RoadshowListJobsTest {

    /**
     * Shared by both tests; per-test answers are registered inside each test.
     */
    static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Launcher.startApiServer(null);
        // One classify, c1, which must appear as a filter next to 全部.
        server.answer("board-api/in/u/f/roadShow/showClassify", "{\"rstCde\":0,\"data\":[{\"id\":\"c1\",\"classifyName\":\"科技\"}]}");
        server.answer("board-api/in/u/f/roadShow/rankingDetailList", "{\"rstCde\":0,\"data\":[{\"showId\":\"s2\",\"name\":\"榜首计划\","
                + "\"companyName\":\"榜首科技\",\"viewCount\":99,\"auditTime\":\"1530000000000\"}]}");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        Launcher.stopApiServer(server);
    }

    @Test
    public void theListShowsEachClassifysFinancingAndMerchantsListsAndTheRankings() throws Exception {
        // The answer for showList is registered together with the pageTo fragment passed as the
        // last argument.
        answerFirstPages(server, "board-api/in/u/f/roadShow/showList", "{\"rstCde\":0,\"data\":[{\"showId\":\"s1\",\"name\":\"星云计划\","
                + "\"name2\":\"星云科技\",\"name3\":\"融资500万\",\"viewCount\":9,\"auditTime\":\"1530000000000\"}]}", "\"pageTo\":2");
        Activity list = start(RoadshowListActivity.class, new Intent());
        assertTrue(shows(list, "在线路演", "全部", "科技", "投融资", "招商", "榜首计划", "星云计划", "融资500万"));
        // The first request asks for pages of 10 rows.
        assertTrue(sent(server, "board-api/in/u/f/roadShow/showList").contains("\"pageSize\":10"));

        tap(list, "科技");
        tap(list, "招商");
        assertTrue(shows(list, "星云计划"));
        // Both taps must end in one request carrying classify c1 and the merchants type, so the
        // second filter keeps the first.
        String lists = sentSince(server, 0, "board-api/in/u/f/roadShow/showList");
        assertTrue(lists, lists.contains("\"bigClassifyId\":\"c1\",\"smallClassify\":\"merchants\""));
        // A row opens the detail with its showId as an extra.
        Intent detail = tap(list, "星云计划");
        assertEquals(RoadshowDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("s1", detail.getStringExtra("showId"));

        Intent all = tap(list, "查看全部");
        Activity rankings = start(RoadshowTotalRankingsActivity.class, all);
        assertTrue(shows(rankings, "排行榜", "榜首计划", "榜首科技", "99"));
        // Ranking rows open the detail in the same way, here with s2.
        assertEquals("s2", tap(rankings, "榜首计划").getStringExtra("showId"));
    }

    @Test
    public void myRoadshowsListMineAndWhoFollowsThemOrLeadToApplying() throws Exception {
        signIn("{\"userId\":\"me\"}");
        // My roadshows page by pageTo, while the follower list is registered with a lastRowId
        // fragment instead.
        answerFirstPages(server, "board-api/in/u/l/roadShow/myShowList", "{\"rstCde\":0,\"data\":[{\"showId\":\"s1\",\"name\":\"星云计划\",\"auditTime\":\"1530000000000\"}]}", "\"pageTo\":2");
        answerFirstPages(server, "board-api/in/u/l/show/favoriteList", "{\"rstCde\":0,\"data\":[{\"nickname\":\"投资人王\",\"insertTime\":\"1530000000000\",\"ext0\":\"s1\"}]}", "\"lastRowId\"");
        Activity list = start(RoadshowListActivity.class, new Intent());
        Activity mine = start(MyRoadshowActivity.class, tap(list, "我的路演"));
        assertTrue(shows(mine, "我的路演", "关注列表", "星云计划"));
        tap(mine, "关注列表");
        assertTrue(shows(mine, "投资人王"));

        // Answering again with an empty list makes the next screen show the empty text and the
        // apply button.
        server.answer("board-api/in/u/l/roadShow/myShowList", "{\"rstCde\":0,\"data\":[]}");
        Activity none = start(MyRoadshowActivity.class, new Intent());
        assertTrue(shows(none, "您还没有路演项目"));
        Activity apply = start(ApplyRoadshowActivity.class, tap(none, "申请路演"));
        // The apply page is loaded with the signed-in userId, me, appended as a query parameter.
        assertEquals(HttpApi.APPLY_ROADSHOW_URL + "?userId=me", shadowOf((WebView) apply.findViewById(R.id.web_view)).getLastLoadedUrl());
        ((ApplyRoadshowActivity) apply).backAPP();
        assertTrue(apply.isFinishing());
    }
}
