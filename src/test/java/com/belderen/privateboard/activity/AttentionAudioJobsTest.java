/*
 * Checks the followed-audio list and its floating player. The list, details and liked-audio
 * answers are set up on the server, and the player service is registered before the screen opens.
 * Tapping the first row should show its title in the floating window, and 60 s of looper clock
 * should move the progress bar by about that much.
 */
package com.belderen.privateboard.activity;

import static com.belderen.privateboard.audio.AudioPlayerJobsTest.details;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belderen.privateboard.Launcher;
import com.belderen.privateboard.R;
import com.belderen.privateboard.audio.AudioPlayerJobsTest;
import com.belderen.privateboard.audio.AudioPlayerService;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

import apiserver.ApiServer;

/** 关注的音频: the member's followed lessons, played in the floating window. */
@RunWith(RobolectricTestRunner.class)
public class AttentionAudioJobsTest {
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
    public void followedLessonsAreListedAndPlayInTheFloatingWindow() throws Exception {
        // The list and details answers come from the audio player tests, so both suites see the
        // same lessons.
        server.answer("board-api/audio/audioListMessage.act", AudioPlayerJobsTest.LIST);
        server.answer("board-api/audio/audioDetails.act", details(1, 0));
        server.answer("board-api/audio/myLikeAudio.act", "{\"rstCde\":0,\"data\":[{\"audioId\":1,\"audioListId\":7,"
                + "\"audioTitle\":\"第1课\",\"audioDuration\":\"05:00\",\"audioUrl\":\"http://a/1.mp3\"}]}");
        // Registered before the activity is built so that its bind to the player gets a binder.
        ServiceController<AudioPlayerService> service = AudioPlayerJobsTest.hostPlayerService();
        try {
            AttentionAudioListActivity screen = Robolectric.buildActivity(AttentionAudioListActivity.class).setup().get();
            Launcher.settle();
            String shown = Launcher.screen(screen);
            assertTrue(shown, shown.contains("关注的音频") && shown.contains("时长 05:00"));

            ListView rows = screen.findViewById(R.id.lv_audio);
            // Row 0 is the one lesson the liked-audio answer gives.
            rows.performItemClick(rows.getChildAt(0), 0, 0);
            Launcher.settle();
            View window = screen.findViewById(R.id.floating_window);
            assertEquals("第1课", ((TextView) window.findViewById(R.id.tv_name)).getText());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
            // The bar's progress is read from its private field; it is in milliseconds.
            int shownProgress = ReflectionHelpers.getField(window.findViewById(R.id.progressBar), "progress");
            // After 60 s of looper clock the progress must be at least 60000 and below 70000,
            // which allows for time that ran out before the idle.
            assertTrue("progress " + shownProgress, shownProgress >= 60000 && shownProgress < 70000);
        } finally {
            // Destroyed in finally so that the service does not outlive a failing test.
            service.destroy();
        }
    }
}
