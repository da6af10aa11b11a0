/*
 * Helpers shared by the job tests: one ApiServer held in a static field, a stored member login,
 * activities built and set up under Robolectric, taps on views found by their text, the queue of
 * started Intents, the bodies sent to a path and a binder for the audio player. startServer has to
 * run before sent, which reads the field it sets. Each helper that acts on the screen ends with
 * Launcher.settle, so the assertions that follow see the result of the action.
 */
package com.belderen.privateboard.activity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.belderen.privateboard.Launcher;
import com.belderen.privateboard.audio.AudioPlayerService;
import com.belderen.privateboard.model.UserInfo;
import com.belderen.privateboard.utils.PreferenceUtils;

import okhttp3.mockwebserver.RecordedRequest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;

/** What the job tests of the home, post and help-request screens share: the API stand-in, a member, taps. */
public class Jobs {

    /**
     * Set only by startServer, so sent depends on a class having started its server through Jobs.
     */
    static ApiServer server;

    public static ApiServer startServer() throws Exception {
        server = Launcher.startApiServer(null);
        return server;
    }

    /** A signed-in member, 老王 (u7), who is no paying member. */
    public static void signIn() {
        // DataBean is an inner class, so it needs an enclosing UserInfo instance. Only userId and
        // nickname are set, and they are saved with the token "t7".
        UserInfo.DataBean member = new UserInfo().new DataBean();
        member.userId = "u7";
        member.nickname = "老王";
        PreferenceUtils.saveLogin(RuntimeEnvironment.getApplication(), member, "t7");
    }

    public static <T extends Activity> T show(Class<T> type, Intent intent) throws Exception {
        // A null Intent is replaced by an empty one. setup() takes the activity through creation
        // to a visible, resumed screen before settling.
        T activity = Robolectric.buildActivity(type, intent == null ? new Intent() : intent).setup().get();
        Launcher.settle();
        return activity;
    }

    /** Taps the view that holds this text: its nearest ancestor that listens for taps, or its list row. */
    public static void tap(Activity activity, String text) throws Exception {
        tap(activity.getWindow().getDecorView(), text);
    }

    public static void tap(View root, String text) throws Exception {
        View view = find(root, text);
        assertNotNull(text + " not shown", view);
        // Climbs from the matched text to the nearest ancestor with a click listener. It stops at
        // a direct child of an AdapterView, because list rows take taps through the list's item
        // listener.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        // A row without its own listener is clicked through its list with its own position and id
        // 0. Otherwise the view reached is clicked, even a root that has no listener.
        if (!view.hasOnClickListeners() && view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            list.performItemClick(view, list.getPositionForView(view), 0);
        } else {
            view.performClick();
        }
        Launcher.settle();
    }

    public static View find(View view, String text) {
        // Matches only a shown TextView whose trimmed text equals the given text exactly. The
        // search is depth-first in child order, so when the text appears twice the earlier view
        // wins. Children under a hidden group are not shown and never match.
        if (view.isShown() && view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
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

    public static Intent started() {
        // Removes and returns the next Intent the application started, or null when none is
        // waiting.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The path and body of each request sent to this path, a line each, or null. */
    public static String sent(String path) {
        String sent = null;
        for (RecordedRequest request : server.requests()) {
            // A prefix match, so requests whose path adds a query or continues the given path also
            // count. The body is cloned so reading it leaves the recorded buffer unread. Two
            // matching requests give "path body\npath body".
            if (request.getPath().startsWith("/" + path)) {
                sent = (sent == null ? "" : sent + "\n") + request.getPath() + " " + request.getBody().clone().readUtf8();
            }
        }
        return sent;
    }

    /** As Android does on a bind, the bind to the audio player gets its binder. */
    public static void hostAudioService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, AudioPlayerService.class);
        // The service is created and its onBind binder is registered for this Intent's component,
        // so a later bindService with that Intent receives the binder.
        AudioPlayerService service = Robolectric.buildService(AudioPlayerService.class, intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), service.onBind(intent));
    }
}
