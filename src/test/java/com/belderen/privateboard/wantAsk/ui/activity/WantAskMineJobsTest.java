/*
 * Runs the member's own question lists, an expert answering a notice with a recording, and the
 * classify manager, all against the local API server. Before each test an expert login is saved.
 * The show helper builds and settles each screen, and the tests move between screens through the
 * intents those screens start. The classify test seeds the database and listens on EventBus
 * through this instance. It registers the instance only for the length of that test.
 */
package com.belderen.privateboard.wantAsk.ui.activity;

import static com.belderen.privateboard.ScreenDriver.answerFirstPages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belderen.privateboard.Launcher;
import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.WantAskNoticeActivity;
import com.belderen.privateboard.db.DBManager;
import com.belderen.privateboard.db.RecommendSecondClassifyListBean;
import com.belderen.privateboard.db.RecommendSecondClassifyListBeanDao;
import com.belderen.privateboard.event.CountHolder;
import com.belderen.privateboard.event.EventMessage;
import com.belderen.privateboard.model.UserInfo;
import com.belderen.privateboard.utils.PreferenceUtils;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import apiserver.ApiServer;

/** The member's own questions, overheard and answered; an expert's recorded answer; the classify manager. */
@RunWith(RobolectricTestRunner.class)
public class WantAskMineJobsTest {
    private static ApiServer server;
    /**
     * JUnit makes a new instance for each test, so this list starts empty each time. It is filled
     * only while the classify test has the instance registered on EventBus.
     */
    private final List<Object> events = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = Launcher.startApiServer(null);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        Launcher.stopApiServer(server);
    }

    @Before
    public void signInAnExpert() {
        // DataBean is an inner class, so it needs an enclosing UserInfo instance to be created.
        UserInfo.DataBean expert = new UserInfo().new DataBean();
        expert.userId = "u1";
        expert.isFendaExpert = true;
        // The user is saved with userId u1, the expert flag set and token1, before every test.
        PreferenceUtils.saveLogin(RuntimeEnvironment.getApplication(), expert, "token1");
    }

    /**
     * EventBus picks the handler by parameter type. An EventMessage adds its action and a
     * CountHolder adds its count, so the list mixes strings and numbers.
     */
    @Subscribe
    public void heard(EventMessage event) {
        events.add(event.getAction());
    }

    @Subscribe
    public void heard(CountHolder event) {
        events.add(event.getCount());
    }

    private static <T extends Activity> T show(Class<T> type, Intent intent) throws Exception {
        // setup() takes the activity through create, start and resume; the helper then settles
        // before handing the activity back.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        Launcher.settle();
        return activity;
    }

    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    private static String next(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call reads the next
        // activity that was started.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void myQuestionsOverheardAndAnswersEachListTheirOwn() throws Exception {
        // The three pages each load their own path: my questions, my overhears and the questions
        // the expert is answering.
        server.answer("board-api/in/u/l/newFenda/myquestions", "{\"rstCde\":0,\"data\":[{\"answerId\":\"a1\","
                + "\"question\":\"怎么融资？\",\"masterNickname\":\"李专家\",\"hasAnswered\":1,\"masterCount\":2}]}");
        server.answer("board-api/in/u/l/newFenda/myoverhears", "{\"rstCde\":0,\"data\":[{\"answerId\":\"a2\","
                + "\"question\":\"怎么上市？\",\"masterNickname\":\"王专家\",\"masterTitles\":\"券商\",\"answerSeconds\":45}]}");
        server.answer("board-api/in/u/l/newFenda/myanswering", "{\"rstCde\":0,\"data\":{\"items\":[{\"answerId\":\"a3\","
                + "\"question\":\"怎么招人？\",\"pupilNickname\":\"小张\",\"playedCount\":3}]}}");
        MyWantAskActivity screen = show(MyWantAskActivity.class, intent(MyWantAskActivity.class));
        String shown = Launcher.screen(screen);
        // The 我答 tab shows up for the expert saved in signInAnExpert, and tv_ask_questions must be
        // absent.
        assertTrue(shown, shown.contains("\"我答\"") && !shown.contains("tv_ask_questions") && shown.contains("向李专家提问") && shown.contains("已有2位专家回答"));

        ViewPager pager = screen.findViewById(R.id.viewpager);
        // Passing false switches the page without a scroll animation, so one settle is enough
        // before reading.
        pager.setCurrentItem(1, false);
        Launcher.settle();
        shown = Launcher.screen(screen);
        // The answer length of 45 seconds is shown as 00:45, and the expert's name and titles are
        // joined with '|'.
        assertTrue(shown, shown.contains("怎么上市？") && shown.contains("王专家|券商") && shown.contains("00:45"));
        pager.setCurrentItem(2, false);
        Launcher.settle();
        shown = Launcher.screen(screen);
        assertTrue(shown, shown.contains("怎么招人？") && shown.contains("小张") && shown.contains("播放 3"));

        // The third child of the pager is taken as the 我答 page, whose rows are in a ListView.
        ListView answered = (ListView) pager.getChildAt(2).findViewById(R.id.listView);
        answered.getChildAt(0).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(WantAskDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("a3", detail.getStringExtra("answerId"));
    }

    private static String asked(int answered) {
        // The answered argument sets hasAnswered: 0 gives a pending notice and 1 an answered one,
        // both for answerId a1 and fendaId f1.
        return "{\"rstCde\":0,\"data\":[{\"answerId\":\"a1\",\"fendaId\":\"f1\",\"pupilNickname\":\"小王\","
                + "\"content\":\"怎么融资？\",\"hasAnswered\":" + answered + "}]}";
    }

    @Test
    public void anExpertAnswersANoticeWithARecordingThatGoesUpAndTheNoticeShowsItAnswered() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // RECORD_AUDIO is granted in the shadow application before the record button is tapped.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        answerFirstPages(server, "board-api/in/u/l/newFenda/messages", asked(0), "\"lastRowId\":\"f1\"");
        server.answer("board-api/in/u/f/newFenda/detail", "{\"rstCde\":0,\"data\":{\"answerId\":\"a1\",\"question\":\"怎么融资？\"}}");
        server.answer("board-api/user/qiniutoken.act", "{\"rstCde\":0,\"data\":{\"qiniutoken\":\"ak:sign:"
                + "eyJzY29wZSI6Im1lZGlhIiwiZGVhZGxpbmUiOjQxMDI0NDQ4MDB9\"}}");
        server.answer("board-api/in/u/l/newFenda/answer", "{\"rstCde\":0}");
        WantAskNoticeActivity notices = show(WantAskNoticeActivity.class, intent(WantAskNoticeActivity.class));
        RecyclerView rows = notices.findViewById(R.id.recycler_view);
        String shown = Launcher.screen(notices);
        assertTrue(shown, shown.contains("小王向您提问") && shown.contains("待回答"));

        rows.getChildAt(0).performClick();
        WantAskAnswerActivity screen = show(WantAskAnswerActivity.class, shadowOf(notices).getNextStartedActivity());
        shown = Launcher.screen(screen);
        assertTrue(shown, shown.contains("回答问题") && shown.contains("怎么融资？") && shown.contains("拒绝回答"));

        screen.findViewById(R.id.iv_record_button).performClick();
        // The main looper is idled for 5 seconds between the two taps, and the label reads 5" for
        // that length.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        screen.findViewById(R.id.iv_record_button).performClick();
        shown = Launcher.screen(screen);
        assertTrue(shown, shown.contains("5\"") && shown.contains("点击试听"));

        // the microphone's part: the recording it made
        File recording = ReflectionHelpers.getField(screen, "recordFile");
        // Files.write truncates whatever is already in the file, so the upload carries exactly
        // these 15 bytes.
        Files.write(recording.toPath(), "a spoken answer".getBytes("UTF-8"));
        // The messages path is answered again with hasAnswered 1, so the list that reloads after
        // submitting shows the notice as answered.
        answerFirstPages(server, "board-api/in/u/l/newFenda/messages", asked(1), "\"lastRowId\":\"f1\"");
        screen.findViewById(R.id.tv_submit).performClick();
        Launcher.settle();
        // Some request body must carry answerId a1, answerSeconds 5 and the URL of the uploaded
        // recording.
        assertTrue(server.requests().stream().map(request -> request.getBody().clone().readUtf8()).anyMatch(sent ->
                sent.contains("\"answerId\":\"a1\"") && sent.contains("\"answerSeconds\":5")
                && sent.contains("http://cdn.media-files.example/want_ask_answer_")));
        assertTrue(screen.isFinishing());
        // The reload replaces the one notice instead of adding a second row.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(Launcher.screen(notices).contains("已回答"));
    }

    @Test
    public void theClassifyManagerReordersTheTabsAndOpensAClassify() throws Exception {
        RecommendSecondClassifyListBeanDao saved = DBManager.getInstance().getDaoSession().getRecommendSecondClassifyListBeanDao();
        // Three tabs are saved, each with the id "id" followed by its name, for example id创业.
        for (String name : new String[]{"全部", "创业", "融资"}) {
            saved.insertOrReplace(new RecommendSecondClassifyListBean(name, "id" + name, null, null, null, null, null, false));
        }
        // Of the two classifies the server offers, 创业 has the id of a saved tab. Only 上市 (c3) is
        // expected among the recommended, as the count of 1 below shows.
        server.answer("board-api/in/u/allClassify", "{\"rstCde\":0,\"data\":[{\"firstClassifyName\":\"商业\",\"data\":["
                + "{\"secondClassifyId\":\"id创业\",\"secondClassifyName\":\"创业\"},"
                + "{\"secondClassifyId\":\"c3\",\"secondClassifyName\":\"上市\"}]}]}");
        // The instance is registered for this test only, and the finally block unregisters it even
        // when an assert fails, so later tests don't feed its list.
        EventBus.getDefault().register(this);
        try {
            ClassifyManagerActivity screen = show(ClassifyManagerActivity.class, intent(ClassifyManagerActivity.class));
            AdapterView<?> tabs = screen.findViewById(R.id.gv_classify);
            AdapterView<?> recommended = screen.findViewById(R.id.gv_recommend);
            assertEquals(3, tabs.getCount());
            assertEquals(1, recommended.getCount());
            // Recommended item 0 is 上市, and tapping it outside edit mode opens a list for that
            // classify.
            recommended.performItemClick(null, 0, 0);
            Intent open = shadowOf(screen).getNextStartedActivity();
            WantAskListActivity list = show(WantAskListActivity.class, open);
            assertTrue(Launcher.screen(list).contains("上市"));

            assertTrue(Launcher.screen(screen).contains("\"编辑\""));
            screen.findViewById(R.id.tv_right).performClick();
            assertTrue(Launcher.screen(screen).contains("\"点击移出分类，长按拖动排序\""));
            // In edit mode, tapping tab 2 (融资) removes it and tapping recommended item 0 adds 上市.
            // Tapping tv_right a second time leaves edit mode, saves the order and posts
            // updateClassifySort.
            tabs.performItemClick(null, 2, 2);
            recommended.performItemClick(null, 0, 0);
            screen.findViewById(R.id.tv_right).performClick();
            List<String> order = new ArrayList<>();
            for (RecommendSecondClassifyListBean each : saved.loadAll()) {
                order.add(each.getSecondClassifyName());
            }
            assertEquals("[全部, 创业, 上市]", order.toString());
            assertTrue(events.contains("updateClassifySort"));

            // Outside edit mode, tapping tab 1 posts a CountHolder with count 1 and closes the
            // manager.
            tabs.performItemClick(null, 1, 1);
            assertTrue(events.contains(1));
            assertTrue(screen.isFinishing());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
