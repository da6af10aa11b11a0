/*
 * Drives the account center screens of a signed-in member through Robolectric against a local stub
 * API server, checking both what each screen shows and what each request body carries. One server
 * serves the whole class and is given the send-code reply at the start. Before each test, a member
 * is saved as logged in, the Retrofit client is set up with the same token, and the current
 * request count is kept in mark. Each test then registers the replies its flow needs, taps through
 * the screens, follows started intents with opened and looks up sent bodies through sent.
 */
package com.belderen.privateboard.me.personalData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;
import android.widget.TextView;

import com.belderen.privateboard.Launcher;
import com.belderen.privateboard.R;
import com.belderen.privateboard.ScreenDriver;
import com.belderen.privateboard.activity.AccountManagersActivity;
import com.belderen.privateboard.activity.LoginJobsTest;
import com.belderen.privateboard.activity.ResetPasswordActivity;
import com.belderen.privateboard.model.UserInfo;
import com.belderen.privateboard.utils.Md5Util;
import com.belderen.privateboard.utils.PreferenceUtils;
import com.belderen.privateboard.utils.RetrofitClient;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;

/**
 * The account center of a signed-in member: change the password, bind a phone and pass the
 * real-name check, the bound WeChat/QQ accounts, change the phone number.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Shared by every test in the class, so its recorded requests build up from one test to the
     * next.
     */
    private static ApiServer server;
    private Application app;
    /**
     * Request count when the current test began, passed with the server to LoginJobsTest.sent as
     * the starting point for lookups.
     */
    private int mark;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Launcher.startApiServer(null);
        // Registered once for the class, so every test that sends a verification code gets a
        // success reply without setting it up itself.
        server.answer("board-api/verifycode/clsend.act", "{\"rstCde\":0}");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        Launcher.stopApiServer(server);
    }

    @Before
    public void signIn() {
        app = RuntimeEnvironment.getApplication();
        // The login is saved before any activity is built, because the screens prefill their phone
        // field from it, as the et_phone assertions check.
        signIn(app);
        // Uses the same token string that signIn passes to saveLogin.
        RetrofitClient.initRetrofit("t-9", app);
        // Taken after setup so that only the test body's own requests come after mark.
        mark = server.requests().size();
    }

    /** A signed-in member with a phone number, a city and a sex. */
    public static UserInfo.DataBean signIn(Application app) {
        // DataBean is an inner class, so it can only be created through a UserInfo instance.
        UserInfo.DataBean me = new UserInfo().new DataBean();
        me.userId = "u9";
        me.nickname = "老王";
        me.msisdn = "13900000009";
        me.sex = 1;
        me.city = "中国 广东 深圳";
        // Public and static so other tests can reuse the same member; the saved msisdn is the
        // number that later shows prefilled.
        PreferenceUtils.saveLogin(app, me, "t-9");
        return me;
    }

    private String sent(String path) {
        return LoginJobsTest.sent(server, mark, path);
    }

    private static String text(Activity activity, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if the
        // id is not in the current layout.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static void tap(Activity activity, int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        // Called after every click so the assertions that follow see the effect of any reply to a
        // request the click sent.
        Launcher.settle();
    }

    private static <T extends Activity> T opened(Activity from, Class<T> type) {
        // Fails with a clear message if a different screen was started, and with a
        // NullPointerException if nothing was started.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Builds the target from the very intent that started it, so its extras reach onCreate,
        // and then runs it through setup.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    @Test
    public void changeThePasswordFromTheAccountCenter() throws Exception {
        server.answer("board-api/in/u/l/password/update", "{\"rstCde\":0}");
        Activity center = Robolectric.setupActivity(AccountManagersActivity.class);
        assertTrue(ScreenDriver.shows(center, "手机号绑定", "实名认证", "未实名", "快捷登录", "修改密码", "黑名单"));
        tap(center, R.id.ll_change_password);
        Activity change = opened(center, ResetPasswordActivity.class);
        assertEquals("13900000009", text(change, R.id.et_phone));
        assertTrue(ScreenDriver.shows(change, "获取验证码", "确定"));

        tap(change, R.id.btn_reset_password);
        type(change, R.id.et_verification_code, "1357");
        type(change, R.id.et_password, "newpass");
        // The second password differs by one letter, so this confirm tap must end in the mismatch
        // toast.
        type(change, R.id.et_password2, "newpas");
        tap(change, R.id.btn_reset_password);
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        type(change, R.id.et_password2, "newpass");
        tap(change, R.id.btn_reset_password);
        String body = sent("in/u/l/password/update");
        // The code must go out as typed and the password only as its MD5 hash; the body itself is
        // the failure message, so a failure prints what was sent.
        assertTrue(body, body.contains("1357") && body.contains(Md5Util.md5("newpass")));
        // A success reply closes the screen.
        assertTrue(change.isFinishing());
    }

    @Test
    public void bindAPhoneThenPassTheRealNameCheck() throws Exception {
        server.answer("board-api/in/u/l/zhima/verification", "{\"rstCde\":0}");
        server.answer("board-api/in/u/l/zhima/startAuthentication", "{\"rstCde\":0,\"data\":{\"url\":\"https://zm.example/a?b=1\"}}");
        // The double slash is part of the path as written, and the callback request is later
        // looked up by the same string.
        server.answer("board-api/in//u/l/zhima/usercallback", "{\"rstCde\":0,\"data\":{\"result\":\"T\"}}");
        Activity center = Robolectric.setupActivity(AccountManagersActivity.class);
        tap(center, R.id.ll_real_name_authentication);
        // The activity is built by hand rather than with opened, so the controller stays available
        // for the newIntent call below.
        Intent start = shadowOf(center).getNextStartedActivity();
        ActivityController<RealNameActivity> controller = Robolectric.buildActivity(RealNameActivity.class, start).setup();
        RealNameActivity realName = controller.get();
        assertEquals("13900000009", text(realName, R.id.et_phone));
        assertTrue(ScreenDriver.shows(realName, "+86", "获取验证码", "下一步"));

        tap(realName, R.id.tv_send_vercode);
        // The code request carries the saved number with the 86 country code in front of it.
        assertTrue(sent("verifycode/clsend.act").contains("8613900000009"));
        type(realName, R.id.et_verification_code, "8642");
        tap(realName, R.id.btn_next_step);
        assertTrue(sent("in/u/l/zhima/verification").contains("8642"));
        // Once the code check succeeds, the same activity moves on to the identity step by
        // changing its title rather than starting a new screen.
        assertEquals("实名认证", text(realName, R.id.tv_title));
        assertTrue(ScreenDriver.shows(realName, "提交"));

        type(realName, R.id.et_realname, "王大明");
        // Seventeen digits, one fewer than the accepted number typed below, so the submit tap ends
        // in the wrong-length toast.
        type(realName, R.id.et_id_number, "11010119900307123");
        tap(realName, R.id.btn_next_step);
        assertEquals("身份证号码位数不正确", ShadowToast.getTextOfLatestToast());
        type(realName, R.id.et_id_number, "110101199003071234");
        tap(realName, R.id.btn_next_step);
        assertTrue(sent("in/u/l/zhima/startAuthentication").contains("110101199003071234"));
        // After the start-authentication reply a dialog must be showing; the test does not tap it.
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());

        // Hands the return link to the running activity as a new intent; its sign parameter must
        // reach the callback request as a JSON field.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://mayirenzheng?params=p1&sign=s1")));
        Launcher.settle();
        assertTrue(sent("in//u/l/zhima/usercallback").contains("\"sign\":\"s1\""));
        // A callback result of T is stored as isIdVerify = 1.
        assertEquals(1, PreferenceUtils.getPreference(app, "isIdVerify", 0));
        assertTrue(realName.isFinishing());

        // A fresh account center reads the stored flag, so the real-name tap shows the verified
        // toast and starts no screen.
        Activity verified = Robolectric.setupActivity(AccountManagersActivity.class);
        tap(verified, R.id.ll_real_name_authentication);
        assertEquals("已实名", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(verified).getNextStartedActivity());
    }

    /**
     * The activity is destroyed while both of its requests are still in flight, and settle runs
     * only afterwards; the test passes if the late replies throw nothing and both requests were
     * sent.
     */
    @Test
    public void repliesThatComeAfterThePhoneStepIsLeftShowNothing() throws Exception {
        Activity center = Robolectric.setupActivity(AccountManagersActivity.class);
        tap(center, R.id.ll_real_name_authentication);
        ActivityController<RealNameActivity> controller = Robolectric.buildActivity(RealNameActivity.class, shadowOf(center).getNextStartedActivity()).setup();
        RealNameActivity realName = controller.get();
        // Clicks without settle, so both replies are still outstanding when the screen is torn
        // down.
        realName.findViewById(R.id.tv_send_vercode).performClick();
        type(realName, R.id.et_verification_code, "8642");
        realName.findViewById(R.id.btn_next_step).performClick();
        controller.pause().stop().destroy();
        Launcher.settle();
        assertTrue(sent("verifycode/clsend.act") != null && sent("in/u/l/zhima/verification") != null);
    }

    @Test
    public void theBoundAccountsUnbindWeChatAndQqBindingReportsNoApp() throws Exception {
        server.answer("board-api/user/relievebound.act", "{\"rstCde\":0}");
        // The flags are strings, so one account starts bound and the other unbound.
        PreferenceUtils.putPreference(app, "wxBind", "1");
        PreferenceUtils.putPreference(app, "qqBind", "0");
        Activity center = Robolectric.setupActivity(AccountManagersActivity.class);
        tap(center, R.id.ll_quick_login);
        Activity bound = opened(center, QuickLoginActivity.class);
        ImageView weChat = bound.findViewById(R.id.iv_wx_bind);
        // A bound account shows the unbind icon.
        assertEquals(R.mipmap.unbind, shadowOf(weChat.getDrawable()).getCreatedFromResId());

        tap(bound, R.id.iv_wx_bind);
        // The unbind request body holds a JSON string value of 1.
        assertTrue(sent("user/relievebound.act").contains("\"1\""));
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        // After success the stored flag turns to 0 and the icon turns to bind.
        assertEquals("0", PreferenceUtils.getPreference(app, "wxBind", ""));
        assertEquals(R.mipmap.bind, shadowOf(weChat.getDrawable()).getCreatedFromResId());

        tap(bound, R.id.iv_qq_bind);
        assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
        // With no client app to authorize, the tap ends in the authorization-failed toast and the
        // bind request is never sent.
        assertEquals(null, sent("user/boundwxorqq.act"));
    }

    @Test
    public void changeThePhoneNumber() throws Exception {
        server.answer("board-api/user/changebound.act", "{\"rstCde\":0}");
        Activity center = Robolectric.setupActivity(AccountManagersActivity.class);
        tap(center, R.id.ll_phone_bind);
        Activity change = opened(center, ModifyPhoneActivity.class);
        type(change, R.id.et_phone, "13700000007");
        // The same accept button first sends a code to the typed number, and after a code is typed
        // it submits the change.
        tap(change, R.id.accept);
        assertTrue(sent("verifycode/clsend.act").contains("13700000007"));
        type(change, R.id.et_verification_code, "9753");
        tap(change, R.id.accept);

        String body = sent("user/changebound.act");
        assertTrue(body, body.contains("13700000007") && body.contains("9753"));
        // Success updates the saved user's phone and returns the new number to the caller under
        // the extra text before the screen finishes.
        assertEquals("13700000007", PreferenceUtils.getUserInfo(app).msisdn);
        assertEquals("13700000007", shadowOf(change).getResultIntent().getStringExtra("text"));
        assertTrue(change.isFinishing());
    }
}
