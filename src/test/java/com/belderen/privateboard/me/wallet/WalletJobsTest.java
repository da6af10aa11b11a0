/*
 * Drives the wallet screens under Robolectric against one local API server shared by the class,
 * signing in the same member before each test and closing every screen after it. Each test
 * registers the answers it needs, opens a screen, taps labels or clicks views, waits with
 * Launcher.settle for the network work to finish, and then checks the request bodies, the toasts,
 * the result code and the balance and points kept in PreferenceUtils. These stored values carry
 * numbers across steps: a top-up that stays unpaid leaves the balance at 100, while a transfer of
 * 50 points adds 5 to it.
 */
package com.belderen.privateboard.me.wallet;

import static com.belderen.privateboard.me.MeJobsTest.body;
import static com.belderen.privateboard.me.MeJobsTest.next;
import static com.belderen.privateboard.me.MeJobsTest.show;
import static com.belderen.privateboard.me.MeJobsTest.signIn;
import static com.belderen.privateboard.me.MeJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belderen.privateboard.Launcher;
import com.belderen.privateboard.R;
import com.belderen.privateboard.me.MeJobsTest;
import com.belderen.privateboard.utils.PreferenceUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;

/**
 * The wallet: balance, top-up (payments answer unpaid), withdrawal, bank cards, points to balance,
 * the consumer and income details, the points list and rules.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    /**
     * Started once for the class; an answer registered by one test stays in force for later tests
     * unless it is answered again.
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

    /**
     * Runs before each test, and the withdrawal test calls it again in the middle to reset the
     * sign-in before its second case.
     */
    @Before
    public void member() {
        signIn("MASTER", "NONE");
    }

    @Test
    public void theWalletShowsTheServersBalanceAndOpensItsPages() throws Exception {
        // The balance comes back as 88.5; the screen must show it with two decimals, as 88.50, and
        // must also store it in preferences.
        server.answer("board-api/appuser.act", "{\"rstCde\":0,\"data\":{\"userId\":\"7\",\"balance\":88.5}}");
        MyWalletActivity wallet = show(MyWalletActivity.class);
        assertEquals("88.50", ((TextView) wallet.findViewById(R.id.my_money)).getText().toString());
        assertEquals(88.5f, PreferenceUtils.getBalance(wallet), 0.001);

        // Each tap must start the named screen; next() is compared with the class name of what was
        // started.
        tap(wallet, "充值");
        assertEquals(TopUpActivity.class.getName(), next());
        tap(wallet, "提现");
        assertEquals(WithdrawActivity.class.getName(), next());
        tap(wallet, "消费明细");
        assertEquals(ConsumerDetailsActivity.class.getName(), next());
        tap(wallet, "赚钱攻略");
        assertEquals(ObtainMoneyNutsAndBoltActivity.class.getName(), next());
    }

    @Test
    public void aTopUpMakesAnOrderAndStaysUnpaid() throws Exception {
        // The payment endpoint answers with rstCde 0 and a link string, yet the test expects 支付失败,
        // so a successful server answer doesn't make the order paid.
        server.answer("board-api/point/topup.act", "{\"rstCde\":0,\"data\":{\"topupId\":\"T1\"}}");
        server.answer("board-api/payment.act", "{\"rstCde\":0,\"data\":{\"linkString\":\"order=T1\"}}");
        TopUpActivity topUp = show(TopUpActivity.class);
        // choose2 selects the amount that the top-up body must contain (500), and ali_pay selects
        // the payment way named aliptySecurityPay in the payment body.
        topUp.findViewById(R.id.choose2).performClick();
        topUp.findViewById(R.id.ali_pay).performClick();
        tap(topUp, "充值");
        Launcher.settle();
        assertTrue(body(server, "point/topup.act"), body(server, "point/topup.act").contains("500"));
        assertTrue(body(server, "payment.act").contains("aliptySecurityPay"));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // A failed payment must leave the stored balance unchanged at 100.
        assertEquals(100f, PreferenceUtils.getBalance(topUp), 0.001);
    }

    @Test
    public void aWithdrawalGoesToTheFirstCardWithinTheBalance() throws Exception {
        // A single card, marked as default, whose 19-digit number must appear on screen as 尾号8901,
        // its last four digits.
        server.answer("board-api/point/bankcards.act", "{\"rstCde\":0,\"data\":{\"items\":[{\"cardId\":\"C1\","
                + "\"bankName\":\"招商银行\",\"cardNo\":\"6225880212345678901\",\"isDefault\":1}]}}");
        server.answer("board-api/point/withdraw/cp.act", "{\"rstCde\":0,\"data\":{}}");
        // After the withdrawal the member is reloaded, and this answer returns a balance of 0.
        server.answer("board-api/appuser.act", "{\"rstCde\":0,\"data\":{\"userId\":\"7\",\"balance\":0}}");
        WithdrawActivity withdraw = show(WithdrawActivity.class);
        String screen = Launcher.screen(withdraw);
        assertTrue(screen, screen.contains("招商银行") && screen.contains("尾号8901"));

        EditText amount = withdraw.findViewById(R.id.maxValue);
        // 50 is below the minimum of 100 coins, so the screen only shows a toast.
        amount.setText("50");
        withdraw.findViewById(R.id.accept).performClick();
        assertEquals("100币以上才可提现", ShadowToast.getTextOfLatestToast());
        // 150 passes the minimum but exceeds the balance of 100, and the toast shows that balance
        // as 100.00.
        amount.setText("150");
        withdraw.findViewById(R.id.accept).performClick();
        assertEquals("您的余额为100.00", ShadowToast.getTextOfLatestToast());
        // Neither rejected amount may reach the server, so no withdrawal body has been recorded
        // yet.
        assertNull(body(server, "point/withdraw/cp.act"));

        // 100 is both the minimum and the whole balance, so it is accepted; the body names card
        // C1, and the screen closes with RESULT_OK.
        amount.setText("100");
        withdraw.findViewById(R.id.accept).performClick();
        Launcher.settle();
        assertTrue(body(server, "point/withdraw/cp.act").contains("C1"));
        assertEquals(Activity.RESULT_OK, shadowOf(withdraw).getResultCode());
        assertTrue(withdraw.isFinishing());

        // a withdrawal after which the member can't be reloaded still closes; a 16-digit card
        // shows its last 4 digits
        member();
        // This time the card number has 16 digits, and the mask must still take its last four.
        server.answer("board-api/point/bankcards.act", "{\"rstCde\":0,\"data\":{\"items\":[{\"cardId\":\"C2\","
                + "\"bankName\":\"建设银行\",\"cardNo\":\"6217000012345678\",\"isDefault\":1}]}}");
        // rstCde 1 makes the reload of the member fail, yet the withdrawal must still close with
        // RESULT_OK.
        server.answer("board-api/appuser.act", "{\"rstCde\":1,\"msg\":\"稍后再试\"}");
        withdraw = show(WithdrawActivity.class);
        assertTrue(Launcher.screen(withdraw).contains("尾号5678"));
        ((EditText) withdraw.findViewById(R.id.maxValue)).setText("100");
        withdraw.findViewById(R.id.accept).performClick();
        Launcher.settle();
        assertTrue(body(server, "point/withdraw/cp.act").contains("C2"));
        assertEquals(Activity.RESULT_OK, shadowOf(withdraw).getResultCode());
        assertTrue(withdraw.isFinishing());
    }

    @Test
    public void bankCardsAreListedAddedAndDeleted() throws Exception {
        // The list reads the same single card as in the withdrawal test; delete and add both
        // answer rstCde 0.
        server.answer("board-api/point/bankcards.act", "{\"rstCde\":0,\"data\":{\"items\":[{\"cardId\":\"C1\","
                + "\"bankName\":\"招商银行\",\"cardNo\":\"6225880212345678901\",\"isDefault\":1}]}}");
        server.answer("board-api/point/bankcard/delete.act", "{\"rstCde\":0}");
        server.answer("board-api/point/bankcard/add.act", "{\"rstCde\":0,\"data\":{}}");
        BankCardListActivity cards = show(BankCardListActivity.class);
        // The 19-digit number is masked to three groups of asterisks followed by its last four
        // digits.
        assertTrue(Launcher.screen(cards).contains("**** **** **** 8901"));

        tap(cards, "添加银行卡");
        assertEquals(AddBankCardActivity1.class.getName(), next());
        AddBankCardActivity1 add = show(AddBankCardActivity1.class);
        ((EditText) add.findViewById(R.id.name)).setText("王小明");
        ((EditText) add.findViewById(R.id.cardNumber)).setText("6222020202020202020");
        ((EditText) add.findViewById(R.id.identity)).setText("110101199001011234");
        ((EditText) add.findViewById(R.id.phoneNumber)).setText("1380000000");
        // The phone number has only 10 digits, so adding is refused with a toast and nothing is
        // sent.
        add.findViewById(R.id.accept).performClick();
        assertEquals("手机号不足11位!", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.phoneNumber)).setText("13800000007");
        // With 11 digits the card is added: its number is in the add body and the screen finishes.
        add.findViewById(R.id.accept).performClick();
        Launcher.settle();
        assertTrue(body(server, "point/bankcard/add.act").contains("6222020202020202020"));
        assertTrue(add.isFinishing());

        // 管理 is tapped before the delete button of the first row is clicked.
        tap(cards, "管理");
        ListView list = cards.findViewById(R.id.list_view);
        list.getChildAt(0).findViewById(R.id.delete).performClick();
        Launcher.settle();
        assertTrue(body(server, "point/bankcard/delete.act").contains("C1"));
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void aTutorTurnsPointsIntoBalance() throws Exception {
        server.answer("board-api/point/tobalance.act", "{\"rstCde\":0}");
        MyPointActivity points = show(MyPointActivity.class);
        // The points screen shows the member's 50 points with two decimals.
        assertEquals("50.00", ((TextView) points.findViewById(R.id.my_point)).getText().toString());
        assertTrue(tap(points, "转出至余额"));
        assertEquals(TransferAccountActivity.class.getName(), next());

        TransferAccountActivity transfer = show(TransferAccountActivity.class);
        // With the field still empty, the tap gives the same toast as an explicit 0.
        tap(transfer, "确定");
        assertEquals("0积分不能转换", ShadowToast.getTextOfLatestToast());
        ((EditText) transfer.findViewById(R.id.needPoint)).setText("0");
        tap(transfer, "确定");
        assertEquals("0积分不能转换", ShadowToast.getTextOfLatestToast());
        ((EditText) transfer.findViewById(R.id.needPoint)).setText("80");
        // Typing 80 is clamped to the 50 points the member has.
        assertEquals("50", ((EditText) transfer.findViewById(R.id.needPoint)).getText().toString());
        // 50 points at 10 points per coin give 5.0 coins.
        assertEquals("可兑换5.0币", ((TextView) transfer.findViewById(R.id.hintTranslation)).getText().toString());
        tap(transfer, "确定");
        Launcher.settle();
        // After the transfer, the points drop from 50 to 0 and the balance rises from 100 to 105.
        assertTrue(body(server, "point/tobalance.act").contains("50"));
        assertEquals(0f, PreferenceUtils.getPoint(transfer), 0.001);
        assertEquals(105f, PreferenceUtils.getBalance(transfer), 0.001);
        assertEquals("积分已转出", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(transfer).getResultCode());
    }

    @Test
    public void theDetailsListTheSpendingTheIncomeAndThePoints() throws Exception {
        // One endpoint answers both the spending and the income lists, so the test tells them
        // apart by the inOrOut parameter of the last request.
        server.answer("board-api/in/u/l/bill/r", "{\"rstCde\":0,\"data\":{\"items\":[{\"id\":1,\"amount\":12.5,"
                + "\"type\":\"TOPUP\",\"insertTime\":1530000000000}]}}");
        server.answer("board-api/in/u/l/pointbill/r", "{\"rstCde\":0,\"data\":{\"items\":[{\"id\":2,\"amount\":30,"
                + "\"type\":\"SIGN\",\"note\":\"每日签到\",\"insertTime\":1530000000000}]}}");
        String screen = Launcher.screen(show(ConsumerDetailsActivity.class));
        assertTrue(screen, screen.contains("消费明细") && screen.contains("12.5"));
        // The spending list asks with inOrOut=0 and the income list with inOrOut=1.
        assertTrue(server.requests().get(server.requests().size() - 1).getPath().contains("inOrOut=0"));
        screen = Launcher.screen(show(ObtainMoneyNutsAndBoltActivity.class));
        assertTrue(screen, screen.contains("入账明细") && screen.contains("12.5"));
        assertTrue(server.requests().get(server.requests().size() - 1).getPath().contains("inOrOut=1"));
        screen = Launcher.screen(show(PointListActivity.class));
        assertTrue(screen, screen.contains("积分详情") && screen.contains("30"));
    }

    @Test
    public void thePointRulesTellTheRateOfTheTransfer() throws Exception {
        tap(show(MyPointActivity.class), "积分规则");
        // The rules screen is built from the intent that the tap started, so whatever extras it
        // carries reach the screen.
        Intent rules = shadowOf(MeJobsTest.app()).getNextStartedActivity();
        String screen = Launcher.screen(show(PointRuleActivity.class, rules));
        // The rule text states the 10 to 1 rate that the transfer test computes with.
        assertTrue(screen, screen.contains("积分使用规则") && screen.contains("导师可将积分转出至余额，10积分等于1币。"));
    }
}
