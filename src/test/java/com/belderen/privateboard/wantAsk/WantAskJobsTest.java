/*
 * Drives the question tab and the question detail screen under Robolectric against a local API
 * server, started once per class with one recommended classify and a two-item question list. Each
 * test hosts the audio player service through AudioPlayerJobsTest before it runs and destroys it
 * afterwards, so every test starts with a fresh player. List items come from one JSON template
 * that item(n, price) fills in, making item 1 free and item 2 cost 2. Helpers find rows on the
 * pager's visible page or in the detail list, tap views by text and read texts. The tests check
 * what is shown, what was posted and what state the player is in.
 */
package com.belderen.privateboard.wantAsk;

import static com.belderen.privateboard.audio.AudioPlayerJobsTest.lastBody;
import static com.belderen.privateboard.audio.AudioPlayerJobsTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belderen.privateboard.Launcher;
import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.MainActivity;
import com.belderen.privateboard.audio.AudioPlayerJobsTest;
import com.belderen.privateboard.audio.AudioPlayerService;
import com.belderen.privateboard.me.wallet.TopUpActivity;
import com.belderen.privateboard.wantAsk.ui.activity.WantAskDetailsActivity;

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

/** The question tab: classify tabs, question lists, the detail with its audio answers, overhearing. */
@RunWith(RobolectricTestRunner.class)
public class WantAskJobsTest {
    /**
     * '#' marks every place for the item number (fendaId, answerId, question, answer file) and '$'
     * marks the overhear price. For example, item(2, 2) gives "f2", "a2", "怎么融资2？" and
     * "overhearPrice":2.
     */
    static final String ITEM = "{\"fendaId\":\"f#\",\"answerId\":\"a#\",\"question\":\"怎么融资#？\",\"pupilNickname\":\"小王\","
            + "\"masterNickname\":\"李专家\",\"masterTitles\":\"投资人\",\"masterCount\":2,\"answerSeconds\":60,"
            + "\"overhearPrice\":$,\"answer\":\"http://a/ans#.mp3\",\"playedCount\":5,\"thumbsUpCount\":3}";
    private static ApiServer server;
    /**
     * Created fresh before each test and destroyed after it, so the player's state does not leak
     * between tests.
     */
    private ServiceController<AudioPlayerService> service;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Launcher.startApiServer(null);
        server.answer("board-api/in/newFenda/recommendClassify", "{\"rstCde\":0,\"data\":["
                + "{\"secondClassifyId\":\"c1\",\"secondClassifyName\":\"创业\"}]}");
        server.answer("board-api/in/u/f/newFenda/list", "{\"rstCde\":0,\"data\":{\"items\":["
                + item(1, 0) + "," + item(2, 2) + "]}}");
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

    static String item(int n, int price) {
        // A plain replace of every '#' and '$' works because the template has no other such
        // characters.
        return ITEM.replace("#", String.valueOf(n)).replace("$", String.valueOf(price));
    }

    /** Row n of the list on the page the question pager shows. */
    static View row(ViewPager pager, int position) {
        // The pager keeps neighbouring pages as children too, so the page on screen is the one
        // whose left edge equals the pager's scroll offset. The row must already be laid out, or
        // the view-holder lookup returns null.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                RecyclerView rows = page.findViewById(R.id.recyclerView);
                return rows.findViewHolderForAdapterPosition(position).itemView;
            }
        }
        return null;
    }

    static void tapText(View root, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Clicks the first match, and throws if no view under root shows the text.
        found.get(0).performClick();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void theQuestionTabShowsAClassifyTabEachWithItsQuestions() throws Exception {
        // The "position" extra of 3 is how this test opens MainActivity on the question tab. The
        // settle after setup lets the classify and list answers arrive before the screen is read.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", 3)).setup().get();
        Launcher.settle();
        String shown = Launcher.screen(main);
        // "全部" comes ahead of the server's 创业, which is why tapping 创业 selects pager item 1.
        assertTrue(shown, shown.contains("\"全部\"") && shown.contains("\"创业\"") && shown.contains("怎么融资1？")
                && shown.contains("专家回答（已有2位专家回答）") && shown.contains("免费偷听"));

        ViewPager pager = main.findViewById(R.id.viewpager);
        tapText(main.findViewById(R.id.magic_indicator), "创业");
        Launcher.settle();
        assertEquals(1, pager.getCurrentItem());
        // The body is cloned so that reading it does not consume the recorded request's buffer for
        // later checks.
        assertTrue(server.requests().stream().anyMatch(request -> request.getPath().endsWith("newFenda/list")
                && request.getBody().clone().readUtf8().contains("\"secondClassifyId\":\"c1\"")));

        row(pager, 0).findViewById(R.id.ll_item).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(WantAskDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("a1", detail.getStringExtra("answerId"));
    }

    private WantAskDetailsActivity detail() throws Exception {
        // Serves the detail for a1 with both answers, and acknowledges addPlay so the play count
        // post succeeds.
        server.answer("board-api/in/u/f/newFenda/detail", "{\"rstCde\":0,\"data\":{\"answerId\":\"a1\",\"question\":"
                + "\"怎么融资1？\",\"pupilNickname\":\"小王\",\"masterCount\":2,\"items\":[" + item(1, 0) + "," + item(2, 2) + "]}}");
        server.answer("board-api/in/u/l/newFenda/addPlay", "{\"rstCde\":0}");
        WantAskDetailsActivity screen = Robolectric.buildActivity(WantAskDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WantAskDetailsActivity.class).putExtra("answerId", "a1")).setup().get();
        Launcher.settle();
        return screen;
    }

    private static View answer(Activity detail, int position) {
        RecyclerView rows = detail.findViewById(R.id.recyclerView);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theDetailShowsTheQuestionAndPlaysAFreeAnswer() throws Exception {
        signIn("NONE", 0);
        WantAskDetailsActivity screen = detail();
        String shown = Launcher.screen(screen);
        assertTrue(shown, shown.contains("怎么融资1？") && shown.contains("已有2位专家回答") && shown.contains("免费偷听"));

        answer(screen, 0).findViewById(R.id.ll_play_audio).performClick();
        Launcher.settle();
        // Binding with a null intent returns the player binder, which the test queries for playing
        // and paused states.
        AudioPlayerService.PlayerBinder player = (AudioPlayerService.PlayerBinder) service.get().onBind(null);
        assertTrue(player.isPlaying());
        assertEquals("点击暂停", text(answer(screen, 0), R.id.tv_audio_type));
        // playedCount 5 becomes "播放 6" after one play, and the last posted body names f1.
        assertEquals("播放 6", text(answer(screen, 0), R.id.tv_play_count));
        assertTrue(lastBody(server).contains("\"fendaId\":\"f1\""));

        // A second tap on the same answer pauses it instead of restarting it.
        answer(screen, 0).findViewById(R.id.ll_play_audio).performClick();
        Launcher.settle();
        assertTrue(player.isPaused());
        assertEquals("点击继续", text(answer(screen, 0), R.id.tv_audio_type));
    }

    @Test
    public void anAnswerPlayedOverASeriesPausesToLetTheSeriesGoOnAndThenResumes() throws Exception {
        signIn("NONE", 0);
        server.answer("board-api/audio/audioListMessage.act", AudioPlayerJobsTest.LIST);
        server.answer("board-api/audio/audioDetails.act", AudioPlayerJobsTest.details(1, 0));
        AudioPlayerService.PlayerBinder player = AudioPlayerJobsTest.play(service, 1);
        WantAskDetailsActivity screen = detail();

        answer(screen, 0).findViewById(R.id.ll_play_audio).performClick();
        Launcher.settle();
        assertTrue(player.isPlaying());
        assertFalse(player.isMainPlaying());

        answer(screen, 0).findViewById(R.id.ll_play_audio).performClick();
        Launcher.settle();
        assertTrue(player.isMainPlaying());
        assertTrue(player.isPaused());

        answer(screen, 0).findViewById(R.id.ll_play_audio).performClick();
        Launcher.settle();
        assertTrue(player.isPlaying());
        assertFalse(player.isMainPlaying());
    }

    @Test
    public void overhearingAPaidAnswerOrdersItAndAnUnfilledWalletLeadsToTopUp() throws Exception {
        signIn("NONE", 0);
        server.answer("board-api/master/fenda/overhear.act", "{\"rstCde\":0,\"data\":{\"overhearId\":\"o1\"}}");
        WantAskDetailsActivity screen = detail();
        // Item 2's price of 2 gives the label "2币偷偷听", while the free item 1 shows 免费偷听.
        assertEquals("2币偷偷听", text(answer(screen, 1), R.id.tv_audio_type));

        answer(screen, 1).findViewById(R.id.ll_play_audio).performClick();
        Launcher.settle();
        // Tapping the paid answer posts the overhear order for f2. The pay dialog then shows the
        // cost with two decimals, and its affirm button reads 去充值.
        assertTrue(lastBody(server).contains("\"fendaId\":\"f2\""));
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals("偷听需要支付2.00币", ((TextView) pay.findViewById(R.id.pay_cost)).getText().toString());
        TextView affirm = pay.findViewById(R.id.affirm);
        assertEquals("去充值", affirm.getText().toString());
        affirm.performClick();
        // Affirming leads to the top-up screen, and no answer starts playing.
        assertEquals(TopUpActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertFalse(((AudioPlayerService.PlayerBinder) service.get().onBind(null)).isPlaying());
    }
}
