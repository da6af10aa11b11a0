/*
 * Drives AudioPlayerService through its binder with no screen attached, and provides public static
 * helpers used by AudioScreensJobsTest as well. Each test hosts a new service created, not
 * started, with every track lasting 300000 ms. It also registers itself on the default EventBus,
 * so the service's EventMessage actions and ProgressEvent objects are collected in events. play
 * posts an IntPair the way a list tap does, and the service then fetches lesson details from the
 * stub server before playing.
 */
package com.belderen.privateboard.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.belderen.privateboard.Launcher;
import com.belderen.privateboard.R;
import com.belderen.privateboard.audio.ui.activity.AudioPlayerActivity;
import com.belderen.privateboard.event.EventMessage;
import com.belderen.privateboard.event.IntPair;
import com.belderen.privateboard.event.ProgressEvent;
import com.belderen.privateboard.model.UserInfo;
import com.belderen.privateboard.utils.PreferenceUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

import apiserver.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/** Playing a series in the player service: play, progress, seek, pause, next; the preview of a paid series. */
@RunWith(RobolectricTestRunner.class)
public class AudioPlayerJobsTest {
    /**
     * Series 7 with two lessons; answered for the list endpoint for the whole class, so lesson
     * index 1 is the second lesson.
     */
    public static final String LIST = "{\"rstCde\":0,\"data\":{\"audioListId\":7,\"items\":["
            + "{\"audioId\":1,\"audioTitle\":\"第1课\",\"audioUrl\":\"http://a/1.mp3\"},"
            + "{\"audioId\":2,\"audioTitle\":\"第2课\",\"audioUrl\":\"http://a/2.mp3\"}]}}";

    /** The details of lesson n of series 7, at the given price. */
    public static String details(int n, double price) {
        // The price is inserted as written by Java, and isBuy is always 0. For example, details(2,
        // 9.9) gives audioId 2, title "第2课", url ending "/2.mp3", price 9.9 and fabulousCount 3.
        return "{\"rstCde\":0,\"data\":{\"audioList\":{\"audioListId\":7,\"audioListTitle\":\"商道\",\"audioListCount\":2,"
                + "\"audioListBanner\":\"http://a/b.png\",\"audioListPrice\":" + price + ",\"isBuy\":0},\"audio\":{\"audioId\":" + n
                + ",\"audioTitle\":\"第" + n + "课\",\"audioUrl\":\"http://a/" + n + ".mp3\",\"fabulousCount\":3},\"user\":{\"realname\":\"王老师\"}}}";
    }

    private static ApiServer server;
    private ServiceController<AudioPlayerService> service;
    private final List<Object> events = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = Launcher.startApiServer(null);
        server.answer("board-api/audio/audioListMessage.act", LIST);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        Launcher.stopApiServer(server);
    }

    @Before
    public void hostPlayer() {
        // Each test starts with free lesson 1; tests that need another lesson or a price give a
        // new answer before playing.
        server.answer("board-api/audio/audioDetails.act", details(1, 0));
        service = hostPlayerService();
        // Registered after the service exists and unregistered before it is destroyed, so events
        // holds only this test's events.
        EventBus.getDefault().register(this);
    }

    @After
    public void stopPlayer() {
        EventBus.getDefault().unregister(this);
        service.destroy();
    }

    /** As Android would: every track lasts five minutes, and a bind gets the service's binder. */
    public static ServiceController<AudioPlayerService> hostPlayerService() {
        // MediaInfo(300000, 0) gives any source a 300000 ms duration and no preparation delay, so
        // getMainDuration reads 300000.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300000, 0));
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, AudioPlayerService.class);
        // Only create() is called. Binding this intent then returns this same service's binder, so
        // activities that bind share the test's player.
        ServiceController<AudioPlayerService> controller = Robolectric.buildService(AudioPlayerService.class, intent).create();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(),
                controller.get().onBind(intent));
        return controller;
    }

    /** A signed-in member of the given level, with the given wallet balance. */
    public static void signIn(String vipLevel, float balance) {
        // DataBean is an inner class, so it needs a UserInfo instance to be created.
        UserInfo.DataBean member = new UserInfo().new DataBean();
        member.userId = "u1";
        member.type = "PUPIL";
        member.vipLevel = vipLevel;
        member.balance = balance;
        PreferenceUtils.saveLogin(RuntimeEnvironment.getApplication(), member, "token1");
    }

    /** Asks the service to play lesson n of series 7, as a list's tap does, and lets it start. */
    public static AudioPlayerService.PlayerBinder play(ServiceController<AudioPlayerService> service, int n) throws Exception {
        // Posting IntPair(7, n) asks for lesson n of series 7. settle lets the details request
        // finish and playback start before the binder is returned.
        EventBus.getDefault().post(new IntPair(7, n));
        Launcher.settle();
        return (AudioPlayerService.PlayerBinder) service.get().onBind(null);
    }

    public static String lastBody(ApiServer server) {
        List<RecordedRequest> requests = server.requests();
        // Reads the body of the newest recorded request. clone() leaves the recorded buffer unread
        // for later checks. With no requests, get(-1) throws.
        return requests.get(requests.size() - 1).getBody().clone().readUtf8();
    }

    @Subscribe
    public void heard(EventMessage event) {
        events.add(event.getAction());
    }

    @Subscribe
    public void heard(ProgressEvent event) {
        events.add(event);
    }

    @Test
    public void aSeriesPlaysPausesSeeksAndGoesOnToTheNextLesson() throws Exception {
        AudioPlayerService.PlayerBinder player = play(service, 1);

        assertTrue(player.isMainPlaying());
        assertEquals("第1课", player.getAudioTitle());
        assertEquals("王老师", player.getUserName());
        assertEquals(300000, player.getMainDuration());
        assertTrue(events.contains(AudioPlayerService.ACTION_UPDATE_UI));
        NotificationManager notices = (NotificationManager) service.get().getSystemService(Context.NOTIFICATION_SERVICE);
        // The service posts notification 1 whose content names the lesson; a progress event
        // reports the 300000 ms duration.
        assertEquals("正在播放:第1课", shadowOf(shadowOf(notices).getNotification(1)).getContentText());
        assertTrue(events.stream().anyMatch(e -> e instanceof ProgressEvent && ((ProgressEvent) e).getDuration() == 300000));

        player.seekTo(120000);
        // Idling the main looper lets the seek complete; the position is at least 120000 because
        // playback keeps advancing.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(player.getMainPosition() >= 120000);
        player.pauseOrResume();
        assertFalse(player.isMainPlaying());
        assertTrue(events.contains(AudioPlayerService.ACTION_PAUSE));

        server.answer("board-api/audio/audioDetails.act", details(2, 0));
        // Going to the next track requests details with body {"audioId":2} and plays index 1.
        player.nextTrack();
        Launcher.settle();
        assertEquals("{\"audioId\":2}", lastBody(server));
        assertEquals(1, player.findCurrentIndex());
        assertTrue(player.isMainPlaying());
    }

    @Test
    public void anUnboughtPaidSeriesStopsWhenThePreviewEndsAndThePlayerAsksToBuy() throws Exception {
        // A member with level NONE and no balance, with lesson 1 priced 9.9 and isBuy 0, so only
        // the preview can play.
        signIn("NONE", 0);
        server.answer("board-api/audio/audioDetails.act", details(1, 9.9));
        AudioPlayerService.PlayerBinder player = play(service, 1);
        // 181 seconds of looper time are enough for the preview to end, so playback stops.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(181));
        assertFalse(player.isMainPlaying());

        // The service starts the player screen with buyHint true. Built from that intent, the
        // screen shows the buy hint with the price 9.9.
        Intent hint = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(hint.getBooleanExtra("buyHint", false));
        Activity screen = Robolectric.buildActivity(AudioPlayerActivity.class, hint).setup().get();
        Launcher.settle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_buy_hint2).getVisibility());
        assertEquals("支付9.9币即可系列内畅听哦~", ((TextView) screen.findViewById(R.id.tv_cost)).getText().toString());
    }
}
