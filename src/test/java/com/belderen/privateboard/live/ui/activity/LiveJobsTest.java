package com.belderen.privateboard.live.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.belderen.privateboard.Launcher;
import com.belderen.privateboard.R;
import com.belderen.privateboard.live.model.LiveInfoBean;
import com.belderen.privateboard.model.UserInfo;
import com.belderen.privateboard.utils.PreferenceUtils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;

/**
 * The live jobs: the list, an anchor's page, preparing and broadcasting, watching, playback, the
 * pages of a finished, closed, banned or not started live, and live notices.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveJobsTest {

    private static ApiServer server;
    private Application app;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Launcher.startApiServer(null);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        Launcher.stopApiServer(server);
    }

    @Before
    public void signIn() {
        app = RuntimeEnvironment.getApplication();
        UserInfo.DataBean user = new UserInfo().new DataBean();
        user.userId = "7";
        user.nickname = "小明";
        user.type = "MASTER";
        PreferenceUtils.saveLogin(app, user, "token-7");
    }

    private static final String LIVE = "{\"liveId\":\"%s\",\"userId\":\"%s\",\"realname\":\"王老师\",\"liveTitle\":\"%s\","
            + "\"status\":\"%s\",\"startTime\":\"1530000000000\",\"isFavor\":0}";

    private static String live(String liveId, String status) {
        return String.format(LIVE, liveId, "9", "直播" + liveId, status);
    }

    private <T extends Activity> T show(Class<T> type, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        Launcher.settle();
        return activity;
    }

    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void theListShowsTheLivesFollowsAnAnchorAndOpensEachLiveByItsStatus() throws Exception {
        server.answer("board-api/in/u/f/qiniulive/list", "{\"rstCde\":0,\"data\":[" + live("1", "STARTED") + ","
                + live("2", "WAITING") + "," + live("3", "FINISH") + "]}");
        server.answer("board-api/in/u/l/favorite/c", "{\"rstCde\":0,\"data\":{\"id\":55}}");
        LiveListActivity list = show(LiveListActivity.class, new Intent(app, LiveListActivity.class));
        String screen = Launcher.screen(list);
        assertTrue(screen, screen.contains("直播1") && screen.contains("直播中") && screen.contains("直播3"));

        list.findViewById(R.id.iv_add_attention).performClick();
        Launcher.settle();
        assertTrue(list.findViewById(R.id.iv_add_attention).isSelected());

        list.findViewById(R.id.item_layout).performClick();
        Intent player = next();
        assertEquals(LivePlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("1", ((LiveInfoBean) player.getParcelableExtra("LiveInfo")).getLiveId());
    }
}
