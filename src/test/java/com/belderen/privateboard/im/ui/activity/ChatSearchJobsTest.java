/*
 * Drives the chat search screen and the app-wide search end to end against a local API server. The
 * server's friend, group and group-member answers are set once for the class. Each test signs in a
 * fresh member and calls member() to pull friends and all four groups' members into the local
 * store. It then feeds in received text messages, enters a query and reads the screen text or the
 * rows of the pages that each result opens. Every read follows Launcher.settle(), and signOut runs
 * after each test.
 */
package com.belderen.privateboard.im.ui.activity;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.belderen.privateboard.Launcher;
import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.GlobalSearchActivity;
import com.belderen.privateboard.im.FriendManager;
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

/** The chat search over friends, groups and messages; the app's search and its more pages of them. */
@RunWith(RobolectricTestRunner.class)
public class ChatSearchJobsTest {

    /**
     * The ids member() asks members for; they match the four groups in the grouplist answer, so
     * every group has a local member list before any search runs.
     */
    private static final String[] GROUPS = {"g1", "g2", "g3", "g4"};

    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Launcher.startApiServer(null);
        // Four of the five friends share the character the second test searches for and u8 does
        // not, so the more-friends page can show both inclusion and exclusion.
        server.answer("board-api/in/u/l/fd/friendList", "{\"rstCde\":0,\"data\":[{\"userId\":\"u7\",\"name\":\"李雷\"},"
                + "{\"userId\":\"u8\",\"name\":\"韩梅梅\"},{\"userId\":\"u9\",\"name\":\"李四\"},{\"userId\":\"u10\",\"name\":\"李明\"},"
                + "{\"userId\":\"u11\",\"name\":\"李华\"}]}");
        server.answer("board-api/in/u/l/ry/grouplist", "{\"rstCde\":0,\"data\":[{\"groupId\":\"g1\",\"title\":\"读书会\"},"
                + "{\"groupId\":\"g2\",\"title\":\"跑步群\"},{\"groupId\":\"g3\",\"title\":\"摄影群\"},{\"groupId\":\"g4\",\"title\":\"茶话会\"}]}");
        // Every group gets the same one-member list, so u7 belongs to all four groups.
        server.answer("board-api/in/u/l/ry/groupMemberList", "{\"rstCde\":0,\"data\":[{\"userId\":\"u7\",\"name\":\"李雷\"}]}");
        // Every category of the app-wide search answers empty, so any row the second test finds
        // comes from the friend, group and chat sections.
        server.answer("board-api/in/m/f/solr/solrAll", "{\"rstCde\":0,\"data\":{\"master\":[],\"expert\":[],\"fenda\":[],"
                + "\"audioList\":[],\"audio\":[],\"know\":[],\"online\":[],\"live\":[],\"activity\":[]}}");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        Launcher.stopApiServer(server);
    }

    @After
    public void signOut() {
        ImJobs.signOut();
    }

    /** A member whose friends, groups and the groups' members (李雷 in each) are synced to the local database. */
    private static void member(String me) throws Exception {
        ImJobs.signIn(me);
        FriendManager.getInstance().refresh();
        for (String group : GROUPS) {
            FriendManager.getInstance().getGroupMembers(group, null);
        }
        // Waits for the friend and member requests started above, so the local lists are filled
        // before a search reads them.
        Launcher.settle();
    }

    private static void receive(String from, String text) {
        // The conversation target and the sender are both from, so each call adds to the private
        // chat with that user.
        RongIMClient.getInstance().receiveMessage(ConversationType.PRIVATE, from, from, TextMessage.obtain(text));
    }

    @Test
    public void theChatSearchFindsFriendsGroupsAndMessagesAndListsAChatsMatches() throws Exception {
        member("u700");
        receive("u7", "读书笔记发你了");
        receive("u7", "下次读书会见");
        receive("u8", "午饭吃什么");
        ImGlobalSearchActivity search = ImJobs.start(ImGlobalSearchActivity.class, ImJobs.intent(ImGlobalSearchActivity.class));
        ImJobs.type(search.findViewById(R.id.search_input), "韩");
        Launcher.settle();
        // (?s) lets .* cross line breaks, so the pattern only checks that the section heading
        // comes before the matching name somewhere on the screen.
        assertTrue(ImJobs.screen(search), ImJobs.screen(search).matches("(?s).*\"联系人\".*\"韩梅梅\".*"));

        ImJobs.type(search.findViewById(R.id.search_input), "读书");
        Launcher.settle();
        String screen = ImJobs.screen(search);
        // The query matches one group title and two of u7's messages, so the chat-record row for
        // u7 reads as a count of 2 rather than as a message; u8's message has no match and gives
        // no row.
        assertTrue(screen, screen.matches("(?s).*\"群组\".*\"读书会\".*\"聊天记录\".*\"李雷\".*\"2条相关的聊天记录\".*"));
        // Tapping the count row starts the detail page for that one chat, which the next line
        // builds from the intent it fired.
        ImJobs.tap(ImJobs.find(search.getWindow().getDecorView(), "2条相关的聊天记录"));
        SealSearchChattingDetailActivity detail = ImJobs.start(SealSearchChattingDetailActivity.class, ImJobs.next());
        String rows = ImJobs.rows(detail.getWindow().getDecorView());
        // The detail lists only the matching messages of u7; the unmatched text from u8 must be
        // absent.
        assertTrue(rows, rows.contains("读书笔记发你了") && rows.contains("下次读书会见") && !rows.contains("午饭"));
    }

    @Test
    public void theAppsSearchShowsMorePagesOfTheFriendsGroupsAndChatsFound() throws Exception {
        member("u701");
        // Four friends whose names match send the same text, so the chat section holds several
        // conversations for its more page.
        for (String friend : new String[]{"u7", "u9", "u10", "u11"}) {
            receive(friend, "李老师的课几点");
        }
        GlobalSearchActivity search = ImJobs.start(GlobalSearchActivity.class, ImJobs.intent(GlobalSearchActivity.class));
        ((EditText) search.findViewById(R.id.et_search)).setText("李");
        Launcher.settle();

        // Each more link starts its own page, built here from the intent it fired and read row by
        // row.
        ImJobs.click(search.findViewById(R.id.ac_ll_more_friends));
        String friends = ImJobs.rows(ImJobs.start(SealSearchMoreFriendsActivity.class, ImJobs.next()).getWindow().getDecorView());
        assertTrue(friends, friends.contains("李雷") && friends.contains("李华") && !friends.contains("韩梅梅"));
        ImJobs.click(search.findViewById(R.id.ac_ll_more_groups));
        String groups = ImJobs.rows(ImJobs.start(SealSearchMoreGroupActivity.class, ImJobs.next()).getWindow().getDecorView());
        // Neither group title contains the query. The groups are found through their member u7,
        // whose name does, which is why member() pulls every group's members first.
        assertTrue(groups, groups.contains("读书会") && groups.contains("茶话会"));
        ImJobs.click(search.findViewById(R.id.ac_ll_more_chatting_records));
        String chats = ImJobs.rows(ImJobs.start(SealSearchMoreChattingRecordsActivity.class, ImJobs.next()).getWindow().getDecorView());
        assertTrue(chats, chats.contains("李明") && chats.contains("李老师的课几点"));
    }
}
