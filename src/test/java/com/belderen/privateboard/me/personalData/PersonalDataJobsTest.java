/*
 * Tests the personal data screen under Robolectric against a local API server with canned replies.
 * Before each test the member is signed in, and the screen is built and settled so that its offer
 * and wish lists have loaded. Screens the page starts for a result are built by hand from the
 * recorded intent, and their result intents are handed back through answer. This stands in for the
 * round trip Robolectric does not run. Each test then checks the page's text and the newedit
 * request body sent.
 */
package com.belderen.privateboard.me.personalData;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.belderen.privateboard.Launcher;
import com.belderen.privateboard.R;
import com.belderen.privateboard.ScreenDriver;
import com.belderen.privateboard.activity.LoginJobsTest;
import com.belderen.privateboard.me.activity.SelectCityActivity;
import com.belderen.privateboard.me.activity.SelectCountryActivity;
import com.belderen.privateboard.me.activity.SelectProvinceActivity;
import com.belderen.privateboard.utils.RetrofitClient;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;

/**
 * The member's personal data: what it shows, a new avatar cropped and uploaded, the nickname and
 * the introduction edited, the country, province and city picked.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalDataJobsTest {

    private static ApiServer server;
    private Application app;
    private int mark;
    private PersonalDataActivity personal;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Launcher.startApiServer(null);
        // newedit saves any changed field; the two list replies give one offer and no wishes.
        server.answer("board-api/user/newedit.act", "{\"rstCde\":0}");
        server.answer("board-api/canOffer/show.act", "{\"rstCde\":0,\"data\":[{\"id\":1,\"canOffer\":\"财务咨询\"}]}");
        server.answer("board-api/wantGet/show.act", "{\"rstCde\":0,\"data\":[]}");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        Launcher.stopApiServer(server);
    }

    @Before
    public void openPersonalData() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AccountJobsTest.signIn(app);
        RetrofitClient.initRetrofit("t-9", app);
        mark = server.requests().size();
        personal = Robolectric.setupActivity(PersonalDataActivity.class);
        Launcher.settle();
    }

    private String sent(String path) {
        return LoginJobsTest.sent(server, mark, path);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Answers the request that {@code from} started for a result, as the screen started would. */
    private static void answer(Activity from, ShadowActivity.IntentForResult started, Intent result) throws Exception {
        // Delivers the result to the screen's result handler with RESULT_OK under the recorded
        // request, then settles so any request it triggers completes.
        shadowOf(from).receiveResult(started.intent, Activity.RESULT_OK, result);
        Launcher.settle();
    }

    /** Opens the screen started for a result and taps the given row of its list. */
    private static Activity pick(ShadowActivity.IntentForResult started, Class<? extends Activity> type, int row) throws Exception {
        Activity screen = Robolectric.buildActivity(type, started.intent).setup().get();
        Launcher.settle();
        // All three picker screens use the same list id.
        RecyclerView list = screen.findViewById(R.id.rc_country_list);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        return screen;
    }

    @Test
    public void theScreenShowsTheStoredDataAndWhatTheMemberOffers() {
        assertEquals("老王", text(personal, R.id.tv_nickname));
        assertEquals("男", text(personal, R.id.tv_sex));
        assertEquals("13900000009", text(personal, R.id.tv_phone));
        assertEquals("中国 广东 深圳", text(personal, R.id.tv_area));
        assertEquals("财务咨询", text(personal, R.id.tv_can_provide_0));
        // The server lists one offer, so only the first slot is shown.
        assertEquals(View.GONE, personal.findViewById(R.id.tv_can_provide_1).getVisibility());
        assertTrue(ScreenDriver.shows(personal, "昵称", "性别", "手机号", "地区", "公司", "职位", "我能提供", "我想得到",
                "个人简介", "添加"));
    }

    @Test
    public void aNewAvatarIsCroppedUploadedAndSaved() throws Exception {
        // The token replied is three colon-separated parts, the last a policy JSON encoded as
        // URL-safe Base64 without line breaks.
        String policy = Base64.encodeToString("{\"scope\":\"media\",\"deadline\":4102444800}".getBytes("UTF-8"),
                Base64.URL_SAFE | Base64.NO_WRAP);
        server.answer("board-api/user/qiniutoken.act", "{\"rstCde\":0,\"data\":{\"qiniutoken\":\"ak:sign:" + policy + "\"}}");
        personal.findViewById(R.id.iv_avatar).performClick();
        // The avatar opens a chooser dialog, and its gallery option starts a pick for a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.gallery).performClick();
        // An empty temporary file's URI is returned as the picked image.
        File photo = File.createTempFile("photo", ".jpg");
        answer(personal, shadowOf(personal).getNextStartedActivityForResult(), new Intent().setData(Uri.fromFile(photo)));

        // The picked image leads on to UCrop, started with REQUEST_CROP; its output URI names the
        // file the crop is expected to write.
        ShadowActivity.IntentForResult crop = shadowOf(personal).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        Uri output = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        byte[] cropped = "a square avatar".getBytes("UTF-8");
        // Writes bytes to that file as the crop screen would, so the upload can be compared byte
        // for byte.
        Files.write(new File(output.getPath()).toPath(), cropped);
        answer(personal, crop, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));

        String name = new File(output.getPath()).getName();
        // The server keeps uploads by file name, and the bytes must match what was written to the
        // crop output.
        assertArrayEquals(cropped, server.upload(name));
        // The avatar saved is the media host's address followed by the uploaded file name.
        assertTrue(sent("user/newedit.act").contains("\"avatar\":\"http://cdn.media-files.example/" + name + "\""));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editTheNicknameAndTheIntroduction() throws Exception {
        personal.findViewById(R.id.ll_nickname).performClick();
        ShadowActivity.IntentForResult started = shadowOf(personal).getNextStartedActivityForResult();
        Activity edit = Robolectric.buildActivity(PersonalDataEditActivity.class, started.intent).setup().get();
        assertEquals("老王", text(edit, R.id.editText));
        ((TextView) edit.findViewById(R.id.editText)).setText(" 王二 ");
        edit.findViewById(R.id.accept).performClick();
        // The edit screen's result intent is passed back to the page by hand.
        answer(personal, started, shadowOf(edit).getResultIntent());
        assertEquals("王二", text(personal, R.id.tv_nickname));
        assertTrue(sent("user/newedit.act").contains("\"nickname\":\"王二\""));

        ((TextView) personal.findViewById(R.id.et_intro)).setText("二十年财务经验");
        // Changing the introduction reveals its save label, and a successful save hides it again.
        assertEquals(View.VISIBLE, personal.findViewById(R.id.tv_intro_save).getVisibility());
        personal.findViewById(R.id.tv_intro_save).performClick();
        Launcher.settle();
        assertTrue(sent("user/newedit.act").contains("\"individualResume\":\"二十年财务经验\""));
        assertEquals(View.GONE, personal.findViewById(R.id.tv_intro_save).getVisibility());
    }

    @Test
    public void pickTheCountryProvinceAndCity() throws Exception {
        personal.findViewById(R.id.ll_area).performClick();
        ShadowActivity.IntentForResult toCountry = shadowOf(personal).getNextStartedActivityForResult();
        // Row 0 is chosen on the country and province lists and row 1 on the city list.
        Activity country = pick(toCountry, SelectCountryActivity.class, 0);
        ShadowActivity.IntentForResult toProvince = shadowOf(country).getNextStartedActivityForResult();
        Activity province = pick(toProvince, SelectProvinceActivity.class, 0);
        // The province screen's title is the country picked.
        assertEquals("中国", text(province, R.id.tv_title));
        ShadowActivity.IntentForResult toCity = shadowOf(province).getNextStartedActivityForResult();
        Activity city = pick(toCity, SelectCityActivity.class, 1);

        // Results go back from the innermost screen outward, city to province, province to country
        // and country to the page, as the chain would unwind; each screen has already finished
        // after setting its result.
        answer(province, toCity, shadowOf(city).getResultIntent());
        answer(country, toProvince, shadowOf(province).getResultIntent());
        answer(personal, toCountry, shadowOf(country).getResultIntent());
        assertTrue(city.isFinishing() && province.isFinishing() && country.isFinishing());
        // The area is the three names picked, joined with spaces.
        assertEquals("中国 北京 西城区", text(personal, R.id.tv_area));
        assertTrue(sent("user/newedit.act").contains("\"city\":\"中国 北京 西城区\""));
    }
}
