/*
 * Checks the friend screens of the chat module under Robolectric: a friend's details, editing the
 * note name, the more settings that block or delete, the black list and the private chat detail. A
 * class-wide API server answers the personal home page for user u7. Each test signs in as its own
 * user through ImJobs and registers the endpoints it needs, and signOut clears the sign-in after
 * every test. What the app sent is read back from the server's record, either as the last body or
 * as a count of requests to a path.
 */
package com.belderen.privateboard.im.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.belderen.privateboard.Launcher;
import com.belderen.privateboard.R;
import com.belderen.privateboard.im.ImJobs;
import com.belderen.privateboard.me.personalData.PersonalDataEditActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import apiserver.ApiServer;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.message.TextMessage;
import okhttp3.mockwebserver.RecordedRequest;

/** A friend's details, the note name, the more settings (black list, delete) and the black list. */
@RunWith(RobolectricTestRunner.class)
public class FriendJobsTest {

    /**
     * Shared by all tests of the class, so its record of requests grows across them; tests compare
     * counts taken within themselves rather than absolute sizes.
     */
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Launcher.startApiServer(null);
        // The home-page answer every details screen loads. Its vipLevel GOLD and canOffer entry
        // are among the texts the first test expects to see.
        server.answer("board-api/personalhomepage.act", "{\"rstCde\":0,\"data\":{\"userId\":\"u7\",\"name\":\"李雷\",\"displayName\":\"\","
                + "\"portraitUri\":\"\",\"company\":\"明远咨询\",\"post\":\"讲师\",\"type\":\"PUPIL\",\"vipLevel\":\"GOLD\",\"status\":\"20\","
                + "\"canOffer\":[{\"canOffer\":\"融资\"}],\"wantGet\":[],\"isAttention\":0}}");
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
     * Reads the most recent request's body. clone() reads a copy of the buffer, so the recorded
     * body can be read again by a later call. The server must have recorded at least one request.
     */
    private static String lastBody() {
        return server.requests().get(server.requests().size() - 1).getBody().clone().readUtf8();
    }

    /**
     * Starts the details screen for u7, the user whose home page startServer answers.
     */
    private static IMFriendDetailsActivity details() throws Exception {
        return ImJobs.start(IMFriendDetailsActivity.class, ImJobs.intent(IMFriendDetailsActivity.class).putExtra("userId", "u7"));
    }

    @Test
    public void aFriendsDetailsShowHimAndOpenTheChat() throws Exception {
        ImJobs.signIn("u400");
        IMFriendDetailsActivity details = details();

        String screen = ImJobs.screen(details);
        // The GOLD level from the answer is expected shown as a member-level label.
        assertTrue(screen, screen.contains("\"李雷\"") && screen.contains("\"明远咨询\"") && screen.contains("\"黄金会员\"")
                && screen.contains("\"融资\"") && screen.contains("\"详细资料\""));
        ImJobs.click(details.findViewById(R.id.tv_send_message));
        Intent chat = ImJobs.next();
        // The chat opens by a rong URI carrying the target id and, as title, the friend's name
        // URL-encoded.
        assertEquals("rong://com.belderen.privateboard/conversation/private?targetId=u7&title=%E6%9D%8E%E9%9B%B7",
                chat.getDataString());
    }

    @Test
    public void theNoteNameIsEditedAndSent() throws Exception {
        server.answer("board-api/in/u/l/fd/displayName", "{\"rstCde\":0}");
        ImJobs.signIn("u401");
        // Built with its own controller rather than ImJobs.start, because the test drives the
        // lifecycle by hand around the editor's result.
        ActivityController<IMFriendDetailsActivity> screen = Robolectric.buildActivity(IMFriendDetailsActivity.class,
                ImJobs.intent(IMFriendDetailsActivity.class).putExtra("userId", "u7")).setup();
        Launcher.settle();
        IMFriendDetailsActivity details = screen.get();
        ImJobs.click(details.findViewById(R.id.ll_note_name));
        // The note-name row starts the editor for a result, and edit keeps the request so the
        // result can be delivered against it.
        ShadowActivity.IntentForResult edit = shadowOf(details).getNextStartedActivityForResult();
        assertEquals(PersonalDataEditActivity.class.getName(), edit.intent.getComponent().getClassName());

        // as Android comes back from the editor: the screen starts, gets the result, then resumes
        int loads = loads();
        screen.pause().stop().restart();
        // receiveResult finds the pending request by the intent that started it, so the same
        // edit.intent must be passed.
        shadowOf(details).receiveResult(edit.intent, Activity.RESULT_OK, new Intent().putExtra("text", "阿雷"));
        screen.resume();
        Launcher.settle();
        // The edited name is sent in the request body and shown at once, without waiting for a
        // reload.
        assertTrue(lastBody(), lastBody().contains("阿雷"));
        assertEquals("阿雷", ((TextView) details.findViewById(R.id.tv_note_name)).getText().toString());
        // Coming back with a result does not load the details again: the home-page count is
        // unchanged.
        assertEquals(loads, loads());
        // the next return loads the details again
        screen.pause().stop().restart().resume();
        Launcher.settle();
        // A plain return, with no result, loads the details exactly once more.
        assertEquals(loads + 1, loads());
        screen.pause().stop().destroy();
    }

    /**
     * Counts every recorded request whose path ends with the home-page path, across all tests of
     * the class; only the difference between two calls means anything.
     */
    private static int loads() {
        int loads = 0;
        for (RecordedRequest request : server.requests()) {
            loads += request.getPath().endsWith("personalhomepage.act") ? 1 : 0;
        }
        return loads;
    }

    @Test
    public void theMoreSettingsBlockAndDeleteTheFriend() throws Exception {
        server.answer("board-api/in/u/l/fd/blacklist", "{\"rstCde\":0,\"data\":[]}");
        server.answer("board-api/in/u/l/fd/joinblacklist", "{\"rstCde\":0}");
        server.answer("board-api/in/u/l/fd/delfriend", "{\"rstCde\":0}");
        ImJobs.signIn("u402");
        // An incoming message from u7 gives the private conversation something unread, so the
        // delete can be seen to clear it.
        RongIMClient.getInstance().receiveMessage(ConversationType.PRIVATE, "u7", "u7", TextMessage.obtain("你好"));
        ImJobs.click(details().findViewById(R.id.friend_more));
        FriendMoreActivity more = ImJobs.start(FriendMoreActivity.class, ImJobs.next());

        CompoundButton block = more.findViewById(R.id.sw_join_black_list);
        // The empty blacklist answer leaves the switch off when the page opens.
        assertFalse(block.isChecked());
        // Turning the switch on sends the join request with u7 in its body, and the switch stays
        // on after the answer.
        block.setChecked(true);
        Launcher.settle();
        assertTrue(lastBody().contains("u7"));
        assertTrue(block.isChecked());

        // before is the index the delete's first request will take in the server's record.
        int before = server.requests().size();
        ImJobs.click(more.findViewById(R.id.delete_friend));
        // The delete only goes out after the confirmation.
        ImJobs.confirm();
        assertTrue(server.requests().get(before).getPath().endsWith("delfriend"));
        // After the delete nothing is left unread, u7's message included, and the page finishes.
        assertEquals(0, RongIMClient.getInstance().getTotalUnreadCount());
        assertTrue(more.isFinishing());
    }

    @Test
    public void theBlackListListsAndReleasesMembers() throws Exception {
        // One member on the list, so removing it must leave the list without the name.
        server.answer("board-api/in/u/l/fd/blacklist", "{\"rstCde\":0,\"data\":[{\"userId\":\"u9\",\"name\":\"王五\"}]}");
        server.answer("board-api/in/u/l/fd/removeblacklist", "{\"rstCde\":0}");
        ImJobs.signIn("u403");
        BlackListActivity list = ImJobs.start(BlackListActivity.class, ImJobs.intent(BlackListActivity.class));

        assertTrue(ImJobs.screen(list).contains("\"王五\""));
        // The remove button sends the member's id u9 and drops the row.
        ImJobs.click(list.findViewById(R.id.tv_remove));
        assertTrue(lastBody().contains("u9"));
        assertFalse(ImJobs.screen(list), ImJobs.screen(list).contains("\"王五\""));
    }

    @Test
    public void theChatDetailPinsAndClearsTheConversation() throws Exception {
        server.answer("board-api/in/u/l/fd/isfriend", "{\"rstCde\":0,\"data\":{\"isfriend\":\"true\",\"handler\":\"\"}}");
        ImJobs.signIn("u404");
        RongIMClient.getInstance().receiveMessage(ConversationType.PRIVATE, "u7", "u7", TextMessage.obtain("你好"));
        // startPrivateChat starts the conversation intent that ImJobs.next picks up.
        RongIM.getInstance().startPrivateChat(RuntimeEnvironment.getApplication(), "u7", "李雷");
        ConversationActivity chat = ImJobs.start(ConversationActivity.class, ImJobs.next());
        ImJobs.click(chat.findViewById(R.id.private_chat_detail));
        // The chat starts its detail for a result, so the intent is read from the for-result
        // queue.
        PrivateChatDetailActivity detail = ImJobs.start(PrivateChatDetailActivity.class,
                shadowOf(chat).getNextStartedActivityForResult().intent);

        assertTrue(ImJobs.screen(detail).contains("\"李雷\"") && ImJobs.screen(detail).contains("\"讲师\""));
        ((CompoundButton) detail.findViewById(R.id.sw_freind_top)).setChecked(true);
        ImJobs.click(detail.findViewById(R.id.clean_friend));
        ImJobs.confirm();
        Conversation conversation = ImJobs.conversation(ConversationType.PRIVATE, "u7");
        assertTrue(conversation.isTop());
        assertEquals(null, conversation.getLatestMessage());
    }
}
