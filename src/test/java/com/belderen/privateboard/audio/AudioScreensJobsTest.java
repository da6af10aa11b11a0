/*
 * Tests the audio screens, each bound to a player service hosted by
 * AudioPlayerJobsTest.hostPlayerService. Every test signs in as a NONE-level member with no
 * balance, and lesson 1's details carry the price 9.9. The list answer marks series 7 as priced
 * and unbought, so the screens show buying options. Tests that need something playing call play
 * before opening the screen. Each screen is built through setup and then settled, so its requests
 * are answered before assertions. Rows are read from RecyclerViews by adapter position, and
 * started intents are read from the activity's shadow.
 */
package com.belderen.privateboard.audio;

import static com.belderen.privateboard.audio.AudioPlayerJobsTest.details;
import static com.belderen.privateboard.audio.AudioPlayerJobsTest.lastBody;
import static com.belderen.privateboard.audio.AudioPlayerJobsTest.play;
import static com.belderen.privateboard.audio.AudioPlayerJobsTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belderen.privateboard.Launcher;
import com.belderen.privateboard.R;
import com.belderen.privateboard.audio.ui.activity.AudioAllSeriesActivity;
import com.belderen.privateboard.audio.ui.activity.AudioBuySeriesActivity;
import com.belderen.privateboard.audio.ui.activity.AudioPlayListActivity;
import com.belderen.privateboard.audio.ui.activity.AudioPlayerActivity;
import com.belderen.privateboard.audio.ui.activity.AudioSeriesDetailListActivity;
import com.belderen.privateboard.audio.ui.activity.AudioTotalSeriesActivity;
import com.belderen.privateboard.me.wallet.TopUpActivity;

import java.time.Duration;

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
import org.robolectric.shadows.ShadowDialog;

import apiserver.ApiServer;

/** The audio screens on the player service: player, play list, all series, series detail, buying. */
@RunWith(RobolectricTestRunner.class)
public class AudioScreensJobsTest {
    private static ApiServer server;
    private ServiceController<AudioPlayerService> service;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Launcher.startApiServer(null);
        // Inserts title, price 9.9 and isBuy false in front of the "items" key of LIST, giving
        // ..."audioListId":7,"audioListTitle":"商道","audioListPrice":9.9,"isBuy":false,"items":[...
        server.answer("board-api/audio/audioListMessage.act", AudioPlayerJobsTest.LIST.replace("\"items\"",
                "\"audioListTitle\":\"商道\",\"audioListPrice\":9.9,\"isBuy\":false,\"items\""));
    }

    @AfterClass
    public static void stopServer() throws Exception {
        Launcher.stopApiServer(server);
    }

    @Before
    public void hostPlayer() {
        signIn("NONE", 0);
        server.answer("board-api/audio/audioDetails.act", details(1, 9.9));
        // A new service per test, destroyed in @After, so no playback carries over between tests.
        service = AudioPlayerJobsTest.hostPlayerService();
    }

    @After
    public void stopPlayer() {
        service.destroy();
    }

    private static <T extends Activity> T show(Class<T> type, Intent intent) throws Exception {
        // setup() takes the activity through create, start and resume; settle then lets its
        // requests and bindings finish.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        Launcher.settle();
        return activity;
    }

    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static View row(Activity activity, int list, int position) {
        RecyclerView rows = activity.findViewById(list);
        // Returns null for a position not laid out, which makes this line throw a
        // NullPointerException.
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void thePlayerScreenShowsTheLessonLikesItPausesItAndLeadsToBuying() throws Exception {
        AudioPlayerService.PlayerBinder player = play(service, 1);
        AudioPlayerActivity screen = show(AudioPlayerActivity.class, intent(AudioPlayerActivity.class));
        String shown = Launcher.screen(screen);
        // "正在播放1/2" is the current lesson number over the two lessons of LIST; because the series
        // is unbought, only tv_buy1 is shown.
        assertTrue(shown, shown.contains("正在播放1/2") && shown.contains("第1课") && shown.contains("点赞3"));
        assertTrue(screen.findViewById(R.id.tv_buy1).isShown());
        assertFalse(screen.findViewById(R.id.tv_buy2).isShown());

        server.answer("board-api/audio/audioFabulousBinding.act", "{\"rstCde\":0,\"data\":{\"fabulousId\":5}}");
        // A like sends {"audioId":1} and raises the count from fabulousCount 3 to "点赞4".
        screen.findViewById(R.id.ll_like).performClick();
        Launcher.settle();
        assertEquals("{\"audioId\":1}", lastBody(server));
        assertEquals("点赞4", text(screen, R.id.tv_like));

        // Pausing from the screen stops the shared player, and the button turns selected to show
        // the paused state.
        screen.findViewById(R.id.iv_play_or_pause).performClick();
        Launcher.settle();
        assertFalse(player.isMainPlaying());
        assertTrue(screen.findViewById(R.id.iv_play_or_pause).isSelected());

        // The buy button passes the series id 7 and price 9.9 from the details to the buying
        // screen.
        screen.findViewById(R.id.tv_buy1).performClick();
        Intent buy = shadowOf(screen).getNextStartedActivity();
        assertEquals(AudioBuySeriesActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals(7, buy.getIntExtra("seriesId", 0));
        assertEquals(9.9, buy.getDoubleExtra("seriesPrice", 0), 0);
    }

    @Test
    public void theLessonPlayingIsFollowedAndUnfollowedFromThePlayer() throws Exception {
        play(service, 1);
        AudioPlayerActivity screen = show(AudioPlayerActivity.class, intent(AudioPlayerActivity.class));
        server.answer("board-api/audio/audioHouseBinding.act", "{\"rstCde\":0,\"data\":{\"houseId\":8}}");
        server.answer("board-api/audio/audioHouseDel.act", "{\"rstCde\":0}");
        // The first click binds the lesson and receives houseId 8. The second sends that houseId
        // to the delete endpoint, so both answers are given in advance.
        screen.findViewById(R.id.ll_collect).performClick();
        Launcher.settle();
        assertEquals("{\"audioId\":1}", lastBody(server));
        assertTrue(screen.findViewById(R.id.tv_collect).isSelected());

        screen.findViewById(R.id.ll_collect).performClick();
        Launcher.settle();
        assertEquals("{\"houseId\":8}", lastBody(server));
        assertFalse(screen.findViewById(R.id.tv_collect).isSelected());
    }

    @Test
    public void thePlayListShowsTheSeriesAndPlaysTheLessonTapped() throws Exception {
        play(service, 1);
        AudioPlayListActivity screen = show(AudioPlayListActivity.class, intent(AudioPlayListActivity.class));
        // The row of the lesson playing is selected; row 1 shows the second lesson's title.
        assertTrue(row(screen, R.id.recyclerView, 0).findViewById(R.id.tv_name).isSelected());
        assertEquals("第2课", ((TextView) row(screen, R.id.recyclerView, 1).findViewById(R.id.tv_name)).getText());

        server.answer("board-api/audio/audioDetails.act", details(2, 9.9));
        // Tapping row 1 requests lesson 2's details and moves the selection to that row. The
        // floating window then shows the new title.
        row(screen, R.id.recyclerView, 1).findViewById(R.id.rl_item).performClick();
        Launcher.settle();
        assertEquals("{\"audioId\":2}", lastBody(server));
        assertTrue(row(screen, R.id.recyclerView, 1).findViewById(R.id.tv_name).isSelected());
        View window = screen.findViewById(R.id.layout_audio_floating_window);
        assertEquals("第2课", ((TextView) window.findViewById(R.id.tv_name)).getText());
    }

    @Test
    public void allSeriesListsTheSeriesAndOpensTheOneTapped() throws Exception {
        server.answer("board-api/audio/allAudioList.act", "{\"rstCde\":0,\"data\":[{\"audioListId\":7,"
                + "\"audioListTitle\":\"商道\",\"audioListPrice\":9.9,\"audioListCount\":10,\"count\":2}]}");
        AudioAllSeriesActivity screen = show(AudioAllSeriesActivity.class, intent(AudioAllSeriesActivity.class));
        String shown = Launcher.screen(screen);
        // The count line combines audioListCount 10 and count 2 as planned and published issues.
        assertTrue(shown, shown.contains("全部系列") && shown.contains("商道") && shown.contains("预计更新10期（已更新2期）"));

        row(screen, R.id.recycler_view, 0).findViewById(R.id.rv_item).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(AudioSeriesDetailListActivity.class.getName(), detail.getComponent().getClassName());
        // Tapping a series opens its detail with audioListId 7 as an int extra.
        assertEquals(7, detail.getIntExtra("audioListId", 0));
    }

    @Test
    public void aMastersSeriesAreListedAndTheirFloatingWindowOpensThePlayerThatFollowsTheLesson() throws Exception {
        server.answer("board-api/audio/allListMessage.act", "{\"rstCde\":0,\"data\":[{\"audioListId\":7,"
                + "\"audioListTitle\":\"商道\",\"audioListCount\":10,\"count\":2}]}");
        play(service, 1);
        AudioTotalSeriesActivity screen = show(AudioTotalSeriesActivity.class,
                intent(AudioTotalSeriesActivity.class).putExtra("userId", "m1"));
        // The master's id from the intent is sent as the request body.
        assertEquals("{\"userId\":\"m1\"}", lastBody(server));
        row(screen, R.id.recycler_view, 0).findViewById(R.id.rv_item).performClick();
        assertEquals(AudioSeriesDetailListActivity.class.getName(), next(screen));

        View window = screen.findViewById(R.id.floating_window);
        assertEquals("第1课", ((TextView) window.findViewById(R.id.tv_name)).getText());
        window.performClick();
        AudioPlayerActivity player = show(AudioPlayerActivity.class, shadowOf(screen).getNextStartedActivity());
        // Lesson 1 is already playing. After 10 seconds of looper time, the player opened from the
        // floating window shows a position from 00:10 to 00:19.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(text(player, R.id.tv_current_progress).matches("00:1[0-9]"));
    }

    @Test
    public void theSeriesDetailPlaysALessonInTheFloatingWindowAndOffersTheSeries() throws Exception {
        AudioSeriesDetailListActivity screen = show(AudioSeriesDetailListActivity.class,
                intent(AudioSeriesDetailListActivity.class).putExtra("audioListId", 7));
        String shown = Launcher.screen(screen);
        assertTrue(shown, shown.contains("商道") && shown.contains("第2课") && shown.contains("9.9币"));
        View window = screen.findViewById(R.id.audio_floating_window);
        // Nothing plays in this test before the screen opens, so the floating window starts
        // hidden.
        assertEquals(View.GONE, window.getVisibility());

        server.answer("board-api/audio/audioDetails.act", details(2, 9.9));
        row(screen, R.id.recycler_view, 1).findViewById(R.id.rl_item).performClick();
        Launcher.settle();
        assertEquals(View.VISIBLE, window.getVisibility());
        assertEquals("第2课", ((TextView) window.findViewById(R.id.tv_name)).getText());
        // The time line is the 300000 ms duration formatted as 05:00, a bar, and the user name
        // from the details.
        assertEquals("05:00 | 王老师", ((TextView) window.findViewById(R.id.tv_time)).getText());

        // Pausing reveals the stop button; stopping hides the whole floating window.
        window.findViewById(R.id.iv_play_or_pause).performClick();
        Launcher.settle();
        assertEquals(View.VISIBLE, window.findViewById(R.id.iv_stop).getVisibility());
        window.findViewById(R.id.iv_stop).performClick();
        assertEquals(View.GONE, window.getVisibility());

        screen.findViewById(R.id.tv_buy).performClick();
        assertEquals(AudioBuySeriesActivity.class.getName(), next(screen));
    }

    @Test
    public void buyingASeriesMakesAnOrderAndAnUnfilledWalletLeadsToTopUp() throws Exception {
        server.answer("board-api/user/audio/order.act", "{\"rstCde\":0,\"data\":{\"orderId\":\"A1\"}}");
        AudioBuySeriesActivity screen = show(AudioBuySeriesActivity.class, intent(AudioBuySeriesActivity.class)
                .putExtra("seriesId", 7).putExtra("seriesName", "商道").putExtra("seriesTotalCount", 10)
                .putExtra("seriesCount", 2).putExtra("seriesPrice", 9.9));
        assertEquals("预计更新10期（已更新2期）", text(screen, R.id.tv_count));

        // Ordering sends {"audioListId":7}; the dialog shows the price with two decimals, 9.90.
        screen.findViewById(R.id.tv_affirm).performClick();
        Launcher.settle();
        assertEquals("{\"audioListId\":7}", lastBody(server));
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals("购买商道需要支付9.90币", ((TextView) pay.findViewById(R.id.pay_cost)).getText().toString());
        // With a zero balance the dialog's button reads "去充值" and opens TopUpActivity, while the
        // buying screen stays open.
        TextView affirm = pay.findViewById(R.id.affirm);
        assertEquals("去充值", affirm.getText().toString());
        affirm.performClick();
        assertEquals(TopUpActivity.class.getName(), next(screen));
        assertFalse(screen.isFinishing());
    }
}
