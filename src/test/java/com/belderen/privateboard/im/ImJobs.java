/*
 * Helpers for the chat tests. signIn stores an app login and an IM token and connects; start
 * builds screens and records their controllers; signOut tears those screens down and logs the IM
 * out after each test. The remaining helpers drive and read views: typing, clicking with a settle,
 * tapping the nearest listening ancestor, confirming the latest alert, reading a list's rows
 * through its adapter, and depth-first searches for the first view of a type or with a given text.
 */
package com.belderen.privateboard.im;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belderen.privateboard.Launcher;
import com.belderen.privateboard.model.UserInfo;
import com.belderen.privateboard.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Conversation.ConversationType;

/** The chat tests' own helpers: a signed-in member on the IM stand-in, screens and their texts. */
public class ImJobs {

    /**
     * Robolectric makes an application for each test, while the app's IM bridge, a singleton,
     * keeps the first one's: as in a fresh process, a bridge of this application takes the IM's
     * callbacks (received messages, connection changes) over.
     */
    public static void bridge() {
        // The new instance is not kept; only its construction matters here.
        new RongIMManager(RuntimeEnvironment.getApplication());
    }

    /** A member signed in to the app (token "t-" + id) and to the IM (rong token = user id). */
    public static void signIn(String userId) {
        bridge();
        // DataBean is an inner class, so it needs an enclosing UserInfo instance.
        UserInfo.DataBean me = new UserInfo().new DataBean();
        me.userId = userId;
        me.nickname = "我" + userId;
        PreferenceUtils.saveLogin(RuntimeEnvironment.getApplication(), me, "t-" + userId);
        PreferenceUtils.putPreference(RuntimeEnvironment.getApplication(), "rongToken", userId);
        // No callback is passed, so nothing here waits for or checks the connect result.
        RongIM.connect(userId, null);
    }

    /**
     * Controllers of every screen built through start, kept so signOut can close them. The list is
     * static, so it carries over between tests until signOut empties it.
     */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    /**
     * The IM store and its listeners outlive a test, so each test signs its own member out and
     * closes the screens it started (a chat left open would go on marking its messages read).
     */
    public static void signOut() {
        for (ActivityController<?> controller : started) {
            try {
                // A screen the test already finished or destroyed throws here; the catch lets the
                // loop go on closing the rest.
                controller.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished or destroyed by the test itself
            }
        }
        started.clear();
        // The IM logs out only after the screens are closed, so no open screen reacts to the
        // logout.
        RongIMClient.getInstance().logout();
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) throws Exception {
        // setup creates, starts and resumes the screen. It is recorded before the settle, so
        // signOut still closes it if settling fails.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        Launcher.settle();
        return controller.get();
    }

    public static Intent intent(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    public static String screen(Activity activity) {
        return Launcher.screen(activity);
    }

    /** The IM stand-in's conversation of this type with this target, or null when there is none. */
    public static Conversation conversation(ConversationType type, String targetId) {
        // A one-element array lets the anonymous callback store its result. The result is read as
        // soon as getConversation returns, so a callback that runs later, or onError, leaves null.
        final Conversation[] found = new Conversation[1];
        RongIMClient.getInstance().getConversation(type, targetId, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                found[0] = conversation;
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        return found[0];
    }

    public static Intent next() {
        // Takes the next intent recorded on the application's shadow, so each intent is returned
        // once.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Taps the view, or the first of its parents that listens to taps (a chat row's bubble). */
    public static void tap(View view) throws Exception {
        // Climbs parents until one has a click listener; the view must have such an ancestor, or
        // the climb ends in a ClassCastException once the parent is no longer a View.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** Taps the positive button of the last alert shown. */
    public static void confirm() throws Exception {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the work started by the button's listener run before the caller checks its effects.
        Launcher.settle();
    }

    public static void type(View view, String text) {
        ((EditText) view).setText(text);
    }

    public static void click(View view) throws Exception {
        // Settles after the click so work posted by the listener has run before the caller reads
        // the screen.
        view.performClick();
        Launcher.settle();
    }

    /** Each row of the first list under root, drawn by its adapter (a chat's rows by their message providers). */
    public static String rows(View root) {
        // The first ListView found depth-first under root; root must contain one.
        ListView list = first(root, ListView.class);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getView with a null convertView builds a fresh row for every adapter item, including
            // rows that are not on screen.
            texts(list.getAdapter().getView(i, null, list), out);
            out.append('\n');
        }
        return out.toString();
    }

    /**
     * Appends each visible TextView's text in quotes followed by a space, descending only into
     * visible groups, so a hidden parent hides all its children. A row with a visible "A" and a
     * hidden time adds "\"A\" ".
     */
    private static void texts(View view, StringBuilder out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.append('"').append(((TextView) view).getText()).append("\" ");
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Searches depth-first, testing root itself before its children in order, and returns null
     * when no view of the type is found.
     */
    public static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view under root that shows the text. */
    public static View find(View root, String text) {
        // The whole text must be equal; a view whose text only contains the search text does not
        // match.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
