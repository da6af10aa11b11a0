/*
 * Tests the notice shown when the IM connection reports a sign-in on another device, and a
 * person's page with their posts. Before each test a user is signed in, an IM token "r-9" is
 * stored, and the HTTP client is set up with the token "t-9". The current request count is also
 * saved in mark, so checks can look only at this test's requests. The notice tests first rebuild
 * the IM singletons for this test's application and then push a kicked-offline status through
 * RongIMClient, which makes the app start OtherDevicesPopupActivity.
 */
package com.belderen.privateboard.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.belderen.privateboard.Launcher;
import com.belderen.privateboard.R;
import com.belderen.privateboard.ScreenDriver;
import com.belderen.privateboard.im.RongIMManager;
import com.belderen.privateboard.im.service.broadcast.ImServiceHelper;
import com.belderen.privateboard.im.ui.activity.IMFriendDetailsActivity;
import com.belderen.privateboard.me.personalData.AccountJobsTest;
import com.belderen.privateboard.model.QueryDynamicModel;
import com.belderen.privateboard.utils.PreferenceUtils;
import com.belderen.privateboard.utils.RetrofitClient;

import io.rong.imlib.RongIMClient;

import java.lang.reflect.Field;
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import apiserver.ApiServer;

/**
 * The notice when the account signs in on another device, and someone's personal page with their
 * posts.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /**
     * Shared by all tests of the class; started once with no preset answers.
     */
    private static ApiServer server;
    private Application app;
    /**
     * Index into server.requests() at the start of the test; requests before it belong to earlier
     * tests.
     */
    private int mark;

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
        AccountJobsTest.signIn(app);
        PreferenceUtils.putPreference(app, "rongToken", "r-9");
        // The token given here is the one the reconnect test expects still to be stored
        // afterwards.
        RetrofitClient.initRetrofit("t-9", app);
        mark = server.requests().size();
    }

    /**
     * On a device each start of the app is a new process; here one JVM runs every test, so the IM
     * manager and the broadcasts it listens to are made anew for this test's application.
     */
    private void startedAnew() throws Exception {
        // Each class's private static field "instance" is set to null by reflection; if the field
        // is renamed, getDeclaredField throws NoSuchFieldException and the test fails.
        for (Class<?> type : new Class<?>[] {ImServiceHelper.class, RongIMManager.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // Runs after both fields are cleared, so init builds a new manager bound to this test's
        // application.
        RongIMManager.init(app);
    }

    /** The IM server reports the account signed in elsewhere: the notice opens. */
    private ActivityController<OtherDevicesPopupActivity> signedInElsewhere() throws Exception {
        startedAnew();
        RongIMClient.getInstance().setConnectionStatus(ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
        // The status change must have started the notice; it is then built from that very intent.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(OtherDevicesPopupActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(OtherDevicesPopupActivity.class, next).setup();
    }

    @Test
    public void theSignedInElsewhereNoticeReconnects() throws Exception {
        OtherDevicesPopupActivity notice = signedInElsewhere().get();
        assertTrue(Launcher.screen(notice).contains("您的账号已在其他设备登录"));
        notice.findViewById(R.id.btn_reconnect).performClick();
        Launcher.settle();
        // Reconnecting leaves the IM client connected and the API token unchanged, and the notice
        // closes.
        assertEquals(ConnectionStatus.CONNECTED, RongIMClient.getInstance().getCurrentConnectionStatus());
        assertEquals("t-9", PreferenceUtils.getToken(app));
        assertTrue(notice.isFinishing());
    }

    @Test
    public void theNoticeSignsOutByItsButtonOrWhenLeft() throws Exception {
        // The logout button clears the stored token to an empty string. It starts a screen whose
        // intent has isLogout true.
        signedInElsewhere().get().findViewById(R.id.btn_logout).performClick();
        Launcher.settle();
        assertEquals("", PreferenceUtils.getToken(app));
        Intent main = shadowOf(app).getNextStartedActivity();
        assertTrue(main.getBooleanExtra("isLogout", false));

        // Signs in again, then only pauses the notice: leaving it without a choice also signs out.
        AccountJobsTest.signIn(app);
        signedInElsewhere().pause();
        Launcher.settle();
        assertEquals("", PreferenceUtils.getToken(app));
    }

    @Test
    public void someonesPersonalPageShowsTheirPosts() throws Exception {
        server.answer("board-api/in/u/f/moment/rb", "{\"rstCde\":0,\"data\":{\"items\":[{\"id\":31,\"userId\":\"u5\","
                + "\"nickname\":\"老李\",\"content\":\"今天去看了工厂\",\"insertTime\":\"1700000000000\",\"newestComments\":[]}]}}");
        // The page gets the user's id, nickname and avatar through extras; the name view shows the
        // nickname.
        Intent intent = new Intent(app, PersonalActivity.class).putExtra("userId", "u5")
                .putExtra("nickname", "老李").putExtra("avatar", "http://cdn.example/u5.jpg");
        Activity page = Robolectric.buildActivity(PersonalActivity.class, intent).setup().get();
        Launcher.settle();

        assertEquals("老李", ((TextView) page.findViewById(R.id.name)).getText().toString());
        assertTrue(Launcher.screen(page), Launcher.screen(page).contains("今天去看了工厂"));
        // Only requests made after mark are searched, and the post list request must carry
        // userId=u5 in its path.
        assertTrue(server.requests().subList(mark, server.requests().size()).stream().anyMatch(request ->
                request.getPath().startsWith("/board-api/in/u/f/moment/rb") && request.getPath().contains("userId=u5")));
        ListView posts = page.findViewById(R.id.listView);
        // Tapping the first post opens its detail with the bean whose id is 31.
        posts.performItemClick(posts.getChildAt(0), 0, 0);
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(DynamicDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(31, ((QueryDynamicModel.DataBean.ItemsBean) detail.getSerializableExtra("itemsBean")).id);

        // The publish button opens the post editor, built from the intent the page started.
        page.findViewById(R.id.publishDynamic).performClick();
        Activity editor = Robolectric.buildActivity(PublishDynamicActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        assertTrue(Launcher.screen(editor), ScreenDriver.shows(editor, "发布动态", "发布"));
    }

    @Test
    public void aFriendsDetailsOpenTheirPersonalPageUnderTheirName() throws Exception {
        server.answer("board-api/personalhomepage.act", "{\"rstCde\":0,\"data\":{\"userId\":\"u6\",\"name\":\"赵六\","
                + "\"portraitUri\":\"http://cdn.example/u6.jpg\",\"type\":\"MASTER\",\"canOffer\":[],\"wantGet\":[],\"work\":[]}}");
        Activity details = Robolectric.buildActivity(IMFriendDetailsActivity.class,
                new Intent(app, IMFriendDetailsActivity.class).putExtra("userId", "u6")).setup().get();
        Launcher.settle();
        // The friend's detail, filled from the homepage answer, opens PersonalActivity, which must
        // show the name from that answer.
        details.findViewById(R.id.tv_dynamic).performClick();

        Activity page = Robolectric.buildActivity(PersonalActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        assertEquals("赵六", ((TextView) page.findViewById(R.id.name)).getText().toString());
    }
}
