/*
 * Drives the expert screens under Robolectric against a local API server that one class-wide setup
 * starts and loads with canned answers for the classify list, the attestation post, the upload
 * token, the expert details and the cancel call. Each test signs in, starts a screen, fills its
 * views or taps them, then checks the JSON body the screen sent, the latest toast and whether the
 * screen finishes. The chooseClassifies helper runs the whole round trip to the classify chooser
 * and hands the result back to the caller screen. Answers live on the shared server for the rest
 * of the class, so a test that swaps one sets it back afterwards.
 */
package com.belderen.privateboard.tutorExpert.ui.activity;

import static com.belderen.privateboard.ScreenDriver.pull;
import static com.belderen.privateboard.ScreenDriver.sent;
import static com.belderen.privateboard.ScreenDriver.shows;
import static com.belderen.privateboard.ScreenDriver.signIn;
import static com.belderen.privateboard.ScreenDriver.start;
import static com.belderen.privateboard.ScreenDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.widget.EditText;

import com.belderen.privateboard.Launcher;
import com.belderen.privateboard.R;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;

/** Becoming an expert, the expert centre and editing the expert info, with the classify chooser. */
@RunWith(RobolectricTestRunner.class)
public class ExpertJobsTest {

    /**
     * Shared by every test in the class, and answers registered on it persist from test to test.
     */
    static ApiServer server;

    /**
     * One first-level classify holding two second-level ones, ids 21 and 22. The chooser is tapped
     * by name, and the tests expect the ids sent in tap order, e.g. "21,22".
     */
    static final String CLASSIFIES = "{\"rstCde\":0,\"data\":[{\"firstClassifyId\":\"1\",\"firstClassifyName\":\"金融\",\"data\":"
            + "[{\"secondClassifyId\":\"21\",\"secondClassifyName\":\"股权\"},{\"secondClassifyId\":\"22\",\"secondClassifyName\":\"税务\"}]}]}";

    @BeforeClass
    public static void startServer() throws Exception {
        server = Launcher.startApiServer(null);
        server.answer("board-api/in/u/allClassify", CLASSIFIES);
        server.answer("board-api/in/u/l/expert/attestation", "{\"rstCde\":0}");
        // The token is three colon-separated parts, the last a URL-safe, unwrapped Base64 JSON
        // policy, so splitting on colons and decoding the last part yields parseable JSON.
        String policy = Base64.encodeToString("{\"scope\":\"media\",\"deadline\":4102444800}".getBytes("UTF-8"), Base64.URL_SAFE | Base64.NO_WRAP);
        server.answer("board-api/user/qiniutoken.act", "{\"rstCde\":0,\"data\":{\"qiniutoken\":\"ak:sign:" + policy + "\"}}");
        // Price 20, turnover 300, income 210 and percent 70 feed the centre test's two-decimal
        // texts, e.g. 20 as "20.00币". The one chosen classify, id 22, is why the edit test expects
        // 22 first in the sent ids.
        server.answer("board-api/in/u/f/expert/details", "{\"rstCde\":0,\"data\":{\"userId\":\"me\",\"nickname\":\"李专家\",\"titles\":\"税务师\","
                + "\"goodAnswerQuestion\":\"节税\",\"introduction\":\"十年\",\"price\":20,\"totalTurnover\":300,\"totalIncome\":210,"
                + "\"incomePercent\":70,\"expertClassify\":[{\"secondClassifyId\":\"22\",\"secondClassifyName\":\"税务\"}]}}");
        server.answer("board-api/user/cancelexpert.act", "{\"rstCde\":0}");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        Launcher.stopApiServer(server);
    }

    /** Opens the chooser from the screen, taps the classifies and goes back with them. */
    private static void chooseClassifies(Activity caller, int viewId, String... names) throws Exception {
        // The click only records the intent the caller started, and Robolectric does not launch
        // it, so the helper starts the chooser itself with a copy of that intent.
        caller.findViewById(viewId).performClick();
        Intent started = shadowOf(caller).getNextStartedActivity();
        Activity chooser = start(ChooseClassifyActivity.class, new Intent(started));
        for (String name : names) {
            tap(chooser, name);
        }
        // The back press sets the chooser's result. Its code and intent then go to the caller
        // against the originally started intent, as if the chooser had returned.
        chooser.onBackPressed();
        shadowOf(caller).receiveResult(started, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    @Test
    public void anApplicantSendsHisCroppedAvatarInfoAndClassifies() throws Exception {
        signIn("{\"userId\":\"me\",\"nickname\":\"小李\"}");
        Activity apply = start(ApplyToBecomeExpertActivity.class, new Intent());
        assertEquals("小李", ((EditText) apply.findViewById(R.id.et_nickname)).getText().toString());
        // the avatar: a picture from the gallery, cut square by uCrop, then uploaded
        apply.findViewById(R.id.iv_avatar).performClick();
        // Tapping the avatar opens a picker dialog, and its gallery button starts the pick intent
        // captured on the next line.
        ShadowDialog.getLatestDialog().findViewById(R.id.gallery).performClick();
        Intent gallery = shadowOf(apply).getNextStartedActivity();
        File photo = File.createTempFile("photo", ".jpg");
        // Returning the picked file's Uri as RESULT_OK makes the screen start the uCrop screen,
        // which is checked next.
        shadowOf(apply).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadowOf(apply).getNextStartedActivity();
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        Uri cropped = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // The crop screen is never run, so the test writes bytes at the output Uri the screen
        // asked for before returning that Uri as the crop result.
        Files.write(Paths.get(cropped.getPath()), "an avatar".getBytes("UTF-8"));
        shadowOf(apply).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        // Waits for pending work started by the crop result, so the upload is finished before the
        // form is submitted.
        Launcher.settle();

        ((EditText) apply.findViewById(R.id.et_title)).setText("税务师");
        ((EditText) apply.findViewById(R.id.et_good_at)).setText("节税");
        ((EditText) apply.findViewById(R.id.et_price)).setText("20");
        ((EditText) apply.findViewById(R.id.et_introduction)).setText("十年");
        // Tapping 股权 and then 税务 makes the label read "股权,税务" and the ids go out as "21,22".
        chooseClassifies(apply, R.id.tv_classify, "股权", "税务");
        assertTrue(shows(apply, "股权,税务"));
        tap(apply, "提交");

        String body = sent(server, "board-api/in/u/l/expert/attestation");
        // The avatar must be the media host address followed by the cropped file's last path
        // segment. The price is expected as the string "20", not a number.
        assertTrue(body, body.contains("\"avatar\":\"http://cdn.media-files.example/" + cropped.getLastPathSegment() + "\"")
                && body.contains("\"secondClassifyIds\":\"21,22\"") && body.contains("\"price\":\"20\""));
        assertEquals("已申请,等待后台审核", ShadowToast.getTextOfLatestToast());
        assertTrue(apply.isFinishing());
    }

    /**
     * 股权 is tapped before a refresh that brings an empty list, and it must still reach the caller.
     * The full tree is restored before going back so that later tests see it.
     */
    @Test
    public void aRefreshThatBringsNoClassifiesKeepsTheChosenOnes() throws Exception {
        signIn("{\"userId\":\"me\"}");
        Activity apply = start(ApplyToBecomeExpertActivity.class, new Intent());
        apply.findViewById(R.id.tv_classify).performClick();
        Intent started = shadowOf(apply).getNextStartedActivity();
        Activity chooser = start(ChooseClassifyActivity.class, new Intent(started));
        tap(chooser, "股权");
        server.answer("board-api/in/u/allClassify", "{\"rstCde\":0,\"data\":[]}");
        pull(chooser.findViewById(R.id.swipe_refresh_layout));
        Launcher.settle();
        server.answer("board-api/in/u/allClassify", CLASSIFIES);
        chooser.onBackPressed();
        shadowOf(apply).receiveResult(started, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertTrue(shows(apply, "股权"));
    }

    @Test
    public void theExpertCentreShowsTheIncomeAndEditsTheInfo() throws Exception {
        signIn("{\"userId\":\"me\"}");
        Activity centre = start(ExpertCenterActivity.class, new Intent());
        // Built from the details answer: price 20, turnover 300 and income 210 with two decimals,
        // and percent 70 as ",收入70.00%归你".
        assertTrue(shows(centre, "20.00币", "300.00币", "210.00币", ",收入70.00%归你"));

        centre.findViewById(R.id.editData).performClick();
        Activity edit = start(EditExpertInfoActivity.class, shadowOf(centre).getNextStartedActivity());
        assertEquals("税务师", ((EditText) edit.findViewById(R.id.title)).getText().toString());
        assertTrue(shows(edit, "税务"));
        ((EditText) edit.findViewById(R.id.title)).setText("注册税务师");
        // The edit screen already holds 税务 (22) from the details, and tapping 股权 adds 21 after it,
        // hence "22,21" in the sent body.
        chooseClassifies(edit, R.id.sort, "股权");
        tap(edit, "提交");
        String body = sent(server, "board-api/in/u/l/expert/attestation");
        assertTrue(body, body.contains("\"titles\":\"注册税务师\"") && body.contains("\"secondClassifyIds\":\"22,21\""));
        assertTrue(edit.isFinishing());

        // The cancel button's request is answered with rstCde 0, and that success has to toast the
        // message and close the centre.
        centre.findViewById(R.id.tv_cancel_expert).performClick();
        Launcher.settle();
        assertEquals("专家身份已取消", ShadowToast.getTextOfLatestToast());
        assertTrue(centre.isFinishing());
    }

    @Test
    public void anEditTheServerRefusesShowsWhyAndStays() throws Exception {
        signIn("{\"userId\":\"me\"}");
        // A non-zero rstCde with a msg must be toasted as is, and the edit screen must stay open.
        // The success answer is put back at the end for the other tests.
        server.answer("board-api/in/u/l/expert/attestation", "{\"rstCde\":1,\"msg\":\"价格超出范围\"}");
        Activity centre = start(ExpertCenterActivity.class, new Intent());
        centre.findViewById(R.id.editData).performClick();
        Activity edit = start(EditExpertInfoActivity.class, shadowOf(centre).getNextStartedActivity());
        tap(edit, "提交");
        assertEquals("价格超出范围", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        server.answer("board-api/in/u/l/expert/attestation", "{\"rstCde\":0}");
    }
}
