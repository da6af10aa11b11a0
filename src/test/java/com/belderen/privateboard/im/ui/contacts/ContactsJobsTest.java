/*
 * Exercises the contacts screens under Robolectric: the friends and groups pages of the contacts
 * activity, the validation messages for friend and group requests, recommended friends and groups,
 * and server searches for both. Each test signs in as its own user, registers answers on the
 * class-wide server and starts a screen through ImJobs. page moves between view-pager pages and
 * returns the screen text, while fragmentView reaches one page's own views. Request bodies are
 * read by index from the server's record, mostly the last one sent, and signOut clears the sign-in
 * after every test.
 */
package com.belderen.privateboard.im.ui.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.belderen.privateboard.Launcher;
import com.belderen.privateboard.R;
import com.belderen.privateboard.ScreenDriver;
import com.belderen.privateboard.activity.MainActivity;
import com.belderen.privateboard.activity.ValidationMessagesActivity;
import com.belderen.privateboard.im.ImConstants;
import com.belderen.privateboard.im.ImJobs;
import com.belderen.privateboard.im.service.broadcast.ImServiceHelper;
import com.belderen.privateboard.im.ui.activity.AddIMFriendsActivity;
import com.belderen.privateboard.im.ui.activity.IMContactsActivity;
import com.belderen.privateboard.im.ui.activity.ImSearchActivity;
import com.belderen.privateboard.utils.PreferenceUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;

/** Contacts: friends and groups, friend and group requests, recommendations, finding friends and groups. */
@RunWith(RobolectricTestRunner.class)
public class ContactsJobsTest {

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
        ImJobs.signOut();
    }

    /**
     * Switches the pager without smooth scrolling, so no animation has to finish, then settles and
     * returns the screen's text.
     */
    private static String page(Activity activity, int index) throws Exception {
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(index, false);
        Launcher.settle();
        return ImJobs.screen(activity);
    }

    /**
     * Fragments are taken by their index in the support fragment manager, which the tests treat as
     * the pager's page order.
     */
    private static View fragmentView(FragmentActivity activity, int index) {
        return activity.getSupportFragmentManager().getFragments().get(index).getView();
    }

    /**
     * Reads the body of the request at the given index; clone() leaves the recorded buffer
     * readable for later calls.
     */
    private static String body(int request) throws Exception {
        return server.requests().get(request).getBody().clone().readUtf8();
    }

    @Test
    public void theContactsListTheFriendsByLetterAndTheGroups() throws Exception {
        StringBuilder more = new StringBuilder();
        // Thirty extra friends sort ahead and fill the first screen, so a friend filed under a
        // later letter is not shown until the letter bar moves the list.
        for (int i = 0; i < 30; i++) {
            more.append("{\"userId\":\"a").append(i).append("\",\"name\":\"安").append(i).append("\"},");
        }
        // One friend has a displayName, and the list shows and files that friend by it instead of
        // by the name.
        server.answer("board-api/in/u/l/fd/friendList", "{\"rstCde\":0,\"data\":[" + more + "{\"userId\":\"u8\",\"name\":\"韩梅梅\",\"displayName\":\"\"},"
                + "{\"userId\":\"u7\",\"name\":\"李雷\",\"displayName\":\"阿雷\"}]}");
        server.answer("board-api/in/u/l/ry/grouplist", "{\"rstCde\":0,\"data\":[{\"groupId\":\"g1\",\"title\":\"读书会\",\"intro\":\"每周一本\"}]}");
        ImJobs.signIn("u300");
        IMContactsActivity contacts = ImJobs.start(IMContactsActivity.class, ImJobs.intent(IMContactsActivity.class));

        String friends = page(contacts, 0);
        assertTrue(friends, friends.matches("(?s).*\"A\".*\"阿雷\".*\"安0\".*") && !friends.contains("韩梅梅"));
        // a finger on the letter bar's H brings the friends under H up
        View bar = contacts.findViewById(R.id.side_bar);
        // Presses at 7.5/27 of the bar's height, the middle of the eighth of 27 equal slots, which
        // is where the test expects H.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, bar.getHeight() * 7.5f / 27, 0));
        friends = page(contacts, 0);
        assertTrue(friends, friends.matches("(?s).*\"H\".*\"韩梅梅\".*"));
        String groups = page(contacts, 1);
        assertTrue(groups, groups.contains("\"读书会\""));
        // once the contacts are left, a change in the groups asks the server nothing
        ImJobs.signOut();
        // left is the count of requests at sign-out, the baseline for anything a later broadcast
        // might send.
        int left = server.requests().size();
        ImServiceHelper.getInstance(contacts).sendBroadcast(ImConstants.ACTION_GROUP_LIST_UPDATE);
        Launcher.settle();
        // An empty string from sentSince is what the test expects when no grouplist request
        // followed the baseline.
        assertEquals("", ScreenDriver.sentSince(server, left, "board-api/in/u/l/ry/grouplist"));
    }

    @Test
    public void anEmptyGroupsPageSaysSoAndLeadsToAddingFriends() throws Exception {
        server.answer("board-api/in/u/l/ry/grouplist", "{\"rstCde\":0,\"data\":[]}");
        ImJobs.signIn("u304");
        // MainActivity opened at position 1, where the contacts icon is clicked.
        MainActivity main = ImJobs.start(MainActivity.class, ImJobs.intent(MainActivity.class).putExtra("position", 1));
        ImJobs.click(main.findViewById(R.id.iv_contacts));
        IMContactsActivity contacts = ImJobs.start(IMContactsActivity.class, ImJobs.next());

        assertTrue(page(contacts, 1).contains("\"还没有加入群组\""));
        View groups = fragmentView(contacts, 1);
        // The hint must really be on screen, with a visible area, not only present in the text.
        assertTrue(groups.findViewById(R.id.tv_hint).getGlobalVisibleRect(new Rect()));
        ImJobs.click(ImJobs.find(groups, "添加好友"));
        assertEquals(AddIMFriendsActivity.class.getName(), ImJobs.next().getComponent().getClassName());
    }

    @Test
    public void friendAndGroupRequestsAreListedAndAgreed() throws Exception {
        server.answer("board-api/in/u/l/fd/applyfriendlist", "{\"rstCde\":0,\"data\":[{\"userId\":\"u9\",\"name\":\"王五\",\"status\":\"11\"}]}");
        server.answer("board-api/in/u/l/ry/applyGroupList", "{\"rstCde\":0,\"data\":[{\"userId\":\"u10\",\"name\":\"赵六\",\"groupId\":\"g1\",\"title\":\"读书会\"}]}");
        server.answer("board-api/in/u/l/fd/agreefriend", "{\"rstCde\":0}");
        server.answer("board-api/in/u/l/ry/consentjoingroup", "{\"rstCde\":0}");
        ImJobs.signIn("u301");
        PreferenceUtils.putPreference(RuntimeEnvironment.getApplication(), "creatGroupCount", 1);
        ValidationMessagesActivity messages = ImJobs.start(ValidationMessagesActivity.class, ImJobs.intent(ValidationMessagesActivity.class));

        assertTrue(page(messages, 0).contains("\"王五\""));
        // The search covers the whole window, and the first match is expected to be the friend
        // request's agree button on page 0.
        TextView agree = (TextView) ImJobs.find(messages.getWindow().getDecorView(), "同意");
        ImJobs.click(agree);
        // The same button changes its text once the request is agreed.
        assertEquals("已添加", agree.getText().toString());
        assertTrue(body(server.requests().size() - 1).contains("u9"));

        assertTrue(page(messages, 1).contains("\"申请加入读书会\""));
        ImJobs.click(ImJobs.find(messages.getWindow().getDecorView(), "同意"));
        assertTrue(body(server.requests().size() - 1).contains("g1"));
        // The agreed group request must leave the list.
        assertTrue(page(messages, 1), !page(messages, 1).contains("赵六"));
    }

    @Test
    public void recommendedFriendsAndGroupsCanBeAsked() throws Exception {
        server.answer("board-api/in/u/l/fd/randomfriendList", "{\"rstCde\":0,\"data\":[{\"userId\":\"u11\",\"name\":\"钱七\",\"post\":\"设计师\"}]}");
        server.answer("board-api/in/u/l/ry/randomgroupList", "{\"rstCde\":0,\"data\":[{\"groupId\":\"g2\",\"title\":\"跑步群\",\"intro\":\"早上六点\",\"type\":\"1\"}]}");
        server.answer("board-api/in/u/l/fd/createfriend", "{\"rstCde\":0}");
        server.answer("board-api/in/u/l/ry/joingroup", "{\"rstCde\":0}");
        ImJobs.signIn("u302");
        MainActivity main = ImJobs.start(MainActivity.class, ImJobs.intent(MainActivity.class));
        ImJobs.click(main.findViewById(R.id.iv_more_popwindow));
        // The more icon opens a popup window, whose content view is reached through the
        // application's latest popup.
        ImJobs.click(ImJobs.find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "添加好友"));
        Intent opened = ImJobs.next();
        assertEquals(AddIMFriendsActivity.class.getName(), opened.getComponent().getClassName());
        AddIMFriendsActivity add = ImJobs.start(AddIMFriendsActivity.class, opened);

        assertTrue(page(add, 0).contains("\"钱七\""));
        // Looked up under the pager, which finds the first matching view, expected here to be the
        // friend card on page 0.
        TextView ask = add.findViewById(R.id.viewpager).findViewById(R.id.tv_add);
        ImJobs.click(ask);
        assertEquals("等待验证", ask.getText().toString());
        assertTrue(body(server.requests().size() - 1).contains("u11"));

        assertTrue(page(add, 1).contains("\"跑步群\""));
        // On page 1 the button is taken from the second fragment's own view, since a lookup under
        // the pager could find page 0's button again.
        ask = fragmentView(add, 1).findViewById(R.id.tv_add);
        ImJobs.click(ask);
        assertEquals("等待验证", ask.getText().toString());
        assertTrue(body(server.requests().size() - 1).contains("g2"));
    }

    @Test
    public void findingFriendsAndGroupsSearchesTheServer() throws Exception {
        server.answer("board-api/in/u/l/fd/searchfriend", "{\"rstCde\":0,\"data\":{\"pageCount\":1,\"totalItemCount\":1,\"items\":[{\"userId\":\"u12\",\"name\":\"孙八\",\"status\":\"0\"}]}}");
        server.answer("board-api/in/u/l/ry/searchgroup", "{\"rstCde\":0,\"data\":{\"pageCount\":1,\"totalItemCount\":1,\"items\":[{\"groupId\":\"g3\",\"title\":\"摄影群\",\"isjoin\":0}]}}");
        ImJobs.signIn("u303");
        AddIMFriendsActivity add = ImJobs.start(AddIMFriendsActivity.class, ImJobs.intent(AddIMFriendsActivity.class));
        // Each search page is opened from its own fragment's search field.
        ImJobs.click(fragmentView(add, 0).findViewById(R.id.tv_search));
        ImSearchActivity friends = ImJobs.start(ImSearchActivity.class, ImJobs.next());
        ImJobs.type(friends.findViewById(R.id.search_input), "孙");
        ImJobs.click(friends.findViewById(R.id.action_button));
        // Typing and then clicking the action button sends the query, which the last request body
        // carries.
        assertTrue(body(server.requests().size() - 1).contains("孙"));
        assertEquals("孙八", ((TextView) friends.findViewById(R.id.tv_name)).getText().toString());
        ImJobs.click(friends.findViewById(R.id.ll_item_recommend_friend));
        // Tapping the found friend starts a screen that carries the friend's userId.
        assertEquals("u12", ImJobs.next().getStringExtra("userId"));

        page(add, 1);
        ImJobs.click(fragmentView(add, 1).findViewById(R.id.tv_search));
        ImSearchActivity groups = ImJobs.start(ImSearchActivity.class, ImJobs.next());
        ImJobs.type(groups.findViewById(R.id.search_input), "摄影");
        ImJobs.click(groups.findViewById(R.id.action_button));
        assertTrue(body(server.requests().size() - 1).contains("摄影"));
        assertEquals("摄影群", ((TextView) groups.findViewById(R.id.tv_name)).getText().toString());
        // The group result shows, and the screen has no empty-result text.
        assertTrue(ImJobs.screen(groups), !ImJobs.screen(groups).contains("没有搜索到"));
    }
}
