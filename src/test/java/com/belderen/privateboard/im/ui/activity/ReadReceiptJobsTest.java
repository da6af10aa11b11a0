/*
 * Checks read receipts from end to end against a local API server. A helper opens a conversation
 * and sends a text. Each test then feeds a receipt into the IM client and reads either the message
 * rows or the receipt detail page. The server is started once for the class with canned answers
 * for the friend check and the group member list, and every test signs out afterwards so the next
 * one signs in again.
 */
package com.belderen.privateboard.im.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.belderen.privateboard.Launcher;
import com.belderen.privateboard.R;
import com.belderen.privateboard.im.ImJobs;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation.ConversationType;

/** Read receipts: one's sent messages turn read, and a group message's receipt lists who read it. */
@RunWith(RobolectricTestRunner.class)
public class ReadReceiptJobsTest {

    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Launcher.startApiServer(null);
        server.answer("board-api/in/u/l/fd/isfriend", "{\"rstCde\":0,\"data\":{\"isfriend\":\"true\",\"handler\":\"\"}}");
        // The group has three members, and u900 is the signed-in sender, so the receipt detail
        // counts only the other two: with u8 having read, that gives one read (已读) and one unread
        // (未读).
        server.answer("board-api/in/u/l/ry/groupMemberList", "{\"rstCde\":0,\"data\":[{\"userId\":\"u7\",\"name\":\"李雷\"},"
                + "{\"userId\":\"u8\",\"name\":\"韩梅梅\"},{\"userId\":\"u900\",\"name\":\"我\"}]}");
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
     * Opens the conversation, starts the activity from the launched intent, types the text into
     * the input bar and presses 发送, so the message has already been sent when the chat is
     * returned.
     */
    private static ConversationActivity sent(ConversationType type, String targetId, String text) throws Exception {
        RongIM.getInstance().startConversation(RuntimeEnvironment.getApplication(), type, targetId, "聊天");
        ConversationActivity chat = ImJobs.start(ConversationActivity.class, ImJobs.next());
        RongExtension bar = chat.findViewById(R.id.rc_extension);
        ImJobs.type(bar.getInputEditText(), text);
        ImJobs.click(ImJobs.find(bar, "发送"));
        return chat;
    }

    @Test
    public void aPrivateMessageTurnsReadWhenTheFriendReadsIt() throws Exception {
        ImJobs.signIn("u901");
        ConversationActivity chat = sent(ConversationType.PRIVATE, "u7", "明天见");
        // Right after sending, the row shows the text followed by 未读.
        assertTrue(ImJobs.rows(chat.findViewById(R.id.rong_content)).contains("\"明天见\" \"未读\""));

        // The receipt time is taken after the send, so the message sent above falls before it and
        // its row must change from 未读 to 已读.
        RongIMClient.getInstance().receiveReadReceipt(ConversationType.PRIVATE, "u7", System.currentTimeMillis());
        Launcher.settle();
        assertTrue(ImJobs.rows(chat.findViewById(R.id.rong_content)).contains("\"明天见\" \"已读\""));
    }

    @Test
    public void aGroupMessagesReceiptListsWhoReadIt() throws Exception {
        ImJobs.signIn("u900");
        ConversationActivity chat = sent(ConversationType.GROUP, "g1", "周五聚餐");
        RongIMClient.getInstance().receiveGroupReadReceipt("g1", "u8", System.currentTimeMillis());
        Launcher.settle();
        ImJobs.click(ImJobs.find(chat.findViewById(R.id.rong_content), "已读"));

        Intent detail = ImJobs.next();
        assertEquals(ReadReceiptDetailActivity.class.getName(), detail.getComponent().getClassName());
        ReadReceiptDetailActivity receipt = ImJobs.start(ReadReceiptDetailActivity.class, detail);
        String screen = ImJobs.screen(receipt);
        assertTrue(screen, screen.contains("\"周五聚餐\"") && screen.contains("\"1人已读,1人未读\""));
        // Read rows come first: 韩梅梅 (u8) has read and 李雷 (u7) has not, and each row ends in a
        // space and a newline.
        assertEquals("\"韩梅梅\" \"已读\" \n\"李雷\" \"未读\" \n", ImJobs.rows(receipt.getWindow().getDecorView()));
    }
}
