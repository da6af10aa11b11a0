/*
 * Drives sign-in, registration and password reset from LoginGuideActivity against its own local
 * ApiServer. Replies every flow needs are primed once for the class. Before each test the login
 * reply is set back to a success and a mark records how many requests already exist, so sent reads
 * only the current test's requests. Each screen is built from the Intent the previous one started,
 * and results are handed back by hand with receiveResult.
 */
package com.belderen.privateboard.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.belderen.privateboard.Launcher;
import com.belderen.privateboard.R;
import com.belderen.privateboard.ScreenDriver;
import com.belderen.privateboard.utils.Md5Util;
import com.belderen.privateboard.utils.PreferenceUtils;
import com.belderen.privateboard.utils.RetrofitClient;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;

/**
 * Signing in (password, SMS code, WeChat/QQ), registering with an SMS code and an invite code, and
 * resetting the password, from the login guide as a member does.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * Separate from Jobs.server, so Jobs.sent does not apply here. This class uses its own sent
     * with a mark.
     */
    private static ApiServer server;
    private Application app;
    private int mark;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Launcher.startApiServer(null);
        // These replies serve the code sending and the profile, rong token and device token calls.
        // Their values show up later in the stored nickname and rong token.
        server.answer("board-api/verifycode/clsend.act", "{\"rstCde\":0}");
        server.answer("board-api/appuser.act", "{\"rstCde\":0,\"data\":{\"userId\":\"u1\",\"nickname\":\"老王\"}}");
        server.answer("board-api/user/rongtoken.act", "{\"rstCde\":0,\"data\":{\"rongtoken\":\"r-1\"}}");
        server.answer("board-api/in/u/f/user/deviceToken", "{\"rstCde\":0}");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        Launcher.stopApiServer(server);
    }

    @Before
    public void signedOut() {
        // Set again before each test because a refusal test replaces it with an error reply.
        server.answer("board-api/user/newlogin.act", "{\"rstCde\":0,\"data\":{\"token\":\"t-1\",\"isNewUser\":0}}");
        app = RuntimeEnvironment.getApplication();
        RetrofitClient.initRetrofit("", app);
        // Requests at indexes below this count belong to earlier tests, and sent skips them.
        mark = server.requests().size();
    }

    /** The guide's button opens the sign-in screen in the given mode. */
    private Activity fromGuide(boolean register) {
        // register and login are the guide's click handlers, called here with no view. Either one
        // starts RegisterActivity in the matching mode.
        LoginGuideActivity guide = Robolectric.setupActivity(LoginGuideActivity.class);
        if (register) {
            guide.register(null);
        } else {
            guide.login(null);
        }
        // Building RegisterActivity from the Intent the guide started is what puts it in the
        // chosen mode.
        return Robolectric.buildActivity(RegisterActivity.class, shadowOf(guide).getNextStartedActivity()).setup().get();
    }

    /**
     * The field is looked up inside an included layout (part) because the same ids appear in more
     * than one layout.
     */
    public static void type(Activity activity, int part, int id, String text) {
        ((TextView) activity.findViewById(part).findViewById(id)).setText(text);
    }

    public static void tap(Activity activity, int part, int id) throws InterruptedException {
        activity.findViewById(part).findViewById(id).performClick();
        Launcher.settle();
    }

    /** The body of the last request the app sent to this path in this test. */
    private String sent(String path) {
        return sent(server, mark, path);
    }

    public static String sent(ApiServer server, int mark, String path) {
        String body = null;
        // Only requests from mark on are read, the path must match exactly and the last match
        // wins. The result is null when nothing was sent there.
        for (RecordedRequest each : server.requests().subList(mark, server.requests().size())) {
            if (each.getPath().equals("/board-api/" + path)) {
                body = each.getBody().clone().readUtf8();
            }
        }
        return body;
    }

    @Test
    public void signInWithPassword() throws Exception {
        Activity login = fromGuide(false);
        type(login, R.id.login_layout, R.id.et_phone, "13800000001");
        type(login, R.id.login_layout, R.id.et_password, "secret1");
        tap(login, R.id.login_layout, R.id.btn_login);

        String body = sent("user/newlogin.act");
        // The password goes out as its MD5, never as the typed text.
        assertTrue(body, body.contains("\"username\":\"13800000001\",\"password\":\"" + Md5Util.md5("secret1") + "\""));
        // The token comes from the default login reply. The nickname and rong token come from the
        // replies primed for the class.
        assertEquals("t-1", PreferenceUtils.getToken(app));
        assertEquals("老王", PreferenceUtils.getNickname(app));
        assertEquals("r-1", PreferenceUtils.getRongToken(app));
        assertTrue(login.isFinishing());
    }

    @Test
    public void aShortPasswordIsRefused() throws Exception {
        Activity login = fromGuide(false);
        type(login, R.id.login_layout, R.id.et_phone, "13800000001");
        // Five characters is below the six-character minimum, so the screen refuses it with a
        // toast and no login request is sent.
        type(login, R.id.login_layout, R.id.et_password, "12345");
        tap(login, R.id.login_layout, R.id.btn_login);
        assertEquals("密码不能小于6位", ShadowToast.getTextOfLatestToast());
        assertEquals(null, sent("user/newlogin.act"));
    }

    @Test
    public void aRefusedSignInShowsTheServersMessage() throws Exception {
        // Replaces the default success for this test only. The @Before step puts it back.
        server.answer("board-api/user/newlogin.act", "{\"rstCde\":1,\"msg\":\"密码错误\"}");
        Activity login = fromGuide(false);
        type(login, R.id.login_layout, R.id.et_phone, "13800000001");
        type(login, R.id.login_layout, R.id.et_password, "wrong12");
        tap(login, R.id.login_layout, R.id.btn_login);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // An empty token means nothing was stored, and the screen stays open.
        assertEquals("", PreferenceUtils.getToken(app));
        assertTrue(!login.isFinishing());
    }

    @Test
    public void signInWithAnSmsCode() throws Exception {
        server.answer("board-api/user/quickLogin.act", "{\"rstCde\":0,\"data\":{\"token\":\"t-2\",\"isNewUser\":0}}");
        Activity login = fromGuide(false);
        // tv_login_method switches the same layout to SMS-code sign-in. After that,
        // tv_send_vercode asks for a code for the typed phone.
        tap(login, R.id.login_layout, R.id.tv_login_method);
        type(login, R.id.login_layout, R.id.et_phone, "13800000002");
        tap(login, R.id.login_layout, R.id.tv_send_vercode);
        assertTrue(sent("verifycode/clsend.act").contains("13800000002"));
        assertEquals("已成功发送验证码,请尽快填写", ShadowToast.getTextOfLatestToast());

        type(login, R.id.login_layout, R.id.et_vercode, "4321");
        tap(login, R.id.login_layout, R.id.btn_login);
        String body = sent("user/quickLogin.act");
        assertTrue(body, body.contains("4321") && body.contains("13800000002"));
        assertEquals("t-2", PreferenceUtils.getToken(app));
        assertTrue(login.isFinishing());
    }

    @Test
    public void weChatAndQqSignInReportNoApp() throws Exception {
        Activity login = fromGuide(false);
        tap(login, R.id.other_login_layout, R.id.tv_weixin_login);
        // Each button only toasts here. No login request goes out and the screen stays open.
        assertEquals("开始微信授权", ShadowToast.getTextOfLatestToast());
        tap(login, R.id.other_login_layout, R.id.tv_qq_login);
        assertEquals("操作失败", ShadowToast.getTextOfLatestToast());
        assertEquals(null, sent("user/newlogin.act"));
        assertTrue(!login.isFinishing());
    }

    @Test
    public void registerWithAnSmsCodeAndAnInviteCode() throws Exception {
        server.answer("board-api/user/newregister.act", "{\"rstCde\":0}");
        // The same path answers both the lookup made while the code is typed and the final submit,
        // as the comment further down relies on.
        server.answer("board-api/in/u/l/inviteCode/source", "{\"rstCde\":0,\"data\":{\"nickname\":\"邀请人老李\"}}");
        Activity register = fromGuide(true);
        type(register, R.id.register_layout, R.id.et_phone, "13800000003");
        type(register, R.id.register_layout, R.id.et_password, "secret3");
        tap(register, R.id.register_layout, R.id.tv_send_vercode);
        type(register, R.id.register_layout, R.id.et_vercode, "5678");
        tap(register, R.id.register_layout, R.id.btn_register);

        String body = sent("user/newregister.act");
        assertTrue(body, body.contains("5678") && body.contains(Md5Util.md5("secret3")));
        // After registering, the invite step is started for a result. Its Intent is kept so the
        // result can be returned against it.
        Intent next = shadowOf(register).getNextStartedActivityForResult().intent;
        assertEquals(InviteCodeFillinActivity.class.getName(), next.getComponent().getClassName());

        Activity invite = Robolectric.buildActivity(InviteCodeFillinActivity.class, next).setup().get();
        assertTrue(ScreenDriver.shows(invite, "或", "跳过"));
        ((TextView) invite.findViewById(R.id.et_invite_code)).setText("ABC123");
        Launcher.settle();
        assertEquals("邀请人老李", ((TextView) invite.findViewById(R.id.tv_name)).getText().toString());
        assertTrue(ScreenDriver.shows(invite, "完成"));
        // the lookup sent while typing and the submit share their path: the submit is what the tap sends
        int typed = server.requests().size();
        invite.findViewById(R.id.btn_complete).performClick();
        Launcher.settle();
        String submitted = sent(server, typed, "in/u/l/inviteCode/source");
        assertTrue(submitted, submitted != null && submitted.contains("ABC123"));
        assertEquals("已提交", ShadowToast.getTextOfLatestToast());
        assertTrue(invite.isFinishing());

        // After the invite screen returns RESULT_OK, the register screen finishes and the token
        // from the default login reply is stored.
        shadowOf(register).receiveResult(next, Activity.RESULT_OK, shadowOf(invite).getResultIntent());
        Launcher.settle();
        assertEquals("t-1", PreferenceUtils.getToken(app));
        assertTrue(register.isFinishing());
    }

    @Test
    public void resetThePasswordFromTheSignInScreen() throws Exception {
        server.answer("board-api/user/forget.act", "{\"rstCde\":0}");
        Activity login = fromGuide(false);
        type(login, R.id.login_layout, R.id.et_phone, "13800000004");
        tap(login, R.id.login_layout, R.id.tv_forget_password);
        // The reset screen is started for a result with the phone number carried over from the
        // login screen.
        Intent next = shadowOf(login).getNextStartedActivityForResult().intent;
        Activity reset = Robolectric.buildActivity(ResetPasswordActivity.class, next).setup().get();
        assertEquals("13800000004", ((TextView) reset.findViewById(R.id.et_phone)).getText().toString());

        // The same button is pressed twice. With only the phone filled in it sends a code, and
        // once the code and new password are filled in it sends forget.act with the password's
        // MD5.
        reset.findViewById(R.id.btn_reset_password).performClick();
        Launcher.settle();
        assertTrue(sent("verifycode/clsend.act").contains("13800000004"));
        ((TextView) reset.findViewById(R.id.et_verification_code)).setText("2468");
        ((TextView) reset.findViewById(R.id.et_password)).setText("newpass");
        reset.findViewById(R.id.btn_reset_password).performClick();
        Launcher.settle();
        String body = sent("user/forget.act");
        assertTrue(body, body.contains("2468") && body.contains(Md5Util.md5("newpass")));
        assertTrue(reset.isFinishing());

        // The result carries the phone and the new password back, and the login screen fills its
        // fields with them.
        shadowOf(login).receiveResult(next, shadowOf(reset).getResultCode(), shadowOf(reset).getResultIntent());
        assertEquals("13800000004", ((TextView) login.findViewById(R.id.login_layout).findViewById(R.id.et_phone)).getText().toString());
        assertEquals("newpass", ((TextView) login.findViewById(R.id.login_layout).findViewById(R.id.et_password)).getText().toString());
    }
}
