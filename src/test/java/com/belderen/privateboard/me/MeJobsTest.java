package com.belderen.privateboard.me;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belderen.privateboard.Launcher;
import com.belderen.privateboard.model.UserInfo;
import com.belderen.privateboard.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import apiserver.ApiServer;

/**
 * The member's own pages: settings, feedback, invites, the sign-in calendar and the experience
 * exchange. Its static helpers serve the other job tests of the member's pages.
 */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {

    private static ApiServer server;
    private static final List<ActivityController<?>> shown = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = Launcher.startApiServer(null);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        Launcher.stopApiServer(server);
    }

    /** A signed-in member of the given type and level, with a balance of 100 and 50 points. */
    public static UserInfo.DataBean signIn(String type, String vipLevel) {
        UserInfo.DataBean user = new UserInfo().new DataBean();
        user.userId = "7";
        user.nickname = "小明";
        user.msisdn = "13800000007";
        user.type = type;
        user.vipLevel = vipLevel;
        user.vipDueTime = String.valueOf(System.currentTimeMillis() + 10 * 86_400_000L + 3_600_000L);
        user.balance = 100;
        user.point = 50;
        PreferenceUtils.saveLogin(RuntimeEnvironment.getApplication(), user, "token-7");
        return user;
    }

    public static <T extends Activity> T show(Class<T> type, Intent intent) throws Exception {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        shown.add(controller);
        Launcher.settle();
        return controller.get();
    }

    public static <T extends Activity> T show(Class<T> type) throws Exception {
        return show(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    @After
    public void closeScreens() {
        closeAll();
    }

    /** The screens a test left open close, as they do on leaving. */
    public static void closeAll() {
        for (ActivityController<?> controller : shown) {
            controller.pause().stop().destroy();
        }
        shown.clear();
    }

    /** The name of the activity started last, or null. */
    public static String next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Taps the shown text under root as a finger would: its nearest clickable view gets the click. */
    public static boolean tap(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString().trim())) {
            for (View view = root; view != null; view = view.getParent() instanceof View ? (View) view.getParent() : null) {
                if (view.hasOnClickListeners() || view.isClickable()) {
                    return view.performClick();
                }
            }
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (tap(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean tap(Activity activity, String text) {
        return tap(activity.getWindow().getDecorView(), text);
    }

    /** The body of the last request the app sent to the given path. */
    public static String body(ApiServer server, String path) {
        for (int i = server.requests().size() - 1; i >= 0; i--) {
            if (server.requests().get(i).getPath().startsWith("/board-api/" + path)) {
                return server.requests().get(i).getBody().clone().readUtf8();
            }
        }
        return null;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
