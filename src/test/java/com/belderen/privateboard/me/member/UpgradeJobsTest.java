/*
 * Exercises the membership upgrade screen under Robolectric, using static helpers from MeJobsTest
 * to sign in, show a screen, tap by label, read request bodies and read the next started screen.
 * One API server serves the class, and each test sets the replies it needs before opening the
 * screen. closeAll runs after every test. The first test follows an order to the top-up without
 * paying, and the second pays an order twice against two refusing replies.
 */
package com.belderen.privateboard.me.member;

import static com.belderen.privateboard.me.MeJobsTest.body;
import static com.belderen.privateboard.me.MeJobsTest.next;
import static com.belderen.privateboard.me.MeJobsTest.show;
import static com.belderen.privateboard.me.MeJobsTest.signIn;
import static com.belderen.privateboard.me.MeJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.belderen.privateboard.Launcher;
import com.belderen.privateboard.R;
import com.belderen.privateboard.me.MeJobsTest;
import com.belderen.privateboard.me.wallet.TopUpActivity;
import com.belderen.privateboard.utils.PreferenceUtils;
import com.belderen.privateboard.utils.VipGuard;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;

/**
 * The membership upgrade: an order for the chosen level, paid from the wallet; a short balance
 * leads to the top-up, whose payments answer unpaid, so the membership check stays in force.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeJobsTest {

    /**
     * Replies set by one test stay registered for the next, which is why each test sets its own
     * appparams and order replies before showing the screen.
     */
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
    public void closeScreens() {
        MeJobsTest.closeAll();
    }

    @Test
    public void anOrderForTheChosenLevelLeadsToTheTopUpAndTheMemberStaysOrdinary() throws Exception {
        // Signs in with PUPIL and NONE as they stand; the screen then shows the ordinary-member
        // and no-membership labels checked below.
        signIn("PUPIL", "NONE");
        server.answer("board-api/master/appparams.act", "{\"rstCde\":0,\"data\":{\"dues\":\"黄金会员每年300币\"}}");
        server.answer("board-api/user/vip/levelup/order.bct", "{\"rstCde\":0,\"data\":{\"orderId\":\"O1\",\"totalFee\":300}}");
        UpgradeActivity upgrade = show(UpgradeActivity.class);
        String screen = Launcher.screen(upgrade);
        // The text of the whole screen doubles as the assertion message.
        assertTrue(screen, screen.contains("普通会员") && screen.contains("未开通会员") && screen.contains("黄金会员每年300币"));

        upgrade.findViewById(R.id.accept).performClick();
        // Accept with no level chosen only shows a toast; the order request is made after a level
        // is picked.
        assertEquals("请选择要开通的会员等级", ShadowToast.getTextOfLatestToast());
        upgrade.findViewById(R.id.rb_gold_member).performClick();
        upgrade.findViewById(R.id.accept).performClick();
        Launcher.settle();
        // The order body carries the chosen level's name, GOLD here.
        assertTrue(body(server, "user/vip/levelup/order.bct").contains("GOLD"));

        View pay = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(tap(pay, "去充值"));
        assertEquals(TopUpActivity.class.getName(), next());
        // No payment request has been made, because the dialog's top-up button was taken instead
        // of paying.
        assertNull(body(server, "payment.act"));
        // A plain activity gives the membership check a context of its own.
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        // The check still refuses access, since no payment was made for the order.
        assertFalse(VipGuard.checkPointsAccess(other));
    }

    @Test
    public void aPaymentTheServerRefusesSaysWhyAndLeavesTheBalance() throws Exception {
        signIn("PUPIL", "NONE");
        server.answer("board-api/master/appparams.act", "{\"rstCde\":0,\"data\":{\"dues\":\"白银会员每年80币\"}}");
        server.answer("board-api/user/vip/levelup/order.bct", "{\"rstCde\":0,\"data\":{\"orderId\":\"O2\",\"totalFee\":80}}");
        UpgradeActivity upgrade = show(UpgradeActivity.class);
        upgrade.findViewById(R.id.rb_silver_member).performClick();

        // not paid by the server's answer, then refused with its message
        server.answer("board-api/payment.act", "{\"rstCde\":0,\"msg\":\"订单已关闭\",\"data\":{\"status\":\"CLOSED\"}}");
        // Pays with the CLOSED status reply registered just above.
        payTheOrder(upgrade);
        assertTrue(body(server, "payment.act").contains("O2"));
        assertEquals("订单已关闭", ShadowToast.getTextOfLatestToast());
        server.answer("board-api/payment.act", "{\"rstCde\":99,\"msg\":\"余额已冻结\"}");
        payTheOrder(upgrade);
        assertEquals("余额已冻结", ShadowToast.getTextOfLatestToast());
        // Still 100 after both refusals; the third argument is the tolerance of the floating-point
        // comparison.
        assertEquals(100, PreferenceUtils.getBalance(upgrade), 0);
    }

    /**
     * Each call taps accept again, so it places a fresh order before paying. The first settle lets
     * the order reply open the pay dialog, and the second lets the payment reply produce its
     * toast.
     */
    private static void payTheOrder(Activity upgrade) throws Exception {
        upgrade.findViewById(R.id.accept).performClick();
        Launcher.settle();
        assertTrue(tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        Launcher.settle();
    }
}
