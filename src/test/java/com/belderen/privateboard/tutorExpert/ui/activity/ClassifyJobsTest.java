/*
 * Checks the classify screens: the landing page, the second classifies of one first classify, all
 * classifies, a classify's tutor list and the expert search. The server is scripted once for the
 * class. It holds two second classifies nested under the first of three first classifies, reused
 * both as recommendations and as the full list, and one tutor served by both tutor endpoints. Each
 * test starts a screen with start, checks its text with shows, and taps by label with tap, which
 * returns the intent the tap started. That intent is passed to start to open the next screen, so
 * each screen is built directly rather than reached by navigation.
 */
package com.belderen.privateboard.tutorExpert.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import static com.belderen.privateboard.ScreenDriver.sent;
import static com.belderen.privateboard.ScreenDriver.shows;
import static com.belderen.privateboard.ScreenDriver.start;
import static com.belderen.privateboard.ScreenDriver.tap;

import com.belderen.privateboard.Launcher;
import com.belderen.privateboard.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;

/** The classify pages: landing page, a first classify's second classifies, all classifies, one classify's list, search. */
@RunWith(RobolectricTestRunner.class)
public class ClassifyJobsTest {

    /**
     * Shared across the tests; the search test rescripts the search endpoint on it partway
     * through.
     */
    static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Launcher.startApiServer(null);
        // Reused three times: as the nested data of 金融, as the recommended seconds and inside the
        // full list, so 股权 and 税务 appear wherever a second classify is shown.
        String seconds = "[{\"secondClassifyId\":\"21\",\"secondClassifyName\":\"股权\"},{\"secondClassifyId\":\"22\",\"secondClassifyName\":\"税务\"}]";
        // Only 金融 carries an intro and second classifies; 法律 and 管理 have neither.
        String firsts = "[{\"firstClassifyId\":\"1\",\"firstClassifyName\":\"金融\",\"firstClassifyIntro\":\"投融资\",\"data\":" + seconds
                + "},{\"firstClassifyId\":\"2\",\"firstClassifyName\":\"法律\"},{\"firstClassifyId\":\"3\",\"firstClassifyName\":\"管理\"}]";
        server.answer("board-api/in/u/recommendClassify", "{\"rstCde\":0,\"data\":{\"recommendFirstClassifyList\":" + firsts
                + ",\"recommendSecondClassifyList\":" + seconds + "}}");
        // The same firsts array serves both as the recommendations and as the full classify list.
        server.answer("board-api/in/u/classify", "{\"rstCde\":0,\"data\":{\"recommendFirstClassifyList\":" + firsts
                + ",\"classifyList\":" + firsts + "}}");
        // favorCount 12 is what the landing page shows as 12人关注.
        String tutors = "{\"rstCde\":0,\"data\":[{\"userId\":\"u7\",\"nickname\":\"王导师\",\"titles\":\"董事长\",\"favorCount\":12}]}";
        server.answer("board-api/in/u/f/tutor/List", tutors);
        // Both list endpoints return the same tutor, so 王导师 appears on the landing page and on
        // every tutor list.
        server.answer("board-api/in/u/f/tutor/classifyCommend", tutors);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        Launcher.stopApiServer(server);
    }

    @Test
    public void theTutorLandingPageLeadsToSecondClassifiesListsAndDetails() throws Exception {
        // isMaster true opens the tutor side of the landing page, as the tutor assertions show.
        Activity landing = start(ClassifyActivity.class, new Intent().putExtra("isMaster", true));
        assertTrue(shows(landing, "王导师", "12人关注", "全部"));

        // The intent from tapping a first classify is only inspected here; the next line starts
        // it.
        Intent first = tap(landing, "金融");
        assertEquals(SecondClassifyActivity.class.getName(), first.getComponent().getClassName());
        Activity second = start(SecondClassifyActivity.class, first);
        assertTrue(shows(second, "投融资", "推荐导师", "王导师"));

        Intent list = tap(second, "税务");
        // The second classify's id travels under the key ClassifyId, here 22 for 税务.
        assertEquals("22", list.getStringExtra("ClassifyId"));
        Activity tutors = start(TutorExpertListActivity.class, list);
        assertTrue(shows(tutors, "税务", "董事长"));
        Intent detail = tap(tutors, "王导师");
        assertEquals(TutorDetailActivity.class.getName(), detail.getComponent().getClassName());
        // A tutor row passes its userId as masterUserId.
        assertEquals("u7", detail.getStringExtra("masterUserId"));

        // 全部 on the landing page leads to the full classify list.
        assertEquals(AllClassifyActivity.class.getName(), tap(landing, "全部").getComponent().getClassName());
    }

    @Test
    public void allClassifiesListsEachFirstClassifyWithItsSeconds() throws Exception {
        Activity all = start(AllClassifyActivity.class, new Intent().putExtra("isMaster", true));
        assertTrue(shows(all, "全部分类", "法律"));
        // A second classify in the full list goes straight to the tutor list, skipping the
        // second-classify page.
        Intent list = tap(all, "股权");
        assertEquals(TutorExpertListActivity.class.getName(), list.getComponent().getClassName());
    }

    @Test
    public void theExpertSearchShowsWhatTheServerFoundOrThatNothingWasFound() throws Exception {
        // isMaster false opens the expert side, whose search hint is tapped next.
        Activity landing = start(ClassifyActivity.class, new Intent().putExtra("isMaster", false));
        Intent searching = tap(landing, "搜索您感兴趣的专家");
        Activity search = start(TutorExpertSearchActivity.class, searching);
        // Scripted after the search screen opens but before typing, because typing alone sends the
        // query.
        server.answer("board-api/in/m/f/solr/expert", "{\"rstCde\":0,\"data\":{\"expert\":[{\"userId\":\"u8\",\"nickname\":\"李专家\",\"titles\":\"税务师\"}]}}");
        ((EditText) search.findViewById(R.id.et_search)).setText("李");
        // No button is tapped: the text change sends the search, and settle lets the request and
        // its answer complete.
        Launcher.settle();
        // The query is sent as the JSON string 李.
        assertTrue(sent(server, "board-api/in/m/f/solr/expert").contains("\"李\""));
        Intent detail = tap(search, "李专家");
        // A search result leads to the expert detail, not the tutor detail.
        assertEquals(ExpertDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("u8", detail.getStringExtra("masterUserId"));

        // An empty expert array produces the no-results message, which quotes the query back.
        server.answer("board-api/in/m/f/solr/expert", "{\"rstCde\":0,\"data\":{\"expert\":[]}}");
        ((EditText) search.findViewById(R.id.et_search)).setText("王");
        Launcher.settle();
        assertTrue(shows(search, "没有搜索到“王”相关的结果"));
    }
}
