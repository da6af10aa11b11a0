/*
 * Tests the app's IM connection against a local API server and the RongIM client: connecting at
 * launch with a stored token, fetching and storing a token at sign-in, the messages tab's
 * conversation list and unread count, and renewing a refused token and telling the member about a
 * sign-in elsewhere. After every test ImJobs.signOut closes the started screens and logs out,
 * because IM state outlives a test.
 */
package com.belderen.privateboard.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.belderen.privateboard.Launcher;
import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.MainActivity;
import com.belderen.privateboard.activity.OtherDevicesPopupActivity;
import com.belderen.privateboard.activity.RegisterActivity;
import com.belderen.privateboard.utils.PreferenceUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.message.TextMessage;

/** IM connect at the start and on sign-in; the conversation list of the messages tab and its unread badge. */
@RunWith(RobolectricTestRunner.class)
public class ImConnectJobsTest {

    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Launcher.startApiServer(null);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        Launcher.stopApiServer(server);
    }

    @After
    public void signOut() {
        // Runs after each test, so the next test starts signed out with no screens left open.
        ImJobs.signOut();
    }

    @Test
    public void theStartConnectsWithTheStoredToken() throws Exception {
        // With the IM client used here, the stored token's value becomes the connected user id, as
        // ImJobs.signIn also relies on.
        PreferenceUtils.putPreference(RuntimeEnvironment.getApplication(), "rongToken", "u100");
        Launcher.launch();
        assertEquals("u100", RongIM.getInstance().getCurrentUserId());
        assertEquals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED,
                RongIM.getInstance().getCurrentConnectionStatus());
    }

    @Test
    public void signingInFetchesTheImTokenAndConnects() throws Exception {
        // Sign-in asks three endpoints in turn: login for the app token, the profile, then the IM
        // token.
        server.answer("board-api/user/newlogin.act", "{\"rstCde\":0,\"data\":{\"token\":\"t-u101\"}}");
        server.answer("board-api/appuser.act", "{\"rstCde\":0,\"data\":{\"userId\":\"u101\",\"nickname\":\"李雷\"}}");
        server.answer("board-api/user/rongtoken.act", "{\"rstCde\":0,\"data\":{\"rongtoken\":\"u101;sig\"}}");
        RegisterActivity login = ImJobs.start(RegisterActivity.class, ImJobs.intent(RegisterActivity.class));
        ImJobs.type(login.findViewById(R.id.et_phone), "13800000000");
        ImJobs.type(login.findViewById(R.id.et_password), "secret1");
        ImJobs.click(login.findViewById(R.id.btn_login));

        // The connected id is u101 while the stored token keeps the whole value "u101;sig".
        assertEquals("u101", RongIM.getInstance().getCurrentUserId());
        assertEquals("u101;sig", PreferenceUtils.getRongToken(login));
        // A successful sign-in finishes the login screen.
        assertTrue(login.isFinishing());
    }

    @Test
    public void theMessagesTabListsConversationsAndCountsTheUnread() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ImJobs.signIn("u102");
        // Position 1 opens the main screen on the messages tab.
        MainActivity main = ImJobs.start(MainActivity.class, new Intent(app, MainActivity.class).putExtra("position", 1));
        // Two messages arrive from u7; the row must show the latest and the tab title must count
        // both as unread.
        RongIMClient.getInstance().receiveMessage(ConversationType.PRIVATE, "u7", "u7", TextMessage.obtain("晚上开会"));
        RongIMClient.getInstance().receiveMessage(ConversationType.PRIVATE, "u7", "u7", TextMessage.obtain("别迟到"));
        Launcher.settle();

        String screen = ImJobs.screen(main);
        assertTrue(screen, screen.contains("别迟到"));
        // the tab's count, from the IM store
        assertTrue(screen, screen.contains("PagerTitleView \"消息(2)\""));
    }

    @Test
    public void aTokenTheImRefusesAtTheStartIsRenewedAndASignInElsewhereIsTold() throws Exception {
        server.answer("board-api/user/rongtoken.act", "{\"rstCde\":0,\"data\":{\"rongtoken\":\"u103\"}}");
        // Bridged before launch, so the IM's connection callbacks reach this test's application.
        ImJobs.bridge();
        // The IM refuses this token at launch; the app then fetches a new one from rongtoken.act
        // and connects as u103.
        PreferenceUtils.putPreference(RuntimeEnvironment.getApplication(), "rongToken", ";expired");
        Launcher.launch();
        assertEquals("u103", RongIM.getInstance().getCurrentUserId());

        // Forcing the kicked-by-another-client status must start the other-devices popup.
        RongIMClient.getInstance().setConnectionStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
        assertEquals(OtherDevicesPopupActivity.class.getName(), ImJobs.next().getComponent().getClassName());
    }
}
