/*
 * Drives the live screens end to end under Robolectric against an API server that each test tells
 * what to answer on given paths. A test opens an activity through show, which sets it up and lets
 * pending work settle, then reads the rendered text, clicks views, and checks the activity
 * launched next or the body of the last request sent. One server serves every test of the class
 * and is started and stopped once. Before each test, user 7 is signed in anew, and after it every
 * screen the test opened is torn down. Chat room traffic is pushed in through the IM client's
 * receiveMessage, so the screens react as if a viewer or the platform had sent it.
 */
package com.belderen.privateboard.live.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Environment;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.belderen.privateboard.Launcher;
import com.belderen.privateboard.R;
import com.belderen.privateboard.im.RongIMManager;
import com.belderen.privateboard.live.model.LiveInfoBean;
import com.belderen.privateboard.live.ui.message.ChatroomContentMessage;
import com.belderen.privateboard.live.ui.message.HeartMessage;
import com.belderen.privateboard.live.ui.message.StatusMessage;
import com.belderen.privateboard.live.ui.message.TextMessage;
import com.belderen.privateboard.live.ui.widget.ScreenshotPopup;
import com.belderen.privateboard.live.ui.widget.ShutUpDialog;
import com.belderen.privateboard.db.DBManager;
import com.belderen.privateboard.utils.StorageUtils;
import com.belderen.privateboard.model.UserInfo;
import com.belderen.privateboard.utils.PreferenceUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.Gson;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

import apiserver.ApiServer;

/**
 * The live jobs: the list, an anchor's page, preparing and broadcasting, watching, playback, the
 * pages of a finished, closed, banned or not started live, and live notices.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveJobsTest {

    /**
     * One server for the whole class. Requests pile up across tests, so lookups read the newest
     * entry of server.requests() rather than a fixed index.
     */
    private static ApiServer server;
    /**
     * Refreshed before every test because each test runs in a new application, and the login is
     * written into that application's preferences.
     */
    private Application app;
    /**
     * Controllers of every activity opened through show, kept so closeScreens can destroy them.
     * JUnit builds a new instance per test, so each test starts with an empty list.
     */
    private final List<ActivityController<?>> shown = new ArrayList<>();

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
        // Taken before signIn(String) runs, because that method saves the login into this
        // application.
        app = RuntimeEnvironment.getApplication();
        // The process outlives a test's application here: the IM manager, made once, hears again
        // what the IM stand-in's init (run by each new application) stopped it hearing.
        RongIM.setOnReceiveMessageListener(RongIMManager.getInstance());
        // An ordinary viewer with no member level. aMemberWatchingIsWelcomedByTheirJoinBanner
        // signs in again with GOLD, overwriting this login.
        signIn("NONE");
    }

    private void signIn(String vipLevel) {
        UserInfo.DataBean user = new UserInfo().new DataBean();
        user.userId = "7";
        user.nickname = "小明";
        user.type = "PUPIL";
        user.vipLevel = vipLevel;
        // The gift test counts on this starting balance of 10. A gift of price 4 leaves 6, and one
        // of price 50 is refused.
        user.balance = 10;
        PreferenceUtils.saveLogin(app, user, "token-7");
    }

    /**
     * The four %s slots are liveId, userId, liveTitle and status. The template has exactly one
     * closing brace and one fixed startTime text, so watch can append fields by replacing "}" and
     * notStarted can swap the start time by replacing that text.
     */
    private static final String LIVE = "{\"liveId\":\"%s\",\"userId\":\"%s\",\"realname\":\"王老师\",\"liveTitle\":\"%s\","
            + "\"status\":\"%s\",\"startTime\":\"1530000000000\",\"isFavor\":0}";

    /**
     * Always anchor 9 with the title 直播 plus the id. For example, live("1", "STARTED") gives
     * liveTitle 直播1, which the list test then looks for on screen.
     */
    private static String live(String liveId, String status) {
        return String.format(LIVE, liveId, "9", "直播" + liveId, status);
    }

    /**
     * setup() runs the activity through create, start, resume and visible. The controller is
     * recorded before settling so closeScreens still destroys it if settling throws.
     * Launcher.settle lets pending requests and posted work finish, so the returned screen already
     * shows the server's answers.
     */
    private <T extends Activity> T show(Class<T> type, Intent intent) throws Exception {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        shown.add(controller);
        Launcher.settle();
        return controller.get();
    }

    /** The screens a test left open close, as they do on leaving (the chat room's handlers go). */
    @After
    public void closeScreens() {
        for (ActivityController<?> controller : shown) {
            // Pause, stop and destroy in the order the platform uses when a screen is left. This
            // lets each screen release what it holds, such as chat room handlers, before the next
            // test.
            controller.pause().stop().destroy();
        }
    }

    /**
     * Takes the next started intent off the shadow application's queue. Each launch is read once,
     * and the result is null when nothing was started.
     */
    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void theListShowsTheLivesFollowsAnAnchorAndOpensALiveBeingBroadcast() throws Exception {
        // Three lives, one per status: started, waiting and finished. Only the started one is
        // expected to carry the 直播中 label.
        server.answer("board-api/in/u/f/qiniulive/list", "{\"rstCde\":0,\"data\":[" + live("1", "STARTED") + ","
                + live("2", "WAITING") + "," + live("3", "FINISH") + "]}");
        // A successful follow answer with an id. After the click this makes the follow icon
        // selected.
        server.answer("board-api/in/u/l/favorite/c", "{\"rstCde\":0,\"data\":{\"id\":55}}");
        LiveListActivity list = show(LiveListActivity.class, new Intent(app, LiveListActivity.class));
        String screen = Launcher.screen(list);
        assertTrue(screen, screen.contains("直播1") && screen.contains("直播中") && screen.contains("直播3"));

        list.findViewById(R.id.iv_add_attention).performClick();
        Launcher.settle();
        assertTrue(list.findViewById(R.id.iv_add_attention).isSelected());

        // findViewById returns the first row, the row of live 1. That live is STARTED, so the
        // click must open the player and pass it that live.
        list.findViewById(R.id.item_layout).performClick();
        Intent player = next();
        assertEquals(LivePlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("1", ((LiveInfoBean) player.getParcelableExtra("LiveInfo")).getLiveId());
    }

    @Test
    public void theAnchorsPageShowsTheAnchorAndTheirLivesAndFollowsThem() throws Exception {
        // favoriteNum 12 and number 2 must render together as "粉丝12 | 直播2". The single FINISH item
        // fills the list of lives.
        server.answer("board-api/in/u/f/qiniulive/anchorLiveList", "{\"rstCde\":0,\"data\":{\"userId\":\"9\","
                + "\"name\":\"王老师\",\"favoriteNum\":12,\"number\":2,\"isFavor\":0,\"items\":[" + live("3", "FINISH") + "]}}");
        server.answer("board-api/in/u/l/favorite/c", "{\"rstCde\":0,\"data\":{\"id\":56}}");
        LiveAnchorDetailActivity anchor = show(LiveAnchorDetailActivity.class,
                new Intent(app, LiveAnchorDetailActivity.class).putExtra("userId", "9"));
        String screen = Launcher.screen(anchor);
        assertTrue(screen, screen.contains("王老师") && screen.contains("粉丝12 | 直播2") && screen.contains("直播3"));

        anchor.findViewById(R.id.attention_button).performClick();
        Launcher.settle();
        assertTrue(anchor.findViewById(R.id.attention_button).isSelected());
        // The follow request names the anchor by the userId 9 given in the intent extra, carried
        // as ext0 in the path.
        assertTrue(server.requests().get(server.requests().size() - 1).getPath().contains("ext0=9"));

        // The anchor's only live is FINISH, so its row opens playback rather than the player.
        anchor.findViewById(R.id.item_layout).performClick();
        assertEquals(LivePlaybackActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void anApprovedAnchorStartsTheLiveOfTheNoticeAndIsRefusedWhenBanned() throws Exception {
        // Authenticated, not banned and passed, so the prepare screen stays open. The same path
        // answered later with isBan 1 makes a new prepare screen close at once.
        server.answer("board-api/in/u/l/qiniulive/anchorDetails",
                "{\"rstCde\":0,\"data\":{\"isAuthentication\":\"1\",\"isBan\":\"0\",\"status\":\"PASS\"}}");
        // A notice exists, so the prepare screen shows its title and offers to close it (关闭预告).
        // Starting the broadcast then uses this notice's liveId 5.
        server.answer("board-api/in/u/l/qiniulive/noticeDetail", "{\"rstCde\":0,\"data\":{\"liveId\":\"5\","
                + "\"livePicture\":\"http://127.0.0.1/cover.jpg\",\"liveTitle\":\"周五直播\",\"masterTitles\":\"讲师\"}}");
        server.answer("board-api/in/u/l/qiniulive/start", "{\"rstCde\":0,\"data\":{\"liveId\":\"5\","
                + "\"liveTitle\":\"周五直播\",\"rtmpPushAddress\":\"rtmp://127.0.0.1/live/5\"}}");
        LivePrepareActivity prepare = show(LivePrepareActivity.class, new Intent(app, LivePrepareActivity.class));
        String screen = Launcher.screen(prepare);
        assertTrue(screen, screen.contains("周五直播") && screen.contains("关闭预告"));

        prepare.findViewById(R.id.btn_start_pusher).performClick();
        Launcher.settle();
        // The start request must name liveId 5, the live of the notice, not a new one.
        assertTrue(server.requests().get(server.requests().size() - 1).getBody().readUtf8().contains("\"liveId\":\"5\""));
        Intent pusher = next();
        assertEquals(LivePusherActivity.class.getName(), pusher.getComponent().getClassName());
        // The push address comes from the start answer and reaches the pusher through the LiveInfo
        // extra.
        assertEquals("rtmp://127.0.0.1/live/5", ((LiveInfoBean) pusher.getParcelableExtra("LiveInfo")).getRtmpPushAddress());
        // The prepare screen finishes once it has handed over to the pusher.
        assertTrue(prepare.isFinishing());

        // Answering the same path again; the screen opened next gets this banned answer. It must
        // finish during setup and show the ban toast.
        server.answer("board-api/in/u/l/qiniulive/anchorDetails",
                "{\"rstCde\":0,\"data\":{\"isAuthentication\":\"1\",\"isBan\":\"1\",\"status\":\"PASS\"}}");
        assertTrue(show(LivePrepareActivity.class, new Intent(app, LivePrepareActivity.class)).isFinishing());
        assertEquals("您已被平台禁播", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theAnchorBroadcastsChatsWithTheViewersAndClosesTheLive() throws Exception {
        // The IM client is connected as user 7 before the screen opens, so the pusher can join
        // chat room 5 and send in it.
        RongIMClient.connect("7", null);
        // playerNum 3 is what the viewer count 3人 is checked against.
        server.answer("board-api/in/u/l/qiniulive/liveDetail", "{\"rstCde\":0,\"data\":{\"liveId\":\"5\",\"playerNum\":3,\"items\":[]}}");
        // The close answer feeds the close page. number 4 must show as the fourth live, and
        // canPlayGiftAmount 12.0 as 12.0币.
        server.answer("board-api/in/u/l/qiniulive/close", "{\"rstCde\":0,\"data\":{\"realname\":\"王老师\",\"number\":4,"
                + "\"liveTime\":\"00:30:00\",\"playerNum\":20,\"likeNum\":8,\"canPlayGiftAmount\":12.0}}");
        // Built with Gson from JSON shaped like the server's answer, so the LiveInfo extra carries
        // the title and push address.
        Intent intent = new Intent(app, LivePusherActivity.class).putExtra("LiveInfo", new Gson().fromJson(
                "{\"liveId\":\"5\",\"liveTitle\":\"周五直播\",\"rtmpPushAddress\":\"rtmp://127.0.0.1/live/5\"}", LiveInfoBean.class));
        LivePusherActivity pusher = show(LivePusherActivity.class, intent);
        String screen = Launcher.screen(pusher);
        // "00:0" matches the broadcast timer just after it starts, whatever its last digit reads.
        assertTrue(screen, screen.contains("3人") && screen.contains("主播 小明 开始直播了") && screen.contains("00:0"));

        UserInfo.DataBean viewer = new UserInfo().new DataBean();
        viewer.userId = "8";
        viewer.nickname = "小红";
        // Injected into chat room 5, the liveId, as if user 8 had sent it.
        RongIMClient.getInstance().receiveMessage(Conversation.ConversationType.CHATROOM, "5", "8", new TextMessage(viewer, "老师好"));
        ((EditText) pusher.findViewById(R.id.et_chat)).setText("大家好");
        pusher.findViewById(R.id.btn_send).performClick();
        // Settling lets both the incoming message and the sent one reach the chat list before the
        // screen is read.
        Launcher.settle();
        screen = Launcher.screen(pusher);
        assertTrue(screen, screen.contains("老师好") && screen.contains("大家好"));

        pusher.findViewById(R.id.btn_live_close).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Launcher.settle();
        Intent closed = next();
        assertEquals(LiveCloseActivity.class.getName(), closed.getComponent().getClassName());
        // The close page is opened with the very intent the pusher started, so it reads the extras
        // the pusher put on it.
        screen = Launcher.screen(show(LiveCloseActivity.class, closed));
        assertTrue(screen, screen.contains("这是你的第4次直播") && screen.contains("00:30:00") && screen.contains("12.0币"));
    }

    /**
     * Opens the player on live 6 of anchor 9, STARTED, with an m3u8 address appended by replacing
     * the template's only closing brace. liveDetail gives 3 viewers and isFavor 0, so the anchor
     * is not yet followed.
     */
    private LivePlayerActivity watch() throws Exception {
        RongIMClient.connect("7", null);
        server.answer("board-api/in/u/l/qiniulive/liveDetail", "{\"rstCde\":0,\"data\":{\"liveId\":\"6\",\"userId\":\"9\","
                + "\"playerNum\":3,\"isFavor\":0,\"items\":[]}}");
        Intent intent = new Intent(app, LivePlayerActivity.class).putExtra("LiveInfo", new Gson().fromJson(String.format(LIVE,
                "6", "9", "直播6", "STARTED").replace("}", ",\"m3u8DownAddress\":\"http://127.0.0.1/live/6.m3u8\"}"), LiveInfoBean.class));
        return show(LivePlayerActivity.class, intent);
    }

    /**
     * Pushes a message into chat room 6 from user 8, then runs the main looper. Work the screen
     * posts in reaction is done before the caller asserts.
     */
    private static void receive(MessageContent content) {
        RongIMClient.getInstance().receiveMessage(Conversation.ConversationType.CHATROOM, "6", "8", content);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aViewerWatchesChatsAndSendsHeartsIsMutedAndLeavesWhenTheLiveFinishes() throws Exception {
        LivePlayerActivity player = watch();
        String screen = Launcher.screen(player);
        // The signed-in viewer's own entry line appears in the chat at once.
        assertTrue(screen, screen.contains("王老师") && screen.contains("3人") && screen.contains("小明 进入了直播间"));

        UserInfo.DataBean viewer = new UserInfo().new DataBean();
        viewer.userId = "8";
        viewer.nickname = "小红";
        receive(new TextMessage(viewer, "老师好"));
        // Chat lines render as "nickname: text".
        assertTrue(Launcher.screen(player).contains("小红: 老师好"));
        ((EditText) player.findViewById(R.id.et_chat)).setText("大家好");
        player.findViewById(R.id.btn_send).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(Launcher.screen(player).contains("小明: 大家好"));
        // A ChatroomContentMessage of "40" replaces the viewer count: 3人 becomes 40人.
        receive(new ChatroomContentMessage("40", null));
        assertTrue(Launcher.screen(player).contains("40人"));

        // A one-element array so the anonymous listener can count. Each heart animation adds a
        // child to heart_layout.
        final int[] hearts = {0};
        ((ViewGroup) player.findViewById(R.id.heart_layout)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                hearts[0]++;
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        player.findViewById(R.id.btn_heart).performClick();
        receive(new HeartMessage());
        // Two hearts in total: one from the viewer's own tap and one from the received
        // HeartMessage.
        assertEquals(2, hearts[0]);

        // A SHUTUP status naming user 7 mutes the signed-in viewer. The next send shows a
        // ShutUpDialog, and the text never reaches the chat.
        receive(new StatusMessage("SHUTUP", "7"));
        ((EditText) player.findViewById(R.id.et_chat)).setText("还能说话吗");
        player.findViewById(R.id.btn_send).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShutUpDialog);
        assertFalse(Launcher.screen(player).contains("小明: 还能说话吗"));

        // The final answer feeds the finish page with liveTime 00:45:00 and playerNum 30.
        server.answer("board-api/in/u/l/qiniulive/final", "{\"rstCde\":0,\"data\":{\"realname\":\"王老师\",\"isFavor\":0,"
                + "\"liveTime\":\"00:45:00\",\"playerNum\":30,\"likeNum\":9,\"favoriteNum\":4}}");
        // A FINISH status in the room sends the viewer to the finish page.
        receive(new StatusMessage("FINISH", null));
        Intent finished = next();
        assertEquals(LiveFinishActivity.class.getName(), finished.getComponent().getClassName());
        screen = Launcher.screen(show(LiveFinishActivity.class, finished));
        assertTrue(screen, screen.contains("00:45:00") && screen.contains("30"));
    }

    @Test
    public void aMemberWatchingIsWelcomedByTheirJoinBanner() throws Exception {
        // A GOLD level replaces the plain entry line with the member banner naming the level.
        signIn("GOLD");
        LivePlayerActivity player = watch();
        View banner = player.findViewById(R.id.layout_join_show);
        assertEquals("欢迎 金卡会员小明 进入直播间", ((TextView) banner.findViewById(R.id.tv_content)).getText().toString());
        assertFalse(Launcher.screen(player).contains("小明 进入了直播间"));
    }

    @Test
    public void theMoreMenuTurnsTheLiveToFullScreenAndBackTurnsItUpright() throws Exception {
        LivePlayerActivity player = watch();
        player.findViewById(R.id.btn_more).performClick();
        // The more menu's landscape button only requests sensor landscape; the orientation itself
        // changes through setQualifiers below.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_switch_land).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, player.getRequestedOrientation());

        // the device turns as asked: the player is laid out anew in landscape
        RuntimeEnvironment.setQualifiers("+land");
        // watch has just added the player's controller, so it is the last one in shown.
        ActivityController<?> controller = shown.get(shown.size() - 1);
        // configurationChange may recreate the activity, and visible() attaches the new window so
        // the screen can be read.
        controller.configurationChange(app.getResources().getConfiguration()).visible();
        Launcher.settle();
        // Read again from the controller, since the configuration change can leave a new instance
        // there.
        player = (LivePlayerActivity) controller.get();
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, player.getResources().getConfiguration().orientation);
        String screen = Launcher.screen(player);
        assertTrue(screen, screen.contains("王老师") && screen.contains("3人"));

        // Back in landscape only turns the live upright again, so the screen must not finish.
        player.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, player.getRequestedOrientation());
        assertFalse(player.isFinishing());
    }

    @Test
    public void aBannedLiveLeadsTheViewerToTheBannedPage() throws Exception {
        LivePlayerActivity player = watch();
        // A BANNED status finishes the player and opens the banned page, which names the anchor.
        receive(new StatusMessage("BANNED", null));
        Intent banned = next();
        assertEquals(LiveBeBannedActivity.class.getName(), banned.getComponent().getClassName());
        assertTrue(player.isFinishing());
        assertTrue(Launcher.screen(show(LiveBeBannedActivity.class, banned)).contains("王老师"));
    }

    @Test
    public void aGiftIsPaidFromTheBalanceAndShownAndRefusedWhenTheBalanceIsShort() throws Exception {
        // Two gifts, none free: 鲜花 at 4 and 游艇 at 50.
        server.answer("board-api/in/u/f/qiniulive/liveGiftList", "{\"rstCde\":0,\"data\":["
                + "{\"title\":\"鲜花\",\"price\":4,\"freeNum\":0},{\"title\":\"游艇\",\"price\":50,\"freeNum\":0}]}");
        LivePlayerActivity player = watch();
        player.findViewById(R.id.btn_gift).performClick();
        Launcher.settle();
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        // The popup shows the signed-in balance of 10 with two decimals.
        assertTrue(((TextView) popup.findViewById(R.id.tv_balance)).getText().toString().contains("10.00"));
        // Sending with the first gift already chosen pays 4 from the balance: 10 − 4 = 6. The
        // gift's name then shows on the player.
        popup.findViewById(R.id.tv_send).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(6f, PreferenceUtils.getBalance(app), 0.001);
        assertTrue(Launcher.screen(player), Launcher.screen(player).contains("鲜花"));

        // The gift grid is the first page of the view pager. Item 1 is 游艇 at 50, more than the 6
        // left, so sending leaves the balance at 6 and shows a dialog titled 提示.
        GridView grid = (GridView) ((ViewGroup) popup.findViewById(R.id.viewPager)).getChildAt(0);
        grid.performItemClick(grid.getChildAt(1), 1, grid.getAdapter().getItemId(1));
        popup.findViewById(R.id.tv_send).performClick();
        assertEquals(6f, PreferenceUtils.getBalance(app), 0.001);
        assertTrue(shadowOf((android.app.Dialog) ShadowDialog.getLatestDialog()).getTitle().toString().contains("提示"));

        // the live ends with the popup open; the next live's 礼物 opens a popup of its own
        receive(new StatusMessage("FINISH", null));
        // A second player opens after the first live has ended with its popup still showing. Its
        // gift button must show a new popup, not the old one.
        watch().findViewById(R.id.btn_gift).performClick();
        Launcher.settle();
        assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());
        // Compared by reference: the newest popup must hold a different content view.
        assertTrue(shadowOf(app).getLatestPopupWindow().getContentView() != popup);
    }

    /** Taps the shown view of the given text under root. */
    private static void tap(View root, String text) {
        // Walks the whole tree depth first and clicks every shown TextView whose text is exactly
        // the given one. It does not stop at the first match and clicks the TextView itself, not a
        // clickable parent.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                tap(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    /**
     * The body of the newest request, whatever its path. It must be read right after the action
     * that sent it, before another request is made.
     */
    private String lastBody() {
        return server.requests().get(server.requests().size() - 1).getBody().readUtf8();
    }

    @Test
    public void theAnchorClosesTheNoticeAndSetsANewOneAtAChosenTime() throws Exception {
        server.answer("board-api/in/u/l/qiniulive/anchorDetails",
                "{\"rstCde\":0,\"data\":{\"isAuthentication\":\"1\",\"isBan\":\"0\",\"status\":\"PASS\"}}");
        server.answer("board-api/in/u/l/qiniulive/noticeDetail", "{\"rstCde\":0,\"data\":{\"liveId\":\"5\","
                + "\"livePicture\":\"http://127.0.0.1/cover.jpg\",\"liveTitle\":\"周五直播\",\"masterTitles\":\"讲师\"}}");
        // del answers the closing of a notice, and notice answers the setting of a new one, which
        // comes back with liveId 6.
        server.answer("board-api/in/u/l/qiniulive/del", "{\"rstCde\":0,\"data\":{}}");
        server.answer("board-api/in/u/l/qiniulive/notice", "{\"rstCde\":0,\"data\":{\"liveId\":\"6\"}}");
        LivePrepareActivity prepare = show(LivePrepareActivity.class, new Intent(app, LivePrepareActivity.class));

        // With notice 5 open, the first click closes it. The request names "5", and the label
        // turns to 开启预告.
        prepare.findViewById(R.id.tv_start_foreshow).performClick();
        Launcher.settle();
        assertTrue(lastBody().contains("\"5\""));
        assertEquals("开启预告", ((TextView) prepare.findViewById(R.id.tv_start_foreshow)).getText().toString());

        // With no notice open, the click brings up a dialog. Confirming it with 确定 sends the
        // notice title and turns the label back to 关闭预告.
        prepare.findViewById(R.id.tv_start_foreshow).performClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Launcher.settle();
        assertTrue(lastBody().contains("\"liveTitle\":\"周五直播\""));
        assertEquals("关闭预告", ((TextView) prepare.findViewById(R.id.tv_start_foreshow)).getText().toString());
    }

    @Test
    public void aBoxOpensAfterAMinuteOfWatchingAndFollowingTheAnchorEarnsAnotherReward() throws Exception {
        // An empty success answer for reward claims.
        server.answer("board-api/in/u/l/qiniulive/giftAwardRecord", "{\"rstCde\":0,\"data\":{}}");
        server.answer("board-api/in/u/l/favorite/c", "{\"rstCde\":0,\"data\":{\"id\":57}}");
        LivePlayerActivity player = watch();
        View box = player.findViewById(R.id.iv_treasure_box);
        assertFalse(box.isSelected());
        // Runs the main looper's delayed work up to 61 seconds ahead, just past the minute of
        // watching after which the box is selected.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertTrue(box.isSelected());

        // Following the anchor is what makes the follow reward claimable in the box popup.
        player.findViewById(R.id.btn_add_attention).performClick();
        Launcher.settle();
        box.performClick();
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        TextView first = popup.findViewById(R.id.tv_box1_status);
        TextView follow = popup.findViewById(R.id.tv_attention_anchor_status);
        assertEquals("可领取", first.getText().toString());
        assertEquals("可领取", follow.getText().toString());
        // The second box is still waiting, so its status reads 等待中.
        assertEquals("等待中", ((TextView) popup.findViewById(R.id.tv_box2_status)).getText().toString());
        // a tap on a box still waiting claims nothing
        assertFalse(popup.findViewById(R.id.iv_treasure_box2).isEnabled());

        // Claiming the first box sends liveId 6 and marks it claimed. The status is also stored in
        // the local database under the key "6", with box1Status 1.
        first.performClick();
        Launcher.settle();
        assertTrue(lastBody().contains("\"6\""));
        assertEquals("已领取", first.getText().toString());
        assertEquals(Integer.valueOf(1), DBManager.getInstance().getDaoSession().getLiveTreasureBoxRecordDao().load("6").getBox1Status());
    }

    @Test
    public void theMoreMenuChangesTheDefinitionAndTakesAScreenshot() throws Exception {
        LivePlayerActivity player = watch();
        player.findViewById(R.id.btn_more).performClick();
        // Picking 720 in the definition popup and reopening it must show 720 checked, so the
        // player keeps the choice.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_definition).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rb_720).performClick();
        player.findViewById(R.id.btn_more).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_definition).performClick();
        assertTrue(((RadioButton) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rb_720)).isChecked());
        // Dismissed so the next getLatestPopupWindow is the more menu opened below, not this
        // popup.
        shadowOf(app).getLatestPopupWindow().dismiss();

        player.findViewById(R.id.btn_more).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_screen_shoot).performClick();
        PopupWindow screenshot = shadowOf(app).getLatestPopupWindow();
        // Storage is marked mounted before the looper runs, so work posted from the screenshot tap
        // already sees it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowLooper.idleMainLooper();
        assertTrue(screenshot instanceof ScreenshotPopup);
        screenshot.getContentView().findViewById(R.id.save).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("图片已保存至"));
        // Exactly one file, the saved screenshot, is expected in the image directory.
        assertEquals(1, new File(StorageUtils.getImageDirPath()).list().length);
    }

    @Test
    public void thePlaybackPlaysPausesAndChangesItsSpeed() throws Exception {
        // liveDetail for the finished live 3: 20 viewers, not followed.
        server.answer("board-api/in/u/l/qiniulive/liveDetail", "{\"rstCde\":0,\"data\":{\"liveId\":\"3\",\"userId\":\"9\","
                + "\"realname\":\"王老师\",\"playerNum\":20,\"isFavor\":0}}");
        Intent intent = new Intent(app, LivePlaybackActivity.class).putExtra("LiveInfo", new Gson().fromJson(String.format(LIVE,
                "3", "9", "直播3", "FINISH").replace("}", ",\"m3u8DownAddress\":\"http://127.0.0.1/live/3.m3u8\"}"), LiveInfoBean.class));
        LivePlaybackActivity playback = show(LivePlaybackActivity.class, intent);
        String screen = Launcher.screen(playback);
        assertTrue(screen, screen.contains("王老师") && screen.contains("20人"));

        TextView time = playback.findViewById(R.id.current_progress_text);
        View startPause = playback.findViewById(R.id.btn_start_pause);
        // The first click selects the button and stops the clock. The time read after 1 second
        // stays the same 5 seconds later; the second click deselects it and the clock moves on.
        startPause.performClick();
        assertTrue(startPause.isSelected());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        String paused = time.getText().toString();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(paused, time.getText().toString());
        startPause.performClick();
        assertFalse(startPause.isSelected());
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // The times are compared as strings. This orders them correctly only while both texts have
        // the same width, for example a later "00:07" against "00:01".
        assertTrue(time.getText() + " after " + paused, time.getText().toString().compareTo(paused) > 0);

        // The speed popup first offers 1.5X in its first slot. After 1.5X is chosen, the reopened
        // popup shows 1.2X and 1.0X in the first two slots.
        playback.findViewById(R.id.btn_speed).performClick();
        View speeds = shadowOf(app).getLatestPopupWindow().getContentView();
        assertEquals("1.5X", ((TextView) speeds.findViewById(R.id.btn_speed_1)).getText().toString());
        speeds.findViewById(R.id.btn_speed_1).performClick();
        playback.findViewById(R.id.btn_speed).performClick();
        speeds = shadowOf(app).getLatestPopupWindow().getContentView();
        assertEquals("1.2X", ((TextView) speeds.findViewById(R.id.btn_speed_1)).getText().toString());
        assertEquals("1.0X", ((TextView) speeds.findViewById(R.id.btn_speed_2)).getText().toString());
    }

    @Test
    public void aLiveNotStartedShowsItsStartAndFollowsTheAnchorAndClosesOnceStarted() throws Exception {
        server.answer("board-api/in/u/l/favorite/c", "{\"rstCde\":0,\"data\":{\"id\":58}}");
        // A start one day ahead (86,400,000 ms), so the page stays open and shows the start time.
        LiveNotStartedActivity waiting = show(LiveNotStartedActivity.class, notStarted(System.currentTimeMillis() + 86_400_000L));
        String screen = Launcher.screen(waiting);
        assertTrue(screen, screen.contains("直播2") && screen.contains("开播时间：") && screen.contains("王老师"));
        assertFalse(waiting.isFinishing());

        waiting.findViewById(R.id.btn_add_attention).performClick();
        Launcher.settle();
        // Following from this page changes the button text to the reminder notice.
        assertEquals("已关注，请注意直播提醒", ((TextView) waiting.findViewById(R.id.btn_add_attention)).getText().toString());

        // a start time that has passed: the page closes at once
        assertTrue(show(LiveNotStartedActivity.class, notStarted(System.currentTimeMillis() - 1000)).isFinishing());
        assertEquals("直播已开始", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Live 2, WAITING, whose fixed startTime text in the template is replaced by the given
     * milliseconds.
     */
    private Intent notStarted(long start) {
        return new Intent(app, LiveNotStartedActivity.class).putExtra("LiveInfo", new Gson().fromJson(String.format(LIVE,
                "2", "9", "直播2", "WAITING").replace("1530000000000", String.valueOf(start)), LiveInfoBean.class));
    }
}
