/*
 * Runs the member's own pages under Robolectric and offers static helpers that other member-page
 * tests call. Before each test signIn stores a gold pupil login. show builds and settles a screen
 * and records its controller, and closeAll takes the recorded screens down after each test. next
 * reads the started activity, tap clicks a view by its text, first finds a view by type and body
 * reads what was sent to a path. The tests drive settings, feedback, invites from a fake address
 * book, the invited list, the sign-in calendar and the experience exchange against the class-wide
 * API server.
 */
package com.belderen.privateboard.me;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belderen.privateboard.Launcher;
import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.MainActivity;
import com.belderen.privateboard.im.RongIMManager;
import com.belderen.privateboard.model.UserInfo;
import com.belderen.privateboard.utils.PreferenceUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;

/**
 * The member's own pages: settings, feedback, invites, the sign-in calendar and the experience
 * exchange. Its static helpers serve the other job tests of the member's pages.
 */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {

    /**
     * Started once for the class; answers registered by one test stay for the next unless
     * registered again, as the exchange test does within itself.
     */
    private static ApiServer server;
    /**
     * Static so the helpers serve other test classes too. A class that opens screens through show
     * must run closeAll after each test, as closeScreens does here, or the controllers stay in the
     * list for the next test.
     */
    private static final List<ActivityController<?>> shown = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = Launcher.startApiServer(null);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        Launcher.stopApiServer(server);
    }

    /** A signed-in member of the given type and level, with a balance of 100 and 50 points. */
    public static UserInfo.DataBean signIn(String type, String vipLevel) {
        // DataBean is an inner class, so an enclosing UserInfo has to be made first.
        UserInfo.DataBean user = new UserInfo().new DataBean();
        user.userId = "7";
        user.nickname = "小明";
        user.msisdn = "13800000007";
        user.type = type;
        user.vipLevel = vipLevel;
        // Ten days and an hour from now in milliseconds: 10 × 86,400,000 + 3,600,000 = 867,600,000
        // ms ahead, so the time left stays above ten full days while a test runs.
        user.vipDueTime = String.valueOf(System.currentTimeMillis() + 10 * 86_400_000L + 3_600_000L);
        user.balance = 100;
        user.point = 50;
        // The stored token is what settings' sign-out is checked against, since it must end up
        // empty.
        PreferenceUtils.saveLogin(RuntimeEnvironment.getApplication(), user, "token-7");
        return user;
    }

    /**
     * setup() runs create, start, post-create, resume and making visible, so the returned screen
     * is live; its controller goes into shown for closeAll.
     */
    public static <T extends Activity> T show(Class<T> type, Intent intent) throws Exception {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        shown.add(controller);
        Launcher.settle();
        return controller.get();
    }

    public static <T extends Activity> T show(Class<T> type) throws Exception {
        // The default intent points at the activity class within the test application and carries
        // no extras.
        return show(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    @After
    public void closeScreens() {
        closeAll();
    }

    /** The screens a test left open close, as they do on leaving. */
    public static void closeAll() {
        // Screens are taken down in the order they were opened, each through pause, stop and
        // destroy.
        for (ActivityController<?> controller : shown) {
            controller.pause().stop().destroy();
        }
        // Cleared so the next test starts with an empty list.
        shown.clear();
    }

    /** The name of the activity started last, or null. */
    public static String next() {
        // getNextStartedActivity takes the intent off the application's queue, so a second call
        // returns the one started before it, or null once none are left.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Taps the shown text under root as a finger would: its nearest clickable view gets the click. */
    public static boolean tap(View root, String text) {
        // Only a shown TextView whose trimmed text equals text matches. The walk then climbs
        // through its parents to the first one with a click listener or marked clickable, as when
        // a finger lands on a row whose label cannot take clicks.
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString().trim())) {
            for (View view = root; view != null; view = view.getParent() instanceof View ? (View) view.getParent() : null) {
                if (view.hasOnClickListeners() || view.isClickable()) {
                    // Returns performClick's result. If no ancestor can take clicks, the loop ends
                    // and this branch returns false, so the caller moves on to the next sibling.
                    return view.performClick();
                }
            }
        } else if (root instanceof ViewGroup) {
            // Depth-first in child order, so the first match found is the one tapped.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (tap(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The first view of the given type under root. */
    public static <T extends View> T first(View root, Class<T> type) {
        // Checks root itself before its children, so a root of the type is returned as is.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        // A root that is not a ViewGroup stops the loop at once, and the result is null.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = first(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static boolean tap(Activity activity, String text) {
        return tap(activity.getWindow().getDecorView(), text);
    }

    /** The body of the last request the app sent to the given path. */
    public static String body(ApiServer server, String path) {
        // Walks from the newest request back, so the last request to the path wins. The match is a
        // prefix of "/board-api/" plus path, so a longer path or a query string with that prefix
        // matches too.
        for (int i = server.requests().size() - 1; i >= 0; i--) {
            if (server.requests().get(i).getPath().startsWith("/board-api/" + path)) {
                return server.requests().get(i).getBody().clone().readUtf8();
            }
        }
        // null when no request went to the path, as the feedback test checks before any content is
        // typed.
        return null;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    @Before
    public void member() {
        // Every test of this class starts signed in as a gold pupil.
        signIn("PUPIL", "GOLD");
    }

    @Test
    public void settingsShowTheVersionClearTheCacheAndSignOut() throws Exception {
        // A 2048-byte file in the cache directory makes the cache size read 2.0KB, 2048 / 1024 =
        // 2.0.
        File cached = new File(app().getCacheDir(), "picture.jpg");
        Files.write(cached.toPath(), new byte[2048]);
        SettingsActivity settings = show(SettingsActivity.class);
        String screen = Launcher.screen(settings);
        assertTrue(screen, screen.contains("当前版本：2.8.5") && screen.contains("2.0KB"));

        tap(settings, "清除缓存");
        // The clearing option sits in the dialog that the clear-cache row opened.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "清除图片缓存");
        assertFalse(cached.exists());
        assertEquals("0B", ((TextView) settings.findViewById(R.id.tv_cache)).getText().toString());

        tap(settings, "意见反馈");
        assertEquals(FeedbackActivity.class.getName(), next());
        // the IM manager, made once a process, hears the sign-out: here the process outlives each
        // test's application, so it is made again for this one
        Field manager = RongIMManager.class.getDeclaredField("instance");
        manager.setAccessible(true);
        // A static field is set with null as its target.
        manager.set(null, null);
        RongIMManager.init(app());
        tap(settings, "退出登录");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Launcher.settle();
        // The stored token ends up as an empty string, not null.
        assertEquals("", PreferenceUtils.getToken(app()));
        assertEquals(MainActivity.class.getName(), next());
    }

    @Test
    public void feedbackIsSentWithTheContact() throws Exception {
        server.answer("board-api/feedback.act", "{\"rstCde\":0}");
        FeedbackActivity feedback = show(FeedbackActivity.class);
        View send = feedback.findViewById(R.id.tv_right);
        // With no content typed, the send goes nowhere: no request reaches the feedback path.
        send.performClick();
        assertNull(body(server, "feedback.act"));

        ((EditText) feedback.findViewById(R.id.et_content)).setText("希望增加夜间模式");
        ((EditText) feedback.findViewById(R.id.et_contact)).setText("13800000007");
        send.performClick();
        Launcher.settle();
        // The body holds the content and the contact run together with nothing between them.
        assertTrue(body(server, "feedback.act"), body(server, "feedback.act").contains("希望增加夜间模式13800000007"));
        assertTrue(feedback.isFinishing());
    }

    /** The phone's address book, as the device holds it. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Only the two columns the invite screen reads: display name and number.
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER});
            cursor.addRow(new Object[]{"王芳", "138-0000-0001"});
            cursor.addRow(new Object[]{"李雷", "139 0000 0002"});
            // A contact without a name, expected to be filed under #.
            cursor.addRow(new Object[]{null, "137 0000 0003"});
            cursor.addRow(new Object[]{"10086", "100 8600 0000"});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true tells the framework the provider loaded.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void friendsAreInvitedFromTheContactsAndByNumber() throws Exception {
        // setupContentProvider creates Contacts and registers it under the contacts authority, so
        // the app's address-book queries reach it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // Granted beforehand, so the screen reads the address book without asking.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CONTACTS);
        server.answer("board-api/user/sendInvitation.act", "{\"rstCde\":0}");
        InviteFriendsActivity invite = show(InviteFriendsActivity.class);
        String screen = Launcher.screen(invite);
        assertTrue(screen, screen.contains("王芳") && screen.contains("139 0000 0002"));
        // each name is filed under its first letter (a Chinese name's pinyin), one without a name last under #
        assertTrue(screen, screen.contains("\"L\"") && screen.contains("\"W\""));

        RecyclerView list = invite.findViewById(R.id.rv_contacts);
        // Child 1 is the row of the contact numbered 139 0000 0002. Its number is sent with the
        // spaces stripped: "139 0000 0002" becomes "13900000002".
        tap(list.getChildAt(1), "邀请");
        Launcher.settle();
        assertTrue(body(server, "user/sendInvitation.act"), body(server, "user/sendInvitation.act").contains("\"13900000002\""));
        assertTrue(Launcher.screen(invite).contains("已邀请"));
        // Scrolling to position 4 lays out the # group, which sits below the first screen.
        list.scrollToPosition(4);
        Launcher.settle();
        screen = Launcher.screen(invite);
        // the contacts under # keep the address book's order
        assertTrue(screen, screen.matches("(?s).*\"#\".*137 0000 0003.*100 8600 0000.*"));
        list.scrollToPosition(0);
        Launcher.settle();

        invite.findViewById(R.id.iv_search).performClick();
        assertEquals(SearchNativeContactsActivity.class.getName(), next());
        // next() only read the intent, so the search screen is built here from its class.
        SearchNativeContactsActivity search = show(SearchNativeContactsActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("王");
        Launcher.settle();
        String found = Launcher.screen(search);
        assertTrue(found, found.contains("王芳") && !found.contains("李雷"));

        tap(invite, "邀请手机联系人");
        assertEquals(InviteFromNumberActivity.class.getName(), next());
        InviteFromNumberActivity byNumber = show(InviteFromNumberActivity.class);
        byNumber.findViewById(R.id.tv_area_code).performClick();
        ListView codes = first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        int china = 0;
        // Finds the index of +86 among the dialog's area codes.
        while (!"+86".equals(codes.getAdapter().getItem(china))) {
            china++;
        }
        // performItemClick with a null view still hands the position to the list's item listener.
        codes.performItemClick(null, china, china);
        ((EditText) byNumber.findViewById(R.id.et_phone)).setText("1390000000");
        byNumber.findViewById(R.id.tv_affirm_invite).performClick();
        // Ten digits are rejected with a toast and nothing is sent; the eleven-digit number after
        // it goes through.
        assertEquals("手机号位数不正确", ShadowToast.getTextOfLatestToast());
        ((EditText) byNumber.findViewById(R.id.et_phone)).setText("13900000003");
        byNumber.findViewById(R.id.tv_affirm_invite).performClick();
        Launcher.settle();
        String sent = body(server, "user/sendInvitation.act");
        // The chosen area code 86 is sent along with the number, and the screen then finishes.
        assertTrue(sent, sent.contains("13900000003") && sent.contains("86"));
        assertTrue(byNumber.isFinishing());
    }

    @Test
    public void unreadableContactsAndAnInterruptedPermissionRequestAreSaid() throws Exception {
        // The permission is granted, but no provider answers for the contacts authority in this
        // test, so the read fails.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // no address book answers here
        InviteFriendsActivity invite = show(InviteFriendsActivity.class);
        assertEquals(app().getString(R.string.read_contact_failure), ShadowToast.getTextOfLatestToast());
        // After the failure the latest dialog is not left showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // a request cut short comes back with no results, and counts as refused
        invite.onRequestPermissionsResult(321, new String[0], new int[0]);
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theInvitedFriendsAreListed() throws Exception {
        server.answer("board-api/user/foundInvitationList.act", "{\"rstCde\":0,\"data\":[{\"name\":\"王芳\","
                + "\"tel\":\"13800000001\",\"registerTime\":\"\"},{\"name\":\"李雷\",\"tel\":\"13900000002\",\"registerTime\":\"1530000000000\"}]}");
        InvitedFriendsActivity invited = show(InvitedFriendsActivity.class);
        String screen = Launcher.screen(invited);
        assertTrue(screen, screen.contains("王芳") && screen.contains("已邀请") && screen.contains("李雷") && screen.contains("已注册"));
        // the state is only shown: a tap on it changes nothing
        assertTrue(tap(invited, "已邀请"));
        assertFalse(invited.isFinishing());
    }

    @Test
    public void theCalendarMarksTheDaysSignedThisMonth() throws Exception {
        Calendar today = Calendar.getInstance();
        // One signing at this moment, so only today's cell should be marked.
        server.answer("board-api/in/u/l/goldcoinbill/rx", "{\"rstCde\":0,\"data\":{\"items\":[{\"insertTime\":"
                + today.getTimeInMillis() + "}]}}");
        CalendarActivity calendar = show(CalendarActivity.class);
        assertTrue(Launcher.screen(calendar).contains(today.get(Calendar.YEAR) + "年" + (today.get(Calendar.MONTH) + 1) + "月"));
        GridView days = calendar.findViewById(R.id.gv_calendar);
        for (int i = 0; i < days.getChildCount(); i++) {
            TextView day = (TextView) days.getChildAt(i);
            // A cell counts as marked when its background is a ColorDrawable of non-zero colour.
            // Every child is checked, so every other cell, blank ones included, must be unmarked.
            boolean signed = day.getBackground() instanceof ColorDrawable && ((ColorDrawable) day.getBackground()).getColor() != 0;
            // The day's text is the failure message, so a wrong cell names itself.
            assertEquals(day.getText().toString(), String.valueOf(today.get(Calendar.DAY_OF_MONTH)).equals(day.getText().toString()), signed);
        }
    }

    @Test
    public void experienceIsExchangedForALevelWhenTheServerAgrees() throws Exception {
        // rstCde 1 with a message: the refusal is shown as a toast and the screen stays open.
        server.answer("board-api/in/u/l/exepirencebill/ev", "{\"rstCde\":1,\"msg\":\"经验值不足\"}");
        server.answer("board-api/appuser.act", "{\"rstCde\":0,\"data\":{\"userId\":\"7\",\"vipLevel\":\"GOLD\"}}");
        ExperienceExchangeActivity exchange = show(ExperienceExchangeActivity.class);
        assertTrue(Launcher.screen(exchange).contains("需要30000经验值"));
        RecyclerView levels = exchange.findViewById(R.id.recycler_view);
        // Child 1 is the second level row, the one whose request body must name GOLD.
        tap(levels.getChildAt(1), "兑换");
        Launcher.settle();
        assertTrue(body(server, "in/u/l/exepirencebill/ev").contains("GOLD"));
        assertEquals("经验值不足", ShadowToast.getTextOfLatestToast());
        assertFalse(exchange.isFinishing());

        // The same path is answered again, now with success, so the second tap of the same row
        // closes the screen.
        server.answer("board-api/in/u/l/exepirencebill/ev", "{\"rstCde\":0}");
        tap(levels.getChildAt(1), "兑换");
        Launcher.settle();
        assertTrue(exchange.isFinishing());
    }
}
