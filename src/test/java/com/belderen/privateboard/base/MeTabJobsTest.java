/*
 * Tests the me tab of the main screen against a local server, using helpers from MeJobsTest. The
 * self-login reply is registered once for the class; meTab signs in with a level, registers the
 * profile reply and then shows the main screen on the me tab; every test closes its screens
 * afterwards. One test checks a gold member's name, days left, days signed and the pages the grid
 * opens; the other checks that level NONE shows a dash and cannot open the points page.
 */
package com.belderen.privateboard.base;

import static com.belderen.privateboard.me.MeJobsTest.next;
import static com.belderen.privateboard.me.MeJobsTest.show;
import static com.belderen.privateboard.me.MeJobsTest.signIn;
import static com.belderen.privateboard.me.MeJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.belderen.privateboard.Launcher;
import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.MainActivity;
import com.belderen.privateboard.me.MeJobsTest;
import com.belderen.privateboard.me.member.UpgradeActivity;
import com.belderen.privateboard.me.wallet.MyPointActivity;
import com.belderen.privateboard.me.wallet.MyWalletActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;

/**
 * The me tab: the member's name, level, days left and signed, the entries of the grid; the
 * points entry needs a membership.
 */
@RunWith(RobolectricTestRunner.class)
public class MeTabJobsTest {

    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Launcher.startApiServer(null);
        // Registered once; every meTab call signs in through it.
        server.answer("board-api/user/selfLogin.act", "{\"rstCde\":0,\"data\":{\"token\":\"token-7\"}}");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        Launcher.stopApiServer(server);
    }

    @After
    public void closeScreens() {
        // Closes the screens a test opened so they do not carry into the next test.
        MeJobsTest.closeAll();
    }

    /**
     * Signs in as a PUPIL with the given level, then answers the profile request before the screen
     * is shown, so the tab draws this member. The due time is now plus ten days (10 × 86,400,000
     * ms) and one hour (3,600,000 ms), sent as a string ending in ".0"; the hour of margin keeps
     * the remaining time above ten whole days while the test runs, and the screen is expected to
     * read 10天. Position 4 selects the me tab.
     */
    private MainActivity meTab(String vipLevel) throws Exception {
        signIn("PUPIL", vipLevel);
        server.answer("board-api/appuser.act", "{\"rstCde\":0,\"data\":{\"userId\":\"7\",\"nickname\":\"小明\",\"type\":\"PUPIL\","
                + "\"vipLevel\":\"" + vipLevel + "\",\"vipDueTime\":\"" + (System.currentTimeMillis() + 10 * 86_400_000L + 3_600_000L)
                + ".0\",\"signedNumber\":\"12\",\"exepirence\":3000,\"point\":50}}");
        return show(MainActivity.class, new Intent(MeJobsTest.app(), MainActivity.class).putExtra("position", 4));
    }

    @Test
    public void aMemberSeesTheirLevelAndDaysAndOpensTheirPages() throws Exception {
        MainActivity main = meTab("GOLD");
        String screen = Launcher.screen(main);
        // "12天" comes from signedNumber; the quotes require the whole text of a view to match.
        assertTrue(screen, screen.contains("小明") && screen.contains("\"10天\"") && screen.contains("\"12天\""));
        assertTrue(screen, screen.contains("我的钱包") && screen.contains("会员升级") && screen.contains("认证专家"));

        tap(main, "我的钱包");
        assertEquals(MyWalletActivity.class.getName(), next());
        tap(main, "会员升级");
        assertEquals(UpgradeActivity.class.getName(), next());
        tap(main, "我的积分");
        assertEquals(MyPointActivity.class.getName(), next());
        // Even for a gold member, the points page keeps its transfer row hidden.
        assertFalse(show(MyPointActivity.class).findViewById(R.id.rl_TransferAccount).isShown());
    }

    @Test
    public void thePointsNeedAMembership() throws Exception {
        MainActivity main = meTab("NONE");
        // With level NONE the tab shows a dash.
        assertTrue(Launcher.screen(main).contains("——"));
        tap(main, "我的积分");
        // No screen is started; a toast explains why instead.
        assertNull(next());
        assertEquals("开通会员后才能使用积分", ShadowToast.getTextOfLatestToast());
    }
}
