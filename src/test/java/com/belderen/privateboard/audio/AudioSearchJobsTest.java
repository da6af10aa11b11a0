/*
 * Drives the audio search screens under Robolectric against a local API server. The class-wide
 * server answers the audio list and details calls, and each test hosts the player service first
 * and destroys it after. Each test registers its own answer for the keyword search before typing a
 * keyword. The first test walks from the search screen to its three more pages, taps rows to see
 * which activity each would start, and plays a lesson through the player. It then destroys the
 * more pages and counts released service connections. The second test checks what an empty result
 * shows.
 */
package com.belderen.privateboard.audio;

import static com.belderen.privateboard.audio.AudioPlayerJobsTest.details;
import static com.belderen.privateboard.audio.AudioPlayerJobsTest.lastBody;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belderen.privateboard.Launcher;
import com.belderen.privateboard.R;
import com.belderen.privateboard.audio.ui.activity.AudioSearchActivity;
import com.belderen.privateboard.audio.ui.activity.AudioSearchMoreAudio;
import com.belderen.privateboard.audio.ui.activity.AudioSearchMoreMasterActivity;
import com.belderen.privateboard.audio.ui.activity.AudioSearchMoreSeries;
import com.belderen.privateboard.audio.ui.activity.AudioSeriesDetailListActivity;
import com.belderen.privateboard.audio.ui.activity.AudioTotalSeriesActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import apiserver.ApiServer;

/** The audio search: masters, series and lessons found, their more pages, a search that finds nothing. */
@RunWith(RobolectricTestRunner.class)
public class AudioSearchJobsTest {
    /**
     * Started once for the class and shared by both tests; the list and details answers registered
     * in startServer stay in place until stopServer.
     */
    private static ApiServer server;
    /**
     * Hosted fresh before each test through AudioPlayerJobsTest and destroyed after it; the first
     * test binds to it directly to ask whether playback started.
     */
    private ServiceController<AudioPlayerService> service;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Launcher.startApiServer(null);
        server.answer("board-api/audio/audioListMessage.act", AudioPlayerJobsTest.LIST);
        // Registered before any test runs, so a lesson tapped on a search page finds a details
        // answer whichever test taps it.
        server.answer("board-api/audio/audioDetails.act", details(1, 0));
    }

    @AfterClass
    public static void stopServer() throws Exception {
        Launcher.stopApiServer(server);
    }

    @Before
    public void hostPlayer() {
        service = AudioPlayerJobsTest.hostPlayerService();
    }

    @After
    public void stopPlayer() {
        service.destroy();
    }

    /**
     * Builds a JSON array of four copies of item, each with every # replaced by its 1-based index;
     * for example, four("{\"id\":#}") gives [{"id":1},{"id":2},{"id":3},{"id":4}]. Four entries
     * let the test tell the search screen's short list from a more page's full list.
     */
    private static String four(String item) {
        StringBuilder list = new StringBuilder("[");
        for (int n = 1; n <= 4; n++) {
            // The comma goes before every entry but the first, so the array has no trailing comma;
            // replace swaps every #, which lets one item use its index twice, as audioId and
            // audioUrl do.
            list.append(n > 1 ? "," : "").append(item.replace("#", String.valueOf(n)));
        }
        return list.append("]").toString();
    }

    /**
     * Sets up the search activity through its lifecycle, then types the keyword. Callers read the
     * last request body straight after this returns, so the keyword request is expected to have
     * gone out by the second settle.
     */
    private static Activity search(String keyword) throws Exception {
        Activity screen = Robolectric.buildActivity(AudioSearchActivity.class).setup().get();
        Launcher.settle();
        ((EditText) screen.findViewById(R.id.et_search)).setText(keyword);
        Launcher.settle();
        return screen;
    }

    /**
     * Controllers of the more pages a test opened, kept so the test can take them down in
     * lifecycle order and count released connections. JUnit makes a new instance per test, so the
     * list starts empty for each.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    /**
     * Clicks the more view, reads the intent it started from the shadow, and builds that activity
     * from the intent's class name with the same intent, as the system would. The new page is
     * recorded in opened. The click must start an activity, because the intent is used without a
     * null check.
     */
    private Activity open(Activity from, int more) throws Exception {
        from.findViewById(more).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        ActivityController<? extends Activity> page = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup();
        opened.add(page);
        Launcher.settle();
        return page.get();
    }

    /**
     * Clicks the row through the ListView's item-click path and returns the class name of the
     * activity it started, or null when none was started.
     */
    private static String tapRow(Activity page, int list, int position) {
        ListView rows = page.findViewById(list);
        // getChildAt only sees rows that have been laid out, so position must fall among the
        // visible children; the position also stands in for the row id.
        rows.performItemClick(rows.getChildAt(position), position, position);
        Intent next = shadowOf(page).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void searchingShowsMastersSeriesAndLessonsAndTheirMorePagesListAllAndOpenThem() throws Exception {
        // Four masters, four series and four lessons. The counts 2 and 10 here are the numbers the
        // assertion below expects inside the series texts.
        server.answer("board-api/user/audioFoundKeyword.act", "{\"rstCde\":0,\"data\":{"
                + "\"masters\":" + four("{\"userId\":\"m#\",\"realname\":\"商老师#\",\"count\":2}")
                + ",\"audioList\":" + four("{\"audioListId\":#,\"audioListTitle\":\"商道#\",\"audioListCount\":10,\"count\":2}")
                + ",\"audio\":" + four("{\"audioId\":#,\"audioTitle\":\"商课#\",\"audioUrl\":\"http://a/#.mp3\"}") + "}}");
        Activity screen = search("商");
        // The request body carries only the typed keyword, under keyWord.
        assertEquals("{\"keyWord\":\"商\"}", lastBody(server));
        String shown = Launcher.screen(screen);
        // The third lesson shows and the fourth does not, so here the search screen holds back the
        // fourth lesson for its more page.
        assertTrue(shown, shown.contains("已更新2个系列") && shown.contains("预计更新10期（已更新2期）")
                && shown.contains("商课3") && !shown.contains("商课4") && shown.contains("更多导师"));
        assertEquals(AudioTotalSeriesActivity.class.getName(), tapRow(screen, R.id.ac_lv_filtered_master_list, 0));

        Activity masters = open(screen, R.id.ac_ll_more_master);
        assertTrue(masters instanceof AudioSearchMoreMasterActivity);
        assertTrue(Launcher.screen(masters).contains("全部导师"));
        // Position 3 is the fourth master, which only the more page lists.
        assertEquals(AudioTotalSeriesActivity.class.getName(), tapRow(masters, R.id.filtered_master_list, 3));

        // Each more page is opened from the search screen itself; the earlier page stays alive
        // until the teardown at the end.
        Activity series = open(screen, R.id.ac_ll_more_series);
        assertTrue(series instanceof AudioSearchMoreSeries);
        assertEquals(AudioSeriesDetailListActivity.class.getName(), tapRow(series, R.id.filtered_master_list, 3));

        Activity audio = open(screen, R.id.ac_ll_more_audio);
        assertTrue(audio instanceof AudioSearchMoreAudio);
        assertTrue(Launcher.screen(audio).contains("商课4"));
        // A lesson row is expected to start playback through the hosted player rather than a page,
        // so the returned name is not checked.
        tapRow(audio, R.id.ac_lv_filtered_master_list, 0);
        Launcher.settle();
        // Binding straight to the service gives the PlayerBinder, whose isMainPlaying reports the
        // playback state.
        AudioPlayerService.PlayerBinder player = (AudioPlayerService.PlayerBinder) service.get().onBind(null);
        assertTrue(player.isMainPlaying());
        // The floating window on the more page shows the name of the lesson now playing.
        assertEquals("第1课", ((TextView) audio.findViewById(R.id.layout_audio_floating_window)
                .findViewById(R.id.tv_name)).getText());

        // leaving the three more pages releases their binds to the player
        int bound = shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size();
        // Each page goes through pause, stop and destroy, as leaving it would; the count before
        // was taken while all three pages were alive.
        for (ActivityController<? extends Activity> page : opened) {
            page.pause().stop().destroy();
        }
        // One connection per more page: a page that kept its bind after destroy would leave the
        // count higher than bound - 3.
        assertEquals(bound - 3, shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size());
    }

    @Test
    public void aSearchThatFindsNothingSaysSo() throws Exception {
        // All three kinds come back as empty arrays.
        server.answer("board-api/user/audioFoundKeyword.act",
                "{\"rstCde\":0,\"data\":{\"masters\":[],\"audioList\":[],\"audio\":[]}}");
        Activity screen = search("无");
        String shown = Launcher.screen(screen);
        assertTrue(shown, shown.contains("没有搜索到“无”相关的结果"));
        // The master list's container must be hidden, not just empty.
        assertFalse(screen.findViewById(R.id.ac_ll_filtered_master_list).isShown());
    }
}
