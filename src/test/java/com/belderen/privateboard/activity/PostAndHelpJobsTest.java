/*
 * Exercises the post and help-request screens under Robolectric against one stub API server shared
 * by the whole class. Each test gives canned JSON for an endpoint path with server.answer and
 * opens an activity through Jobs.show. It then reads the rendered text with Launcher.screen and
 * clicks views or taps texts. Finally it checks the request recorded by Jobs.sent and the intent
 * returned by Jobs.started. Launcher.settle follows clicks that call the server, so the reply is
 * applied before the views are read.
 */
package com.belderen.privateboard.activity;

import static com.belderen.privateboard.activity.Jobs.sent;
import static com.belderen.privateboard.activity.Jobs.show;
import static com.belderen.privateboard.activity.Jobs.started;
import static com.belderen.privateboard.activity.Jobs.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belderen.privateboard.Launcher;
import com.belderen.privateboard.R;
import com.belderen.privateboard.model.QueryDynamicModel;
import com.belderen.privateboard.model.QueryEmergencyListModel;
import com.belderen.privateboard.utils.PreferenceUtils;
import com.google.gson.Gson;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;

/**
 * Posts (list, detail with comments, commenting, liking), help requests (list, detail with replies,
 * publishing, answering) and the answer, question and validation notices.
 */
@RunWith(RobolectricTestRunner.class)
public class PostAndHelpJobsTest {

    /**
     * A post with id 11, likeCount 2 and one newest comment; the like checks expect 2 to become 3,
     * and the comment page expects "11" as its momentId.
     */
    static final String POST = "{\"id\":11,\"userId\":\"u8\",\"nickname\":\"张三\",\"content\":\"今天开会\","
            + "\"insertTime\":\"1530000000000\",\"likeCount\":2,\"commentCount\":1,\"doLike\":0,"
            + "\"newestComments\":[{\"nickname\":\"李四\",\"content\":\"同去\"}]}";
    /**
     * A help request with id 21, reward 50 and likeCount 4; the list shows the reward as "悬赏50币",
     * a like raises the count to 5, and answers must send knowId=21.
     */
    static final String HELP = "{\"id\":21,\"userId\":\"u7\",\"realname\":\"老王\",\"content\":\"求一位税务顾问\","
            + "\"insertTime\":\"1530000000000\",\"reward\":50,\"replyCount\":1,\"likeCount\":4,\"status\":\"PAYED\"}";
    /**
     * Format string whose single %s is the reply content; the one reply has id 31, which accepting
     * must send as replyId=31.
     */
    static final String REPLY = "{\"rstCde\":0,\"data\":{\"items\":[{\"id\":31,\"realname\":\"赵六\",\"content\":\"%s\","
            + "\"insertTime\":\"1530000000000\"}]}}";

    static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Jobs.startServer();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        Launcher.stopApiServer(server);
    }

    @Before
    public void signIn() {
        // Runs before each test, so every screen opens with a signed-in user.
        Jobs.signIn();
    }

    @Test
    public void thePostListShowsThePostsWhichAreLikedAndCommentedInPlace() throws Exception {
        server.answer("board-api/in/u/f/moment/rb", "{\"rstCde\":0,\"data\":{\"items\":[" + POST + "]}}");
        Activity list = show(DynamicActivity.class, null);
        String screen = Launcher.screen(list);
        // Searching with the surrounding quotes requires each text to appear as a whole in the
        // screen dump; the newest comment renders as nickname, a space, then content.
        assertTrue(screen, screen.contains("\"今天开会\"") && screen.contains("\"李四 同去\""));

        server.answer("board-api/in/u/l/moment/like/c", "{\"rstCde\":0}");
        // The like is applied in place: the request carries momentId=11 and the same view's count
        // goes from 2 to 3 without reloading the list.
        list.findViewById(R.id.favorites).performClick();
        Launcher.settle();
        assertTrue(sent("board-api/in/u/l/moment/like/c").contains("momentId=11"));
        assertEquals("3", ((TextView) list.findViewById(R.id.favorites)).getText().toString());

        // Tapping "评论" reveals the comment box on the list. After "发表" the new comment must appear
        // as a line of a name, a space and the typed text.
        tap(list, "评论");
        ((EditText) list.findViewById(R.id.edit_comment)).setText("我也去");
        server.answer("board-api/in/u/l/moment/comment/c", "{\"rstCde\":0}");
        tap(list, "发表");
        assertTrue(sent("board-api/in/u/l/moment/comment/c").contains("momentId=11"));
        assertNotNull(Jobs.find(list.getWindow().getDecorView(), "老王 我也去"));

        // Tapping the post's text starts the detail screen with the whole ItemsBean as a
        // Serializable extra, checked here by its id.
        tap(list, "今天开会");
        assertEquals(11, ((QueryDynamicModel.DataBean.ItemsBean) started().getSerializableExtra("itemsBean")).id);
    }

    @Test
    public void aPostsDetailShowsItsCommentsTakesALikeAndOpensTheCommentPage() throws Exception {
        server.answer("board-api/in/u/f/moment/comment/rb", "{\"rstCde\":0,\"data\":{\"totalItemCount\":1,\"items\":"
                + "[{\"id\":1,\"realname\":\"李四\",\"content\":\"同去\",\"insertTime\":\"1530000000000\"}]}}");
        // Gson parses POST into the same bean type the list passes, so the detail screen gets the
        // data it would get from a tap in the list.
        QueryDynamicModel.DataBean.ItemsBean post = new Gson().fromJson(POST, QueryDynamicModel.DataBean.ItemsBean.class);
        Activity detail = show(DynamicDetailActivity.class, new Intent().putExtra("itemsBean", post));
        String screen = Launcher.screen(detail);
        assertTrue(screen, screen.contains("\"今天开会\"") && screen.contains("\"同去\""));
        // someone else's post without pictures: no delete, no picture boxes, no accept under its comments
        assertTrue(screen, !screen.contains("\"删除\"") && !screen.contains("#simpleDraweeView_exhibition")
                && !screen.contains("\"采纳\""));

        server.answer("board-api/in/u/l/moment/like/c", "{\"rstCde\":0}");
        // Same like flow as the list, here on the detail view's favourNumber count, 2 to 3.
        detail.findViewById(R.id.favourNumber).performClick();
        Launcher.settle();
        assertEquals("3", ((TextView) detail.findViewById(R.id.favourNumber)).getText().toString());

        // The comment page receives momentId as the String "11", not as the int id the bean holds.
        detail.findViewById(R.id.answerNumber).performClick();
        Intent comment = started();
        assertEquals("11", comment.getStringExtra("momentId"));
        // Publishing the comment sends momentId=11, then sets RESULT_OK and finishes, which lets
        // the detail screen know a comment was added.
        Activity page = show(DynamicCommentActivity.class, comment);
        ((EditText) page.findViewById(R.id.edit_answer)).setText("同去加一");
        server.answer("board-api/in/u/l/moment/comment/c", "{\"rstCde\":0}");
        tap(page, "发布");
        assertTrue(sent("board-api/in/u/l/moment/comment/c").contains("momentId=11"));
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(page.isFinishing());
    }

    @Test
    public void theHelpListShowsTheRequestsAndOpensOne() throws Exception {
        server.answer("board-api/in/u/f/know/rb", "{\"rstCde\":0,\"data\":{\"items\":[" + HELP + "]}}");
        Activity list = show(EmergencyListActivity.class, null);
        // The list renders the reward 50 as "悬赏50币".
        assertTrue(Launcher.screen(list).contains("\"悬赏50币\""));

        tap(list, "求一位税务顾问");
        assertEquals(21, ((QueryEmergencyListModel.DataBean.ItemsBean) started().getSerializableExtra("itemsBean")).id);
        // The right-hand icon of the help list starts the publish-question screen.
        list.findViewById(R.id.iv_right).performClick();
        assertEquals(PublishQueryActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void aHelpRequestsDetailShowsTheRepliesWhoseAcceptedOneItsPublisherPicks() throws Exception {
        server.answer("board-api/in/u/f/know/reply/knowIdpl", String.format(REPLY, "可以找我"));
        QueryEmergencyListModel.DataBean.ItemsBean help = new Gson().fromJson(HELP, QueryEmergencyListModel.DataBean.ItemsBean.class);
        Activity detail = show(EmergencyDetailActivity.class, new Intent().putExtra("itemsBean", help));
        // Opening the detail asks for replies filtered by status; %2C is the URL-encoded comma, so
        // the filter is "FINISHED,PAYED".
        assertTrue(sent("board-api/in/u/f/know/reply/knowIdpl").contains("status=FINISHED%2CPAYED"));
        assertTrue(Launcher.screen(detail).contains("\"可以找我\""));

        server.answer("board-api/in/u/l/know/accept", "{\"rstCde\":0}");
        // Accepting sends replyId=31. The replies are then asked for again with status=ACCEPTED,
        // and the accepted text moves into answerer_content.
        tap(detail, "采纳");
        assertTrue(sent("board-api/in/u/l/know/accept").contains("replyId=31"));
        assertTrue(sent("board-api/in/u/f/know/reply/knowIdpl").contains("status=ACCEPTED"));
        assertEquals("可以找我", ((TextView) detail.findViewById(R.id.answerer_content)).getText().toString());

        server.answer("board-api/in/u/l/know/like/c", "{\"rstCde\":0}");
        detail.findViewById(R.id.favour_count).performClick();
        Launcher.settle();
        // The help like count goes from the bean's 4 to 5 in place.
        assertEquals("5", ((TextView) detail.findViewById(R.id.favour_count)).getText().toString());
    }

    @Test
    public void anAnswerIsPostedToItsHelpRequest() throws Exception {
        QueryEmergencyListModel.DataBean.ItemsBean help = new Gson().fromJson(HELP, QueryEmergencyListModel.DataBean.ItemsBean.class);
        Activity detail = show(EmergencyDetailActivity.class, new Intent().putExtra("itemsBean", help));
        // The answer_count view starts AnswerActivity, and that same intent is used to build it,
        // so it carries whatever the detail screen put there.
        detail.findViewById(R.id.answer_count).performClick();
        Activity answer = show(AnswerActivity.class, started());

        tap(answer, "发布");
        // Publishing with an empty answer shows a toast.
        assertEquals("请先填写您的答案！", ShadowToast.getTextOfLatestToast());
        ((EditText) answer.findViewById(R.id.edit_answer)).setText("我懂税务");
        server.answer("board-api/in/u/l/know/replay/c", "{\"rstCde\":0}");
        tap(answer, "发布");
        // The answer is sent with knowId=21 from HELP's id, and the answer screen closes.
        assertTrue(sent("board-api/in/u/l/know/replay/c").contains("knowId=21"));
        assertTrue(answer.isFinishing());
    }

    @Test
    public void aFreeQuestionIsPublishedAndARewardedOneWaitsForItsPayment() throws Exception {
        Activity publish = show(PublishQueryActivity.class, null);
        tap(publish, "发布");
        // Publishing with an empty question shows a toast and the screen stays open.
        assertEquals("请先填写您的问题！", ShadowToast.getTextOfLatestToast());

        ((EditText) publish.findViewById(R.id.question_input)).setText("谁懂出口退税");
        // The create answer includes an orderId, which the rewarded path receives when it asks for
        // payment.
        server.answer("board-api/in/u/l/know/c", "{\"rstCde\":0,\"data\":{\"orderId\":\"o5\"}}");
        // With a reward of 50 the request carries reward=50. A dialog opens and the screen stays
        // open.
        tap(publish, "50");
        tap(publish, "发布");
        assertTrue(sent("board-api/in/u/l/know/c").contains("reward=50"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(publish.isFinishing());

        // After dismissing the dialog, a reward of 0 sends reward=0. It shows the success toast
        // and finishes without any dialog.
        ShadowDialog.getLatestDialog().dismiss();
        tap(publish, "0");
        tap(publish, "发布");
        assertTrue(sent("board-api/in/u/l/know/c").contains("reward=0"));
        assertEquals("发布成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(publish.isFinishing());
    }

    @Test
    public void theNoticesListTheQuestionsAndRequestsOfTheirKind() throws Exception {
        server.answer("board-api/master/answerings.act", "{\"rstCde\":0,\"data\":{\"items\":[{\"answeringId\":\"a1\","
                + "\"masterNickname\":\"李导师\",\"content\":\"怎么融资\",\"requestTime\":\"1530000000000000\",\"status\":\"PAYED\"}]}}");
        Activity answers = show(AnswerNoticeActivity.class, null);
        String screen = Launcher.screen(answers);
        assertTrue(screen, screen.contains("\"答疑通知\"") && screen.contains("\"怎么融资\""));

        // The expert flag is stored before WantAskNoticeActivity opens; the test then expects both
        // the "我答" and "我问" tabs.
        PreferenceUtils.putPreference(RuntimeEnvironment.getApplication(), "isFendaExpert", true);
        server.answer("board-api/in/u/l/newFenda/messages", "{\"rstCde\":0,\"data\":[{\"answerId\":\"a2\",\"fendaId\":\"f2\","
                + "\"pupilNickname\":\"小王\",\"masterNickname\":\"李专家\",\"content\":\"怎么上市\"}]}");
        Activity questions = show(WantAskNoticeActivity.class, null);
        screen = Launcher.screen(questions);
        assertTrue(screen, screen.contains("\"我答\"") && screen.contains("\"我问\"") && screen.contains("\"小王向您提问\"")
                && screen.contains("\"怎么上市\"") && screen.contains("\"待回答\""));
        String asked = sent("board-api/in/u/l/newFenda/messages");
        // One request path carries both identities in its body, answerer and asker, one per tab.
        assertTrue(asked, asked.contains("\"myIdentity\":\"answerer\"") && asked.contains("\"myIdentity\":\"asker\""));
        ((ViewPager) questions.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        Launcher.settle();
        screen = Launcher.screen(questions);
        assertTrue(screen, screen.contains("\"向李专家提问\"") && screen.contains("\"等待回答\""));

        // Two requests with status "11" and "10". The test expects the first to offer "同意" and the
        // second to read "等待验证".
        server.answer("board-api/in/u/l/fd/applyfriendlist", "{\"rstCde\":0,\"data\":[{\"userId\":\"u5\",\"name\":\"赵六\","
                + "\"status\":\"11\"},{\"userId\":\"u6\",\"name\":\"钱七\",\"status\":\"10\"}]}");
        Activity validation = show(ValidationMessagesActivity.class, null);
        screen = Launcher.screen(validation);
        assertTrue(screen, screen.contains("\"验证消息\"") && screen.contains("\"赵六\"") && screen.contains("\"同意\"")
                && screen.contains("\"钱七\"") && screen.contains("\"等待验证\""));
    }
}
