/*
 * Robolectric tests that drive the home area's screens against an ApiServer started once for the
 * class. Each test first registers JSON replies per API path with server.answer and starts a
 * screen through Jobs.show. It then acts on the screen by taps or direct view calls. Finally it
 * checks the request bodies sent, the screen's text, toasts, the intents started, results or
 * finishing. A member is signed in before every test.
 */
package com.belderen.privateboard.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.belderen.privateboard.activity.Jobs.hostAudioService;
import static com.belderen.privateboard.activity.Jobs.sent;
import static com.belderen.privateboard.activity.Jobs.show;
import static com.belderen.privateboard.activity.Jobs.started;
import static com.belderen.privateboard.activity.Jobs.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belderen.privateboard.Launcher;
import com.belderen.privateboard.ScreenDriver;
import com.belderen.privateboard.R;
import com.belderen.privateboard.me.InvitedFriendsActivity;
import com.belderen.privateboard.model.OnlineCourseDetailsModel;
import com.belderen.privateboard.model.OnlineCoursesModel;
import com.belderen.privateboard.model.QueryDynamicModel;
import com.belderen.privateboard.utils.AppConstants;
import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.belderen.privateboard.utils.PreferenceUtils;

import java.io.Serializable;
import java.net.URLDecoder;
import java.util.ArrayList;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;

/**
 * The home area's screens, each started as its starter does: headlines, online courses, offline
 * activities and their web pages, search, daily tasks, collections, the image viewer, my QR code,
 * my invites and the first-run guide.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensJobsTest {

    static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Jobs.startServer();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        Launcher.stopApiServer(server);
    }

    /**
     * Runs before every test, so each screen starts with a member signed in.
     */
    @Before
    public void signIn() {
        Jobs.signIn();
    }

    @Test
    public void theHeadlineListShowsThePagesHeadlinesAndATapOpensTheHeadlinesPage() throws Exception {
        // The headline's linkPage is under the server's own URL, so the page opened later can be
        // compared with a known address.
        server.answer("board-api/in/m/f/newOam/topLineList/sel", "{\"rstCde\":0,\"data\":{\"totalPageCount\":1,"
                + "\"topLineList\":[{\"id\":5,\"title\":\"年会回顾\",\"content\":\"三百人\",\"comFrom\":\"财经日报\","
                + "\"insertTime\":1530000000000,\"linkPage\":\"" + server.url() + "news/5\"}]}}");
        Activity list = show(ShiDongHeadlineListActivity.class, null);
        // The check is on the text of the sent body, so the first request must carry pageTo as the
        // string "1".
        assertTrue(sent("board-api/in/m/f/newOam/topLineList/sel").contains("\"pageTo\":\"1\""));
        // comFrom "财经日报" must be shown with the prefix, as "来源:财经日报".
        assertTrue(Launcher.screen(list).contains("\"来源:财经日报\""));

        tap(list, "年会回顾");
        // The intent the tap started opens the web page, which must load linkPage unchanged.
        WebViewActivity page = show(WebViewActivity.class, started());
        assertEquals(server.url() + "news/5", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void aPullEmptiesTheHeadlineListAndAScrollBeforeTheReplyFindsItEmpty() throws Exception {
        StringBuilder headlines = new StringBuilder();
        // Builds 20 objects with ids 1 to 20 and titles 头条1 to 头条20. A comma goes before every
        // object but the first, e.g. {"id":1,...},{"id":2,...}.
        for (int id = 1; id <= 20; id++) {
            headlines.append(id == 1 ? "" : ",").append("{\"id\":").append(id).append(",\"title\":\"头条").append(id).append("\"}");
        }
        server.answer("board-api/in/m/f/newOam/topLineList/sel", "{\"rstCde\":0,\"data\":{\"totalPageCount\":1,\"topLineList\":[" + headlines + "]}}");
        Activity list = show(ShiDongHeadlineListActivity.class, null);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Only calls the refresh listener, so the scroll below happens before the refresh reply is
        // let in.
        ScreenDriver.pull(list.findViewById(R.id.swipeRefreshLayout));
        rows.scrollBy(0, 2000);
        // Lets the refresh reply arrive, after which the first headline must be back on screen.
        Launcher.settle();
        assertTrue(Launcher.screen(list).contains("\"头条1\""));
    }

    @Test
    public void onlyTheAppsOwnPagesMakeTheMemberJoinAGroup() throws Exception {
        server.answer("board-api/in/u/l/ry/joingroup", "{\"rstCde\":0}");
        // An empty title and a page address outside the app's H5 base.
        WebViewActivity other = show(WebViewActivity.class, new Intent().putExtra("title", "").putExtra("url", "http://pages.example/group"));
        other.addGroup("g1");
        Launcher.settle();
        // A page that is not the app's own must send no joingroup request at all.
        assertEquals(null, sent("board-api/in/u/l/ry/joingroup"));

        // the page's script calls the bridge on the web view's own thread
        final WebViewActivity own = show(WebViewActivity.class, new Intent().putExtra("title", WebViewActivity.MEMBER_LEVEL_TITLE));
        // join waits for addGroup to return; settle then runs the work it posted to the main
        // thread.
        Thread bridge = new Thread(() -> own.addGroup("g1"));
        bridge.start();
        bridge.join();
        Launcher.settle();
        // String.valueOf turns a missing request into "null", so the check fails on contains
        // instead of throwing.
        assertTrue(String.valueOf(sent("board-api/in/u/l/ry/joingroup")).contains("g1"));
        // After joining from its own page, the screen closes.
        assertTrue(own.isFinishing());
    }

    @Test
    public void theCourseListShowsTheTypesAndCoursesAndOpensACoursesDetailThatPlaysItsFirstSeries() throws Exception {
        server.answer("board-api/in/u/f/onlinecoursetype/r", "{\"rstCde\":0,\"data\":{\"items\":[{\"id\":2,\"name\":\"财税\"}]}}");
        server.answer("board-api/in/u/f/onl/onlinecourselists", "{\"rstCde\":0,\"data\":{\"items\":[{\"id\":9,"
                + "\"title\":\"股权设计\",\"description\":\"十讲\",\"insertTime\":\"1530000000000\"}]}}");
        Activity list = show(OnlineCourseListActivity.class, null);
        String screen = Launcher.screen(list);
        // Passing the screen as the message prints it in full on failure; "全部" must appear besides
        // the one served type.
        assertTrue(screen, screen.contains("\"全部\"") && screen.contains("\"财税\"") && screen.contains("\"十讲\""));

        tap(list, "股权设计");
        Intent detail = started();
        // The tapped course's id 9 travels as the int extra courseId.
        assertEquals(9, detail.getIntExtra("courseId", 0));
        // Replies for the detail are registered after the list screen and before the detail
        // starts, so the detail's requests receive them.
        server.answer("board-api/in/u/f/onl/onlinecourseseries", "{\"rstCde\":0,\"data\":{\"id\":9,\"title\":\"股权设计\","
                + "\"series\":[{\"courseId\":9,\"title\":\"第一讲\",\"url\":\"" + server.url() + "v1.mp4\"},"
                + "{\"courseId\":9,\"title\":\"第二讲\",\"url\":\"" + server.url() + "v2.mp4\"}]}}");
        server.answer("board-api/in/u/f/onlinecoursereview/r", "{\"rstCde\":0,\"data\":{\"items\":[{\"id\":1,\"content\":\"讲得好\",\"updateTime\":\"1530000000000\"}]}}");
        // Set up before the detail starts.
        hostAudioService();
        CourseDetailActivity course = show(CourseDetailActivity.class, detail);
        screen = Launcher.screen(course);
        assertTrue(screen, screen.contains("\"第一讲\"") && screen.contains("\"第二讲\"") && screen.contains("\"讲得好\""));
        // The int extra 9 is sent in the JSON body as the string "9".
        assertTrue(sent("board-api/in/u/f/onl/onlinecourseseries").contains("\"courseId\":\"9\""));

        tap(course, "第二讲");
        // Tapping the second series makes it the one named in the player title.
        assertEquals("第二讲", ((TextView) course.findViewById(R.id.playTitle)).getText().toString());
    }

    @Test
    public void aReviewWrittenOnTheCourseDetailIsSentAndListed() throws Exception {
        // A detail with one bare series and no reviews.
        server.answer("board-api/in/u/f/onl/onlinecourseseries", "{\"rstCde\":0,\"data\":{\"id\":9,\"series\":[{\"courseId\":9}]}}");
        server.answer("board-api/in/u/f/onlinecoursereview/r", "{\"rstCde\":0,\"data\":{\"items\":[]}}");
        hostAudioService();
        CourseDetailActivity course = show(CourseDetailActivity.class, new Intent().putExtra("courseId", 9));
        tap(course, "写评论");
        // The same intent starts the comment screen and is later handed to receiveResult as the
        // request.
        Intent write = started();
        Activity comment = show(DynamicCommentActivity.class, write);
        ((EditText) comment.findViewById(R.id.edit_answer)).setText("受益匪浅");
        // Both replies are set before 发布 is tapped, and the review list now returns the new
        // review.
        server.answer("board-api/in/u/l/onlinecoursereview/c", "{\"rstCde\":0}");
        server.answer("board-api/in/u/f/onlinecoursereview/r", "{\"rstCde\":0,\"data\":{\"items\":[{\"id\":2,\"content\":\"受益匪浅\",\"updateTime\":\"1530000000000\"}]}}");
        tap(comment, "发布");
        // The review goes form-encoded, so the body is URL-decoded before the Chinese text is
        // matched.
        assertTrue(URLDecoder.decode(sent("board-api/in/u/l/onlinecoursereview/c"), "UTF-8").contains("courseId=9&content=受益匪浅"));

        // Returns the comment screen's result code and intent to the course, as a finished child
        // would; the course must then list the review.
        shadowOf(course).receiveResult(write, shadowOf(comment).getResultCode(), shadowOf(comment).getResultIntent());
        Launcher.settle();
        assertTrue(Launcher.screen(course), Launcher.screen(course).contains("\"受益匪浅\""));
    }

    @Test
    public void aCourseWhoseDetailFailedToLoadTakesNoShareOrFavourite() throws Exception {
        // rstCde 1 is a failed reply, so the detail never gets its data.
        server.answer("board-api/in/u/f/onl/onlinecourseseries", "{\"rstCde\":1,\"msg\":\"课程已下架\"}");
        server.answer("board-api/in/u/f/onlinecoursereview/r", "{\"rstCde\":0,\"data\":{\"items\":[]}}");
        hostAudioService();
        CourseDetailActivity course = show(CourseDetailActivity.class, new Intent().putExtra("courseId", 9));
        tap(course, "分享");
        course.findViewById(R.id.favorite).performClick();
        // Share and favourite on an unloaded course must leave the screen open.
        assertFalse(course.isFinishing());
    }

    @Test
    public void theMoreCoursesPageHandsTheTappedSeriesBack() throws Exception {
        // The series come from JSON through Gson, and the list is cast to Serializable so it fits
        // the intent extra.
        OnlineCourseDetailsModel.DataBean course = new Gson().fromJson("{\"series\":[{\"title\":\"第一讲\"},"
                + "{\"title\":\"第二讲\",\"description\":\"股东会\"}]}", OnlineCourseDetailsModel.DataBean.class);
        Activity more = show(OnlineCoursesMoreActivity.class,
                new Intent().putExtra("seriesItems", (Serializable) course.getSeries()));
        assertTrue(Launcher.screen(more).contains("\"股东会\""));

        tap(more, "第二讲");
        // The result carries the tapped item's index: the second series gives 1, and -1 would mean
        // no extra.
        assertEquals(1, shadowOf(more).getResultIntent().getIntExtra("position", -1));
        assertTrue(more.isFinishing());
    }

    @Test
    public void theOfflineListShowsTheActivitiesAndAnApplicationIsSent() throws Exception {
        // Status NOTICE must be shown as "预告". activityId "a4" differs from the numeric id 4,
        // which lets the test tell which one is sent.
        server.answer("board-api/in/u/f/activityNew/list", "{\"rstCde\":0,\"data\":[{\"id\":4,\"activityId\":\"a4\","
                + "\"title\":\"深圳沙龙\",\"enrollCount\":12,\"status\":\"NOTICE\",\"insertTime\":\"1530000000000\","
                + "\"shareUrl\":\"" + server.url() + "act/4\"}]}");
        Activity list = show(OffLineListActivity.class, null);
        assertTrue(Launcher.screen(list).contains("\"预告\""));

        // Tapping the status opens the activity's web page at its shareUrl.
        tap(list, "预告");
        WebViewActivity page = show(WebViewActivity.class, started());
        assertEquals(server.url() + "act/4", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        // 报名 on the page starts the application form.
        tap(page, "报名");
        Activity apply = show(ApplyOfflineActivity.class, started());

        // Submitting an empty form is refused with a prompt for the name.
        tap(apply, "提交");
        assertEquals("请填写姓名!", ShadowToast.getTextOfLatestToast());
        ((EditText) apply.findViewById(R.id.userName)).setText("王五");
        ((EditText) apply.findViewById(R.id.phoneNumber)).setText("13800000000");
        ((EditText) apply.findViewById(R.id.companyName)).setText("五金厂");
        ((EditText) apply.findViewById(R.id.job)).setText("厂长");
        // A failed reply's msg is shown as a toast, and the form stays open.
        server.answer("board-api/in/u/l/activity/enroll", "{\"rstCde\":1,\"msg\":\"名额已满\"}");
        tap(apply, "提交");
        assertEquals("名额已满", ShadowToast.getTextOfLatestToast());
        assertFalse(apply.isFinishing());
        server.answer("board-api/in/u/l/activity/enroll", "{\"rstCde\":0}");
        tap(apply, "提交");
        // The form-encoded body must carry the string activityId, not the numeric id.
        assertTrue(sent("board-api/in/u/l/activity/enroll").contains("activityId=a4"));
        assertEquals("已报名，请等待客服联系！", ShadowToast.getTextOfLatestToast());
        // Success shows the toast, then closes the form.
        assertTrue(apply.isFinishing());
    }

    @Test
    public void aTutorsCoursesAreListedUnderTheTutorsNameAndOpenTheirDetail() throws Exception {
        OnlineCoursesModel.DataBean courses = new Gson().fromJson("{\"items\":[{\"id\":3,\"title\":\"融资入门\"}]}",
                OnlineCoursesModel.DataBean.class);
        // The courses are passed as a Parcelable list together with the tutor's name.
        Activity list = show(TutorAllOnlineCoursesActivity.class, new Intent().putExtra("tutorName", "李导师")
                .putParcelableArrayListExtra("courses", new ArrayList<>(courses.getItems())));
        assertTrue(Launcher.screen(list).contains("\"李导师\""));

        tap(list, "融资入门");
        // The tapped course's id 3 is passed on as courseId.
        assertEquals(3, started().getIntExtra("courseId", 0));
    }

    @Test
    public void theSearchShowsEachKindOfResultAndItsMorePageListsTheRest() throws Exception {
        // Four tutors and one online course; every other kind of result is empty.
        server.answer("board-api/in/m/f/solr/solrAll", "{\"rstCde\":0,\"data\":{\"master\":[{\"userId\":\"m1\",\"nickname\":\"股神一\"},"
                + "{\"nickname\":\"股神二\"},{\"nickname\":\"股神三\"},{\"nickname\":\"股神四\"}],\"expert\":[],\"fenda\":[],"
                + "\"audioList\":[],\"audio\":[],\"know\":[],\"online\":[{\"id\":8,\"title\":\"股权课\"}],\"live\":[],\"activity\":[]}}");
        GlobalSearchActivity search = show(GlobalSearchActivity.class, null);
        ((EditText) search.findViewById(R.id.et_search)).setText("股");
        // Typing alone sends the search; settle lets its request and reply through.
        Launcher.settle();
        assertTrue(sent("board-api/in/m/f/solr/solrAll").contains("\"keyword\":\"股\""));
        tap(search, "股权课");
        assertEquals(8, started().getIntExtra("courseId", 0));
        tap(search, "股神一");
        // The tapped tutor's userId travels as masterUserId.
        assertEquals("m1", started().getStringExtra("masterUserId"));

        search.findViewById(R.id.ac_ll_more_tutors).performClick();
        Intent more = started();
        // The tutors' more page is opened with type 1000.
        assertEquals(1000, more.getIntExtra("type", 0));
        server.answer("board-api/in/m/f/solr/master", "{\"rstCde\":0,\"data\":{\"master\":[{\"nickname\":\"股神五\"}]}}");
        Activity page = show(com.belderen.privateboard.im.ui.activity.MoreSearchResultActivity.class, more);
        // The more page starts from page 1.
        assertTrue(sent("board-api/in/m/f/solr/master").contains("\"pageNum\":1"));
        // No quotes around the name, so any shown text containing it passes.
        assertTrue(Launcher.screen(page).contains("股神五"));
    }

    @Test
    public void theDailyTasksSignTheMemberIn() throws Exception {
        // A template for two user-info replies: experience and isSigned vary, and 0 means not yet
        // signed. Both this and the sign-in reply give 3 days and 10.
        String user = "{\"rstCde\":0,\"data\":{\"userId\":\"u7\",\"exepirence\":%d,\"isSigned\":%d,"
                + "\"signedNumber\":\"3\",\"todaySignedNumber\":10}}";
        server.answer("board-api/appuser.act", String.format(user, 110, 0));
        DailyTasksActivity tasks = show(DailyTasksActivity.class, null);
        // The sign-in button sits inside the included member_tasks_binding layout.
        View signIn = tasks.findViewById(R.id.member_tasks_binding).findViewById(R.id.sign_in_button);
        assertEquals(View.VISIBLE, signIn.getVisibility());

        server.answer("board-api/in/u/l/exepirencebill/qd", "{\"rstCde\":0,\"data\":{\"number\":\"3\",\"onlyexe\":10,\"exepirence\":120}}");
        // Answered again, so user info reloaded after signing in reports isSigned 1.
        server.answer("board-api/appuser.act", String.format(user, 120, 1));
        signIn.performClick();
        Launcher.settle();
        // Signed in, the button is hidden, and the streak text reads 3 days and 10 experience.
        assertEquals(View.GONE, signIn.getVisibility());
        assertTrue(Launcher.screen(tasks), Launcher.screen(tasks).contains("\"连续签到3天，今日获得10经验\""));
    }

    @Test
    public void theCollectionsOpenTheFollowedLists() throws Exception {
        Activity collection = show(CollectionActivity.class, null);
        Class<?>[] lists = {AttentionExpertActivity.class, AttentionLiveAnchorActivity.class,
                AttentionFriendListActivity.class, AttentionAudioListActivity.class};
        String[] entries = {"关注的专家", "关注的主播", "关注的人", "关注的音频"};
        // Pairs entries[i] with lists[i] by index, so the two arrays must keep the same length and
        // order.
        for (int i = 0; i < entries.length; i++) {
            tap(collection, entries[i]);
            assertEquals(lists[i].getName(), started().getComponent().getClassName());
        }
    }

    @Test
    public void theImageViewerPagesThroughAPostsPicturesAndATapClosesIt() throws Exception {
        QueryDynamicModel.DataBean.ItemsBean post = new QueryDynamicModel.DataBean.ItemsBean();
        post.pic0 = server.url() + "p0.png";
        post.pic1 = server.url() + "p1.png";
        // pic0 and pic1 make two pages, and position 1 opens on the second.
        Activity viewer = show(ImageViewFresco2Activity.class, new Intent().putExtra("itemsBean", post).putExtra("position", 1));
        ViewPager pager = viewer.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        // A click on a page closes the viewer.
        pager.getChildAt(pager.getChildCount() - 1).performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void myQrCodeShowsTheMembersCardWithTheCode() throws Exception {
        Activity card = show(MyQrCodeActivity.class, null);
        // The name must come from the member signed in before each test.
        assertTrue(Launcher.screen(card).contains("\"老王\""));
        Bitmap code = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.iv_qr_code)).getDrawable()).getBitmap();
        // One int per pixel, rows of width pixels, as getPixels below fills them with a stride
        // equal to the width.
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        Result held = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels))));
        // The decoded code must be the QR base address with the member's userId u7 as a query.
        assertEquals(AppConstants.QR_CODE_BASE_URL + "?userId=u7", held.getText());
    }

    @Test
    public void myInvitesCopyTheCodeAndOpenTheInvitedFriends() throws Exception {
        // The invite code is read from the preferences, so it is stored before the screen starts.
        PreferenceUtils.putPreference(RuntimeEnvironment.getApplication(), "inviteCode", "K9Q2");
        Activity invites = show(MyInviteActivity.class, null);
        // Tapping the shown code must copy it to the clipboard.
        tap(invites, "K9Q2");
        ClipboardManager clipboard = (ClipboardManager) invites.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("K9Q2", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        tap(invites, "已邀请好友明细");
        assertEquals(InvitedFriendsActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void theGuidesLastPageLeadsToMain() throws Exception {
        Activity guide = show(GuideActivity.class, null);
        ViewPager pager = guide.findViewById(R.id.view_pager);
        View enter = guide.findViewById(R.id.tv_enter);
        // The enter button stays hidden until the last page.
        assertEquals(View.GONE, enter.getVisibility());

        // Jumps to the last page, index count minus one.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        // Entering stores startMain as true, then the guide closes.
        assertTrue((boolean) PreferenceUtils.getPreference(guide, "startMain", false));
        assertTrue(guide.isFinishing());
    }
}
