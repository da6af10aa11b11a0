/*
 * Exercises the tutor and expert detail screens against a server scripted for the class with one
 * tutor and one expert that share the classify 税务, plus a follow answer and an ask answer. Each
 * test signs in a user described by JSON, starts a screen with the master's id and taps buttons by
 * label. A follow sends a form with the type and the master's id. A non-member's paid question to
 * a tutor is refused before any request is sent. The expert's ask button leads to
 * AskQuestionActivity, whose submit is followed through to its toast or to the top-up screen.
 */
package com.belderen.privateboard.tutorExpert.ui.activity;

import static com.belderen.privateboard.ScreenDriver.hostAudioPlayer;
import static com.belderen.privateboard.ScreenDriver.pick;
import static com.belderen.privateboard.ScreenDriver.sent;
import static com.belderen.privateboard.ScreenDriver.shows;
import static com.belderen.privateboard.ScreenDriver.signIn;
import static com.belderen.privateboard.ScreenDriver.start;
import static com.belderen.privateboard.ScreenDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.belderen.privateboard.Launcher;
import com.belderen.privateboard.R;
import com.belderen.privateboard.me.wallet.TopUpActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;

/** A tutor's and an expert's detail: following, the tutor's paid Q&A (members only), asking an expert. */
@RunWith(RobolectricTestRunner.class)
public class TutorExpertDetailJobsTest {

    static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Launcher.startApiServer(null);
        String classify = "[{\"secondClassifyId\":\"22\",\"secondClassifyName\":\"税务\"}]";
        server.answer("board-api/in/u/f/tutor/details", "{\"rstCde\":0,\"data\":{\"nickname\":\"王导师\",\"titles\":\"董事长\","
                + "\"price\":99,\"isFavor\":0,\"tutorClassify\":" + classify + "}}");
        server.answer("board-api/in/u/f/expert/details", "{\"rstCde\":0,\"data\":{\"nickname\":\"李专家\",\"titles\":\"税务师\","
                + "\"price\":20,\"totalCount\":3,\"totalIncome\":60,\"isFavor\":0,\"expertClassify\":" + classify + "}}");
        // The same follow answer serves both the tutor follow and the expert follow.
        server.answer("board-api/in/u/l/favorite/c", "{\"rstCde\":0,\"data\":{\"id\":5}}");
        server.answer("board-api/in/u/l/newFenda/ask", "{\"rstCde\":0,\"data\":{\"fendaId\":\"f9\"}}");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        Launcher.stopApiServer(server);
    }

    @Test
    public void aTutorIsFollowedAndHisPaidQuestionIsRefusedToANonMember() throws Exception {
        // vipLevel NONE makes the user a non-member; the 500 points exceed the price of 99, so
        // points are not what blocks the question.
        signIn("{\"userId\":\"me\",\"type\":\"PUPIL\",\"vipLevel\":\"NONE\",\"point\":500}");
        hostAudioPlayer();
        Activity detail = start(TutorDetailActivity.class, new Intent().putExtra("masterUserId", "u7"));
        assertTrue(shows(detail, "王导师", "董事长", "税务", "+关注", "99积分开始答疑"));

        tap(detail, "+关注");
        // Following a tutor sends type MASTER, with ext0 set to the tutor's id, as form fields.
        assertTrue(sent(server, "board-api/in/u/l/favorite/c").contains("type=MASTER&ext0=u7"));
        // After the follow succeeds, the label reads 已关注.
        assertTrue(shows(detail, "已关注"));

        tap(detail, "99积分开始答疑");
        assertEquals("开通会员后才能向导师在线答疑", ShadowToast.getTextOfLatestToast());
        // Refused before sending: the answering endpoint received nothing.
        assertNull(sent(server, "board-api/master/answering/new.act"));
    }

    @Test
    public void anExpertIsFollowedAndAskedAFreeQuestion() throws Exception {
        signIn("{\"userId\":\"me\",\"type\":\"PUPIL\",\"vipLevel\":\"NONE\",\"balance\":0}");
        hostAudioPlayer();
        Activity detail = start(ExpertDetailActivity.class, new Intent().putExtra("masterUserId", "u8"));
        assertTrue(shows(detail, "李专家", "回答了3个问题，收入60.0币", "+关注", "20.0币提问"));
        tap(detail, "+关注");
        // Following an expert sends type EXPERT instead.
        assertTrue(sent(server, "board-api/in/u/l/favorite/c").contains("type=EXPERT&ext0=u8"));

        Intent ask = tap(detail, "20.0币提问");
        assertEquals(AskQuestionActivity.class.getName(), ask.getComponent().getClassName());
        // askPrice is overridden to 0.0, so the question is free and submits without a pay step.
        Activity asking = start(AskQuestionActivity.class, ask.putExtra("askPrice", 0.0));
        assertTrue(shows(asking, "向李专家提问"));
        ((EditText) asking.findViewById(R.id.et_question)).setText("股权怎么分？");
        asking.findViewById(R.id.ll_select_money).performClick();
        // Picks rows by label, unlike the position-based pick in the ask test.
        pick("2币");
        asking.findViewById(R.id.ll_select_classfy).performClick();
        pick("税务");
        asking.findViewById(R.id.tv_affirm).performClick();
        Launcher.settle();
        // The classify picked by name is sent as its id, 22.
        String body = sent(server, "board-api/in/u/l/newFenda/ask");
        assertTrue(body, body.contains("\"masterUserId\":\"u8\"") && body.contains("\"overhearPrice\":\"2\"")
                && body.contains("\"secondClassifyId\":\"22\"") && body.contains("\"isPublic\":0"));
        assertEquals("提交成功，等待专家回复", ShadowToast.getTextOfLatestToast());
        // A free question closes the screen after its toast.
        assertTrue(asking.isFinishing());
    }

    @Test
    public void aPaidQuestionBeyondTheWalletLeadsToTheTopUp() throws Exception {
        // A balance of 5 against an askPrice of 20.0 is what leads to top-up.
        signIn("{\"userId\":\"me\",\"type\":\"PUPIL\",\"balance\":5}");
        // Even with an empty classify list the picker offers 其他, which the pick below relies on.
        Activity asking = start(AskQuestionActivity.class, new Intent().putExtra("masterUserId", "u8")
                .putExtra("masterName", "李专家").putExtra("askPrice", 20.0).putParcelableArrayListExtra("expertClassify", new java.util.ArrayList<android.os.Parcelable>()));
        ((EditText) asking.findViewById(R.id.et_question)).setText("股权怎么分？");
        asking.findViewById(R.id.ll_select_money).performClick();
        pick("免费");
        asking.findViewById(R.id.ll_select_classfy).performClick();
        pick("其他");
        asking.findViewById(R.id.tv_affirm).performClick();
        Launcher.settle();

        // With no expert classifies, 其他 is sent as the fixed id 280.
        assertTrue(sent(server, "board-api/in/u/l/newFenda/ask").contains("\"secondClassifyId\":\"280\""));
        Intent next = tap(asking, "去充值");
        assertEquals(TopUpActivity.class.getName(), next.getComponent().getClassName());
        // Moving on to top-up leaves the ask screen open.
        assertFalse(asking.isFinishing());
    }
}
