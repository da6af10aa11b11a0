package com.belderen.privateboard.live.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

import com.belderen.privateboard.Launcher;
import com.belderen.privateboard.R;
import com.belderen.privateboard.ScreenDriver;
import com.belderen.privateboard.live.model.LiveInfoBean;
import com.belderen.privateboard.model.UserInfo;
import com.belderen.privateboard.utils.PreferenceUtils;
import com.google.gson.Gson;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import io.rong.imlib.RongIMClient;

import apiserver.ApiServer;

/**
 * Watching a live full screen: the more menu's 横屏 turns the player, which is laid out anew in
 * landscape, and back turns it upright again instead of leaving.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveFullScreenJobsTest {

    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Launcher.startApiServer(null);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        Launcher.stopApiServer(server);
    }

    @Test
    public void theMoreMenuTurnsTheLiveToFullScreenAndBackTurnsItUpright() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserInfo.DataBean user = new UserInfo().new DataBean();
        user.userId = "7";
        user.vipLevel = "NONE";
        PreferenceUtils.saveLogin(app, user, "token-7");
        RongIMClient.connect("7", null);
        server.answer("board-api/in/u/l/qiniulive/liveDetail", "{\"rstCde\":0,\"data\":{\"liveId\":\"6\",\"userId\":\"9\","
                + "\"playerNum\":3,\"isFavor\":0,\"items\":[]}}");
        LiveInfoBean live = new Gson().fromJson("{\"liveId\":\"6\",\"userId\":\"9\",\"realname\":\"王老师\",\"status\":\"STARTED\","
                + "\"m3u8DownAddress\":\"http://127.0.0.1/live/6.m3u8\"}", LiveInfoBean.class);
        ActivityController<LivePlayerActivity> controller = Robolectric.buildActivity(LivePlayerActivity.class,
                new Intent(app, LivePlayerActivity.class).putExtra("LiveInfo", live)).setup();
        Launcher.settle();
        LivePlayerActivity player = controller.get();
        player.findViewById(R.id.btn_more).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_switch_land).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, player.getRequestedOrientation());

        // the device turns as asked
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange(app.getResources().getConfiguration()).visible();
        Launcher.settle();
        player = controller.get();
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, player.getResources().getConfiguration().orientation);
        assertTrue(ScreenDriver.shows(player, "王老师", "3人"));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, player.getRequestedOrientation());

        player.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, player.getRequestedOrientation());
        assertFalse(player.isFinishing());
        controller.pause().stop().destroy();
    }
}
