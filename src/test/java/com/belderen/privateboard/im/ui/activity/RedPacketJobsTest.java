/*
 * Walks red packets through the chat UI against a local API server. It sends a packet to a friend
 * and one to a group, each stopping at the payment without paying, then opens a received packet
 * and checks its detail and records. The wallet balance is put into preferences before a send. The
 * order request is checked through the requests the server recorded, and the outcome is read from
 * the latest dialog. The order answer is set once for the class, while the packet info, detail and
 * record answers are set inside the tests that need them.
 */
package com.belderen.privateboard.im.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.belderen.privateboard.Launcher;
import com.belderen.privateboard.R;
import com.belderen.privateboard.im.ImJobs;
import com.belderen.privateboard.im.ui.message.GrayBarMessage;
import com.belderen.privateboard.im.ui.message.RedPacketMessage;
import com.belderen.privateboard.me.wallet.TopUpActivity;
import com.belderen.privateboard.utils.PreferenceUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import apiserver.ApiServer;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation.ConversationType;

/** Red packets: sent to a friend and to a group (they stop at the payment, left unpaid), opened, their detail and records. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketJobsTest {

    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Launcher.startApiServer(null);
        // Every order answer carries a total of 30.0. In the group test that is more than the
        // balance of 10, and that is what makes the dialog offer a top-up.
        server.answer("board-api/in/u/l/redp/order", "{\"rstCde\":0,\"data\":{\"id\":\"o1\",\"totalamount\":30.0}}");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        Launcher.stopApiServer(server);
    }

    @After
    public void signOut() {
        ImJobs.signOut();
    }

    /**
     * Reads the request that lies fromEnd places from the end of the list, so body(1) is the
     * latest one. The body is read from a clone so the same request can be read again, since the
     * assertions call body(1) several times in one expression.
     */
    private static String body(int fromEnd) {
        return server.requests().get(server.requests().size() - fromEnd).getBody().clone().readUtf8();
    }

    /**
     * Stores the wallet balance in preferences. Each test sets it after signing in and before the
     * send page is opened.
     */
    private static void balance(float coins) {
        PreferenceUtils.putPreference(RuntimeEnvironment.getApplication(), "balance", coins);
    }

    @Test
    public void aPacketToAFriendIsOrderedAndStopsAtThePayment() throws Exception {
        ImJobs.signIn("u600");
        balance(50);
        RongIM.getInstance().startPrivateChat(RuntimeEnvironment.getApplication(), "u7", "李雷");
        ConversationActivity chat = ImJobs.start(ConversationActivity.class, ImJobs.next());
        ImJobs.click(ImJobs.find(chat.findViewById(R.id.rc_extension), "+"));
        ImJobs.click(ImJobs.find(chat.findViewById(R.id.rc_extension), chat.getString(R.string.red_packet)));
        SendSinglePeakActivity send = ImJobs.start(SendSinglePeakActivity.class, ImJobs.next());
        // 250 is above the single-packet limit, so a warning shows and the put-in button stays
        // disabled. 20 is then typed over it and accepted.
        ImJobs.type(send.findViewById(R.id.et_peak_amount), "250");
        assertEquals(View.VISIBLE, send.findViewById(R.id.pop_message).getVisibility());
        assertFalse(send.findViewById(R.id.btn_putin).isEnabled());
        ImJobs.type(send.findViewById(R.id.et_peak_amount), "20");
        ImJobs.type(send.findViewById(R.id.et_peak_message), "生日快乐");
        ImJobs.click(send.findViewById(R.id.btn_putin));

        // The order request must name the private packet type, the message and the receiver u7.
        assertTrue(body(1), body(1).contains("PERSONAGE") && body(1).contains("生日快乐") && body(1).contains("u7"));
        Dialog pay = ShadowDialog.getLatestDialog();
        // The cost shown carries the typed 20 with two decimals, not the order's 30.0. The send
        // page stays open because the payment is left undone.
        assertEquals("红包需要支付20.00币", ((TextView) pay.findViewById(R.id.pay_cost)).getText().toString());
        assertFalse(send.isFinishing());
    }

    @Test
    public void aGroupPacketLeadsAShortWalletToTheTopUpAndIsNotSent() throws Exception {
        ImJobs.signIn("u601");
        balance(10);
        RongIM.getInstance().startGroupChat(RuntimeEnvironment.getApplication(), "g1", "读书会");
        ConversationActivity chat = ImJobs.start(ConversationActivity.class, ImJobs.next());
        ImJobs.click(ImJobs.find(chat.findViewById(R.id.rc_extension), "+"));
        ImJobs.click(ImJobs.find(chat.findViewById(R.id.rc_extension), chat.getString(R.string.red_packet)));
        SendGroupPeakActivity send = ImJobs.start(SendGroupPeakActivity.class, ImJobs.next());
        // 普通红包: the amount is each packet's, and one packet holds 200 at most
        ImJobs.click(send.findViewById(R.id.tv_peak_type));
        ImJobs.type(send.findViewById(R.id.et_peak_amount), "300");
        ImJobs.type(send.findViewById(R.id.et_peak_num), "1");
        // 300 in a single common packet is above the 200 cap, so sending stays disabled.
        assertFalse(send.findViewById(R.id.btn_putin).isEnabled());
        // The type is tapped again before 30 coins over 3 packets are entered, and the order
        // request must then carry g1 and the count "3".
        ImJobs.click(send.findViewById(R.id.tv_peak_type));
        ImJobs.type(send.findViewById(R.id.et_peak_amount), "30");
        ImJobs.type(send.findViewById(R.id.et_peak_num), "3");
        ImJobs.click(send.findViewById(R.id.btn_putin));
        assertTrue(body(1), body(1).contains("g1") && body(1).contains("\"3\""));

        TextView affirm = ShadowDialog.getLatestDialog().findViewById(R.id.affirm);
        // The order's 30.0 is above the balance of 10, so the dialog's confirm button reads 去充值
        // and leads to TopUpActivity instead of paying. The send page is not finished.
        assertEquals("去充值", affirm.getText().toString());
        ImJobs.click(affirm);
        assertEquals(TopUpActivity.class.getName(), ImJobs.next().getComponent().getClassName());
        assertFalse(send.isFinishing());
    }

    @Test
    public void theSenderOfATakenCommonPacketSeesItsWholeSum() throws Exception {
        // The packet is COMMON and FINISHED with none left, and it was sent by the signed-in user
        // u603 itself.
        server.answer("board-api/in/u/l/redp/redPacketSimpleInfo", "{\"rstCde\":0,\"data\":{\"redid\":\"r2\",\"userId\":\"u603\","
                + "\"name\":\"我u603\",\"message\":\"大家辛苦\",\"type\":\"COMMON\",\"status\":\"FINISHED\",\"residue\":0,\"isReceived\":0}}");
        // 3 packets of 1.5 each make the total of 4.5, which the summary reports as 3个红包共4.5币.
        server.answer("board-api/in/u/l/redp/redPacketDetailInfo", "{\"rstCde\":0,\"data\":{\"redid\":\"r2\",\"userId\":\"u603\","
                + "\"name\":\"我u603\",\"message\":\"大家辛苦\",\"type\":\"COMMON\",\"isReceived\":0,\"number\":3,"
                + "\"receiveNumber\":3,\"singleamount\":1.5,\"totalamount\":4.5}}");
        server.answer("board-api/in/u/l/redp/redsrecord", "{\"rstCde\":0,\"data\":[]}");
        ImJobs.signIn("u603");
        // the packet this member sent to the group earlier
        RongIMClient.getInstance().receiveMessage(ConversationType.GROUP, "g1", "u603", new RedPacketMessage("r2", "大家辛苦"));
        RongIM.getInstance().startGroupChat(RuntimeEnvironment.getApplication(), "g1", "读书会");
        ConversationActivity chat = ImJobs.start(ConversationActivity.class, ImJobs.next());
        ImJobs.tap(ImJobs.find(chat.findViewById(R.id.rong_content), "查看红包"));

        // The open page is started, and the next launched intent is already the detail page, with
        // no click in between.
        ImJobs.start(OpenRedPacketActivity.class, ImJobs.next());
        RedPacketGetDetailActivity detail = ImJobs.start(RedPacketGetDetailActivity.class, ImJobs.next());
        assertEquals("3个红包共4.5币", ((TextView) detail.findViewById(R.id.summary)).getText().toString());
    }

    @Test
    public void aPacketInTheChatIsOpenedAndItsDetailListsTheTakers() throws Exception {
        // A private packet from u7 that is still SENT and not yet received. The redwars answer
        // then reports the take as received and FINISHED.
        server.answer("board-api/in/u/l/redp/redPacketSimpleInfo", "{\"rstCde\":0,\"data\":{\"redid\":\"r1\",\"userId\":\"u7\","
                + "\"name\":\"李雷\",\"message\":\"恭喜发财\",\"type\":\"PERSONAGE\",\"status\":\"SENT\",\"residue\":0,\"isReceived\":0}}");
        server.answer("board-api/in/u/l/redp/redwars", "{\"rstCde\":0,\"data\":{\"isReceived\":1,\"status\":\"FINISHED\"}}");
        server.answer("board-api/in/u/l/redp/redPacketDetailInfo", "{\"rstCde\":0,\"data\":{\"redid\":\"r1\",\"userId\":\"u7\","
                + "\"name\":\"李雷\",\"message\":\"恭喜发财\",\"type\":\"PERSONAGE\",\"isReceived\":1,\"amount\":4.5,\"number\":1,"
                + "\"receiveNumber\":1,\"totalamount\":4.5}}");
        server.answer("board-api/in/u/l/redp/redsrecord", "{\"rstCde\":0,\"data\":[{\"name\":\"我\",\"inserttime\":\"1700000000000\","
                + "\"amount\":4.5,\"optimum\":0}]}");
        ImJobs.signIn("u602");
        RongIMClient.getInstance().receiveMessage(ConversationType.PRIVATE, "u7", "u7", new RedPacketMessage("r1", "恭喜发财"));
        RongIM.getInstance().startPrivateChat(RuntimeEnvironment.getApplication(), "u7", "李雷");
        ConversationActivity chat = ImJobs.start(ConversationActivity.class, ImJobs.next());
        ImJobs.tap(ImJobs.find(chat.findViewById(R.id.rong_content), "领取红包"));

        OpenRedPacketActivity open = ImJobs.start(OpenRedPacketActivity.class, ImJobs.next());
        assertTrue(ImJobs.screen(open).contains("\"李雷\""));
        // Taking the packet leaves a gray-bar notice as the conversation's latest message, and the
        // detail page is launched next.
        ImJobs.click(open.findViewById(R.id.open_reak));
        assertTrue(ImJobs.conversation(ConversationType.PRIVATE, "u7").getLatestMessage() instanceof GrayBarMessage);
        RedPacketGetDetailActivity detail = ImJobs.start(RedPacketGetDetailActivity.class, ImJobs.next());
        String screen = ImJobs.screen(detail);
        // The pattern needs the sender's name and 4.5 in the header, followed by a record row for
        // 我 with 4.5币, in that order on the screen.
        assertTrue(screen, screen.matches("(?s).*#sender_name \"李雷\".*#amount \"4.5\".*#tv_name \"我\".*#tv_amount \"4.5币\".*"));

        ImJobs.click(detail.findViewById(R.id.record_entry));
        RedPacketRecordActivity records = ImJobs.start(RedPacketRecordActivity.class, ImJobs.next());
        ImJobs.click(records.findViewById(R.id.back));
        // Back on the records page finishes it.
        assertTrue(records.isFinishing());
    }
}
