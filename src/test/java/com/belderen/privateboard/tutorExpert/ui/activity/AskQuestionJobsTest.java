/*
 * Drives the ask-a-question screen under Robolectric against a local API server that is started
 * once for the class and stopped after it. The test signs in, scripts the ask endpoint and builds
 * the screen from an intent that carries the master's id, name, price and one classify. It then
 * fills in the question and picks a price and the classify through the picker dialogs. Finally it
 * checks the exact JSON body sent and the pay dialog that follows. The pick helper reads whichever
 * dialog was shown last, so each pick must come right after the click that opens its picker.
 */
package com.belderen.privateboard.tutorExpert.ui.activity;

import static com.belderen.privateboard.audio.AudioPlayerJobsTest.lastBody;
import static com.belderen.privateboard.audio.AudioPlayerJobsTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belderen.privateboard.Launcher;
import com.belderen.privateboard.R;
import com.belderen.privateboard.db.RecommendSecondClassifyListBean;
import com.belderen.privateboard.me.wallet.TopUpActivity;

import java.util.ArrayList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import apiserver.ApiServer;

/** Asking an expert a paid question: the question goes out, and an unfilled wallet is sent to top up. */
@RunWith(RobolectricTestRunner.class)
public class AskQuestionJobsTest {
    /**
     * Shared by the class's test: startServer sets it before any test runs, and stopServer
     * receives it after the last test.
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

    /** Picks the row at the position in the list of the picker dialog just shown. */
    private static void pick(int position) {
        ViewGroup content = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        // Relies on the picker's layout, where the first child of the content view holds the list
        // as its second child; a change to that layout breaks these casts.
        ListView rows = (ListView) ((ViewGroup) content.getChildAt(0)).getChildAt(1);
        // No row view is passed, and the position doubles as the row id.
        rows.performItemClick(null, position, position);
    }

    @Test
    public void aQuestionToAnExpertIsSentAndItsPriceAskedOfAnUnfilledWalletLeadsToTopUp() throws Exception {
        // Signs in through the audio tests' helper with a user whose wallet cannot cover the 5.0
        // price, which the top-up check at the end relies on.
        signIn("NONE", 0);
        // Scripted before submitting, so the ask call gets a success code and a fendaId back.
        server.answer("board-api/in/u/l/newFenda/ask", "{\"rstCde\":0,\"data\":{\"fendaId\":\"f9\"}}");
        ArrayList<RecommendSecondClassifyListBean> classifies = new ArrayList<>();
        classifies.add(new RecommendSecondClassifyListBean("创业", "c1", null, null, null, null, null, false));
        AskQuestionActivity screen = Robolectric.buildActivity(AskQuestionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AskQuestionActivity.class).putExtra("masterUserId", "m1")
                        .putExtra("masterName", "李专家").putExtra("askPrice", 5.0)
                        .putParcelableArrayListExtra("expertClassify", classifies)).setup().get();
        assertTrue(Launcher.screen(screen).contains("向李专家提问"));

        ((EditText) screen.findViewById(R.id.et_question)).setText("怎么融资？");
        screen.findViewById(R.id.ll_select_money).performClick();
        // The third row of the price picker; the sent body below shows that it becomes an
        // overhearPrice of 2.
        pick(2);
        screen.findViewById(R.id.ll_select_classfy).performClick();
        // The only classify row, c1, which is named 创业.
        pick(0);
        assertEquals("创业", ((TextView) screen.findViewById(R.id.tv_classify)).getText().toString());
        screen.findViewById(R.id.tv_affirm).performClick();
        // Lets the queued request and its callback run before the body and the dialog are checked.
        Launcher.settle();
        // Comparing the whole body pins the field order, and shows that overhearPrice goes as a
        // string while isPublic goes as the number 0.
        assertEquals("{\"masterUserId\":\"m1\",\"question\":\"怎么融资？\",\"secondClassifyId\":\"c1\",\"overhearPrice\":\"2\","
                + "\"isPublic\":0}", lastBody(server));

        Dialog pay = ShadowDialog.getLatestDialog();
        // The askPrice extra of 5.0 is shown with two decimals, as 5.00.
        assertEquals("向李专家提问需要支付5.00币", ((TextView) pay.findViewById(R.id.pay_cost)).getText().toString());
        View affirm = pay.findViewById(R.id.affirm);
        assertEquals("去充值", ((TextView) affirm).getText().toString());
        affirm.performClick();
        assertEquals(TopUpActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Starting the top-up screen does not finish the ask screen.
        assertFalse(screen.isFinishing());
    }
}
