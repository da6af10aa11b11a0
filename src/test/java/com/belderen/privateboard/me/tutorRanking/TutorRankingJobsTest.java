/*
 * Tests the tutor ranking screen under Robolectric against a stub API server started once for the
 * class. It reuses MeJobsTest's helpers to sign in, show screens, tap by text and read the next
 * started activity, and after each test MeJobsTest.closeAll closes whatever screens are still
 * open. The first test reaches the ranking from the me tab, checks the listed tutors and the
 * requested type, then follows the first tutor and opens its detail. The second checks that the
 * ranking is requested again with the same type after a restart and after a recreate.
 */
package com.belderen.privateboard.me.tutorRanking;

import static com.belderen.privateboard.ScreenDriver.sentSince;
import static com.belderen.privateboard.me.MeJobsTest.next;
import static com.belderen.privateboard.me.MeJobsTest.show;
import static com.belderen.privateboard.me.MeJobsTest.signIn;
import static com.belderen.privateboard.me.MeJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.belderen.privateboard.Launcher;
import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.MainActivity;
import com.belderen.privateboard.me.MeJobsTest;
import com.belderen.privateboard.tutorExpert.ui.activity.ExpertDetailActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import apiserver.ApiServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The tutor ranking, opened from the me tab: the day's list, the first tutor followed and opened. */
@RunWith(RobolectricTestRunner.class)
public class TutorRankingJobsTest {

    private static ApiServer server;
    /**
     * Used only by the second test; the first test registers the same path as a literal.
     */
    private static final String RANKING = "board-api/user/rankinglist.act";

    @BeforeClass
    public static void startServer() throws Exception {
        server = Launcher.startApiServer(null);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        Launcher.stopApiServer(server);
    }

    @After
    public void closeScreens() {
        MeJobsTest.closeAll();
    }

    @Test
    public void theMeTabsEntryOpensTheDaysRankingThatFollowsAndOpensTheFirstTutor() throws Exception {
        signIn("PUPIL", "GOLD");
        server.answer("board-api/user/rankinglist.act", "{\"rstCde\":0,\"data\":[{\"userId\":\"21\",\"realname\":\"张导师\","
                + "\"number\":40,\"isFavor\":0},{\"userId\":\"22\",\"realname\":\"李导师\",\"number\":30,\"isFavor\":1}]}");
        server.answer("board-api/in/u/l/favorite/c", "{\"rstCde\":0,\"data\":{\"id\":60}}");
        // The position extra of 4 opens MainActivity on the me tab, where the ranking entry is
        // tapped.
        MainActivity main = show(MainActivity.class, new Intent(MeJobsTest.app(), MainActivity.class).putExtra("position", 4));
        tap(main, "导师排行");
        TutorRankingActivity ranking = show(TutorRankingActivity.class, shadowOf(MeJobsTest.app()).getNextStartedActivity());
        String screen = Launcher.screen(ranking);
        // The number field is shown right after the answered-questions label, so 40 appears as
        // that label followed by 40.
        assertTrue(screen, screen.contains("张导师") && screen.contains("回答问题40") && screen.contains("李导师"));
        String asked = "";
        // Each body is cloned before reading so the recorded buffer is not used up; every request
        // the server has recorded is searched, not only this test's.
        for (RecordedRequest request : server.requests()) {
            asked += request.getBody().clone().readUtf8();
        }
        assertTrue(asked, asked.contains("{\"type\":\"0\"}"));

        View follow = ranking.findViewById(R.id.iv_add_attention);
        follow.performClick();
        Launcher.settle();
        // Following hides that row's follow button.
        assertEquals(View.GONE, follow.getVisibility());
        // The follow request is the last one recorded, and its path carries the type EXPERT and
        // the first tutor's id 21.
        assertTrue(server.requests().get(server.requests().size() - 1).getPath().contains("type=EXPERT&ext0=21"));

        ranking.findViewById(R.id.rl_ranking_item).performClick();
        assertEquals(ExpertDetailActivity.class.getName(), next());
    }

    @Test
    public void aRankingWithoutDataCanLoadAgainAndATurnedScreenKeepsEachTabsRanking() throws Exception {
        signIn("PUPIL", "GOLD");
        // A reply without data, so the screen has nothing to list and must ask again later.
        server.answer("board-api/user/rankinglist.act", "{\"rstCde\":0}");
        ActivityController<TutorRankingActivity> screen = Robolectric.buildActivity(TutorRankingActivity.class,
                new Intent(MeJobsTest.app(), TutorRankingActivity.class).putExtra("index", 2)).setup();
        Launcher.settle();
        // Request count after the first load, used as the starting point for sentSince.
        int asked = server.requests().size();
        // The index extra of 2 must survive a stop and restart, so the reload asks for type 2
        // again.
        screen.pause().stop().restart().resume();
        Launcher.settle();
        assertTrue(sentSince(server, asked, RANKING).contains("{\"type\":\"2\"}"));

        asked = server.requests().size();
        // After recreate, the new instance must still request type 2.
        screen.recreate();
        Launcher.settle();
        assertTrue(sentSince(server, asked, RANKING), sentSince(server, asked, RANKING).contains("{\"type\":\"2\"}"));
        screen.pause().stop().destroy();
    }
}
