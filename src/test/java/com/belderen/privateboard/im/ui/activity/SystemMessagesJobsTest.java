/*
 * Checks that the system conversation leads to the system message page. A system text message is
 * fed into the IM client and the main screen is opened on its conversation list. Tapping the first
 * conversation must launch SystemMessagesActivity and clear the unread count. The page then lists
 * the one item the local server answers for system messages.
 */
package com.belderen.privateboard.im.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.belderen.privateboard.Launcher;
import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.MainActivity;
import com.belderen.privateboard.im.ImJobs;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.message.TextMessage;

/** The system messages: their conversation opens the page, which lists the server's messages. */
@RunWith(RobolectricTestRunner.class)
public class SystemMessagesJobsTest {

    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Launcher.startApiServer(null);
        // The one message's title and content are what the page must show later.
        server.answer("board-api/in/u/l/system/message", "{\"rstCde\":0,\"data\":{\"items\":[{\"title\":\"会员到期提醒\","
                + "\"content\":\"您的会员将于三天后到期\",\"insertTime\":\"1700000000000\"}]}}");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        Launcher.stopApiServer(server);
    }

    @After
    public void signOut() {
        ImJobs.signOut();
    }

    @Test
    public void theSystemConversationOpensThePageOfSystemMessages() throws Exception {
        ImJobs.signIn("u800");
        // One unread system message makes the tab title read 消息(1).
        RongIMClient.getInstance().receiveMessage(ConversationType.SYSTEM, "151515151515U", "151515151515U",
                TextMessage.obtain("您有一条新的系统消息"));
        // position 1 selects the tab whose conversation list is read below.
        MainActivity main = ImJobs.start(MainActivity.class, ImJobs.intent(MainActivity.class).putExtra("position", 1));
        assertTrue(ImJobs.screen(main).contains("\"消息(1)\""));
        ListView list = ImJobs.first(main.findViewById(R.id.rong_content), ListView.class);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Launcher.settle();

        Intent page = ImJobs.next();
        assertEquals(SystemMessagesActivity.class.getName(), page.getComponent().getClassName());
        // Opening the conversation must mark its single message read, bringing the total unread
        // count to 0.
        assertEquals(0, RongIMClient.getInstance().getTotalUnreadCount());
        SystemMessagesActivity messages = ImJobs.start(SystemMessagesActivity.class, page);
        String screen = ImJobs.screen(messages);
        assertTrue(screen, screen.contains("\"系统消息\"") && screen.contains("\"会员到期提醒\"")
                && screen.contains("\"您的会员将于三天后到期\""));
    }
}
