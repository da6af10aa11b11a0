/*
 * Drives the work history screens under Robolectric against a local API server that replies to
 * each endpoint with canned JSON. The server starts once for the class and replies to the list
 * call with two entries and to the edit, insert and delete calls with success. Before each test
 * the member is signed in and Retrofit gets the same token. The request count is then recorded,
 * and the list is reached by tapping its label on the personal data screen. Rows are read through
 * the RecyclerView's view holders, and each edit screen is built by hand from the intent the list
 * started.
 */
package com.belderen.privateboard.me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belderen.privateboard.Launcher;
import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.LoginJobsTest;
import com.belderen.privateboard.me.personalData.AccountJobsTest;
import com.belderen.privateboard.me.personalData.PersonalDataActivity;
import com.belderen.privateboard.utils.RetrofitClient;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;

/**
 * The member's work history, opened from the personal data page: the list from the server, an
 * entry edited or deleted, a new one added from the list's footer.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkHistoryJobsTest {

    private static ApiServer server;
    /**
     * Requests the server had already received when this test began; sent passes it on so that
     * requests from earlier tests are never matched.
     */
    private int mark;
    private Activity list;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Launcher.startApiServer(null);
        // The first entry has both times and no describel, and the second has describel but no
        // times, so the list test can check that each missing field hides its view.
        server.answer("board-api/work/show.act", "{\"rstCde\":0,\"data\":[{\"id\":5,\"company\":\"长江资本\",\"post\":\"合伙人\","
                + "\"startTime\":\"2010.03\",\"endTime\":\"至今\"},{\"id\":6,\"company\":\"黄河证券\",\"post\":\"分析师\","
                + "\"describel\":\"行业研究\"}]}");
        String done = "{\"rstCde\":0}";
        // answer returns the server, so the three registrations chain; all three share one success
        // body.
        server.answer("board-api/work/edit.act", done).answer("board-api/work/insert.act", done).answer("board-api/work/delete.act", done);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        Launcher.stopApiServer(server);
    }

    @Before
    public void openTheList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AccountJobsTest.signIn(app);
        RetrofitClient.initRetrofit("t-9", app);
        // Taken before the screens open, so the list request made while opening counts as this
        // test's own.
        mark = server.requests().size();
        Activity personal = Robolectric.setupActivity(PersonalDataActivity.class);
        Launcher.settle();
        tap(personal.getWindow().getDecorView(), "工作经历");
        // Robolectric records the start instead of running it, so the recorded intent is built
        // into a real activity here to carry any extras it holds.
        list = Robolectric.buildActivity(WorkHistoryActivity.class, shadowOf(personal).getNextStartedActivity()).setup().get();
        Launcher.settle();
    }

    private String sent(String path) {
        return LoginJobsTest.sent(server, mark, path);
    }

    private View row(int position) {
        RecyclerView rows = list.findViewById(R.id.work_history_list);
        // findViewHolderForAdapterPosition returns null for a position with no bound holder, so
        // asking for a row that was never laid out ends in a NullPointerException.
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Taps the button of this text among the view's descendants. */
    private static boolean tap(View view, String text) {
        // Buttons are TextViews, so button labels match too. performClick returns false when no
        // click listener ran, and then the depth-first search goes on to later siblings.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        // A view that is not a ViewGroup fails the loop condition at once, which ends the
        // recursion at leaves.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (tap(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fails with a null intent if the tap started nothing, so it must only be given views whose
     * click opens the edit screen.
     */
    private EditWorkHistoryActivity open(View tapped) {
        tapped.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(EditWorkHistoryActivity.class, next).setup().get();
    }

    @Test
    public void theListShowsEachEntryAndItsTime() {
        assertEquals("长江资本", text(row(0), R.id.tv_company));
        // The two times are joined with a hyphen: "2010.03" and "至今" become "2010.03-至今".
        assertEquals("2010.03-至今", text(row(0), R.id.tv_work_time));
        assertEquals(View.GONE, row(0).findViewById(R.id.tv_describle).getVisibility());
        assertEquals("分析师", text(row(1), R.id.tv_post));
        assertEquals(View.GONE, row(1).findViewById(R.id.tv_work_time).getVisibility());
        // Position 2 is the footer that follows the two entries from the server.
        assertEquals("添加工作经历", text(row(2), R.id.tv_add_work_history));
    }

    @Test
    public void editAnEntry() throws Exception {
        EditWorkHistoryActivity edit = open(row(0));
        assertEquals("合伙人", ((TextView) edit.findViewById(R.id.post_edit)).getText().toString());
        ((TextView) edit.findViewById(R.id.post_edit)).setText("董事");
        assertTrue(tap(edit.getWindow().getDecorView(), "保存"));
        Launcher.settle();
        // The expected text needs id, company and post next to each other in that order, so it
        // depends on the order in which the request body is serialized.
        assertTrue(sent("work/edit.act").contains("\"id\":5,\"company\":\"长江资本\",\"post\":\"董事\""));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The screen closes itself only after the save reply arrives, so settle must come first.
        assertTrue(edit.isFinishing());
    }

    @Test
    public void deleteAnEntry() throws Exception {
        EditWorkHistoryActivity edit = open(row(1));
        assertTrue(tap(edit.getWindow().getDecorView(), "删除"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Launcher.settle();
        // Row 1 holds entry 6, so its id is the one sent for deletion.
        assertTrue(sent("work/delete.act").contains("\"id\":6"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
    }

    @Test
    public void addAnEntryOnceCompanyAndPostAreFilled() throws Exception {
        EditWorkHistoryActivity add = open(row(2).findViewById(R.id.tv_add_work_history));
        // Opened from the footer with no entry, so there is nothing to delete and the delete
        // button is hidden.
        assertEquals(View.GONE, add.findViewById(R.id.delete_button).getVisibility());
        ((TextView) add.findViewById(R.id.company_edit)).setText("珠江投资");
        // Save stays disabled until both company and post have text.
        assertFalse(add.findViewById(R.id.save_button).isEnabled());
        ((TextView) add.findViewById(R.id.post_edit)).setText("顾问");
        assertTrue(add.findViewById(R.id.save_button).isEnabled());
        TextView start = add.findViewById(R.id.start_time_text);
        TextView end = add.findViewById(R.id.end_time_text);
        assertEquals("开始时间 结束时间", start.getHint() + " " + end.getHint());
        start.performClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // The picker's confirm keeps its initial value, the current month, so the expected text is
        // computed the same way, as a four-digit year, a dot and a two-digit month.
        String now = new SimpleDateFormat("yyyy.MM").format(new Date());
        assertEquals(now, start.getText().toString());
        end.performClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "至今");
        // a save that fails is tried again as a new entry
        server.answer("board-api/work/insert.act", "{\"rstCde\":1,\"msg\":\"稍后再试\"}");
        add.findViewById(R.id.save_button).performClick();
        Launcher.settle();
        // A refused insert leaves the screen open for another try.
        assertFalse(add.isFinishing());
        server.answer("board-api/work/insert.act", "{\"rstCde\":0}");
        add.findViewById(R.id.save_button).performClick();
        Launcher.settle();
        // Null means no edit request has been made since this test began, so the second save also
        // went out as an insert.
        assertNull(sent("work/edit.act"));
        String body = sent("work/insert.act");
        // The body is the assertion message, so a failure prints what was actually sent.
        assertTrue(body, body.contains("\"company\":\"珠江投资\",\"post\":\"顾问\"")
                && body.contains("\"startTime\":\"" + now + "\",\"endTime\":\"至今\""));
        assertTrue(add.isFinishing());
    }
}
