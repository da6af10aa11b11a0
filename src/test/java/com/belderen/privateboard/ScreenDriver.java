package com.belderen.privateboard;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.belderen.privateboard.audio.AudioPlayerService;
import com.belderen.privateboard.model.UserInfo;
import com.belderen.privateboard.utils.PreferenceUtils;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import apiserver.ApiServer;
import okhttp3.mockwebserver.RecordedRequest;

/** What the job tests of the tutor, expert and roadshow screens do on a screen, as a member would. */
public class ScreenDriver {

    /** Starts the screen with its starter's intent and lets its requests come back. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
        Launcher.settle();
        return activity;
    }

    /**
     * Taps the shown text's nearest clickable view (itself or a parent), on the screen or else on
     * the dialog shown last; answers the activity it started.
     */
    public static Intent tap(Activity activity, String text) throws Exception {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null && ShadowDialog.getLatestDialog() != null) {
            view = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        }
        assertTrue(text + " not shown:\n" + Launcher.screen(activity), view != null);
        while (!view.hasOnClickListeners() && !view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        Launcher.settle();
        render(activity);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Draws the screen for a second of frames, as a device would: scrollers (a pager's move) run on drawing. */
    public static void render(Activity activity) {
        View screen = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60; frame++) {
            screen.draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** Pulls a list down to refresh it, as a finger's pull ends: its refresh listener is called; the reply is not waited for. */
    public static void pull(SwipeRefreshLayout list) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(list)).onRefresh();
    }

    /** Picks the item in the list of the dialog shown last. */
    public static void pick(String item) throws Exception {
        ListView list = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, i);
                Launcher.settle();
                return;
            }
        }
        throw new AssertionError(item + " not offered");
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The stand-in answers by path alone, so a list that loads its next page while it is shown in
     * full would load for ever: the path answers json until a request for a next page (its body
     * holds nextPage) comes, then an empty page.
     */
    public static void answerFirstPages(ApiServer server, String path, String json, String nextPage) {
        server.answer(path, json, nextPage, "{\"rstCde\":0,\"data\":[]}");
    }

    /** The paths and bodies of the requests to a path from the given one on, a line each. */
    public static String sentSince(ApiServer server, int first, String path) {
        StringBuilder sent = new StringBuilder();
        List<RecordedRequest> requests = server.requests();
        for (RecordedRequest request : requests.subList(first, requests.size())) {
            if (request.getPath().startsWith("/" + path)) {
                sent.append(request.getPath()).append(' ').append(request.getBody().clone().readUtf8()).append('\n');
            }
        }
        return sent.toString();
    }

    /** The body of the last request the app sent to a path, or null. */
    public static String sent(ApiServer server, String path) {
        String body = null;
        for (RecordedRequest request : server.requests()) {
            if (request.getPath().startsWith("/" + path)) {
                body = request.getPath() + " " + request.getBody().clone().readUtf8();
            }
        }
        return body;
    }

    public static View find(View view, String text) {
        if (view.isShown() && view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static boolean shows(Activity activity, String... texts) {
        String screen = Launcher.screen(activity);
        for (String text : texts) {
            if (!screen.contains("\"" + text + "\"")) {
                System.out.println("not shown: " + text + "\n" + screen);
                return false;
            }
        }
        return true;
    }

    /** A signed-in member as the server's user info gives it, e.g. {"userId":"me","vipLevel":"NONE"}. */
    public static void signIn(String userInfo) {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceUtils.saveLogin(app, new Gson().fromJson("{\"data\":" + userInfo + "}", UserInfo.class).data, "token-me");
    }

    /** As Android would, a bind to the audio player gets the binder of its instance. */
    public static void hostAudioPlayer() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, AudioPlayerService.class);
        Service service = Robolectric.buildService(AudioPlayerService.class, intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), service.onBind(intent));
    }
}
