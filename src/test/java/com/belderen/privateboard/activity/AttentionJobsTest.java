/*
 * Checks the three followed lists reached from CollectionActivity: experts, live anchors and
 * people. Each test signs in, opens the collection screen, taps a row label and opens the activity
 * that tap started. It then checks the request sent, the rows shown and the intent a row opens.
 * The experts and anchors lists share one server answer and tell the two types apart only by the
 * type in the request body.
 */
package com.belderen.privateboard.activity;

import static com.belderen.privateboard.ScreenDriver.sent;
import static com.belderen.privateboard.ScreenDriver.shows;
import static com.belderen.privateboard.ScreenDriver.signIn;
import static com.belderen.privateboard.ScreenDriver.start;
import static com.belderen.privateboard.ScreenDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.belderen.privateboard.Launcher;
import com.belderen.privateboard.R;
import com.belderen.privateboard.im.ui.activity.IMFriendDetailsActivity;
import com.belderen.privateboard.live.ui.activity.LiveAnchorDetailActivity;
import com.belderen.privateboard.tutorExpert.ui.activity.ExpertDetailActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;

/** The me tab's 我的关注: the followed experts, live anchors and people. */
@RunWith(RobolectricTestRunner.class)
public class AttentionJobsTest {

    /**
     * Class-wide; the favorite answers set in startServer serve both the expert and anchor tests.
     */
    static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Launcher.startApiServer(null);
        // favoriteId 5 is the id the unfollow request must carry, and userId u8 is the one the
        // detail screens receive.
        server.answer("board-api/in/u/l/favorite/s", "{\"rstCde\":0,\"data\":[{\"id\":57,\"userId\":\"u8\",\"nickname\":\"李专家\","
                + "\"titles\":\"税务师\",\"favorCount\":3,\"isFavor\":1,\"favoriteId\":5}]}");
        server.answer("board-api/in/u/l/favorite/d", "{\"rstCde\":0}");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        Launcher.stopApiServer(server);
    }

    @Test
    public void followedExpertsOpenTheirPageAndAreUnfollowed() throws Exception {
        signIn("{\"userId\":\"me\"}");
        Activity collection = start(CollectionActivity.class, new Intent());
        Activity experts = start(AttentionExpertActivity.class, tap(collection, "关注的专家"));
        // The request body is JSON, so the type appears quoted.
        assertTrue(sent(server, "board-api/in/u/l/favorite/s").contains("\"type\":\"EXPERT\""));
        assertTrue(shows(experts, "关注的专家", "李专家", "税务师"));
        Intent detail = tap(experts, "李专家");
        assertEquals(ExpertDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("u8", detail.getStringExtra("masterUserId"));

        // A selected follow icon marks an expert that is followed.
        View follow = experts.findViewById(R.id.iv_add_attention);
        assertTrue(follow.isSelected());
        follow.performClick();
        Launcher.settle();
        // The delete request sends the favoriteId (5), not the expert's id (57).
        assertTrue(sent(server, "board-api/in/u/l/favorite/d").contains("id=5"));
        assertFalse(follow.isSelected());
    }

    @Test
    public void followedLiveAnchorsOpenTheirPage() throws Exception {
        signIn("{\"userId\":\"me\"}");
        Activity collection = start(CollectionActivity.class, new Intent());
        Activity anchors = start(AttentionLiveAnchorActivity.class, tap(collection, "关注的主播"));
        // The same path serves both lists; only the type sent, LIVE here, differs.
        assertTrue(sent(server, "board-api/in/u/l/favorite/s").contains("\"type\":\"LIVE\""));
        Intent detail = tap(anchors, "李专家");
        assertEquals(LiveAnchorDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("u8", detail.getStringExtra("userId"));
    }

    @Test
    public void followedPeopleOpenTheirPageAndNoneShowTheEmptyView() throws Exception {
        signIn("{\"userId\":\"me\"}");
        // Set before the screen starts, since its list is requested when it opens.
        server.answer("board-api/in/u/l/fd/attentionList", "{\"rstCde\":0,\"data\":[{\"fuserId\":\"u9\",\"name\":\"张三\"}]}");
        Activity collection = start(CollectionActivity.class, new Intent());
        Activity people = start(AttentionFriendListActivity.class, tap(collection, "关注的人"));
        assertTrue(shows(people, "关注的人", "张三"));
        ListView list = people.findViewById(R.id.list_view);
        list.performItemClick(list.getChildAt(0), 0, 0);
        // The started activity is read from the screen directly, because performItemClick does not
        // go through tap.
        Intent detail = shadowOf(people).getNextStartedActivity();
        assertEquals(IMFriendDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("u9", detail.getStringExtra("userId"));

        // Replacing the answer makes the next screen get an empty list, which shows the empty view
        // and hides the list.
        server.answer("board-api/in/u/l/fd/attentionList", "{\"rstCde\":0,\"data\":[]}");
        Activity none = start(AttentionFriendListActivity.class, new Intent());
        assertEquals(View.VISIBLE, none.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.list_view).getVisibility());
    }
}
